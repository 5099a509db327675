/*
 * Shows mehndi images full screen in a ViewPager, starting at the index passed in the launch
 * extras. Two buttons step between pages, one saves the current image, one sends it to the
 * com.whatsapp package, and the menu opens store links. The imageIds array and currentIndex tie
 * these together: the pager pages through the array, and both file routines copy the resource at
 * imageIds[currentIndex]. Both routines write the same way: ask for storage access on newer
 * Android, read the raw resource into memory, then write it as <index>.png. Interstitial ads load
 * in onCreate, show on some steps and on download, and reload each time one closes.
 */
package com.belnomex.mehndidesigns13;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belnomex.mehndidesigns13.adapter.ImagePagerAdapter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ActivityQuotesPager extends AppCompatActivity
{
  Button downloadButton;
  int imageId;
  /**
   * Index into imageIds of the image that save and share act on; set in onCreate and after each
   * slide button tap, then read by both file routines.
   */
  public int currentIndex;
  InterstitialAd interstitialAd;
  private List<String> pathList = null;
  /**
   * Target page computed by a slide button; it also decides whether an interstitial is shown.
   */
  int position;
  /**
   * Path returned by saveImageForShare, which is null when the copy failed.
   */
  String sharePath;
  int startPosition;
  Button whatsappButton;
  Button slideLeftButton;
  Button slideRightButton;
  Button rateButton;
  ViewPager viewPager;
  /**
   * Drawable ids in display order. The grid screen sends a tapped position as the ID extra, and
   * that number is used here directly as an index, so this list must match the grid's array entry
   * for entry.
   */
  int[] imageIds = new int[] {
    R.drawable.a3, R.drawable.a111, R.drawable.a1111, R.drawable.a11111, R.drawable.hand41, R.drawable.hand43, R.drawable.hand44, R.drawable.foot41, R.drawable.foot42, R.drawable.foot43,
    R.drawable.a1, R.drawable.hand_33, R.drawable.hand_34, R.drawable.hand_35, R.drawable.hand_27, R.drawable.hand_28, R.drawable.hand_29, R.drawable.foot_1,
    R.drawable.a2, R.drawable.foot_2, R.drawable.foot_3, R.drawable.hand_9, R.drawable.hand_10, R.drawable.hand_11, R.drawable.foot_4, R.drawable.hand_36,
    R.drawable.foot_6, R.drawable.hand_15, R.drawable.a5, R.drawable.hand_16, R.drawable.hand_17, R.drawable.foot_7, R.drawable.foot_8, R.drawable.foot_9,
    R.drawable.hand_21, R.drawable.hand_22, R.drawable.hand_23, R.drawable.foot_10, R.drawable.foot_11, R.drawable.a4, R.drawable.foot_12, R.drawable.hand_24,
    R.drawable.hand_25, R.drawable.hand_26, R.drawable.ft1, R.drawable.ft2, R.drawable.ft3, R.drawable.ft4, R.drawable.ft5, R.drawable.ft6, R.drawable.ft7, R.drawable.ft8, R.drawable.ft9, 
    R.drawable.ft11, R.drawable.ft12, R.drawable.ft13, R.drawable.ft14, R.drawable.ft15, R.drawable.ft17, R.drawable.ft18, R.drawable.ft19, R.drawable.ft20, R.drawable.ft21, R.drawable.ft22, R.drawable.ft23, R.drawable.ft24, R.drawable.ft25, 
    R.drawable.mt1, R.drawable.mt2, R.drawable.mt3, R.drawable.mt4, R.drawable.mt5, R.drawable.mt6, R.drawable.mt7, R.drawable.mt8, R.drawable.mt9, R.drawable.mt10, R.drawable.mt11, R.drawable.mt12, R.drawable.mt13, R.drawable.mt14, 
    R.drawable.foot_13, R.drawable.foot_14, R.drawable.foot_15, R.drawable.hand_18, R.drawable.hand_19, R.drawable.hand_20, R.drawable.foot_16, R.drawable.foot_17, R.drawable.foot_18, R.drawable.hand_12, R.drawable.hand_13, R.drawable.hand_14, R.drawable.foot_19, R.drawable.foot_20, R.drawable.foot_21, R.drawable.hand_30, R.drawable.hand_31, R.drawable.hand_32, 
    R.drawable.foot_22, R.drawable.foot_23, R.drawable.foot_24, R.drawable.foot_25, R.drawable.hand_1, R.drawable.hand_2, R.drawable.hand_3, R.drawable.hand_4, R.drawable.hand_5, R.drawable.hand_6, R.drawable.hand_7, R.drawable.hand_8
  };
  
  /**
   * Sends the file at path with an image/png ACTION_SEND intent. "watsapp" limits delivery to the
   * com.whatsapp package, "share" lets the system pick the receiver, and any other target sends
   * nothing.
   */
  private void shareImage(String path, String target)
  {
	  
    if (target == "watsapp")
    {
      File file = new File(path);
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("image/png");
      intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
      intent.setPackage("com.whatsapp");
      this.startActivity(intent);
    }
    else if (target == "share")
    {
     File file = new File(path);
     Intent intent = new Intent(Intent.ACTION_SEND);
     intent.setType("image/png");
     intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
     this.startActivity(intent);
   }
  }
  
  /**
   * Requests a new interstitial; it runs at startup and again from the listener whenever an ad
   * closes.
   */
  private void loadAd()
  {
    AdRequest adRequest = (new AdRequest.Builder()).addTestDevice("YOUR_DEVICE_HASH").build();
    this.interstitialAd.loadAd(adRequest);
  }

  // Copies the current image into a freshly emptied "/MD" folder and returns the copy's path.
  public String saveImageForShare()
  {
	// requestPermissions is asynchronous, so the copy below runs at once; if access is missing,
	// opening the file fails and the FileNotFoundException branch shows a toast.
	if (this.needsRuntimePermission()) {
		this.requestStoragePermission();
	}
	String output = null;
String file;
 try {
	 BitmapFactory.decodeResource(this.getResources(), this.imageIds[this.currentIndex]);
     // The name comes from the index, so currentIndex 7 gives "7.png".
     file = this.currentIndex + ".png";
     // openRawResource streams the drawable's bytes as stored, so the file is a byte copy rather
     // than a re-encoded bitmap.
     InputStream inputStream = this.getResources().openRawResource(this.imageIds[this.currentIndex]);
     File directory = new File(Environment.getExternalStorageDirectory().toString()+"/MD");
     // Deleting every file and the folder before recreating it leaves only the newest share copy
     // in /MD.
     if (directory.exists())
     {
       String[] fileNames = directory.list();
       int index = 0;
       for(int cnt=fileNames.length; index < cnt; ++index)
       {
         (new File(directory, fileNames[index])).delete();
       }
       directory.delete();
       directory.mkdirs();
     }
     else
     {
    	 directory.mkdirs();
     }
     // The whole resource is buffered in memory one byte at a time until read returns -1, then
     // written in a single call.
     ByteArrayOutputStream bytes = new ByteArrayOutputStream();
     BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
     int i;
     while(true)
     {
       i = bufferedInput.read();
       if (i == -1) {
         break;
       }
       bytes.write(i);
     }
     bufferedInput.close();
     File imageFile = new File(directory, file );

     FileOutputStream outputStream = new FileOutputStream(imageFile);
    // The finally block closes the stream even when write or flush throws, and the IOException
    // still reaches the catch below.
    try {
    outputStream.write(bytes.toByteArray());
    outputStream.flush();
    } finally {
    outputStream.close();
    }
     // The path is set only once the copy is written, so any failure returns null.
     output = imageFile.toString();
  }
   catch (FileNotFoundException e) {
	   e.printStackTrace();
		Toast.makeText(ActivityQuotesPager.this, "Please Accept The Permission To Share Image", Toast.LENGTH_SHORT).show();

  }catch (IOException e) {
	  // Other I/O errors show the exception text, and output stays null.
	  e.printStackTrace();
		Toast.makeText(ActivityQuotesPager.this, e.toString(), Toast.LENGTH_SHORT).show();

}
	
 return output;
  }

  // Saves the current image into the "/MehndiDesigns" folder.
  public void downloadImage()
  {
			// This is the same asynchronous request as in saveImageForShare, so the save is tried
			// at once.
			if (this.needsRuntimePermission()) {
			this.requestStoragePermission();
		}
   
 try {
	 BitmapFactory.decodeResource(this.getResources(), this.imageIds[this.currentIndex]);
     String file = this.currentIndex + ".png";
     InputStream inputStream = this.getResources().openRawResource(this.imageIds[this.currentIndex]);
     // Unlike /MD, this folder is never cleared, so saved images build up; saving the same index
     // again overwrites its <index>.png.
     File directory = new File(Environment.getExternalStorageDirectory().toString()+"/MehndiDesigns");
    directory.mkdirs();
	  ByteArrayOutputStream bytes = new ByteArrayOutputStream();
     BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
     int i;
     while(true)
     {
       i = bufferedInput.read();
       if (i == -1) {
         break;
       }
       bytes.write(i);
     }
     bufferedInput.close();
     File imageFile = new File(directory, file);
     FileOutputStream outputStream = new FileOutputStream(imageFile);
    try {
     outputStream.write(bytes.toByteArray());
    outputStream.flush();
    } finally {
    outputStream.close();
    }
    // This toast appears only after the write and close succeed, because any failure jumps to a
    // catch.
    Toast.makeText(ActivityQuotesPager.this, "Downloaded in Mehndi Designs", Toast.LENGTH_SHORT).show();


  }
   catch (FileNotFoundException e) {
	   e.printStackTrace();
		Toast.makeText(ActivityQuotesPager.this, "Please Accept The Permission To Save Image", Toast.LENGTH_SHORT).show();

  }catch (IOException e) {
	  e.printStackTrace();
		Toast.makeText(ActivityQuotesPager.this, e.toString()+"IO", Toast.LENGTH_SHORT).show();

 }

  }  

	/**
	 * Asks for read and write storage access with request code 200. TargetApi marks it as an API
	 * 23 call, so callers guard it with needsRuntimePermission.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	protected void requestStoragePermission()
	{
		this.requestPermissions(new String[]
				{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				200);
	}

	/**
	 * Returns true on API 23 and above, where storage access is granted at run time, and false up
	 * to API 22 (LOLLIPOP_MR1).
	 */
	protected boolean needsRuntimePermission()
	{
		boolean needed = true;
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			needed = false;
		}
		return needed;
	}
  
  @Override
  public void onBackPressed()
  {
    this.finish();
    super.onBackPressed();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.pageractiviy);
    // The up arrow is handled by the android.R.id.home case in onOptionsItemSelected.
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.pathList = new ArrayList();

    AdView adView = findViewById(R.id.adView1);
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);

	interstitialAd = new InterstitialAd(ActivityQuotesPager.this);
	interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
	loadAd();
	// Reloading on close keeps an ad ready, because a shown interstitial must be loaded again
	// before it can be shown again.
	interstitialAd.setAdListener(new AdListener(){

		public void onAdClosed(){
			loadAd();
		}
	});
    // The launch intent must carry extras with an ID int; getExtras returns null otherwise, and
    // the next line would throw.
    Bundle extras = this.getIntent().getExtras();
    this.startPosition = extras.getInt("ID");
    extras.getString("EXTRA_SESSION_ID");
    this.imageId = extras.getInt("image");
    this.viewPager = this.findViewById(R.id.view_pager);
    // The adapter receives the activity, the id array and the start page, and it is also
    // registered below as the page-change listener.
    ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, this.imageIds, this.startPosition, this.getApplicationContext());
    this.viewPager.setAdapter(pagerAdapter);
    this.viewPager.setOffscreenPageLimit(0);
    this.viewPager.setCurrentItem(this.startPosition);
    // Reading the index back from the pager, rather than copying startPosition, makes it match the
    // page actually shown.
    this.currentIndex = this.viewPager.getCurrentItem();
    this.viewPager.setOnPageChangeListener(pagerAdapter);
    this.slideLeftButton = this.findViewById(R.id.slideleft);
    this.slideLeftButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Steps back one page. From page 5 the target is 4, and because 4 is below count-1 it
        // stays 4; currentIndex is then reread from the pager.
        ActivityQuotesPager.this.position = ActivityQuotesPager.this.viewPager.getCurrentItem() - 1;
       ActivityQuotesPager.this.position = ActivityQuotesPager.this.position < ActivityQuotesPager.this.viewPager.getAdapter().getCount() - 1 ? ActivityQuotesPager.this.position : ActivityQuotesPager.this.position - 1;
        ActivityQuotesPager.this.viewPager.setCurrentItem(ActivityQuotesPager.this.position);
        ActivityQuotesPager.this.currentIndex = ActivityQuotesPager.this.viewPager.getCurrentItem();
        // An interstitial appears when the target page is a multiple of 3, such as 3, 6 or 9, and
        // only if an ad has finished loading.
        if (ActivityQuotesPager.this.position % 3 == 0) {
			if(interstitialAd.isLoaded()) {
				Log.i("textservices", "@@@@@@@@@@@@@");
				interstitialAd.show();
			}
		}
      }
    });
    this.slideRightButton = this.findViewById(R.id.slideright);
    this.slideRightButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
    	  // Steps forward one page. From page 5 the target is 6, which is below count+1, so it is
    	  // kept.
    	  ActivityQuotesPager.this.position = ActivityQuotesPager.this.viewPager.getCurrentItem() + 1;
          ActivityQuotesPager.this.position = ActivityQuotesPager.this.position < ActivityQuotesPager.this.viewPager.getAdapter().getCount() + 1 ? ActivityQuotesPager.this.position : ActivityQuotesPager.this.position - 1;
          ActivityQuotesPager.this.viewPager.setCurrentItem(ActivityQuotesPager.this.position);
          ActivityQuotesPager.this.currentIndex = ActivityQuotesPager.this.viewPager.getCurrentItem();
          if (ActivityQuotesPager.this.position % 3 == 0) {
  			if(interstitialAd.isLoaded()) {
  				Log.i("textservices", "@@@@@@@@@@@@@");
  				interstitialAd.show();
  			}
  		}
      }
    });
    this.downloadButton = this.findViewById(R.id.download);
    this.downloadButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
		 // The ad shows first when one is loaded, but the download runs either way.
		 if (interstitialAd.isLoaded()) {
			  Log.i("textservices", "@@@@@@@@@@@@@");
			  interstitialAd.show();
		  }
            ActivityQuotesPager.this.downloadImage();

       
      }
    });
    this.whatsappButton = this.findViewById(R.id.watsapp);
    this.whatsappButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
           // The image is copied to /MD first because shareImage sends a file path.
           ActivityQuotesPager.this.sharePath = ActivityQuotesPager.this.saveImageForShare();
           // A failed copy returns null and has already shown its toast; nothing is sent.
           if (ActivityQuotesPager.this.sharePath != null) {
           ActivityQuotesPager.this.shareImage(ActivityQuotesPager.this.sharePath, "watsapp");
           }
         }

    });
    this.rateButton = this.findViewById(R.id.ratebtn);
    this.rateButton.setOnClickListener(new View.OnClickListener() {
   	 public void onClick(View view) {

   		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.mehndidesigns")));

   	 }
    });
    
    getSupportActionBar().setTitle("Swipe Mehndi");

  }
  

 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

 @Override
 protected void onDestroy()
 {
     finish();
 super.onDestroy();
 }

 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// Each known item returns true, and unknown ids go to the superclass, whose result is
		// returned.
		switch (item.getItemId()) {
		case R.id.more:
			handled = true;
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example Publisher")));
			break;
		case R.id.rate:
			handled = true;
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.mehndidesigns")));
			break;
		case R.id.share:
			handled = true;

			// Shares the store link as plain text through a chooser; the image share sends a file
			// instead.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "https://play.google.com/store/apps/details?id=com.example.mehndidesigns";
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Best Trendy Mehndi Designs");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));

			break;
		case android.R.id.home: {
			handled = true;
			finish();
			break;
		}
		default:{
			handled = super.onOptionsItemSelected(item);

		}
		}
		return handled;
	}

 /**
  * Only calls the superclass, so nothing is paused or saved here.
  */
 @Override
 protected void onStop() {
	 super.onStop();
 }

}
