/*
 * Detail screen for a delivery order, built entirely from the OrderDetailBean passed in the
 * OrderDetail extra. onCreate creates the CoffeeApi with its callback, then setupsView sets the
 * title from the status description and inflates the layout. It then fills in the store, goods,
 * totals, contact, remark, invoice and payment fields, showing 无 for empty text fields. Each goods
 * row is inflated from its own layout and given a TakeAwaySetmealToggleListener with the food, its
 * setmealList container and a 15 dp spacing. The pay button appears only for certain status codes,
 * and the signature image only when a signature path exists.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import com.ih.mallstore.util.DensityUtil;

/**
 * 外卖订单详情页
 */
public class OF_TakeAwayAct extends OF_AppFrameAct {
	CoffeeApi mHandler;
	OrderDetailBean mOrderDetailBean;

	/**
	 * One listener instance serves both the store icon and the phone icon.
	 */
	View.OnClickListener listener = new TakeAwayContactClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The bean must be present. setupsView calls into it and into getTakeBean's result without
		// null checks, and calls length() directly on its string fields.
		mOrderDetailBean = (OrderDetailBean) intent
				.getSerializableExtra("OrderDetail");

		initHandle();
		setupsView();

	}

	private void setupsView() {
		
		_setHeaderTitle(mOrderDetailBean.getStatus_desc());

		setContentView(R.layout.of_takeaway);
		findViewById(R.id.of_takeaway_iv_store).setOnClickListener(listener); // 店家
																				// 详情
		findViewById(R.id.of_takeaway_iv_phone).setOnClickListener(listener); // 拨打电话

		TextView storeName = (TextView) findViewById(R.id.of_takeaway_tv_name);
		TextView storeTel = (TextView) findViewById(R.id.of_takeaway_tv_tel_detail); // 商家电话
		TextView storeTime = (TextView) findViewById(R.id.of_takeaway_tv_time_detail); // 下单时间
		TextView foodCount1 = (TextView) findViewById(R.id.of_takeaway_tv_food_num); // 菜品数量
		TextView foodCount2 = (TextView) findViewById(R.id.of_takeaway_tv_food_count); // 菜品总价
		TextView realPrice = (TextView) findViewById(R.id.realPrice); // 实际付款
		TextView contactName = (TextView) findViewById(R.id.of_takeaway_tv_contact_name_detail); // 联系人姓名
		TextView contactPhone = (TextView) findViewById(R.id.of_takeaway_tv_contact_tel_detail); // 联系人电话
		TextView contactAddr = (TextView) findViewById(R.id.of_takeaway_tv_contact_addr_detail); // 联系人地址
		TextView deliveryTime = (TextView) findViewById(R.id.of_takeaway_tv_delivery_time_detail); // 送到时间
		TextView orderId = (TextView) findViewById(R.id.of_takeaway_tv_order_id_detail); // 订单编号
		TextView memo = (TextView) findViewById(R.id.of_takeaway_tv_memo_detail); // 订单备注
		TextView invoice = (TextView) findViewById(R.id.of_takeaway_tv_invoice_detail); // 订单发票信息
		TextView payType = (TextView) findViewById(R.id.of_takeaway_tv_pay_detail); // 支付方式
		TextView invoiceType = (TextView) findViewById(R.id.of_takeaway_tv_invoice_type_detail); // 普通发票类型

		Button info = (Button) findViewById(R.id.of_takeaway_btn); // 个人下单详情
		LinearLayout foodList = (LinearLayout) findViewById(R.id.of_takeaway_ll_food); // 菜品列表

		FoodBean foodDetail;
		// Empty invoice info shows 无 instead of a blank field.
		if (mOrderDetailBean.getTakeBean().getInvoiced_info().length() > 0) {
			invoice.setText(mOrderDetailBean.getTakeBean().getInvoiced_info());
		} else {
			invoice.setText("无");
		}
		String name = mOrderDetailBean.getMerchant_name();
		// A non-empty branch is appended in parentheses: merchant A with branch B shows A(B), and
		// an empty branch shows just A.
		if (mOrderDetailBean.getBranch().length() > 0) {
			name = name + "(" + mOrderDetailBean.getBranch() + ")";
		}
		storeName.setText(name);
		storeTel.setText(mOrderDetailBean.getMerchant_tel());
		storeTime.setText(mOrderDetailBean.getCreate_time());
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinkedList<FoodBean> goods_info = mOrderDetailBean.getGoods_info();
		int count = 0;
		float price = 0.0f;

		// 15 dp is converted to pixels once and the same value is handed to every row's set-meal
		// listener.
		int distance = DensityUtil.dpToPx(this, 15);
		// Builds one row per goods entry, adds each to foodList in order, and sums the quantities
		// into count.
		for (int i = 0; i < goods_info.size(); i++) {
			View view = li.inflate(R.layout.of_takeaway_food_detail, null);
			TextView foodName = (TextView) view
					.findViewById(R.id.of_takeaway_tv_food_name);
			TextView foodNum = (TextView) view
					.findViewById(R.id.of_takeaway_tv_food_num);
			TextView foodPrice = (TextView) view
					.findViewById(R.id.of_takeaway_tv_food_price);
			foodName.setText(goods_info.get(i).getName());
			// Quantity and unit are joined with no separator, so 2 and 杯 show as 2杯.
			foodNum.setText(goods_info.get(i).getNum()
					+ goods_info.get(i).getUnit());
			foodPrice.setText("￥" + goods_info.get(i).getPrice());
			foodDetail = goods_info.get(i);
			LinearLayout setmealList = (LinearLayout) view
					.findViewById(R.id.setmealList);
			// Each listener keeps its own row's food and setmealList, so a tap only affects that
			// row.
			view.setOnClickListener(new TakeAwaySetmealToggleListener(this , foodDetail ,setmealList , distance));
			foodList.addView(view);
			price = price
					+ Float.parseFloat(goods_info.get(i).getPrice());
			count = count + goods_info.get(i).getNum();
		}
		// count is the total number of items over all rows: rows with quantities 2 and 1 give
		// 合计：3菜.
		foodCount1.setText("合计：" + count + "菜    ");
		// The total, packing fee and delivery fee are shown as the bean gives them, not recomputed
		// from the rows.
		foodCount2.setText("￥" + mOrderDetailBean.getTotal_price() + "(含餐盒费"
				+ mOrderDetailBean.getPack_amount() + "元，配送费"
				+ mOrderDetailBean.getPost_amount() + "元)");

		// The paid-amount row is shown only when the amount string differs from the total string.
		// The comparison is textual, so 20 and 20.00 count as different and the row appears.
		if (!mOrderDetailBean.getTotal_price().equals(
				mOrderDetailBean.getAmount())) {
			realPrice.setText("￥" + mOrderDetailBean.getAmount());
		} else {
			findViewById(R.id.realPriceLayout).setVisibility(View.GONE);
		}
		contactName.setText(mOrderDetailBean.getTakeBean().getContact());
		contactPhone.setText(mOrderDetailBean.getTakeBean().getTelephone());
		contactAddr.setText(mOrderDetailBean.getTakeBean().getAddress());

		orderId.setText(mOrderDetailBean.getOrder_sn());
		if (mOrderDetailBean.getBuyer_remark().length() > 0) {
			memo.setText(mOrderDetailBean.getBuyer_remark());
		} else {
			memo.setText("无");
		}
		
		if (mOrderDetailBean.getTakeBean().getInvoiced_content().length() > 0) {
			invoiceType.setText(mOrderDetailBean.getTakeBean()
					.getInvoiced_content());
		} else {
			invoiceType.setText("无");
		}
		// An empty payment name falls back to the label 在线支付.
		if (mOrderDetailBean.getPayment_name().length() > 0) {
			payType.setText(mOrderDetailBean.getPayment_name());
		} else {
			payType.setText("在线支付");
		}
		// Only status strings 10, 11, 12 and 15 show the button and attach
		// TakeAwayPayClickListener. For any other status the button keeps the visibility set in
		// the layout.
		if ("10".equals(mOrderDetailBean.getStatus())
				|| "15".equals(mOrderDetailBean.getStatus())
				|| "12".equals(mOrderDetailBean.getStatus())
				|| "11".equals(mOrderDetailBean.getStatus())) {
			info.setVisibility(View.VISIBLE);
			info.setOnClickListener(new TakeAwayPayClickListener(this));
		}
		
		// The signature block stays hidden unless a path is present. Its URL is the picture base
		// stored in SpUtils followed by that path.
		if(mOrderDetailBean.getTakeBean().getSign_image().length()>0){
			findViewById(R.id.signLayout).setVisibility(View.VISIBLE);
			ImageView signImage = (ImageView) findViewById(R.id.signImage);
			ImageLoader.getInstance().displayImage(SpUtils.getPicUrl(this)+mOrderDetailBean.getTakeBean().getSign_image(), signImage);
		}

	}

	private void initHandle() {
		mHandler = new CoffeeApi(this, new TakeAwayHttpCallback(this, this,
				true));
	}

}
