/*
 * Feeds a RecyclerView one ImageView per ImageItem. Each cell fills its column's width and its
 * height follows the image. A tap on a cell reaches the shared listener with the cell's adapter
 * position, the tapped view and the whole list.
 */
package com.belnomex.mehndidesigns13.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnomex.mehndidesigns13.ImageItem;

import java.util.ArrayList;

/**
 * Grid adapter: one image view per ImageItem. The click listener is shared by every instance, so
 * a listener set on any adapter hears taps on the one shown.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

	/**
	 * Stays null until setOnItemClickListener runs, and onClick drops taps while it is null.
	 */
	private static OnItemClickListener onItemClickListener;
	private Context context;
	private ArrayList<ImageItem> images;

	public ImageListAdapter() {
		// Starts with an empty list, so getItemCount is 0 until items are added to that list.
		this(null, new ArrayList<ImageItem>());
	}

	public ImageListAdapter(Context context, ArrayList<ImageItem> images) {
		this.context = context;
		this.images = images;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView imageView = new ImageView(context);
		// Full width and wrap-content height, with adjusted view bounds, let each cell's height
		// follow the drawable's aspect ratio within its column.
		imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		imageView.setAdjustViewBounds(true);
		return new ViewHolder(imageView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.imageView.setImageResource(images.get(position).getImageId());
	}

	@Override
	public int getItemCount() {
		return images.size();
	}

	public interface OnItemClickListener {
		void onItemClick(int position, View view, ArrayList<ImageItem> images);
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		ImageView imageView;

		ViewHolder(ImageView imageView) {
			super(imageView);
			this.imageView = imageView;
			imageView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (onItemClickListener != null) {
				// getAdapterPosition() returns NO_POSITION (-1) while the holder is being removed
				// or before a pending data change is laid out, and that value is passed on as is.
				onItemClickListener.onItemClick(getAdapterPosition(), view, images);
			}
		}
	}
}
