/*
 * Full-screen dialog paging through the images at imageUrls, opening on the page given to the
 * constructor. initLayout connects a pager fed by ImagePagerAdapter, a ScrollPoints indicator
 * sized to the URL count, and a GalleryPageListener that moves the highlighted point as pages
 * change; the close view dismisses the dialog. Each page is a TouchImageView showing a placeholder
 * drawable.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/***
 * 图片展示窗口
 *
 */
public class ImageGalleryDialog extends Dialog {
	private ArrayList<String> imageUrls;
	private String emptyText = "";
	private String caption;
	private String description;
	private int startPage = 0;
	Activity ownerActivity;
	private int position = 0;
	private TextView titleText;
	private TextView countText;
	private EditText inputEdit;
	private Button prevButton;
	private Button nextButton;
	private boolean isFullscreen;
	private View.OnClickListener closeListener;
	private ExtendedViewPager viewPager;

	ScrollPoints pointsView;

	public ImageGalleryDialog(Activity context, ArrayList<String> gallery,
			int position) {
		super(context, R.style.gallery_dialog_style);
		imageUrls = gallery;
		this.position = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
	}

	private void initLayout() {
		setContentView(R.layout.image_gallery_dialog);
		View closeView =findViewById(R.id.gallery_close);
		closeView.setOnClickListener(new GalleryDismissListener(this));
		viewPager = (ExtendedViewPager) findViewById(R.id.gallery_pager);
		ImagePagerAdapter adapter = new ImagePagerAdapter();
		viewPager.setAdapter(adapter);
		// The page is set before the listener is attached, so pointsView is given the same
		// position directly rather than through onPageSelected.
		viewPager.setCurrentItem(position);
		pointsView = new ScrollPoints(getContext());
		pointsView.initPoints(getContext(), imageUrls.size(), position);
		RelativeLayout parent = (RelativeLayout) findViewById(R.id.gallery_points_layout);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		parent.addView(pointsView, params);
		// Attached last because GalleryPageListener reads pointsView, which must already exist.
		viewPager.setOnPageChangeListener(new GalleryPageListener(this));
	}

	class ImagePagerAdapter extends PagerAdapter {
		private Context context;
		ImageLoader imageLoader = ImageLoader.getInstance();
		private int imageSize;
		DisplayImageOptions displayOptions;

		/**
		 * Clears the shared loader's memory cache and builds display options: a fallback image for
		 * empty URIs, memory and disk caching, and RGB_565 bitmaps.
		 */
		public ImagePagerAdapter() {
			imageLoader.clearMemoryCache();
			context = getContext();
			imageSize = AppUtils.getDefaultImageRes(context);
			displayOptions = (new DisplayImageOptions.Builder())
					.showImageForEmptyUri(imageSize).cacheInMemory(true)
					.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		public View createPage(ViewGroup container, int position) {
			TouchImageView pageView = new TouchImageView(container.getContext());
			pageView.setImageResource(R.drawable.gallery_placeholder);
			// -1 is MATCH_PARENT for both width and height.
			container.addView(pageView, -1, -1);
			return pageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so the key object and the view are the
			// same instance.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Pages the pager drops are removed from the container.
			container.removeView((View) object);
		}

		@Override 
		public Object instantiateItem(ViewGroup container, int position) {
			return createPage(container, position);
		}
	}
}
