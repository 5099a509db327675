/*
 * Robolectric tests for the launch screen, a two-column staggered grid of every image, plus
 * helpers the pager tests reuse for the title, up arrow, options menu and navigation checks.
 * launch() finds the launcher activity through the package manager instead of naming a class, so
 * these tests also prove which screen starts the app. A tap on a cell must open the pager with the
 * index, drawable id and image-type extras. STORE_PAGE is the address that both rating and sharing
 * must use.
 */
package com.belnomex.mehndidesigns13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewImgActivityTest {

	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.example.mehndidesigns";

	/** Starts the manifest's launcher entry as a launcher does, through the package manager. */
	static RecyclerViewImgActivity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Loads whichever class the launch intent names; asSubclass fails fast if it is no
		// Activity, and the cast on return fails if it is not RecyclerViewImgActivity.
		Class<? extends Activity> launched = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launched, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return (RecyclerViewImgActivity) activity;
	}

	static void assertTitleAndUpArrow(AppCompatActivity activity, String title) {
		ActionBar actionBar = activity.getSupportActionBar();
		assertEquals(title, actionBar.getTitle().toString());
		// DISPLAY_HOME_AS_UP is one bit of the display options mask, so it is tested with a
		// bitwise and, not equality.
		assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
	}

	/** Clicks each item of the screen's own options menu, then the up arrow and the back key. */
	static void assertMenuAndNavigation(AppCompatActivity activity) {
		// A PopupMenu serves only to supply an empty Menu for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(activity, null).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));

		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.more)));
		// getNextStartedActivity removes the intent it returns, so each check reads only the
		// intent started by the item just selected.
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:Example Publisher", more.getDataString());

		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.rate)));
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE_PAGE, rate.getDataString());

		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.share)));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals(STORE_PAGE, shared.getStringExtra(Intent.EXTRA_TEXT));

		assertFalse(activity.isFinishing());
		Menu navigation = new PopupMenu(activity, null).getMenu();
		// The up arrow arrives as a menu item with id android.R.id.home, so one is built on a
		// separate empty menu and passed in directly.
		assertTrue(activity.onOptionsItemSelected(navigation.add(Menu.NONE, android.R.id.home, 0, "up")));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startsFromLauncherOnTheGridOfAllImages() throws Exception {
		RecyclerViewImgActivity activity = launch();
		assertTitleAndUpArrow(activity, "Select Mehndi");
		// The interstitial must already be loaded after setup, and the tap test relies on that to
		// see it shown.
		assertTrue("interstitial requested", activity.interstitialAd.isLoaded());

		RecyclerView grid = activity.findViewById(R.id.recycler_view);
		RecyclerView.Adapter adapter = grid.getAdapter();
		assertEquals(111, adapter.getItemCount());
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Binds all 111 positions by hand, not only the cells laid out on screen, and each
			// cell's drawable must come from imageIds at the same index.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
			adapter.bindViewHolder(holder, i);
			assertEquals(activity.imageIds[i], shadowOf(((ImageView) holder.itemView).getDrawable()).getCreatedFromResId());
		}
		assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
		View first = grid.findViewHolderForAdapterPosition(0).itemView;
		View second = grid.findViewHolderForAdapterPosition(1).itemView;
		// Equal tops with different left edges show that items 0 and 1 sit side by side in the two
		// spans.
		assertEquals(first.getTop(), second.getTop());
		assertNotEquals(first.getLeft(), second.getLeft());
		System.out.println("Started " + activity.getClass().getSimpleName() + ": \""
				+ activity.getSupportActionBar().getTitle() + "\", a grid of " + adapter.getItemCount() + " images");
	}

	@Test
	public void tapOnAnImageOpensThePagerThere() throws Exception {
		RecyclerViewImgActivity activity = launch();
		RecyclerView grid = activity.findViewById(R.id.recycler_view);
		// The click goes through the holder's onClick to the adapter's shared listener, which
		// starts the pager.
		grid.findViewHolderForAdapterPosition(3).itemView.performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityQuotesPager.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("ID", -1));
		assertEquals(activity.imageIds[3], intent.getIntExtra("image", -1));
		assertEquals("JPEGIMAGES", intent.getStringExtra("IMAGE"));
		assertFalse("the loaded interstitial is shown", ShadowLog.getLogsForTag("textservices").isEmpty());
	}

	@Test
	public void menuAndNavigation() throws Exception {
		assertMenuAndNavigation(launch());
		// The first instance is finished by the up arrow, so back is checked on a fresh launch.
		RecyclerViewImgActivity activity = launch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
