/*
 * Checks how SpaceItemDecoration splits its spacing. With 8 pixels, each item gets 4 on every side
 * and the list gets 4 of padding with clipToPadding off. Edge items therefore sit 8 from the list
 * edge, the same as the 4+4 gap between two neighbouring items.
 */
package com.belnomex.mehndidesigns13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

	@Test
	public void halfTheSpacingOnEachSideOfAnItemAndOnceOnTheList() {
		RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
		Rect offsets = new Rect();
		new SpaceItemDecoration(8).getItemOffsets(offsets, new View(list.getContext()), list, new RecyclerView.State());
		assertEquals(new Rect(4, 4, 4, 4), offsets);
		assertEquals(4, list.getPaddingLeft());
		assertEquals(4, list.getPaddingBottom());
		assertFalse(list.getClipToPadding());
	}
}
