/*
 * Shows one order's details on screen. onCreate starts a detail request through MallStoreRequest,
 * whose replies go to an OrderDetailHandler bound to this activity, and initView gives the
 * ListView an empty header and footer that section cards can be added to. Each final set...Layout
 * method appends a card made by addItemLayout to the layout it is given, reading labels and values
 * from the shared infoBean field, so that field must be set before any of them runs. setButtons
 * turns the order's numeric status into the texts of the two bottom buttons, which share one click
 * listener, while the points toggle and the gift row get listeners of their own.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.bean.GoodsDetailGroupBean;
import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.mallstore.bean.OrderInfoBean;
import com.ih.mallstore.bean.OrderLogBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.util.ViewUtil;
import com.ih.mallstore.view.MallSlipButton;

import java.util.ArrayList;

public class SC_HarvestOrdersDetailAct extends SMallAppFrameAct {

	/**
	 * Order record that every section builder and setButtons read; onCreate sets it only when no
	 * "query" extra is present, taking it from the intent's serializable extra.
	 */
	OrderInfoBean infoBean;

	Dialog dialog;
	Intent intent;
	MallStoreRequest mGoodsHandler;
	Handler handler = new Handler();

	ListView detailList;
	LinearLayout header, footer;

	// 底部按钮控件
	private Button btn1, btn2;
	private ImageButton btn_cancel;

	private TextView discount;
	
	ArrayList<GoodsIdsBean> goodsList = new ArrayList<GoodsIdsBean>();

	/**
	 * Pixel spacing used for card margins and row paddings; the starting 20 is replaced in
	 * onCreate by 15dp converted through DensityUtil, so builders that run after onCreate use the
	 * converted value.
	 */
	private int padding = 20;
	
	// 初始化消息接收器，自定义消息接收器
	public void initHandler() {
		// The activity is passed twice, once as context and once as the owner the handler reports
		// to; this object must exist before onCreate calls loadOrderDetail.
		mGoodsHandler = new MallStoreRequest(this, new OrderDetailHandler(this,
				this));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		
		// Converted before initView so that the header and footer paddings already use the
		// density-based value.
		padding = DensityUtil.dpToPx(this, 15.0F);

		initHandler();
		// The content view has to be set before app_back is changed and before initView looks up
		// its views by id.
		setContentView(R.layout.harvest_order_detail);
		
		// The screen opens in one of two ways. A "query" extra is sent to the request as it is,
		// with infoBean left untouched. Otherwise a full OrderInfoBean arrives as an extra and its
		// code is used for the request.
		if (intent.hasExtra("query")) {
			String query=intent.getStringExtra("query");
			mGoodsHandler.loadOrderDetail(query);
		}
		else{
			infoBean = (OrderInfoBean) intent.getSerializableExtra("社区参数bean");
			// A "first" extra hides the back button with INVISIBLE rather than GONE, so it keeps
			// its space in the title bar.
			if(intent.hasExtra("first")){
				//第一个进入本页面
				app_back.setVisibility(View.INVISIBLE);
			}
			mGoodsHandler.loadOrderDetail(infoBean.getCode());
		}
		initView();
	}

	/**
	 * Built when the field is initialised, so it holds the activity before onCreate runs;
	 * setButtons gives this one instance to both buttons.
	 */
	View.OnClickListener orderListener = new OrderButtonClickListener(this);

	/**
	 * Header and footer are empty vertical LinearLayouts that let cards scroll together with the
	 * list rows. Older Android versions accept header views only before setAdapter is called, so
	 * these calls must stay ahead of any adapter assignment.
	 */
	private void initView() {
		detailList = (ListView) findViewById(R.id.detail_list);

		header = new LinearLayout(this);
		header.setPadding(0, 0, 0, padding);
		header.setOrientation(LinearLayout.VERTICAL);

		footer = new LinearLayout(this);
		footer.setOrientation(LinearLayout.VERTICAL);
		footer.setPadding(0, 0, 0, padding);

		detailList.addHeaderView(header);
		detailList.addFooterView(footer);

		btn1 = (Button) findViewById(R.id.order_btn1);
		btn2 = (Button) findViewById(R.id.order_btn2);

		btn_cancel = (ImageButton) findViewById(R.id.btn_cancel);

		detailList.setOnItemClickListener(new OrderGoodsItemClickListener(this));

	}

	// 标头布局
	final void setIdLayout(LinearLayout layout) {
		// Card with two label/value rows, order code and timestamp; the date value gets an extra
		// top padding of padding/3, which by integer division is 6 when padding is 20.
		LinearLayout ll = addItemLayout(layout);
		ll.setPadding(padding, padding, padding, padding);
		LinearLayout ll2 = new LinearLayout(this);
		ll2.setOrientation(LinearLayout.HORIZONTAL);

		ll2.addView(ViewUtil.createTextView(this, "订单编号", 15,
				R.color.text_normal));
		TextView tv = ViewUtil.createTextView(this, infoBean.getCode(), 15,
				R.color.text_normal);
		tv.setPadding(padding, 0, 0, 0);
		ll2.addView(tv);
		ll.addView(ll2);

		LinearLayout ll3 = new LinearLayout(this);
		ll3.setOrientation(LinearLayout.HORIZONTAL);

		ll3.addView(ViewUtil.createTextView(this, "订单日期", 15,
				R.color.text_normal));
		TextView tv3 = ViewUtil.createTextView(this,
				infoBean.getTimestamp(), 15, R.color.text_normal);
		tv3.setPadding(padding, padding / 3, 0, 0);
		ll3.addView(tv3);
		ll.addView(ll3);
	}

	// 收货地址布局
	final void setAddressLayout(LinearLayout layout) {
		// Card made of a titled header row of height 50 as passed to createLinearParams, a
		// divider, the consignee and mobile number on one row, the full address beneath, another
		// divider, and a delivery row whose value is the shipping type.
		LinearLayout ll = addItemLayout(layout);
		TextView tv = ViewUtil.createTextView(this, "收货地址", 15,
				R.color.text_normal);
		tv.setPadding(padding, 0, 0, 0);
		ll.addView(tv,
				ViewUtil.createLinearParams(this, ViewUtil.DEFAULT_SIZE, 50));
		ViewUtil.addDivider(ll);

		RelativeLayout rl1 = new RelativeLayout(this);
		LayoutParams layoutParams2 = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE);

		TextView tv1 = ViewUtil.createTextView(this,
				infoBean.getConsignee(), 15, R.color.text_normal);
		tv1.setPadding(padding, padding / 2, 0, 0);
		TextView tv2 = ViewUtil.createTextView(this,
				infoBean.getPhone_mob(), 15, R.color.text_normal);
		tv2.setPadding(0, padding / 2, padding, 0);
		RelativeLayout.LayoutParams layoutParams = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						ViewUtil.DEFAULT_SIZE);
		// Only the phone view gets this rule, so the consignee stays at the left and the phone
		// sits at the right edge of the same row.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl1.addView(tv1);
		rl1.addView(tv2, layoutParams);

		ll.addView(rl1, layoutParams2);

		TextView tv3 = ViewUtil.createTextView(this,
				infoBean.getAddress(), 15, R.color.text_normal);

		// Bottom padding of padding/2 leaves space between the address text and the divider that
		// follows.
		tv3.setPadding(padding, padding / 3, padding, padding / 2);

		ll.addView(tv3);
		
		ViewUtil.addDivider(ll);

		RelativeLayout rl = new RelativeLayout(this);
		LayoutParams layoutParams1 = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);

		TextView tv4 = ViewUtil.createTextView(this, "送货日期", 15,
				R.color.text_normal);
		RelativeLayout.LayoutParams layoutParams0 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams0.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams0.leftMargin = padding;
		rl.addView(tv4, layoutParams0);

		TextView tv5 = ViewUtil.createTextView(this,
				infoBean.getShipping_type(), 15, R.color.text_normal);
		RelativeLayout.LayoutParams layoutParams3 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams3.rightMargin = padding;
		rl.addView(tv5, layoutParams3);

		ll.addView(rl, layoutParams1);

	}

	// 发票信息布局
	final void setInvoiceLayout(LinearLayout bodyMainLayout) {

		// An empty invoice title means the order has no invoice, and the whole card is skipped
		// before anything is added to the parent.
		if (infoBean.getInvoice_title().length() == 0) {
			return;
		}

		LinearLayout ll = addItemLayout(bodyMainLayout);

		TextView tv = ViewUtil.createTextView(this, "发票信息", 15,
				R.color.text_normal);
		tv.setPadding(padding, 0, 0, 0);
		ll.addView(tv,
				ViewUtil.createLinearParams(this, ViewUtil.DEFAULT_SIZE, 50));
		ViewUtil.addDivider(ll);

		LinearLayout ll0 = new LinearLayout(this);
		ll0.setOrientation(LinearLayout.HORIZONTAL);
		ll0.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams layoutParamsl = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);

		TextView tv1 = ViewUtil.createTextView(this, "发票抬头", 15,
				R.color.text_normal);
		LayoutParams layoutParams = ViewUtil.createLinearParams(this,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = padding;
		ll0.addView(tv1, layoutParams);

		TextView tv2 = ViewUtil.createTextView(this,
				infoBean.getInvoice_title(), 15, R.color.text_normal);
		// The title fills the width left after the label and is right-aligned, kept to a single
		// line and cut with an ellipsis at the end, so a long title cannot push the label off the
		// row.
		tv2.setGravity(Gravity.RIGHT);
		tv2.setEllipsize(TextUtils.TruncateAt.END);
		tv2.setSingleLine();
		layoutParams = ViewUtil.createLinearParams(this,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = padding;
		layoutParams.leftMargin = 5;
		ll0.addView(tv2, layoutParams);

		ll.addView(ll0, layoutParamsl);

		ViewUtil.addDivider(ll);

		RelativeLayout rl = new RelativeLayout(this);
		layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);

		TextView tv3 = ViewUtil.createTextView(this, "发票明细", 15,
				R.color.text_normal);

		RelativeLayout.LayoutParams layoutParams0 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams0.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams0.leftMargin = padding;
		rl.addView(tv3, layoutParams0);

		TextView tv4 = ViewUtil.createTextView(this,
				infoBean.getInvoiceType(), 15, R.color.text_normal);
		RelativeLayout.LayoutParams layoutParams3 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams3.rightMargin = padding;
		rl.addView(tv4, layoutParams3);

		ll.addView(rl, layoutParams);
	}

	// 赠品布局
	final void setGiftLayout(LinearLayout bodyMainLayout, final String json) {

		// The gift card is built only when status is "9" and is_use_gift is "1"; if either check
		// fails, the method returns before the promotion JSON is parsed.
		if (!infoBean.getStatus().equals("9")
				|| !infoBean.getIs_use_gift().equals("1")) {
			return;
		}
		final GoodsDetailGroupBean bean = MallJsonParser.parsePromotion(json);
		LinearLayout ll = addItemLayout(bodyMainLayout);

		RelativeLayout rl = new RelativeLayout(this);
		LayoutParams layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);
		TextView tv = ViewUtil.createTextView(this, bean.getSubtitle(), 15,
				R.color.text_normal);
		RelativeLayout.LayoutParams layoutParams0 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams0.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams0.leftMargin = padding;
		rl.addView(tv, layoutParams0);

		ImageView iv = new ImageView(this);
		iv.setBackgroundResource(R.drawable.gift_arrow);
		RelativeLayout.LayoutParams layoutParams2 = ViewUtil
				.createRelativeParams(this, 30, 30);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams2.rightMargin = padding;
		rl.addView(iv, layoutParams2);

		ll.addView(rl, layoutParams);
		
		ViewUtil.addDivider(ll);

		// Tapping the subtitle row starts GiftListClickListener2, which receives the raw JSON
		// string, not the parsed bean.
		rl.setOnClickListener(new GiftListClickListener2(this,json));
		
		layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);
		TextView tv2 = ViewUtil.createTextView(this,
				bean.getMarketPrice(), 15, R.color.text_normal);
		tv2.setPadding(padding, 0, 0, 0);
		ll.addView(tv2, layoutParams);
		
		ViewUtil.addDivider(ll);

		layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);

		TextView tv3 = ViewUtil.createTextView(this, "购买数量: "
				+ AppUtils.formatPriceInteger(bean.getPrice()), 15,
				R.color.text_normal);
		tv3.setPadding(padding, 0, 0, 0);
		ll.addView(tv3, layoutParams);
	}

	// 价格布局
	final void setPriceLayout(LinearLayout bodyMainLayout, boolean isReward) {
		// isReward swaps the "费用详情" title for an extra row with the order total. The rows then
		// always follow in this order: goods total, activity discount when is_use_gift is "1",
		// points exchange when is_use_integral is "1", shipping fee, and the amount paid including
		// shipping.
		LinearLayout ll = addItemLayout(bodyMainLayout);
		RelativeLayout rl;
		LayoutParams layoutParams;
		TextView tv;
		TextView tv1;

		if (!isReward){
			tv = ViewUtil.createTextView(this, "费用详情", 15, R.color.text_normal);
			tv.setPadding(padding, 0, 0, 0);
			ll.addView(
					tv,
					ViewUtil.createLinearParams(this, ViewUtil.DEFAULT_SIZE,
							50));
			ViewUtil.addDivider(ll);
		}

		if (isReward) {
			rl = new RelativeLayout(this);
			layoutParams = ViewUtil.createLinearParams(this,
					ViewUtil.DEFAULT_SIZE, 50);
			tv = ViewUtil.createTextView(this, "订单总金额", 15,
					R.color.text_normal);
			RelativeLayout.LayoutParams layoutParams0 = ViewUtil
					.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
			layoutParams0.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutParams0.leftMargin = padding;
			rl.addView(tv, layoutParams0);

			tv = ViewUtil.createTextView(this,
					"￥" + infoBean.getAmount(), 15, R.color.text_price);
			RelativeLayout.LayoutParams layoutParams1 = ViewUtil
					.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
			layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutParams1.rightMargin = padding;
			rl.addView(tv, layoutParams1);

			ll.addView(rl, layoutParams);
			ViewUtil.addDivider(ll);
		}

		rl = new RelativeLayout(this);
		layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);
		tv = ViewUtil.createTextView(this, "商品总金额", 15, R.color.text_normal);
		// getLeftLayoutParam and getRightLayoutParam return new objects on each call, so no two
		// views in these rows share a params instance.
		rl.addView(tv, getLeftLayoutParam());

		tv = ViewUtil.createTextView(this,
				"￥" + infoBean.getGoods_only_amount(), 15, R.color.text_price);
		rl.addView(tv, getRightLayoutParam());

		ll.addView(rl, layoutParams);
		ViewUtil.addDivider(ll);
		
		if (infoBean.getIs_use_gift().equals("1")) {
			rl = new RelativeLayout(this);
			tv = ViewUtil.createTextView(this, "活动优惠", 15, R.color.text_normal);
			rl.addView(tv, getLeftLayoutParam());

			// Kept in a field rather than a local variable, so the discount text stays reachable
			// after the card is built.
			discount = ViewUtil.createTextView(this,
					"￥" + infoBean.getDiscount(), 15, R.color.text_price);
			rl.addView(discount, getRightLayoutParam());

			// Reuses the LayoutParams object of the goods-total row; the variable is only
			// reassigned before the shipping row.
			ll.addView(rl, layoutParams);
			ViewUtil.addDivider(ll);
		}

		if (infoBean.getIs_use_integral().equals("1")) {
			rl = new RelativeLayout(this);
			tv = ViewUtil.createTextView(this, "积分兑换", 15, R.color.text_normal);
			rl.addView(tv, getLeftLayoutParam());

			// Created with a "￥0.00" placeholder, stored in the pointamount field, and given the
			// real exchange value once its row is attached.
			pointamount = ViewUtil.createTextView(this, "￥0.00", 15,
					R.color.text_price);
			rl.addView(pointamount, getRightLayoutParam());

			ll.addView(rl, layoutParams);

			ViewUtil.addDivider(ll);
			
			pointamount.setText("￥" + infoBean.getIntegral_exchange());
		}

		rl = new RelativeLayout(this);
		layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);

		tv = ViewUtil.createTextView(this, "运费金额", 15, R.color.text_normal);
		RelativeLayout.LayoutParams layoutParams00 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams00.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams00.leftMargin = padding;
		rl.addView(tv, layoutParams00);

		tv1 = ViewUtil.createTextView(this,
				"￥" + infoBean.getShipping_fee(), 15, R.color.text_price);
		RelativeLayout.LayoutParams layoutParams2 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams2.rightMargin = padding;
		rl.addView(tv1, layoutParams2);

		ll.addView(rl, layoutParams);
		ViewUtil.addDivider(ll);

		rl = new RelativeLayout(this);
		layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);

		tv = ViewUtil.createTextView(this, "实付款（含运费）", 15,
				R.color.text_normal);
		RelativeLayout.LayoutParams layoutParams02 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams02.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams02.leftMargin = padding;
		rl.addView(tv, layoutParams02);

		tv1 = ViewUtil.createTextView(this,
				"￥" + infoBean.getAmount(), 15, R.color.text_price);
		RelativeLayout.LayoutParams layoutParams22 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams22.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams22.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams22.rightMargin = padding;
		rl.addView(tv1, layoutParams22);


		ll.addView(rl, layoutParams);
	}

	/**
	 * Left label that fills the row width, centred vertically, with a left margin equal to
	 * padding.
	 */
	private RelativeLayout.LayoutParams getLeftLayoutParam() {
		RelativeLayout.LayoutParams layoutParams0 = ViewUtil
				.createRelativeParams(this, LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams0.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams0.leftMargin = padding;
		return layoutParams0;
	}

	/**
	 * Right-hand value that wraps its content, pinned to the parent's right edge and centred
	 * vertically, with a right margin equal to padding.
	 */
	private RelativeLayout.LayoutParams getRightLayoutParam() {
		RelativeLayout.LayoutParams layoutParams1 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams1.rightMargin = padding;
		return layoutParams1;
	}

	// 订单跟踪panel
	final void setOrderLogLayout(LinearLayout bodyMainLayout,
			ArrayList<OrderLogBean> listOrderLogs) {

		// Builds a titled card, then one inflated order_log_item for each log entry in list order.
		// Index 0 is treated as the current state: it gets the log_current colour and its dotted
		// line is hidden. Every later entry uses the normal colour and shows the line. With an
		// empty list only the title and divider appear.
		LinearLayout ll = addItemLayout(bodyMainLayout);

		TextView tv = ViewUtil.createTextView(this, "订单跟踪", 15,
				R.color.text_normal);
		tv.setPadding(padding, 0, 0, 0);
		ll.addView(
				tv,
				ViewUtil.createLinearParams(this, ViewUtil.DEFAULT_SIZE, 50));
		ViewUtil.addDivider(ll);

		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < listOrderLogs.size(); i++) {
			// The item is inflated against bodyMainLayout only so its root layout attributes can
			// be resolved; attachToRoot false keeps it detached so it can be added to this card
			// instead.
			View view = inflater.inflate(R.layout.order_log_item,
					bodyMainLayout, false);
			TextView txtState = (TextView) view.findViewById(R.id.txt_state);
			TextView txtLogDetail = (TextView) view.findViewById(R.id.txt_log_detail);
			TextView txtLogTime = (TextView) view.findViewById(R.id.txt_log_time);
			View dottedLine = view.findViewById(R.id.dotted_line);
			view.findViewById(R.id.solid_line);
			String status = listOrderLogs.get(i).getTitle();
			String words = listOrderLogs.get(i).getDetail();
			// The detail goes on a second line only when it is non-empty, so a title "Shipped"
			// with detail "" is shown as just "Shipped".
			if (words.length() > 0) {
				status += "\n" + words;
			}

			txtLogDetail.setText(status);
			txtLogTime.setText(listOrderLogs.get(i).getTime());
			if (i == 0) {
				txtState.setTextColor(getResources().getColor(R.color.log_current));
				dottedLine.setVisibility(View.INVISIBLE);
			} else {
				txtState.setTextColor(getResources().getColor(R.color.text_normal));
				dottedLine.setVisibility(View.VISIBLE);
			}

			ll.addView(view);
		}

	}

	//积分布局
	MallSlipButton slipBtn;

	RelativeLayout userPointLayout;

	TextView pointamount, pointexchange, usepoint;
	
	boolean showPointLayout = false;
	String integral_exchange = null;

	final void setPointLayout(LinearLayout layout) {
		LayoutParams layoutParams;
		LinearLayout linearLayout;
		RelativeLayout rl;
		TextView textView;
		
		// Both values are parsed before the status check, so exchange_point and integral_exchange
		// must be numeric strings on every call, even when no card is built.
		int point = Integer.valueOf(infoBean.getExchange_point());
		float amount = Float.valueOf(infoBean.getIntegral_exchange());
		
		// Only orders with is_use_integral "1" and status "10" or "11" get the card; those are
		// also the statuses for which setButtons offers cancel and pay.
		if (!infoBean.getIs_use_integral().equals("1")
				|| !(infoBean.getStatus().equals("10") || infoBean.getStatus()
						.equals("11")))
			return;

		linearLayout = addItemLayout(layout);

		rl = new RelativeLayout(this);
		layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);
		textView = ViewUtil
				.createTextView(this, "是否使用积分：" + infoBean.getPoint(), 15,
						R.color.text_normal);
		RelativeLayout.LayoutParams layoutParams0 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		layoutParams0.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams0.leftMargin = padding;
		rl.addView(textView, layoutParams0);

		RelativeLayout rl1 = new RelativeLayout(this);
		slipBtn = new MallSlipButton(this);
		rl1.addView(slipBtn);
		RelativeLayout.LayoutParams layoutParams1 = ViewUtil
				.createRelativeParams(this, 76, 36);
		layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
		rl.addView(rl1, layoutParams1);

		linearLayout.addView(rl, layoutParams);

		ViewUtil.addDivider(linearLayout);

		userPointLayout = new RelativeLayout(this);
		layoutParams = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50);
		// The point count is shown without its sign, so an exchange_point of -200 reads as 200.
		usepoint = ViewUtil.createTextView(this, "使用积分：" + Math.abs(point),
				15, R.color.text_normal);
		RelativeLayout.LayoutParams pointParmars0 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		pointParmars0.addRule(RelativeLayout.CENTER_VERTICAL);
		pointParmars0.leftMargin = padding;
		userPointLayout.addView(usepoint, pointParmars0);

		pointexchange = ViewUtil.createTextView(this, "此次积分抵扣：￥"
				+ infoBean.getIntegral_exchange(), 15, R.color.text_price);
		RelativeLayout.LayoutParams pointParmars5 = ViewUtil
				.createRelativeParams(this, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		pointParmars5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pointParmars5.addRule(RelativeLayout.CENTER_VERTICAL);
		pointParmars5.rightMargin = padding;
		userPointLayout.addView(pointexchange, pointParmars5);

		linearLayout.addView(userPointLayout,layoutParams);

		// A positive exchange amount means points were applied, so the detail row is shown and the
		// toggle starts on. An amount of zero or less hides the row with GONE and starts the
		// toggle off.
		if (amount > 0) {
			userPointLayout.setVisibility(View.VISIBLE);
			slipBtn.setNowChoose(true);
		} else {
			userPointLayout.setVisibility(View.GONE);
			slipBtn.setNowChoose(false);
		}

		slipBtn.SetOnChangedListener(new PointSwitchListener(this));
	}

	/**
	 * Every section card is made here: a vertical LinearLayout with the item background and a top
	 * margin of padding, added at the end of the parent, so cards appear in the order the builders
	 * are called.
	 */
	private LinearLayout addItemLayout(LinearLayout bodyMainLayout) {
		LinearLayout ll = new LinearLayout(this);
		ll.setBackgroundColor(getResources().getColor(R.color.item_background));
		ll.setOrientation(LinearLayout.VERTICAL);
		LayoutParams layoutParams1 = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE);
		layoutParams1.topMargin = padding;
		bodyMainLayout.addView(ll, layoutParams1);
		return ll;
	}

	//底部按钮
	final void setButtons() {
		// The status must be an integer string. Status 0 shows only "删除订单"; 10 and 11 show cancel
		// and pay; 20 shows only "提醒发货"; 30 shows logistics and confirm receipt; any other value
		// shows logistics and delete. btn1 is made visible first so a GONE left by an earlier call
		// does not carry over.
		int status = Integer.valueOf(infoBean.getStatus());

		btn1.setVisibility(View.VISIBLE);
		int side = DensityUtil.dpToPx(this, 20.0F);
		switch (status) {
		case 0:
			btn1.setVisibility(View.GONE);
			btn2.setText("删除订单");
			break;
		case 10:
		case 11:
			btn1.setText("取消订单");
			btn2.setText("付款");
			// Where btn2 has its own horizontal padding, it is 20dp on each side converted to
			// pixels through DensityUtil.
			btn2.setPadding(side,0,side,0);
			break;
		case 20:
			btn1.setVisibility(View.GONE);
			btn2.setText("提醒发货");
			btn2.setPadding(side,0,side,0);
			break;
		case 30:
			btn1.setText("查看物流");
			btn2.setText("确认收货");
			break;
		default:
			btn1.setText("查看物流");
			btn2.setText("删除订单");
			break;
		}

		// Listeners are set again on every call but always to the same instance, so calling
		// setButtons more than once adds no further handlers.
		btn1.setOnClickListener(orderListener);
		btn2.setOnClickListener(orderListener);
	}
}
