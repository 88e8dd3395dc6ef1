/*
 * Shows the after-sales detail of one order, built from an OrderInfoBean passed in the launching
 * Intent. onCreate must run its steps in order: it sets the padding, creates the request helper,
 * sets the content view, reads the bean, wires the views, and fills them. The goods go into a
 * ListView through OrderGoodsListAdapter. The sections above and below the goods are built in code
 * inside the list's header and footer. Each section builder asks addItemLayout for a spaced card,
 * so the cards appear on screen in the order the builders run. Every section reads its text
 * straight from infoBean.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.adapter.OrderGoodsListAdapter;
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

/**
 * Most view fields are assigned while sections are built, not declared in XML. The point-related
 * fields (slipBtn, usepoint, userPointLayout, pointexchange) stay null unless setPointLayout
 * reaches its inner branch.
 */
public class SC_GoodsRejectedDetail extends SMallAppFrameAct {
	Intent intent;
	OrderInfoBean infoBean;
	ListView detailList;
	LinearLayout header;
	LinearLayout footer;

	Handler handler = new Handler();
	private Button btn1, btn2;
	private TextView discount;
	MallStoreRequest mGoodsHandler;
	ArrayList<GoodsIdsBean> goodsList = new ArrayList<GoodsIdsBean>();
	private ImageButton btn_cancel;
	/**
	 * The default of 20 is replaced in onCreate before any view is built, so every spacing here
	 * derives from the converted value. With padding 30, padding/3 is 10 and padding/2 is 15; with
	 * 20, integer division makes padding/3 equal 6.
	 */
	private int padding = 20;
	RelativeLayout userPointLayout;
	boolean showPointLayout = false;
	String integral_exchange = null;
	TextView pointamount;
	TextView pointexchange;
	Dialog dialog;
	TextView usepoint;
	MallSlipButton slipBtn;

	/**
	 * The callback gets this activity twice, once as context and once as owner. This runs in
	 * onCreate before the layout exists, so the helper is ready before any view can trigger a
	 * request.
	 */
	public void initHandler() {
		mGoodsHandler = new MallStoreRequest(this,
				new RejectedDetailCallback(this, this));
	}

	/**
	 * The order of steps matters. padding must be converted before initView pads the header and
	 * footer. setContentView must come before any findViewById. infoBean must be read before
	 * initData touches it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		padding = DensityUtil.dpToPx(this, 15.0F);
		initHandler();
		setContentView(R.layout.sc_goods_rejected_detail);
		// The extra key is a literal string, so the launching code must use exactly the same key.
		// The cast expects a serialized OrderInfoBean.
		infoBean = (OrderInfoBean) intent.getSerializableExtra("社区参数bean");
		initView();
		initData();
	}

	/**
	 * The field's initial empty list is discarded and replaced by the bean's own goods list. The
	 * header and footer were attached in initView before setAdapter runs here. Older platform
	 * versions require that order for ListView header and footer views. The ID card goes into the
	 * header and the address card into the footer, so they scroll with the goods.
	 */
	private void initData() {
		goodsList = infoBean.getGoodsIdsBeans();
		_setHeaderTitle("售后服务详情");
		detailList.setAdapter(new OrderGoodsListAdapter(this, goodsList,
				infoBean.getStore_name()));
		setIdLayout(header);
		setAddressLayout(footer);

		// This view comes from the content layout, not from the list header, so it is hidden
		// directly.
		LinearLayout promotionLayout = (LinearLayout) findViewById(R.id.promotion_layout);
		promotionLayout.setVisibility(View.GONE);

	}

	/**
	 * The header and footer are bare vertical containers with bottom padding only. Each card added
	 * later supplies its own top margin through addItemLayout.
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
		// Only btn1 keeps the visibility it has in the layout here. btn2 starts hidden.
		btn2.setVisibility(View.GONE);
		btn_cancel = (ImageButton) findViewById(R.id.btn_cancel);
		detailList.setOnItemClickListener(new EmptyGoodsItemClickListener(this));
	}

	/**
	 * Builds the first header card. A status row puts its label on the left and the status
	 * description on the right. A divider follows, then three label/value rows for the order code,
	 * the service creation time and the service remark. Their vertical padding is graded so the
	 * three rows read as one block. With padding 30, the top row gets 30 above and 10 below, the
	 * middle row 0 and 0, and the last row 10 above and 30 below.
	 */
	final void setIdLayout(LinearLayout layout) {
		LinearLayout idLayout = addItemLayout(layout);

		RelativeLayout statusItem = new RelativeLayout(this);
		LinearLayout.LayoutParams statusItemLp = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE);

		TextView statusMenuTV = ViewUtil.createTextView(this, "处理进度",
				16, R.color.text_normal);
		statusMenuTV.setPadding(padding, padding, 0, padding);

		TextView statusTV = ViewUtil.createTextView(this,
				infoBean.getStatus_desc(), 18,
				R.color.text_highlight);
		statusTV.setPadding(0, padding, padding, padding);
		// -2 and -1 in these calls equal the platform's WRAP_CONTENT and MATCH_PARENT constants.
		// With a wrap-width value and ALIGN_PARENT_RIGHT, the text hugs the card's right edge
		// whatever its length.
		RelativeLayout.LayoutParams rightLp = ViewUtil.createRelativeParams(this,
				-2, ViewUtil.DEFAULT_SIZE);
		rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		statusItem.addView(statusMenuTV);
		statusItem.addView(statusTV, rightLp);
		idLayout.addView(statusItem, statusItemLp);
		ViewUtil.addDivider(idLayout);

		LinearLayout idLayoutORDER_ID = new LinearLayout(this);
		// The first row carries the top padding of the block, and padding/3 keeps it close to the
		// next row.
		idLayoutORDER_ID.setPadding(padding, padding, padding, padding / 3);
		idLayoutORDER_ID.setOrientation(LinearLayout.HORIZONTAL);
		idLayoutORDER_ID.addView(ViewUtil.createTextView(this, "订单编号", 15,
				R.color.text_normal));
		TextView ORDER_ID = ViewUtil.createTextView(this, infoBean.getCode(),
				15, R.color.text_normal);
		ORDER_ID.setPadding(padding, 0, 0, 0);
		idLayoutORDER_ID.addView(ORDER_ID);
		idLayout.addView(idLayoutORDER_ID);

		LinearLayout idLayoutDATE = new LinearLayout(this);
		idLayoutDATE.setPadding(padding, 0, padding, 0);
		idLayoutDATE.setOrientation(LinearLayout.HORIZONTAL);
		idLayoutDATE.addView(ViewUtil.createTextView(this, "申请时间", 15,
				R.color.text_normal));
		TextView DATE = ViewUtil.createTextView(this,
				infoBean.getServiceCreate(), 15,
				R.color.text_normal);
		DATE.setPadding(padding, 0, 0, 0);
		idLayoutDATE.addView(DATE);
		idLayout.addView(idLayoutDATE);
		LinearLayout idLayoutREMARK = new LinearLayout(this);
		idLayoutREMARK.setPadding(padding, padding / 3, padding, padding);
		idLayoutREMARK.setOrientation(LinearLayout.HORIZONTAL);
		idLayoutREMARK.addView(ViewUtil.createTextView(this, "退货原因", 15,
				R.color.text_normal));
		TextView REMARK = ViewUtil.createTextView(this,
				infoBean.getServiceRemark(), 15,
				R.color.text_normal);
		REMARK.setPadding(padding, 0, 0, 0);
		idLayoutREMARK.addView(REMARK);
		idLayout.addView(idLayoutREMARK);

	}

	// 收货地址块
	final void setAddressLayout(LinearLayout layout) {
		LinearLayout addressLayout = addItemLayout(layout);

		TextView addressMenuTV = ViewUtil.createTextView(this, "收货地址",
				15, R.color.text_normal);
		addressMenuTV.setPadding(padding, 0, 0, 0);
		addressLayout.addView(addressMenuTV, ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50));

		ViewUtil.addDivider(addressLayout);
		RelativeLayout nameItem = new RelativeLayout(this);
		LinearLayout.LayoutParams nameItemLp = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE);

		TextView nameTV = ViewUtil.createTextView(this,
				infoBean.getConsignee(), 15,
				R.color.text_normal);
		nameTV.setPadding(padding, padding / 2, 0, 0);
		TextView phoneTV = ViewUtil.createTextView(this,
				infoBean.getPhone_mob(), 15, R.color.text_normal);
		phoneTV.setPadding(0, padding / 2, padding, 0);

		RelativeLayout.LayoutParams rightLp = ViewUtil.createRelativeParams(this,
				-2, ViewUtil.DEFAULT_SIZE);
		rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		nameItem.addView(nameTV);
		nameItem.addView(phoneTV, rightLp);
		addressLayout.addView(nameItem, nameItemLp);

		TextView addressTV = ViewUtil.createTextView(this,
				infoBean.getAddress(), 15, R.color.text_normal);
		// The address uses a smaller top padding (padding/3) than the name row above it, so the
		// two read as one block.
		addressTV.setPadding(padding, padding / 3, padding, padding / 2);
		addressLayout.addView(addressTV);

		ViewUtil.addDivider(addressLayout);
		LinearLayout idLayoutPAYWAY = new LinearLayout(this);
		idLayoutPAYWAY.setPadding(padding, padding, padding, padding / 3);
		idLayoutPAYWAY.setOrientation(LinearLayout.HORIZONTAL);
		idLayoutPAYWAY.addView(ViewUtil.createTextView(this, "快递公司", 15,
				R.color.text_normal));
		TextView PAYWAY = ViewUtil.createTextView(this,
				infoBean.getShipping_name(), 15,
				R.color.text_normal);
		PAYWAY.setPadding(padding, 0, 0, 0);
		idLayoutPAYWAY.addView(PAYWAY);
		addressLayout.addView(idLayoutPAYWAY);

		LinearLayout idLayoutORDER_STATUS = new LinearLayout(this);
		idLayoutORDER_STATUS.setPadding(padding, 0, padding, padding);
		idLayoutORDER_STATUS.setOrientation(LinearLayout.HORIZONTAL);
		idLayoutORDER_STATUS.addView(ViewUtil.createTextView(this, "快递单号", 15,
				R.color.text_normal));
		TextView ORDER_STATUS = ViewUtil.createTextView(this,
				infoBean.getShipping_code(), 15,
				R.color.text_normal);
		ORDER_STATUS.setPadding(padding, 0, 0, 0);
		idLayoutORDER_STATUS.addView(ORDER_STATUS);
		addressLayout.addView(idLayoutORDER_STATUS);

	}

	/**
	 * Adds nothing when the invoice title is empty. The title value takes the remaining width
	 * (MATCH_PARENT after the label), is right-aligned and is cut to one line with an end
	 * ellipsis, so a long title is truncated instead of pushing the row taller than 50.
	 */
	final void setInvoiceLayout(LinearLayout layout) {
		if (infoBean.getInvoice_title().length() != 0) {
			LinearLayout invoiceLayout = addItemLayout(layout);

			TextView invoiceMenuTV = ViewUtil.createTextView(this, "发票信息",
					15, R.color.text_normal);
			invoiceMenuTV.setPadding(padding, 0, 0, 0);
			invoiceLayout.addView(invoiceMenuTV, ViewUtil.createLinearParams(this,
					ViewUtil.DEFAULT_SIZE, 50));

			ViewUtil.addDivider(invoiceLayout);
			LinearLayout headerItem = new LinearLayout(this);
			headerItem.setOrientation(LinearLayout.HORIZONTAL);
			headerItem.setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout.LayoutParams headerItemLp = ViewUtil.createLinearParams(
					this, ViewUtil.DEFAULT_SIZE, 50);
			TextView headerMenuTV = ViewUtil.createTextView(this, "发票抬头",
					15, R.color.text_normal);
			LinearLayout.LayoutParams headerMenuLp = ViewUtil.createLinearParams(
					this, -2, -2);
			headerMenuLp.leftMargin = padding;
			headerItem.addView(headerMenuTV, headerMenuLp);

			TextView headerTV = ViewUtil.createTextView(this,
					infoBean.getInvoice_title(), 15,
					R.color.text_normal);
			headerTV.setGravity(Gravity.RIGHT);
			headerTV.setEllipsize(TextUtils.TruncateAt.END);
			headerTV.setSingleLine();
			LinearLayout.LayoutParams headerTVLp = ViewUtil.createLinearParams(
					this, -1, -2);
			headerTVLp.rightMargin = padding;
			// The fixed 5 is a raw value, unlike the other margins, which scale with padding.
			headerTVLp.leftMargin = 5;
			headerItem.addView(headerTV, headerTVLp);
			invoiceLayout.addView(headerItem, headerItemLp);
			ViewUtil.addDivider(invoiceLayout);
			RelativeLayout detailItem = new RelativeLayout(this);
			LinearLayout.LayoutParams detailItemLp = ViewUtil.createLinearParams(
					this, ViewUtil.DEFAULT_SIZE, 50);
			TextView detailMenuTV = ViewUtil.createTextView(this, "发票明细",
					15, R.color.text_normal);
			RelativeLayout.LayoutParams detailMenuLp = ViewUtil.createRelativeParams(
					this, -2, -2);
			detailMenuLp.addRule(RelativeLayout.CENTER_VERTICAL);
			detailMenuLp.leftMargin = padding;

			detailItem.addView(detailMenuTV, detailMenuLp);
			TextView detailTV = ViewUtil.createTextView(this,
					infoBean.getInvoiceType(), 15,
					R.color.text_normal);
			RelativeLayout.LayoutParams detailTVLp = ViewUtil.createRelativeParams(
					this, -2, -2);
			detailTVLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			detailTVLp.addRule(RelativeLayout.CENTER_VERTICAL);
			detailTVLp.rightMargin = padding;
			detailItem.addView(detailTV, detailTVLp);
			invoiceLayout.addView(detailItem, detailItemLp);
		}
	}

	// 礼包信息
	final void setGiftLayout(LinearLayout layout, String giftInfo) {
		if (infoBean.getStatus().equals("9")) {
			if (infoBean.getIs_use_gift().equals("1")) {
				GoodsDetailGroupBean groupBean = MallJsonParser
						.parsePromotion(giftInfo);
				LinearLayout giftLayout = addItemLayout(layout);

				RelativeLayout giftMenuItem = new RelativeLayout(this);
				LinearLayout.LayoutParams giftMenuItemLp = ViewUtil.createLinearParams(
						this, ViewUtil.DEFAULT_SIZE, 50);

				TextView giftMenuTV = ViewUtil.createTextView(this, groupBean.getTitle(),
						15, R.color.text_normal);
				RelativeLayout.LayoutParams giftMenuTVLp = ViewUtil.createRelativeParams(
						this, -2, -2);
				giftMenuTVLp.addRule(RelativeLayout.CENTER_VERTICAL);
				giftMenuTVLp.leftMargin = padding;
				giftMenuItem.addView(giftMenuTV, giftMenuTVLp);

				ImageView btn = new ImageView(this);
				btn.setBackgroundResource(R.drawable.gift_arrow);
				RelativeLayout.LayoutParams btnLp = ViewUtil.createRelativeParams(this,
						30, 30);
				btnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				btnLp.addRule(RelativeLayout.CENTER_VERTICAL);
				btnLp.rightMargin = padding;
				giftMenuItem.addView(btn, btnLp);
				giftLayout.addView(giftMenuItem, giftMenuItemLp);

				ViewUtil.addDivider(giftLayout);
				// The whole title row, arrow included, is the click target, not only the arrow
				// image.
				giftMenuItem
						.setOnClickListener(new GiftListClickListener(this,
								giftInfo));

				TextView giftNameTV = ViewUtil.createTextView(this, groupBean.getName(),
						15, R.color.text_normal);
				giftNameTV.setPadding(padding, 0, 0, 0);
				giftLayout.addView(giftNameTV, ViewUtil.createLinearParams(this,
						ViewUtil.DEFAULT_SIZE, 50));

				ViewUtil.addDivider(giftLayout);
				// The count goes through AppUtils.formatPriceInteger before it is shown, unlike
				// the price rows, which show bean strings as they are.
				TextView count = ViewUtil.createTextView(this,
						"购买数量: " + AppUtils.formatPriceInteger(groupBean.getCount()), 15,
						R.color.text_normal);
				count.setPadding(padding, 0, 0, 0);
				giftLayout.addView(count, ViewUtil.createLinearParams(this,
						ViewUtil.DEFAULT_SIZE, 50));
			}
		}
	}

	// 商品总额部分
	final void setPriceLayout(LinearLayout layout, boolean paid) {
		LinearLayout priceLayout = addItemLayout(layout);
		if (!paid) {
			TextView goodsDetailTV = ViewUtil.createTextView(this, "费用详情",
					15, R.color.text_normal);
			goodsDetailTV.setPadding(padding, 0, 0, 0);
			priceLayout.addView(goodsDetailTV, ViewUtil.createLinearParams(this,
					ViewUtil.DEFAULT_SIZE, 50));
			ViewUtil.addDivider(priceLayout);
		}
		if (paid) {
			RelativeLayout totalPriceItem = new RelativeLayout(this);
			LinearLayout.LayoutParams totalPriceItemLp = ViewUtil.createLinearParams(
					this, ViewUtil.DEFAULT_SIZE, 50);
			TextView totalMenuTV = ViewUtil.createTextView(this, "订单总金额",
					15, R.color.text_normal);
			RelativeLayout.LayoutParams totalMenuLp = ViewUtil.createRelativeParams(
					this, -2, -2);
			totalMenuLp.addRule(RelativeLayout.CENTER_VERTICAL);
			totalMenuLp.leftMargin = padding;
			totalPriceItem.addView(totalMenuTV, totalMenuLp);
			TextView totalTV = ViewUtil.createTextView(this,
					"￥" + infoBean.getAmount(), 15,
					R.color.text_price);

			RelativeLayout.LayoutParams totalTVLp = ViewUtil.createRelativeParams(
					this, -2, -2);
			totalTVLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			totalTVLp.addRule(RelativeLayout.CENTER_VERTICAL);
			totalTVLp.rightMargin = padding;
			totalPriceItem.addView(totalTV, totalTVLp);
			priceLayout.addView(totalPriceItem, totalPriceItemLp);
			ViewUtil.addDivider(priceLayout);
		}

		RelativeLayout goodstotalItem = new RelativeLayout(this);
		LinearLayout.LayoutParams goodstotalItemLp = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, 50);
		TextView goodstotalMenuTV = ViewUtil.createTextView(this, "商品总金额",
				15, R.color.text_normal);
		goodstotalItem.addView(goodstotalMenuTV, getLeftLayoutParam());
		TextView goodstotalTV = ViewUtil.createTextView(this,
				"￥" + infoBean.getGoods_only_amount(), 15,
				R.color.text_price);
		goodstotalItem.addView(goodstotalTV, getRightLayoutParam());
		priceLayout.addView(goodstotalItem, goodstotalItemLp);
		ViewUtil.addDivider(priceLayout);

		if (infoBean.getIs_use_gift().equals("1")) {
			RelativeLayout discountItem = new RelativeLayout(this);
			discountItem.addView(ViewUtil.createTextView(this, "活动优惠", 15,
					R.color.text_normal), getLeftLayoutParam());
			discount = ViewUtil.createTextView(this,
					"￥" + infoBean.getDiscount(), 15,
					R.color.text_price);
			discountItem.addView(discount, getRightLayoutParam());
			// The discount row reuses the goods-total row's 50-high params object, and the points
			// row below does the same.
			priceLayout.addView(discountItem, goodstotalItemLp);
			ViewUtil.addDivider(priceLayout);
		}
		if (infoBean.getIs_use_integral().equals("1")) {
			RelativeLayout pointItem = new RelativeLayout(this);
			pointItem.addView(ViewUtil.createTextView(this, "积分兑换", 15,
					R.color.text_normal), getLeftLayoutParam());
			// The "￥0.00" placeholder is replaced a few lines later with the bean's
			// integral_exchange string. If that string is "5.00", the row ends up showing "￥5.00".
			pointamount = ViewUtil.createTextView(this, "￥0.00", 15,
					R.color.text_price);
			pointItem.addView(pointamount, getRightLayoutParam());
			priceLayout.addView(pointItem, goodstotalItemLp);
			String integral = infoBean.getIntegral_exchange();
			ViewUtil.addDivider(priceLayout);
			pointamount.setText("￥" + integral);

		}

		RelativeLayout deliveryItem = new RelativeLayout(this);
		LinearLayout.LayoutParams deliveryItemLp = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, 50);
		TextView deliveryMenuTV = ViewUtil.createTextView(this, "运费金额",
				15, R.color.text_normal);
		RelativeLayout.LayoutParams deliveryMenuLp = ViewUtil.createRelativeParams(
				this, -2, -2);
		deliveryMenuLp.addRule(RelativeLayout.CENTER_VERTICAL);
		deliveryMenuLp.leftMargin = padding;
		deliveryItem.addView(deliveryMenuTV, deliveryMenuLp);
		TextView deliveryTV = ViewUtil.createTextView(this,
				"￥" + infoBean.getShipping_fee(), 15,
				R.color.text_price);
		RelativeLayout.LayoutParams deliveryTVLp = ViewUtil.createRelativeParams(
				this, -2, -2);
		deliveryTVLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		deliveryTVLp.addRule(RelativeLayout.CENTER_VERTICAL);
		deliveryTVLp.rightMargin = padding;
		deliveryItem.addView(deliveryTV, deliveryTVLp);
		priceLayout.addView(deliveryItem, deliveryItemLp);
		ViewUtil.addDivider(priceLayout);
		RelativeLayout realTotalItem = new RelativeLayout(this);
		LinearLayout.LayoutParams realTotalItemLp = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, 50);
		TextView realTotalMenuTV = ViewUtil.createTextView(this, "实付款（含运费）",
				15, R.color.text_normal);

		RelativeLayout.LayoutParams realTotalMenuLp = ViewUtil.createRelativeParams(
				this, -2, -2);
		realTotalMenuLp.addRule(RelativeLayout.CENTER_VERTICAL);
		realTotalMenuLp.leftMargin = padding;

		realTotalItem.addView(realTotalMenuTV, realTotalMenuLp);
		TextView realTotalTV = ViewUtil.createTextView(this,
				"￥" + infoBean.getAmount(), 15,
				R.color.text_price);
		RelativeLayout.LayoutParams realTotalTVLp = ViewUtil.createRelativeParams(
				this, -2, -2);
		realTotalTVLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		realTotalTVLp.addRule(RelativeLayout.CENTER_VERTICAL);
		realTotalTVLp.rightMargin = padding;
		realTotalItem.addView(realTotalTV, realTotalTVLp);
		priceLayout.addView(realTotalItem, realTotalItemLp);
	}

	/**
	 * Returns a new params object on each call, so every row gets its own instance. The label
	 * spans the row's width, is vertically centered and is inset by padding on the left.
	 */
	private RelativeLayout.LayoutParams getLeftLayoutParam() {
		RelativeLayout.LayoutParams layoutParam = ViewUtil.createRelativeParams(this,
				-1, -2);
		layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParam.leftMargin = padding;

		return layoutParam;
	}

	/**
	 * The right-hand counterpart wraps its content, pins to the right edge and is inset by
	 * padding. Values therefore line up along the right side of every row that uses it.
	 */
	private RelativeLayout.LayoutParams getRightLayoutParam() {
		RelativeLayout.LayoutParams layoutParam = ViewUtil.createRelativeParams(this,
				-2, -2);
		layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParam.rightMargin = padding;

		return layoutParam;
	}

	// 订单跟踪
	final void setOrderLogLayout(LinearLayout layout,
			ArrayList<OrderLogBean> orderLog) {
		LinearLayout orderlogLayout = addItemLayout(layout);

		TextView originMenuTV = ViewUtil.createTextView(this, "订单跟踪", 15,
				R.color.text_normal);
		originMenuTV.setPadding(padding, 0, 0, 0);
		orderlogLayout.addView(originMenuTV, ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50));

		ViewUtil.addDivider(orderlogLayout);
		LayoutInflater inflater = LayoutInflater.from(this);

		for (int i = 0; i < orderLog.size(); i++) {
			View item = inflater.inflate(R.layout.order_log_item, layout,
					false);
			TextView number = (TextView) item
					.findViewById(R.id.log_number);
			TextView message = (TextView) item
					.findViewById(R.id.log_message);
			TextView time = (TextView) item
					.findViewById(R.id.log_time);
			View linePoint = (View) item.findViewById(R.id.line_point);
			item.findViewById(R.id.line_layout);
			// When the remark is non-empty, it goes on a second line. The message "Shipped" with
			// remark "Box 2" becomes "Shipped\nBox 2". An empty remark leaves just "Shipped".
			String line1 = orderLog.get(i).getMessage();
			String line2 = orderLog.get(i).getRemark();
			if (line2.length() > 0) {
				line1 += "\n" + line2;
			}
			message.setText(line1);
			time.setText(orderLog.get(i).getTime());
			// The newest entry is highlighted and has no connecting line
			if (i == 0) {
				number.setTextColor(getResources().getColor(
						R.color.text_highlight));
				linePoint.setVisibility(View.INVISIBLE);
			} else {
				number.setTextColor(getResources().getColor(
						R.color.text_normal));
				linePoint.setVisibility(View.VISIBLE);
			}
			orderlogLayout.addView(item);
		}
	}

	/**
	 * Both values are parsed before the flags are checked, so they must be numeric strings even
	 * when no section is shown. The card is built only when is_use_integral is "1" and the status
	 * is "10" or "11". The local float hides the String field of the same name, so that field is
	 * not touched here.
	 */
	final void setPointLayout(LinearLayout layout) {
		int integral_num = Integer.valueOf(infoBean.getExchange_point());
		float integral_exchange = Float.valueOf(infoBean
				.getIntegral_exchange());
		if (infoBean.getIs_use_integral().equals("1")) {
			if ((infoBean.getStatus().equals("10"))
					|| (infoBean.getStatus().equals("11"))) {
				LinearLayout pointLayout = addItemLayout(layout);
				RelativeLayout totalPriceItem = new RelativeLayout(this);
				LinearLayout.LayoutParams totalPriceItemLp = ViewUtil
						.createLinearParams(this, ViewUtil.DEFAULT_SIZE, 50);

				TextView totalMenuTV = ViewUtil.createTextView(this, "是否使用积分："
						+ infoBean.getPoint(), 15,
						R.color.text_normal);
				RelativeLayout.LayoutParams totalMenuLp = ViewUtil
						.createRelativeParams(this, -2, -2);
				totalMenuLp.addRule(RelativeLayout.CENTER_VERTICAL);
				totalMenuLp.leftMargin = padding;
				totalPriceItem.addView(totalMenuTV, totalMenuLp);

				RelativeLayout pointSlipLayout = new RelativeLayout(this);
				slipBtn = new MallSlipButton(this);
				pointSlipLayout.addView(slipBtn);

				RelativeLayout.LayoutParams totalTVLp = ViewUtil.createRelativeParams(this,
						76, 36);
				totalTVLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				totalTVLp.addRule(RelativeLayout.CENTER_VERTICAL);
				totalPriceItem.addView(pointSlipLayout, totalTVLp);
				pointLayout.addView(totalPriceItem, totalPriceItemLp);
				ViewUtil.addDivider(pointLayout);

				userPointLayout = new RelativeLayout(this);
				LinearLayout.LayoutParams userpointItemLp = ViewUtil.createLinearParams(
						this, ViewUtil.DEFAULT_SIZE, 50);
				// Math.abs means a stored exchange point of -200 is shown as 200.
				usepoint = ViewUtil.createTextView(this,
						"使用积分：" + Math.abs(integral_num), 15,
						R.color.text_normal);
				RelativeLayout.LayoutParams usepointMenuLp = ViewUtil
						.createRelativeParams(this, -2, -2);
				usepointMenuLp.addRule(RelativeLayout.CENTER_VERTICAL);
				usepointMenuLp.leftMargin = padding;
				userPointLayout.addView(usepoint, usepointMenuLp);
				pointexchange = ViewUtil.createTextView(this,
						"此次积分抵扣：￥" + infoBean.getIntegral_exchange(), 15,
						R.color.text_price);
				RelativeLayout.LayoutParams pointexchangeLp = ViewUtil.createRelativeParams(
						this, -2, -2);
				pointexchangeLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				pointexchangeLp.addRule(RelativeLayout.CENTER_VERTICAL);
				pointexchangeLp.rightMargin = padding;
				userPointLayout.addView(pointexchange, pointexchangeLp);

				pointLayout.addView(userPointLayout, userpointItemLp);

				// The exchange amount decides the initial state. "0" hides the usage row and sets
				// the switch off. "3.5" shows the row and sets it on. The change listener is
				// attached only after this initial state is set.
				if (integral_exchange > 0) {
					userPointLayout.setVisibility(View.VISIBLE);
					slipBtn.setNowChoose(true);
				} else {
					userPointLayout.setVisibility(View.GONE);
					slipBtn.setNowChoose(false);
				}
				slipBtn.SetOnChangedListener(new PointSwitchChangeListener(
						this));
			}
		}
	}

	/**
	 * Every section card is created here. It gets the item background, a vertical orientation and
	 * a top margin of padding, which makes the gap between cards. The card is attached to the
	 * given parent at once and returned empty for the caller to fill.
	 */
	private LinearLayout addItemLayout(LinearLayout totalLayout) {
		LinearLayout categoryLayout = new LinearLayout(this);

		categoryLayout.setBackgroundColor(getResources().getColor(
				R.color.item_background));
		categoryLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams categoryLayoutLp = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE);
		categoryLayoutLp.topMargin = padding;
		totalLayout.addView(categoryLayout, categoryLayoutLp);
		return categoryLayout;
	}

	/*
	 * 订单详情中的各种按钮状态
	 */
	final void setButtons() {

		// Integer.valueOf requires a numeric status string. The switch then maps it to button
		// labels. 0 shows only btn2, for deletion. 10 and 11 offer cancel and pay. 20 shows only
		// btn2, for a shipping reminder. 30 offers logistics and receipt confirmation. Any other
		// value offers logistics and deletion.
		int status = Integer.valueOf(infoBean.getStatus());
		// btn1 is made visible before the switch, so a status that hides it does not leave it
		// hidden when a later call needs it.
		btn1.setVisibility(View.VISIBLE);
		// This local 20dp value hides the 15dp padding field and applies only to btn2's horizontal
		// padding in cases 10, 11 and 20.
		int padding = DensityUtil.dpToPx(this, 20.0F);
		switch (status) {
		case 0:
			btn1.setVisibility(View.GONE);
			btn2.setText("删除订单");
			break;
		case 10:
		case 11:
			btn1.setText("取消订单");
			btn2.setText("付款");
			btn2.setPadding(padding, 0, padding, 0);
			break;
		case 20:
			btn1.setVisibility(View.GONE);
			btn2.setText("提醒发货");
			btn2.setPadding(padding, 0, padding, 0);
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
		// Both buttons share one listener, so it must tell them apart by the clicked view.
		btn1.setOnClickListener(orderListener);
		btn2.setOnClickListener(orderListener);
	}

	/**
	 * This initializer runs while the activity object is constructed, before onCreate, so the
	 * listener receives only the activity reference and no views yet.
	 */
	View.OnClickListener orderListener = new RejectedDetailClickListener(this);
}
