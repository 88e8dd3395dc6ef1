/*
 * Pages a list of banners for a ViewPager, with one full-size, center-cropped ImageView per
 * banner. Each page is built on demand in instantiateItem, loads its picture through the shared
 * ImageLoader, and gets a BannerClickListener that reports its bean to the click listener passed
 * to the constructor. The page view is also the page key, so isViewFromObject compares identity
 * and destroyItem removes that same view.
 */
package com.ih.mallstore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ih.mallstore.bean.BannerBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.ScaleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

	private ArrayList<BannerBean> items = new ArrayList<BannerBean>();
	ImageLoader imageDownloader = ImageLoader.getInstance();
	ScaleImageView.OnBannerClickListener clickListener;
	Context context;
	DisplayImageOptions options;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPageView(container, position);
	}

	public BannerPagerAdapter(Context c, ArrayList<BannerBean> mBannerItems,
			ScaleImageView.OnBannerClickListener clickListener) {
		this.items = mBannerItems;
		this.context = c;
		this.clickListener = clickListener;
		// Images are cached in memory and on disk and decoded as RGB_565, which takes two bytes
		// per pixel instead of four for ARGB_8888.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public View createPageView(ViewGroup parent, int pageIndex) {
		ImageView mImageView = new ImageView(context);
		mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		final BannerBean bean = items.get(pageIndex);
		// The URL is the base that AppUtils.getPicBaseUrl returns for the pic path, followed by
		// that same path.
		imageDownloader.displayImage(
				AppUtils.getPicBaseUrl(context, bean.getPic())
						+ bean.getPic(), mImageView, options);
		parent.addView(mImageView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		mImageView.setOnClickListener(new BannerClickListener(this, bean));
		return mImageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
