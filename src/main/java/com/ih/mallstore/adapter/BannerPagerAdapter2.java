/*
 * Pages a ViewPager through topic banners, showing one full-size, center-cropped ImageView for
 * each TopicData entry. instantiateItem builds each page through createPageView, which adds the
 * image to the container and returns the view itself as the page key. Because the key is the view,
 * isViewFromObject can compare by identity, and destroyItem can cast the key back and remove it.
 * Each image is fetched with the shared ImageLoader, and tapping it hands the captured TopicData
 * to TopicClickListener.
 */
package com.ih.mallstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ih.mallstore.bean.TopicData;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BannerPagerAdapter2 extends PagerAdapter {

	private ArrayList<TopicData> items = new ArrayList<TopicData>();
	Context context;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	public BannerPagerAdapter2(Activity act , ArrayList<TopicData> strings){
		this.items = strings;
		context = act;
		// Bitmaps are kept in the memory and disk caches and decoded as RGB_565, which uses two
		// bytes per pixel.
		displayOptions =  new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View imageLayout = createPageView(container, position);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public View createPageView(ViewGroup container, int position){
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		TopicData item = items.get(position);
		
		// The prefix returned for the image path is put in front of that same path.
		final String picUrl = AppUtils.getPicBaseUrl(context, item.getImagePath()) + item.getImagePath();
		imageLoader.displayImage(picUrl,iv,displayOptions);
		container.addView(iv,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			iv.setOnClickListener(new TopicClickListener(this,item));
		return iv;
	}
}
