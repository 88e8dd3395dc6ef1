/*
 * Supplies a Gallery with one image per path string. Each getView builds a new full-width
 * ImageView, 380 dp tall, tags it with its path and hands it to ImageLoader. The loader appends
 * the path to the base URL from AppUtils and caches results in memory and on disk.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodDetailGalleryAdapter extends BaseAdapter {
	private Context mContext;
	private Gallery gallery;
	private List<String> datalist;
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	/**
	 * RGB_565 stores 2 bytes per pixel instead of 4, which halves bitmap memory but drops alpha.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
	private int width = 0;

	public GoodDetailGalleryAdapter(Context ctx, List<String> data, Gallery gallery) {
		mContext = ctx;
		this.gallery = gallery;
		datalist = data;
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = null;
		ImageView image = new ImageView(mContext);
		image.setLayoutParams(new Gallery.LayoutParams(-1,DensityUtil.dpToPx(mContext, 380f)));
		String uri = datalist.get(position);
		// The tag keeps the raw path on the view, without the base URL.
		image.setTag(uri);
		imageDownloader.displayImage(AppUtils.getPicBaseUrl(mContext, datalist.get(position)) + uri, image,options);
		v = image;
		return v;
	}

}
