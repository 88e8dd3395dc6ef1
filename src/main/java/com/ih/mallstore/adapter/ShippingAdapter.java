/*
 * Lists the trace entries of a shipment, one shipping_item row per ExpressTraceBean, with each row
 * showing the entry's name and value. The first row is styled as the latest status, with its own
 * color and no divider. The other rows use the normal color and show a divider, and all rows are
 * reused through a ShippingHolder kept in the view tag.
 */
package com.ih.mallstore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.ExpressTraceBean;
import com.ih.mallstore.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShippingAdapter extends BaseAdapter {

	private static final String TAG = "SampleAdapter";
	private final LayoutInflater mLayoutInflater;
	private Activity act;
	ArrayList<ExpressTraceBean> datalist = new ArrayList<ExpressTraceBean>();
	private ImageLoader imageDownloader;
	int edge = 0;
	private String picImg = "";

	static class ShippingHolder {
		TextView statusText;
		TextView nameText;
		TextView valueText;
		View dividerView;
		View rowView;
	}

	public ShippingAdapter(Activity act, ArrayList<ExpressTraceBean> datalist) {
		mLayoutInflater = LayoutInflater.from(act);
		edge = DensityUtil.dpToPx(act, 24f);
		this.act = act;
		this.datalist = datalist;
		imageDownloader = ImageLoader.getInstance();
		picImg = PrefsUtil.getString(act, "CMALL_PIC_PATH");
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShippingHolder holder = null;
		if (convertView == null) {
			// Passing the parent with attachToRoot false keeps the layout's root parameters
			// without adding the view; the ListView attaches it itself.
			convertView = mLayoutInflater.inflate(
					R.layout.shipping_item, parent, false);
			holder = new ShippingHolder();
			holder.statusText = (TextView) convertView
					.findViewById(R.id.shipping_status);
			holder.nameText = (TextView) convertView.findViewById(R.id.shipping_name);
			holder.valueText = (TextView) convertView.findViewById(R.id.shipping_value);
			holder.dividerView = convertView.findViewById(R.id.shipping_divider);
			holder.rowView = convertView.findViewById(R.id.shipping_row);
			convertView.setTag(holder);
		} else {
			holder = (ShippingHolder) convertView.getTag();
		}
		holder.nameText.setText(datalist.get(position).getName());
		holder.valueText.setText(datalist.get(position).getValue());
		// INVISIBLE, unlike GONE, keeps the divider's space, so row 0 stays aligned with the
		// others. Both branches set color and visibility because a recycled row keeps the previous
		// row's state.
		if (position == 0) {
			int c = act.getResources().getColor(R.color.shipping_status_latest);
			holder.statusText.setTextColor(c);
			holder.dividerView.setVisibility(View.INVISIBLE);
		} else {
			int c = act.getResources().getColor(R.color.shipping_status_normal);
			holder.statusText.setTextColor(c);
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	/**
	 * getItem returns null and getItemId returns 0 for every position; getView reads datalist
	 * directly.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
