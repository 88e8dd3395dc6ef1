/*
 * Lists the goods of one order from a single store in a ListView. getView reuses rows through a
 * GoodsHolder kept in the view tag and fills brand, price, count, name and specs from the
 * GoodsIdsBean at that position. The store name is shown only above the first row, and each row
 * starts its picture load with an OrderGoodsImageListener built from this adapter and that row's
 * holder.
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
import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class OrderGoodsListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<GoodsIdsBean> datalist;
	private ImageLoader imageDownloader;
	private DisplayImageOptions options;
	private LayoutInflater inflater;
	/**
	 * Shown in the header of row 0 only.
	 */
	private String storename = "";

	public OrderGoodsListAdapter(Context context,
			ArrayList<GoodsIdsBean> datalist, String storename) {
		this.storename = storename;
		this.mContext = context;
		this.datalist = datalist;
		imageDownloader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(mContext);
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Keeps a row's child views in the convertView tag, so recycled rows skip the findViewById
	 * lookups.
	 */
	class GoodsHolder {
		ImageView goodsImage;
		TextView storeLabel;
		TextView brandText;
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
	 * getItem returns the boxed position, not the GoodsIdsBean, and getItemId returns the position
	 * as well.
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
		GoodsHolder holder = null;
		// A recycled row is first reset to the placeholder color, so the previous item's picture
		// does not show while the new one loads.
		if (convertView != null) {
			holder = (GoodsHolder) convertView.getTag();
			holder.goodsImage.setImageResource(R.color.goods_image_placeholder);
		} else {

			// Inflated with no parent, so the layout's root parameters are dropped and the
			// ListView supplies its own.
			convertView = inflater.inflate(R.layout.order_goods_item, null);

			holder = new GoodsHolder();
			holder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_image);
			holder.storeLabel = (TextView) convertView.findViewById(R.id.store_label);
			holder.nameText = (TextView) convertView.findViewById(R.id.goods_name);
			holder.countText = (TextView) convertView.findViewById(R.id.goods_count);
			holder.spec1Text = (TextView) convertView.findViewById(R.id.goods_spec1);
			holder.spec2Text = (TextView) convertView.findViewById(R.id.goods_spec2);
			holder.priceText = (TextView) convertView.findViewById(R.id.goods_price);
			holder.storeNameText = (TextView) convertView.findViewById(R.id.store_name);
			holder.brandText = (TextView) convertView.findViewById(R.id.goods_brand);

			convertView.setTag(holder);
		}
		// Row 0 shows the store label and name. Every other row must set them GONE explicitly,
		// because a recycled view that was once row 0 would still show them.
		if (position == 0) {
			holder.storeLabel.setVisibility(View.VISIBLE);
			holder.storeNameText.setVisibility(View.VISIBLE);
			holder.storeNameText.setText(storename);
		} else {
			holder.storeLabel.setVisibility(View.GONE);
			holder.storeNameText.setVisibility(View.GONE);
		}
		holder.brandText.setText(datalist.get(position).getBrand_name());
		holder.priceText.setText("  " + datalist.get(position).getGoods_price());
		holder.countText.setText("数量  " + datalist.get(position).getGoods_num());
		holder.nameText.setText(datalist.get(position).getGoods_name());
		// A spec count given as the string "0" empties the spec lines. A null count is not equal to
		// "0", so it fills them.
		if (!"0".equals(datalist.get(position).getSpec_qty())) {
			holder.spec1Text.setText(datalist.get(position).getSpec_k1() + "  "
					+ datalist.get(position).getGoods_spec1());
			holder.spec2Text.setText(datalist.get(position).getSpec_k2() + "  "
					+ datalist.get(position).getGoods_spec2());
		} else {
			holder.spec1Text.setText("");
			holder.spec2Text.setText("");
		}
		// The image URL is the base returned for this goods_img path, followed by the path itself.
		String picImg = AppUtils
				.getPicBaseUrl(mContext, datalist.get(position).getGoods_img());
		String imgUrl = picImg + datalist.get(position).getGoods_img();
		imageDownloader.displayImage(imgUrl, holder.goodsImage, options,
				new OrderGoodsImageListener(this, holder));
		return convertView;
	}

}
