/*
 * Shows the gift cart held in the static MallData.gift list: one editable row per gift and a
 * footer with the total price, total count and pay button. onCreate picks between a filled state
 * and an empty state. In the filled state it adds the footer before setting the adapter and then
 * lets refreshPrice fill the totals. Each row's quantity field and its plus and minus buttons pass
 * the adapter, the row holder and the position to their own listeners. The pay button goes to
 * GiftCartSubmitListener, and replies to requests go through MallStoreRequest to
 * GiftCartResultHandler.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.ConfirmDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 赠品购物车
 */
public class SGoods_GiftCart extends SMallAppFrameAct {

	MallStoreRequest mGoodsHandler;
	private TextView totalmoney;
	ListView cartlist;
	private TextView hint;
	private TextView goodNum;
	private Button pay;
	ConfirmDialog dialog;
	View view;

	private void initHandler() {
		// The result handler receives this activity in both of its arguments.
		mGoodsHandler = new MallStoreRequest(this, new GiftCartResultHandler(this, this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_cart);

		hint = (TextView) findViewById(R.id.cart_hint);
		cartlist = (ListView) findViewById(R.id.cart_list);
		initHandler();

		if (MallData.gift.size() > 0) {
			hint.setVisibility(View.GONE);
			adapter = new CartAdapter();
			// view is set only by addFooterView, so the footer is added at most once. It is added
			// before setAdapter because older ListView versions reject footers added after an
			// adapter, and refreshPrice needs the footer's text views.
			if (view == null) {
				addFooterView();
			}
			cartlist.setAdapter(adapter);
			refreshPrice();

		} else {
			hint.setText("暂没有购买的商品，您可以继续购物");
			hint.setVisibility(View.VISIBLE);
			MallData.gift.clear();

			// An adapter is still attached in the empty state, and it reports zero rows.
			adapter = new CartAdapter();
			cartlist.setAdapter(adapter);
			// view is null on a fresh create, so a footer is removed only if one was added
			// earlier.
			if (view != null) {
				cartlist.removeFooterView(view);
			}
		}

	}

	public void onResume() {
		super.onResume();

	}

	/**
	 * Sums price times quantity, and quantity alone, over every gift. For example, prices "12.5"
	 * x2 and "3" x1 give a total of 28.0 and a count of 3. Prices are parsed with Float.valueOf,
	 * so a non-numeric price throws NumberFormatException. The method is package-private, so other
	 * classes in this package can call it.
	 */
	final void refreshPrice() {

		if (MallData.gift.size() > 0) {
			int totalgoods = 0;
			float total = 0f;
			for (int p = 0; p < MallData.gift.size(); p++) {
				float price = Float.valueOf(MallData.gift.get(p).getPrice());
				total = total + price * MallData.gift.get(p).getNum();
				totalgoods = totalgoods + MallData.gift.get(p).getNum();
			}
			// The float becomes a string such as "28.0" and is then formatted to two decimals by
			// AppUtils.
			totalmoney.setText("￥" + AppUtils.formatPriceTwoDecimals(total + ""));
			goodNum.setText(totalgoods + "");
		} else {
			// When the list is empty, the hint comes back and the footer is taken off the list.
			hint.setText("暂没有购买的商品，您可以继续购物");
			hint.setVisibility(View.VISIBLE);
			cartlist.removeFooterView(view);
		}

	}

	/**
	 * Inflates the footer with no parent and keeps its total, count and pay views in fields that
	 * refreshPrice writes to. The footer is then attached to the list.
	 */
	private void addFooterView() {
		view = LayoutInflater.from(this).inflate(
				R.layout.gift_cart_footer, null);
		totalmoney = (TextView) view.findViewById(R.id.total_money);
		goodNum = (TextView) view.findViewById(R.id.good_num);
		pay = (Button) view.findViewById(R.id.pay_button);
		pay.setOnClickListener(new GiftCartSubmitListener(this));
		cartlist.addFooterView(view);
	}

	CartAdapter adapter;

	class CartAdapter extends BaseAdapter {

		final SGoods_GiftCart giftCart = SGoods_GiftCart.this;

		ImageLoader imageDownloader = ImageLoader.getInstance();
		DisplayImageOptions options;
		int defaultNum = 1;

		private CartAdapter() {
			// Pictures are cached in memory and on disc and decoded as RGB_565. The default
			// picture stands in when the path is empty.
			options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
					.showImageForEmptyUri(AppUtils.getDefaultImageRes(SGoods_GiftCart.this))
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			return MallData.gift.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem returns a fixed 0, while getItemId returns the position.
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int pos, View convert, ViewGroup view) {

			View rowView;
			// Every call inflates a new row and builds a new holder, and convert is never reused.
			// Each row's listeners therefore carry the position the row was built for.
			rowView = LayoutInflater.from(SGoods_GiftCart.this).inflate(
					R.layout.gift_cart_item, null);
			CartItemHolder holder = new CartItemHolder();
			holder.tagText = (TextView) rowView.findViewById(R.id.cart_item_tag);
			holder.imageView = (ImageView) rowView.findViewById(R.id.cart_item_image);
			holder.nameText = (TextView) rowView.findViewById(R.id.cart_item_name);
			holder.priceText = (TextView) rowView.findViewById(R.id.cart_item_price);
			holder.numEdit = (EditText) rowView.findViewById(R.id.cart_item_num);
			holder.specText = (TextView) rowView.findViewById(R.id.cart_item_spec);

			holder.numEdit.setOnFocusChangeListener(new GiftNumFocusListener(this, holder, pos));
			holder.decreaseBtn = (Button) rowView.findViewById(R.id.cart_item_decrease);
			holder.decreaseBtn.setOnClickListener(new GiftNumDecreaseListener(this, holder, pos));
			holder.increaseBtn = (Button) rowView.findViewById(R.id.cart_item_increase);
			holder.increaseBtn.setOnClickListener(new GiftNumIncreaseListener(this, holder, pos));
			holder.tagText.setVisibility(View.GONE);
			// The spec line joins the two spec values with two spaces.
			holder.specText.setText(MallData.gift.get(pos).getSpec1() + "  "
					+ MallData.gift.get(pos).getSpec2());
			holder.nameText.setText(MallData.gift.get(pos).getName());
			holder.priceText.setText(getResources().getString(
					R.string.price_prefix)
					+ MallData.gift.get(pos).getPrice());
			holder.numEdit.setText(MallData.gift.get(pos).getNum() + "");
			String ImageUrl = MallData.gift.get(pos).getS_pic();
			LogUtil.log("test",
					"ImageUrl:" + ImageUrl);
			// The view is tagged with the bare picture path. The displayed URL adds the stored
			// CMALL_PIC_PATH preference and a slash in front of it.
			holder.imageView.setTag(ImageUrl);
			imageDownloader.displayImage(
					PrefsUtil.getString(SGoods_GiftCart.this,
							"CMALL_PIC_PATH")
							+ "/" + ImageUrl, holder.imageView, options);

			holder.imageView.setOnClickListener(new GiftCartEmptyClickListener(this));
			return rowView;
		}

		class CartItemHolder {
			TextView tagText;
			ImageView imageView;
			TextView nameText;
			TextView specText;
			TextView priceText;
			EditText numEdit;
			Button decreaseBtn;
			Button increaseBtn;
		}
	}

}
