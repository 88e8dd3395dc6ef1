package com.ih.mallstore.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.ProductDetailBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.view.MyGallery;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Mall home page: the activity list as an auto-paging ad gallery with points, and buttons into
 * the goods screen. The activities come from the activity list request (FirstPageDataCallback).
 */
public class MallFirstPage extends SMallAppFrameAct {
	List<ProductDetailBean> datalist = new ArrayList<ProductDetailBean>();
	Timer timer;
	int animapos = 0;
	MyGallery gallery;
	ScrollPoints points;
	MallStoreRequest handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mall_first_page);
		_setHeaderTitle("商城");
		AppUtils.initImageLoader(this);
		gallery = (MyGallery) findViewById(R.id.first_gallery);
		points = (ScrollPoints) findViewById(R.id.first_points);
		gallery.setOnItemClickListener(new MallFirstPageItemClickListener(this));
		gallery.setOnItemSelectedListener(new MallFirstPagePointsSelectedListener(this, points));
		gallery.setOnTouchListener(new MallFirstPageTouchListener(this));
		findViewById(R.id.first_all_goods).setOnClickListener(new MallFirstPageAllGoodsListener(this));
		findViewById(R.id.first_goods).setOnClickListener(new MallFirstPageGoodsClickListener(this));
		findViewById(R.id.first_qrcode).setOnClickListener(new MallFirstPageQrcodeClickListener(this));
		handler = new MallStoreRequest(this, new FirstPageDataCallback(this, this));
		handler.loadActivityList();
	}

	/**
	 * Shows the activities of the response in the gallery and pages on every 10 s when there
	 * are two or more.
	 */
	void setGallery(String json) {
		datalist = MallJsonParser.parseActivityList(json);
		gallery.setAdapter(new AdsAdapter(this, datalist));
		points.initPoints(this, datalist.size(), 0);
		if (timer != null) {
			timer.cancel();
		}
		if (datalist.size() > 1) {
			timer = new Timer();
			timer.scheduleAtFixedRate(new PageTimerTask(), 10000, 10000);
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Moves the gallery one item on, back to the first after the last.
	 */
	class PageTimerTask extends TimerTask {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (datalist.size() > 0) {
						gallery.setSelection((animapos + 1) % datalist.size());
					}
				}
			});
		}
	}

	/**
	 * The ad gallery's images, each the activity's picture over the default image; the fragment
	 * form uses it too.
	 */
	static class AdsAdapter extends BaseAdapter {
		final Context context;
		final List<ProductDetailBean> items;

		AdsAdapter(Context context, List<ProductDetailBean> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
			image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(AppUtils.getDefaultImageRes(context));
			String img = items.get(position).getLinkUrl();
			ImageLoader.getInstance().displayImage(AppUtils.getPicBaseUrl(context, img) + img, image);
			return image;
		}
	}
}
