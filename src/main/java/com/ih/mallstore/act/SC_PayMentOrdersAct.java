/*
 * Shows the user's orders as a pull-to-refresh list, filtered by the type code read from the
 * "OrderType" extra, which also picks the header title. Every onResume asks MallStoreRequest for
 * page 1, and its results go to OrderListResultHandler. Pulls in either direction go to
 * OrderListRefreshListener2. OrderAdapter draws one row per goods entry; each entry points back to
 * its order by index, so an order's header appears on its first goods row and its total and status
 * buttons on its last.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.mallstore.bean.OrderInfoBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.view.ConfirmDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SC_PayMentOrdersAct extends SMallAppFrameAct {
	/** 全部订单 */
	public final static int AllOrder = 0;
	/** 待付款订单 */
	public final static int PaymentOrder = 2;
	/** 待收货订单 */
	public final static int DeliOrder = 3;

	/**
	 * Used by OrderAdapter to inflate each new row.
	 */
	private LayoutInflater inflater;
	private View footView;
	/** 列表类型 */
	private int type = AllOrder;

	private boolean isClickMore = false;

	PullToRefreshListView mListView;
	ArrayList<OrderInfoBean> dataList = new ArrayList<OrderInfoBean>();
	ArrayList<GoodsIdsBean> itemList = new ArrayList<GoodsIdsBean>();
	int total = 0;
	int pageIndex = 1;
	/**
	 * Page asked for by the latest requestOrders call, stored before the request goes out and kept
	 * apart from pageIndex.
	 */
	int pageIndexTmp = 1;
	OrderAdapter mAdapter;
	OrderInfoBean orderinfo;
	ConfirmDialog dialog;
	/**
	 * Built while the activity's fields are initialised, so the handler and the request both hold
	 * this activity from the start.
	 */
	MallStoreRequest mGoodsHandler = new MallStoreRequest(this, new OrderListResultHandler(this, this));
	TextView hint;
	private boolean isAllOrder = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_payment_orders);
		
		// Only the presence of the extra is checked, not its value.
		if(getIntent().hasExtra("noback"))
		{
			_setLeftBackGone();
		}

		// A missing extra falls back to the all-orders list.
		type = this.getIntent().getIntExtra("OrderType", AllOrder);

		initView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 on every resume, including the first one after onCreate, so the list is
		// fresh after returning from another screen.
		requestOrders(1);
	}

	private void initView() {

		switch (type) {
		case AllOrder:
			_setHeaderTitle("全部订单");
			break;
		case PaymentOrder:
			_setHeaderTitle("待付款订单");
			break;
		case DeliOrder:
			_setHeaderTitle("待收货订单");
			break;
		}
		hint = (TextView) findViewById(R.id.orders_hint);
		mListView = (PullToRefreshListView) findViewById(R.id.orders_list);
		// BOTH enables pull-down and pull-up, and both gestures reach the same listener.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(new OrderListRefreshListener2(this));

	}

	/**
	 * Both values go out as strings, e.g. type 2 and page 3 become "2" and "3".
	 */
	final void requestOrders(int pageIndexTmp) {
		this.pageIndexTmp = pageIndexTmp;
		mGoodsHandler.loadWebOrders(type + "", pageIndexTmp + "");
	}

	/**
	 * Rows are counted from the goods list, not the orders list, because an order with several
	 * goods spans several rows.
	 */
	class OrderAdapter extends BaseAdapter {
		final SC_PayMentOrdersAct activity = SC_PayMentOrdersAct.this;
		final ArrayList<OrderInfoBean> orders;
		final ArrayList<GoodsIdsBean> goods;
		ImageLoader imageLoader = ImageLoader.getInstance();
		DisplayImageOptions imageOptions;
		/**
		 * One listener serves the two status buttons of every row; each button's tag tells it
		 * which order was tapped.
		 */
		View.OnClickListener clickListener = new OrderButtonClickListener2(this);

		
		public OrderAdapter(ArrayList<OrderInfoBean> orders, ArrayList<GoodsIdsBean> goods) {
			this.orders = orders;
			this.goods = goods;
			imageOptions = DensityUtil.getImageOptions(SC_PayMentOrdersAct.this.getApplicationContext());
		}

		@Override
		public int getCount() {
			return goods.size();
		}

		@Override
		public Object getItem(int position) {
			return orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OrderViewHolder holder;

			// Views are looked up only once per inflated row and cached in the holder for reuse.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_payment_order, null);
				holder = new OrderViewHolder();
				holder.storeName = (TextView) convertView.findViewById(R.id.store_name);
				holder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_image);
				holder.statusDesc = (TextView) convertView.findViewById(R.id.status_desc);
				holder.goodsName = (TextView) convertView.findViewById(R.id.goods_name);
				holder.brandName = (TextView) convertView.findViewById(R.id.brand_name);
				holder.specName1 = (TextView) convertView.findViewById(R.id.goods_spec1);
				holder.specName2 = (TextView) convertView.findViewById(R.id.goods_spec2);
				holder.priceText = (TextView) convertView.findViewById(R.id.goods_price);
				holder.numberText = (TextView) convertView.findViewById(R.id.goods_num);
				holder.amountText = (TextView) convertView.findViewById(R.id.order_amount);
				holder.leftButton = (Button) convertView.findViewById(R.id.order_left_button);
				holder.rightButton = (Button) convertView.findViewById(R.id.order_right_button);
				holder.headerView = (View) convertView.findViewById(R.id.order_header);
				holder.footerView = (View) convertView.findViewById(R.id.order_footer);
				convertView.setTag(holder);
			} else {
				holder = (OrderViewHolder) convertView.getTag();
			}

			GoodsIdsBean goodsIds = goods.get(position);
			// The goods entry stores its order's index in the orders list, so both lists must be
			// kept in step.
			OrderInfoBean order = orders.get(goodsIds.getListOrderPos());
			// Only the first goods row of an order shows the store and status header; the GONE
			// branch matters because a recycled row may still be showing a header.
			if (goodsIds.isFirst()) {
				holder.headerView.setVisibility(View.VISIBLE);
				holder.storeName.setText(order.getStore_name());
				holder.statusDesc.setText(order.getStatus_desc());
			} else {
				holder.headerView.setVisibility(View.GONE);
			}

			holder.goodsName.setText(goodsIds.getGoods_name());
			holder.brandName.setText(goodsIds.getBrand_name());
			// An empty spec key clears the text so that a recycled row shows no stale spec; the
			// key must not be null.
			if (goodsIds.getSpec_k1().length() > 0) {
				holder.specName1.setText(goodsIds.getSpec_k1() + ": " + goodsIds.getGoods_spec1());
			} else {
				holder.specName1.setText("");
			}
			if (goodsIds.getSpec_k2().length() > 0) {
				holder.specName2.setText(goodsIds.getSpec_k2() + ": " + goodsIds.getGoods_spec2());
			} else {
				holder.specName2.setText("");
			}
			holder.priceText.setText("价格: ￥" + goodsIds.getGoods_price());
			holder.numberText.setText("数量: " + goodsIds.getGoods_num());
			// Only the last goods row of an order shows the amount and the action buttons, which
			// are bound only here.
			if (goodsIds.isLast()) {
				holder.footerView.setVisibility(View.VISIBLE);
				holder.amountText.setText("￥" + order.getAmount());
				bindStatusButtons(order.getStatus(), holder, order);
			} else {
				holder.footerView.setVisibility(View.GONE);
			}

			// The full image URL is the base from AppUtils followed by the image path.
			imageLoader.displayImage(AppUtils.getPicBaseUrl(SC_PayMentOrdersAct.this.getApplicationContext(), goodsIds.getGoods_img())
					+ goodsIds.getGoods_img(), holder.goodsImage, imageOptions);

			// A fresh listener is set on every bind so the row opens the order it shows now, not
			// the one it showed before recycling.
			convertView.setOnClickListener(new HarvestOrderClickListener(this, order));

			return convertView;
		}

		/** 按订单状态设置左右两个按钮 */
		private void bindStatusButtons(String status, OrderViewHolder holder, OrderInfoBean bean) {
			// A status that is not numeric text throws NumberFormatException here.
			int tmp = Integer.valueOf(status);
			// Made visible first because cases 0 and 20 hide it, and a recycled row would
			// otherwise keep it hidden.
			holder.leftButton.setVisibility(View.VISIBLE);
			// For example, status "30" gives "查看物流" and "确认收货", while 10 and 11 both give "取消订单"
			// and "付款"; any unlisted code falls to the default pair.
			switch (tmp) {
			case 10:
			case 11:
				holder.leftButton.setText("取消订单");
				holder.rightButton.setText("付款");
				break;
			case 0:
				holder.leftButton.setVisibility(View.GONE);
				holder.rightButton.setText("删除订单");
				break;
			case 20:
				holder.leftButton.setVisibility(View.GONE);
				holder.rightButton.setText("提醒发货");
				break;
			case 30:
				holder.leftButton.setText("查看物流");
				holder.rightButton.setText("确认收货");
				break;
			default:
				holder.leftButton.setText("查看物流");
				holder.rightButton.setText("删除订单");
				break;
			}
			// The order travels in the button tags so the shared listener can act on the right
			// order.
			holder.leftButton.setTag(bean);
			holder.rightButton.setTag(bean);
			holder.leftButton.setOnClickListener(clickListener);
			holder.rightButton.setOnClickListener(clickListener);
		}

		class OrderViewHolder {
			TextView storeName;
			ImageView goodsImage;
			TextView statusDesc;
			TextView goodsName;
			TextView brandName;
			TextView specName1;
			TextView specName2;
			TextView priceText;
			TextView numberText;
			TextView amountText;
			Button leftButton;
			Button rightButton;
			View headerView;
			View footerView;
		}
	}

}
