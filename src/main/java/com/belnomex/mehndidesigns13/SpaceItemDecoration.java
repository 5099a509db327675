package com.belnomex.mehndidesigns13;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	private int spacing;

	/**
	 * Half goes on each side of every item, e.g. 8 gives 4 per side and 8 between neighbours; 1
	 * gives 0.
	 */
	public SpaceItemDecoration(int spacing){
		this.spacing = spacing / 2;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Give the list itself the same padding once, so edge items get the full gap too.
		if(parent.getPaddingLeft() != spacing){
			parent.setPadding(spacing, spacing, spacing, spacing);
			// Lets items scroll into the padding instead of being cut off at it.
			parent.setClipToPadding(false);
		}

		outRect.top = spacing;
		outRect.bottom = spacing;
		outRect.left = spacing;
		outRect.right = spacing;
	}

}
