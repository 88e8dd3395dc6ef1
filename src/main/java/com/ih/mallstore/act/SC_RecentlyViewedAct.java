/*
 * Lists the browsing history kept in the shared MallData.recent list. The adapter holds that same
 * list, so onResume only has to call notifyDataSetChanged to show changes made elsewhere. Tapping
 * a row opens SGoods_DetailAct for a result, and result codes 1 and 2 from it are passed on to
 * this activity's caller before it finishes. Each row also gets a touch listener and a delete
 * listener that carry its position.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.PrefsUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

public class SC_RecentlyViewedAct extends SMallAppFrameAct {
	private RecentAdapter adapter;
	ListView lv_ordres;
	private LayoutInflater inflater;
	int count = 1;
	int indexDel = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recently_viewed);
		inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		initView();
	}

	private void initView() {
		this._setHeaderTitle("浏览记录");
		// find控件
		ItemClickListener itemClickListener = new ItemClickListener();
		findViewById(R.id.recent_hidden_view).setVisibility(View.GONE);
		lv_ordres = (ListView) findViewById(R.id.recent_list);
		// ColorDrawable(0) is fully transparent, so pressed rows show no highlight.
		lv_ordres.setSelector(new ColorDrawable(0));
		lv_ordres.setVisibility(View.VISIBLE);
		lv_ordres.setOnItemClickListener(itemClickListener);
		// The adapter keeps a reference to MallData.recent itself, which is why ItemClickListener
		// can index MallData.recent with the adapter's positions.
		adapter = new RecentAdapter(MallData.recent);
		lv_ordres.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The history may change while another screen is in front, so the rows are redrawn on each
		// resume.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the launch in ItemClickListener; results 1 and 2 are forwarded
		// with an empty intent, and any other result leaves this screen open.
		if (requestCode == 0) {
			if (resultCode == 1) {
				this.setResult(1, new Intent());
				finish();
			}
			if (resultCode == 2) {
				this.setResult(2, new Intent());
				finish();
			}
		}
	}

	class RecentAdapter extends BaseAdapter {

		final SC_RecentlyViewedAct activity = SC_RecentlyViewedAct.this;
		float itemWidth, itemHeight;

		private ImageLoader imageLoader = ImageLoader.getInstance();
		private DisplayImageOptions imageOptions;
		final LinkedList<CollectListInfoBean> recentList;

		public RecentAdapter(LinkedList<CollectListInfoBean> recentList) {
			this.recentList = recentList;

			// Images are cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead
			// of 4.
			imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

		}

		@Override
		public int getCount() {
			// Returns the list size, and 0 when the list is empty.
			return recentList.size() > 0 ? recentList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return recentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			RecentViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_recently_viewed, null);
				holder = new RecentViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.recent_image);
				holder.nameText = (TextView) convertView.findViewById(R.id.recent_name);
				holder.priceText = (TextView) convertView.findViewById(R.id.recent_price);
				holder.deleteButton = (Button) convertView.findViewById(R.id.recent_delete_button);
				holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.recent_item_layout);
				convertView.setTag(holder);
			} else {
				holder = (RecentViewHolder) convertView.getTag();
			}

			holder.priceText.setText("￥" + recentList.get(position).getPrice());
			holder.nameText.setText(recentList.get(position).getName());
			String smallPic = recentList.get(position).getS_pic();
			String productCode = recentList.get(position).getProduct_code();
			// The image URL is the base from AppUtils followed by the small picture path.
			imageLoader.displayImage(AppUtils.getPicBaseUrl(SC_RecentlyViewedAct.this, smallPic) + smallPic, holder.imageView, imageOptions);

			// Listeners are rebuilt on every bind because they capture the position, and positions
			// shift once an entry is removed.
			holder.itemLayout.setOnTouchListener(new RecentItemTouchListener(this, holder, productCode, position));

			holder.deleteButton.setOnClickListener(new RecentItemRemoveListener(this, position));

			return convertView;
		}

		class RecentViewHolder {
			ImageView imageView;
			TextView nameText;
			TextView priceText;
			Button deleteButton;
			RelativeLayout itemLayout;
		}

	}

	/**
	 * Opens goods detail for the tapped entry, reading it from MallData.recent by the clicked
	 * position.
	 */
	private class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent();
			intent.setClass(SC_RecentlyViewedAct.this, SGoods_DetailAct.class);
			intent.putExtra("id", MallData.recent.get(position).getId());
			intent.putExtra("center", true);
			// The product code is saved under "Produce_code_Tmp" before launch so that it is
			// already stored when the detail screen starts.
			PrefsUtil.putString(SC_RecentlyViewedAct.this, "Produce_code_Tmp", MallData.recent.get(position).getProduct_code());
			SC_RecentlyViewedAct.this.startActivityForResult(intent, 0);
		}

	}

}
