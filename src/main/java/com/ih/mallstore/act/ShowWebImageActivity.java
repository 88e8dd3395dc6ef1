/*
 * Shows one web image, passed as the "image" extra, in a full-screen gallery with the standard
 * header hidden. The path is placed in a one-element images list, so the adapter count and the
 * scroll-point total are both 1, and the point indicator stays hidden.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.MyGallery;
import com.ih.mallstore.view.MyImageView;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * @description:显示网页图片的界面
 */
public class ShowWebImageActivity extends SMallAppFrameAct {
	MyGallery gallery; // 图片浏览的gallery
	private GalleryAdapter adapter;
	private int count = 0;
	private int position; // gallery的跳转位置
	ScrollPoints mScrollPoints;
	private ArrayList<String> images;
	private RelativeLayout bottom_layout;
	private TextView tv_title;
	private TextView tv_content;
	private TextView tv_count;
	private RelativeLayout layout_header;
	private FrameLayout totalLayout;
	private RelativeLayout pointLayout;
	private TextView mallstore_app_header_title_tv;

	private String imagePath;
	private ImageButton imageEdit;
	private ImageButton imageDelete;
	private ImageButton imageDownload;
	private ImageButton imageComment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_web_image);
		ScreenInfo.cacheScreenMetrics(this);
		_setHeaderGone();
		imagePath = getIntent().getStringExtra("image");
		images = new ArrayList<String>();
		images.add(imagePath);
		// initView must run after images is filled, because initPoints reads images.size().
		initView();
		adapter = new GalleryAdapter(this);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setAdapter(adapter);
		// position is never assigned, so it stays at its default of 0 and the gallery opens on the
		// first entry.
		gallery.setSelection(position);
		gallery.setOnItemSelectedListener(new ShowWebImageSelectionListener(this));
	}

	private void initView() {
		gallery = (MyGallery) findViewById(R.id.gallery);
		pointLayout = (RelativeLayout) findViewById(R.id.point_layout);
		mScrollPoints = new ScrollPoints(this);
		mScrollPoints.setVisibility(View.GONE);
		mScrollPoints.initPoints(this, images.size(), position);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		pointLayout.addView(mScrollPoints, params);
		mallstore_app_header_title_tv = (TextView) findViewById(R.id.mallstore_app_header_title_tv);

	}

	/**
	 * 图片加载Adapter
	 * 
	 */
	public class GalleryAdapter extends BaseAdapter {
		ImageLoader imageDownloader;
		private Context context;
		private int defualtRes;

		DisplayImageOptions options;

		/**
		 * Clears the image loader's memory cache each time an adapter is built. Loaded bitmaps use
		 * RGB_565, which takes two bytes per pixel instead of four for ARGB_8888, and are cached
		 * on disk; an empty URI shows the app's default image resource.
		 */
		public GalleryAdapter(Context c) {
			imageDownloader = ImageLoader.getInstance();
			imageDownloader.clearMemoryCache();

			context = c;
			defualtRes = AppUtils.getDefaultImageRes(c);
			options = new DisplayImageOptions.Builder().showImageForEmptyUri(defualtRes).cacheOnDisc()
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

		/**
		 * A new view is created on every call, and convertView is not reused. Each view loads
		 * imagePath no matter the position, which matches the single-entry list.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			MyImageView img = new MyImageView(context);
			img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			img.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
			imageDownloader.displayImage(imagePath, img, options, new WebImageLoadListener(this));
			return img;
		}
	}

}
