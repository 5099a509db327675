/*
 * Robolectric tests for the full-screen pager. Each test opens it with the extras a grid tap
 * sends, then drives it by swipes, the slide buttons, the save, share and rate buttons, the
 * options menu and back. They check the page index in both the ViewPager and the activity's
 * currentIndex, along with toasts, requested permissions, files written to external storage and
 * started intents. Queued main-looper work is run after each start and swipe, so state has settled
 * before it is read.
 */
package com.belnomex.mehndidesigns13;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivityQuotesPagerTest {

	/** Starts the pager with the extras a tap on grid position 4 sends. */
	private static ActivityQuotesPager open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuotesPager.class);
		intent.putExtra("image", R.drawable.hand41);
		intent.putExtra("ID", 4);
		intent.putExtra("IMAGE", "JPEGIMAGES");
		ActivityQuotesPager activity = Robolectric.buildActivity(ActivityQuotesPager.class, intent).setup().get();
		// Runs the work that setup posted to the main looper, so the pager is laid out at its
		// start page before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Drags the page on screen to the left by most of its width, as a finger does. */
	private static void swipeToNext(ActivityQuotesPager activity) {
		ViewPager pager = activity.findViewById(R.id.view_pager);
		pager.beginFakeDrag();
		// The drag is negative because moving left reveals the next page. For example, a
		// 480-pixel-wide pager is dragged 336 pixels, enough for endFakeDrag to settle one page
		// on.
		pager.fakeDragBy(-pager.getWidth() * 0.7f);
		pager.endFakeDrag();
		// Lets the settle scroll finish, so onPageSelected has already copied the new page into
		// currentIndex.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static byte[] drawableBytes(int id) throws Exception {
		// openRawResource yields the drawable file's bytes as packaged, so a saved copy must match
		// byte for byte, not merely decode to the same picture.
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
			return in.readAllBytes();
		}
	}

	@Test
	public void opensAtTheTappedImage() {
		ActivityQuotesPager activity = open();
		RecyclerViewImgActivityTest.assertTitleAndUpArrow(activity, "Swipe Mehndi");
		assertEquals(4, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
		// The ID extra of 4 must reach both the pager position and currentIndex, since
		// currentIndex picks the image to save or share.
		assertEquals(4, activity.currentIndex);
	}

	@Test
	public void swipeAndSlideButtonsMoveOnePage() {
		ActivityQuotesPager activity = open();
		ViewPager pager = activity.findViewById(R.id.view_pager);
		swipeToNext(activity);
		assertEquals(5, pager.getCurrentItem());
		assertEquals(5, activity.currentIndex);

		activity.findViewById(R.id.slideright).performClick();
		assertEquals(6, pager.getCurrentItem());
		assertEquals(6, activity.currentIndex);
		assertFalse("an interstitial on target 6", ShadowLog.getLogsForTag("textservices").isEmpty());

		activity.findViewById(R.id.slideleft).performClick();
		// Two left clicks from 6 land on 4, which shows that each click moves exactly one page.
		activity.findViewById(R.id.slideleft).performClick();
		assertEquals(4, pager.getCurrentItem());
		assertEquals(4, activity.currentIndex);
	}

	@Test
	public void downloadSavesTheImageOnScreenOrAsksForThePermission() throws Exception {
		ActivityQuotesPager activity = open();
		swipeToNext(activity);
		File folder = new File(Environment.getExternalStorageDirectory(), "MehndiDesigns");
		// A plain file with the save folder's name makes creating that folder fail. In that case
		// the test expects the permission toast and a request for both storage permissions.
		assertTrue(folder.createNewFile());
		activity.findViewById(R.id.download).performClick();
		assertEquals("Please Accept The Permission To Save Image", ShadowToast.getTextOfLatestToast());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, request.requestedPermissions);

		assertTrue(folder.delete());
		// With the blocking file gone, the same click saves page 5, the page on screen after the
		// swipe, as 5.png, named by its index.
		activity.findViewById(R.id.download).performClick();
		assertEquals("Downloaded in Mehndi Designs", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(drawableBytes(activity.imageIds[5]), Files.readAllBytes(new File(folder, "5.png").toPath()));
	}

	@Test
	public void whatsappSendsAFreshCopyOfTheImageOnScreenOrNothingIfTheCopyFails() throws Exception {
		ActivityQuotesPager activity = open();
		File folder = new File(Environment.getExternalStorageDirectory(), "MD");
		// A directory named 5.png, kept non-empty by old.png, sits where the share copy goes, so
		// writing the copy fails.
		File blocker = new File(folder, "5.png/old.png");
		assertTrue(blocker.getParentFile().mkdirs());
		assertTrue(blocker.createNewFile());
		swipeToNext(activity);
		activity.findViewById(R.id.watsapp).performClick();
		assertEquals("Please Accept The Permission To Share Image", ShadowToast.getTextOfLatestToast());
		assertNotEquals("no copy, nothing sent", Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());

		// After old.png is deleted, the empty 5.png directory still exists, and the share must
		// leave exactly one entry there: a file holding the drawable's bytes.
		assertTrue(blocker.delete());
		activity.findViewById(R.id.watsapp).performClick();

		File copy = new File(folder, "5.png");
		assertEquals(Arrays.asList("5.png"), Arrays.asList(folder.list()));
		assertArrayEquals(drawableBytes(activity.imageIds[5]), Files.readAllBytes(copy.toPath()));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("image/png", intent.getType());
		assertEquals("com.whatsapp", intent.getPackage());
		// The stream extra must point at the file just written, as a file: URI.
		assertEquals(Uri.fromFile(copy), intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void rateButtonOpensTheStorePage() {
		ActivityQuotesPager activity = open();
		activity.findViewById(R.id.ratebtn).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(RecyclerViewImgActivityTest.STORE_PAGE, intent.getDataString());
	}

	@Test
	public void menuAndNavigation() {
		RecyclerViewImgActivityTest.assertMenuAndNavigation(open());
		// assertMenuAndNavigation finishes its activity through the up arrow, so back is tried on
		// a second, fresh instance.
		ActivityQuotesPager activity = open();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
