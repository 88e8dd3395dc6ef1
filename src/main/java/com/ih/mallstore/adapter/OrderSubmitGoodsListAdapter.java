/*
 * Lists the goods about to be submitted in an order, possibly from several stores, using the same
 * order_goods_item layout as the order goods list. Rows are reused through a SubmitGoodsHolder
 * kept in the view tag, and each GoodBean supplies price, count, name, specs and picture. A bean
 * whose isIsheader() is true also shows its store name above its row.
 */
package com.ih.mallstore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class OrderSubmitGoodsListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<GoodBean> datalist;
	private ImageLoader imageDownloader;
	private DisplayImageOptions options;
	private LayoutInflater inflater;

	public OrderSubmitGoodsListAdapter(Context context,
			ArrayList<GoodBean> datalist) {
		this.mContext = context;
		this.datalist = datalist;
		imageDownloader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(mContext);
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * The layout's goods_brand view is never looked up here, so this list never sets a brand.
	 */
	class SubmitGoodsHolder {
		ImageView goodsImage;
		TextView headerLabel;
		TextView nameText;
		TextView countText;
		TextView spec1Text;
		TextView spec2Text;
		TextView priceText;
		TextView storeNameText;
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	/**
	 * getItem returns the boxed position, not the GoodBean.
	 */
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
		LogUtil.log("Mall", "loadPos: " + position);
		SubmitGoodsHolder holder = null;
		// Resetting a recycled row's picture to the placeholder keeps the old item's image off
		// screen until the new load completes.
		if (convertView != null) {
			holder = (SubmitGoodsHolder) convertView.getTag();
			holder.goodsImage.setImageResource(R.color.goods_image_placeholder);
		} else {

			// Inflated without a parent, so the list supplies the row's layout parameters.
			convertView = inflater.inflate(R.layout.order_goods_item, null);

			holder = new SubmitGoodsHolder();
			holder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_image);
			holder.headerLabel = (TextView) convertView.findViewById(R.id.store_label);
			holder.nameText = (TextView) convertView.findViewById(R.id.goods_name);
			holder.countText = (TextView) convertView.findViewById(R.id.goods_count);
			holder.spec1Text = (TextView) convertView.findViewById(R.id.goods_spec1);
			holder.spec2Text = (TextView) convertView.findViewById(R.id.goods_spec2);
			holder.priceText = (TextView) convertView.findViewById(R.id.goods_price);
			holder.storeNameText = (TextView) convertView.findViewById(R.id.store_name);
			convertView.setTag(holder);
		}

		// The header label depends only on position and appears on row 0 alone, while the store
		// name depends on the bean's flag. Both branches set visibility because a recycled view
		// keeps its last state.
		if (position == 0) {
			holder.headerLabel.setVisibility(View.VISIBLE);
		} else {
			holder.headerLabel.setVisibility(View.GONE);
		}

		if (datalist.get(position).isIsheader()) {
			holder.storeNameText.setVisibility(View.VISIBLE);
			holder.storeNameText.setText(datalist.get(position).getStoreName());
		} else {
			holder.storeNameText.setVisibility(View.GONE);
		}

		holder.priceText.setText("  " + datalist.get(position).getPrice());
		holder.countText.setText("数量  " + datalist.get(position).getNum());
		holder.nameText.setText(datalist.get(position).getName());

		// When the spec count is exactly "0", the spec text is cleared. A null count still fills
		// both spec lines.
		if (!"0".equals(datalist.get(position).getSpec_qty())) {
			holder.spec1Text.setText(datalist.get(position).getSpec_k1() + "  "
					+ datalist.get(position).getSpec1());
			holder.spec2Text.setText(datalist.get(position).getSpec_k2() + "  "
					+ datalist.get(position).getSpec2());
		} else {
			holder.spec1Text.setText("");
			holder.spec2Text.setText("");
		}

		// The URL is the base for the s_pic path followed by the path itself. Each load gets a new
		// OrderSubmitGoodsImageListener built from this adapter and the row's holder.
		String picImg = AppUtils.getPicBaseUrl(mContext, datalist.get(position)
				.getS_pic());
		String imgUrl = picImg + datalist.get(position).getS_pic();
		imageDownloader.displayImage(imgUrl, holder.goodsImage, options,
				new OrderSubmitGoodsImageListener(this, holder));
		return convertView;
	}

}
