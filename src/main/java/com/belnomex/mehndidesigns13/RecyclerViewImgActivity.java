/*
 * Shows every mehndi image in a two-column staggered grid and opens ActivityQuotesPager at the
 * tapped position. onCreate loads the banner and interstitial ads, then calls setupRecyclerView
 * before setupAdapter, because the adapter is attached to the view found there. setupAdapter wraps
 * each id from imageIds in an ImageItem in array order, so a grid position equals an index into
 * the pager's copy of the array. The options menu offers store links and shares the app link.
 */
package com.belnomex.mehndidesigns13;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belnomex.mehndidesigns13.adapter.ImageListAdapter;

import java.util.ArrayList;

public class RecyclerViewImgActivity extends AppCompatActivity
{
	
	InterstitialAd interstitialAd;
	RecyclerView recyclerView;
	 /**
	  * Set from the "navigateFrom" extra in setupRecyclerView; because it is static, all instances
	  * share it.
	  */
	 private static String navigateFrom;
	 ImageListAdapter adapter;
	  ArrayList<ImageItem> images = new ArrayList();

	  /**
	   * The grid's display order. A tapped position is sent to ActivityQuotesPager as an index
	   * into its matching array.
	   */
	  int[] imageIds = new int[] {
		    R.drawable.a3, R.drawable.a111, R.drawable.a1111, R.drawable.a11111, R.drawable.hand41, R.drawable.hand43, R.drawable.hand44, R.drawable.foot41, R.drawable.foot42, R.drawable.foot43,
		    R.drawable.a1, R.drawable.hand_33, R.drawable.hand_34, R.drawable.hand_35, R.drawable.hand_27, R.drawable.hand_28, R.drawable.hand_29, R.drawable.foot_1,
		    R.drawable.a2, R.drawable.foot_2, R.drawable.foot_3, R.drawable.hand_9, R.drawable.hand_10, R.drawable.hand_11, R.drawable.foot_4, R.drawable.hand_36,
		    R.drawable.foot_6, R.drawable.hand_15, R.drawable.a5, R.drawable.hand_16, R.drawable.hand_17, R.drawable.foot_7, R.drawable.foot_8, R.drawable.foot_9,
		    R.drawable.hand_21, R.drawable.hand_22, R.drawable.hand_23, R.drawable.foot_10, R.drawable.foot_11, R.drawable.a4,R.drawable.foot_12, R.drawable.hand_24,
		    R.drawable.hand_25, R.drawable.hand_26, R.drawable.ft1, R.drawable.ft2, R.drawable.ft3, R.drawable.ft4, R.drawable.ft5, R.drawable.ft6, R.drawable.ft7, R.drawable.ft8, R.drawable.ft9,
		    R.drawable.ft11, R.drawable.ft12, R.drawable.ft13, R.drawable.ft14, R.drawable.ft15, R.drawable.ft17, R.drawable.ft18, R.drawable.ft19, R.drawable.ft20, R.drawable.ft21, R.drawable.ft22, R.drawable.ft23, R.drawable.ft24, R.drawable.ft25,
		    R.drawable.mt1, R.drawable.mt2, R.drawable.mt3, R.drawable.mt4, R.drawable.mt5, R.drawable.mt6, R.drawable.mt7, R.drawable.mt8, R.drawable.mt9, R.drawable.mt10, R.drawable.mt11, R.drawable.mt12, R.drawable.mt13, R.drawable.mt14, 
		    R.drawable.foot_13, R.drawable.foot_14, R.drawable.foot_15, R.drawable.hand_18, R.drawable.hand_19, R.drawable.hand_20, R.drawable.foot_16, R.drawable.foot_17, R.drawable.foot_18, R.drawable.hand_12, R.drawable.hand_13, R.drawable.hand_14, R.drawable.foot_19, R.drawable.foot_20, R.drawable.foot_21, R.drawable.hand_30, R.drawable.hand_31, R.drawable.hand_32, 
		    R.drawable.foot_22, R.drawable.foot_23, R.drawable.foot_24, R.drawable.foot_25, R.drawable.hand_1, R.drawable.hand_2, R.drawable.hand_3, R.drawable.hand_4, R.drawable.hand_5, R.drawable.hand_6, R.drawable.hand_7, R.drawable.hand_8
		  };
  /**
   * Requests a new interstitial; it runs at startup and after each ad closes.
   */
  private void loadAd()
  {
    AdRequest adRequest = (new AdRequest.Builder()).addTestDevice("YOUR_DEVICE_HASH").build();
    this.interstitialAd.loadAd(adRequest);
  }

  /**
   * Must run before the layout-manager call and setupAdapter, because both use the recyclerView
   * found here.
   */
  private void setupRecyclerView() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		navigateFrom = getIntent().getStringExtra("navigateFrom");
		recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		// SpaceItemDecoration halves its argument with integer division, so 1 gives 0 pixels on
		// each side.
		recyclerView.addItemDecoration(new SpaceItemDecoration(1));
	}
  private void setupAdapter() {
		// Appends to images without clearing it first, so every call adds the full set again.
		for (int i=0; i<imageIds.length; i++) {
	  images.add(new ImageItem(imageIds[i]));

		}

		adapter = new ImageListAdapter(this, images);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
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
    this.setContentView(R.layout.recyclerview);
    AdView adView = findViewById(R.id.adView1);
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);

	interstitialAd = new InterstitialAd(RecyclerViewImgActivity.this);
	interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
	loadAd();
	interstitialAd.setAdListener(new AdListener(){

		public void onAdClosed(){
			loadAd();
		}
	});
    setupRecyclerView();
	// Two columns that scroll vertically; items of different heights are packed per column.
	recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
	setupAdapter();
  adapter = new ImageListAdapter();
    adapter.setOnItemClickListener(new ImageListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, View view, ArrayList<ImageItem> images) {
        Log.d("CLICK", "onItemClick position: " + position);
        Intent intent = new Intent(RecyclerViewImgActivity.this, ActivityQuotesPager.class);
        Bundle extras = new Bundle();
        extras.putInt("image", images.get(position).getImageId());
        extras.putInt("ID", position);
        extras.putString("IMAGE", "JPEGIMAGES");
        intent.putExtras(extras);
        RecyclerViewImgActivity.this.startActivity(intent);
      	// The ad is shown after the pager starts, and only if one has loaded.
      	if (interstitialAd.isLoaded()) {
		  Log.i("textservices", "@@@@@@@@@@@@@");
		  interstitialAd.show();
	  }
      }
    });

  getSupportActionBar().setTitle("Select Mehndi");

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
		// Handles the menu the same way as the pager screen: store search, rate, share the link as
		// text, and up to close.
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
		default: {
			handled = super.onOptionsItemSelected(item);
		}
		}
		return handled;
	}

  
}
