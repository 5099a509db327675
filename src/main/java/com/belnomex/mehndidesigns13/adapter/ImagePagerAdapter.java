package com.belnomex.mehndidesigns13.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnomex.mehndidesigns13.ActivityQuotesPager;

/**
 * One full-size image page per drawable id. It also hears the pager's page changes and hands the
 * page on screen to the activity, whose currentIndex picks the image to save or share.
 */
public class ImagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

	private ActivityQuotesPager activity;
	private int[] imageIds;
	private Context context;

	public ImagePagerAdapter(ActivityQuotesPager activity, int[] imageIds, int startPosition, Context context) {
		this.activity = activity;
		this.imageIds = imageIds;
		this.context = context;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(imageIds[position]);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
