/*
 * Shows a swipeable full-screen gallery of product detail images. The image paths arrive in the
 * "images" string list extra, and the starting index arrives in the "position" extra. onCreate
 * builds a row of indicator points sized to the image count and wraps each path in an ImageInfo.
 * It then attaches GalleryAdapter, which loads each picture through the shared ImageLoader into a
 * new MyImageView. Selection changes go to ScrollPointListener, and item clicks go to a listener
 * that does nothing.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.LogUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.MyGallery;
import com.ih.mallstore.view.MyImageView;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 商品详情大图显示
 */
public class SGoods_DetailImages extends SMallAppFrameAct {

	MyGallery gallery;
	private GalleryAdapter adapter;
	private TextView tv_title;
	private TextView tv_count;

	private FrameLayout totalLayout;

	private TextView tv_content;

	private RelativeLayout bottom_layout;

	private RelativeLayout layout_header;
	private ImageButton imageDelete;
	private ImageButton imageDownload;
	private ImageButton imageEdit;
	private ImageButton imageComment;
	private ArrayList<String> images;
	private TextView mallstore_app_header_title_tv;
	private int position;
	private RelativeLayout pointLayout;
	ScrollPoints mScrollPoints;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_detail_images);

		Intent intent = getIntent();
		images = intent.getStringArrayListExtra("images");
		ScreenInfo.cacheScreenMetrics(this);

		initView();
		setData();

		// The starting index defaults to 0 when the extra is absent. It is applied with
		// setSelection only after the adapter is attached, so there are items to select.
		position = intent.getIntExtra("position", 0);
		adapter = new GalleryAdapter(this);

		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setAdapter(adapter);
		gallery.setSelection(position);
		_setHeaderTitle("商品详情");
		
		gallery.setOnItemSelectedListener(new ScrollPointListener(this));
	}

	private void initView() {

		EmptyItemClickListener listener = new EmptyItemClickListener();
		gallery = (MyGallery) findViewById(R.id.detail_gallery);
		pointLayout = (RelativeLayout) findViewById(R.id.point_layout);
		mScrollPoints = new ScrollPoints(this);
		// The indicator gets one point per image, the same count the adapter's getCount reports.
		mScrollPoints.initPoints(this, images.size(), position);
		RelativeLayout.LayoutParams rr = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The indicator is wrap-content sized and centered horizontally in its container.
		rr.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		pointLayout.addView(mScrollPoints, rr);
		// Item clicks go to a no-op listener, so tapping an image has no effect.
		gallery.setOnItemClickListener(listener);
		mallstore_app_header_title_tv = (TextView) findViewById(R.id.mallstore_app_header_title_tv);
	}

	private ArrayList<ImageInfo> imgInfos = new ArrayList<ImageInfo>();
	private int count = 0;

	/**
	 * Builds one ImageInfo per path in list order, so imgInfos index p matches images index p.
	 * Each path is also logged.
	 */
	private void setData() {

		for (int p = 0; p < images.size(); p++) {
			ImageInfo info = new ImageInfo(images.get(p));
			imgInfos.add(info);
			LogUtil.log("galler", "p" + p + ": " + images.get(p));
		}
	}

	/**
	 * Per-image state that starts with only the URL, a zero size and loaded false, and is filled
	 * in by onImageLoaded.
	 */
	class ImageInfo {
		private String url = "";
		private int width = 0;
		private int height = 0;
		private boolean loaded = false;
		private Bitmap bitmap = null;

		public ImageInfo(String url) {
			this.url = url;
		}

		/**
		 * Expects a BitmapDrawable. The bitmap goes through DensityUtil.adjustBitmap before its
		 * width and height are read, then it is marked loaded and the gallery adapter is told to
		 * redraw.
		 */
		public void onImageLoaded(Drawable drawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();

			DensityUtil.adjustBitmap(bitmap);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			loaded = true;
			adapter.notifyDataSetChanged();
		}

		public boolean isLoaded() {
			return loaded;
		}

		public int getWidth() {
			return this.width;
		}

		public int getHeight() {
			return this.height;
		}

	}

	private class EmptyItemClickListener implements
			AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
		}

	}

	/**
	 * The count comes straight from the images list. getItem returns null and getItemId returns 0
	 * for every position.
	 */
	public class GalleryAdapter extends BaseAdapter {

		ImageLoader imageDownloader = ImageLoader.getInstance();
		DisplayImageOptions options;
		private Context context;
		private int defualtRes;

		public GalleryAdapter(Context context) {
			// Each new adapter drops every bitmap in the shared loader's memory cache. Its own
			// options cache only on disc, show the default picture while loading and decode to
			// RGB_565.
			imageDownloader.clearMemoryCache();
			this.context = context;
			defualtRes = AppUtils.getDefaultImageRes(context);
			options = new DisplayImageOptions.Builder().showImageOnLoading(defualtRes).cacheOnDisc()
					.bitmapConfig(Bitmap.Config.RGB_565).build();

		}

		public int getCount() {
			return images.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A new view is built on every call and convertView is ignored, so no views are
			// recycled.
			final MyImageView v = new MyImageView(context);
			v.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

			// The full URL is the base chosen by AppUtils.getPicBaseUrl for this path, followed by
			// the path itself. The result arrives asynchronously in GalleryImageLoadListener,
			// which is given the adapter and the target view.
			imageDownloader.loadImage(
					AppUtils.getPicBaseUrl(context, images.get(position))
							+ images.get(position), options,
					new GalleryImageLoadListener(this, v));

			return v;
		}

	}
}
