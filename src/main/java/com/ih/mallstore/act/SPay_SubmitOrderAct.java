/*
 * Builds the order-submission screen for either a single item passed in the "item" extra or the
 * whole shared cart in MallData.cart, and shows the item count and the goods total. initView
 * builds address and invoice cards as list headers and price and remark cards as list footers; the
 * widgets they create are later filled by setAddressDefaut and setInvoiceDefaut. onResume fills
 * them from MallData lists, or requests those lists through mBaseHandler, whose replies go to
 * SubmitOrderDataCallback. Pick screens return through onActivityResult: request code 1 returns an
 * address or agency, and request code 2 returns an invoice.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;
import com.ih.impl.util.PrefsUtil;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.adapter.OrderSubmitGoodsListAdapter;
import com.ih.mallstore.bean.AgencyAddressBean;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.KeyValueBean;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreApiRequester;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.util.ViewUtil;

import java.util.ArrayList;

/**
 * Holds the selections the order is built from: infoBean or agencyBean for delivery, infoBeanI for
 * the invoice, and their ids in AddressId and InvoiceId, which stay null until something is
 * chosen.
 */
public class SPay_SubmitOrderAct extends SMallAppFrameAct {
	private LinearLayout header, footer;
	private ListView detailList;
	private LinearLayout addressCategoryLayout;
	private Button payBtn;
	private TextView totalAmount;
	private RelativeLayout payLayout;
	private Handler handler = new Handler();
	TextView invoiceType;
	TextView tv_address;
	TextView tv_phone;
	EditText buyerRemark;
	private TextView goods_amount;
	TextView tv_name;
	CheckBox checkboxTxtL;
	CheckBox checkboxTxtR;
	private TextView shipping_fee;
	private TextView deliType;
	TextView invoiceTitle;
	LinearLayout invoiceCategoryLayout;
	MallStoreRequest goodshandler;
	MallStoreApiRequester mBaseHandler;
	String[] mCategoryList;
	Intent intent;

	private MallStoreHttpCallback mCallBack;
	int padding = 20;
	boolean isFirst = true;
	private String buyer_remark = "";
	double totalprice = 0;
	AgencyAddressBean agencyBean = null;
	MailingAddressInfoBean infoBean;
	InvoiceBean infoBeanI;

	String InvoiceId = null;
	String AddressId = null;
	String InvoiceContent = null;
	boolean isOneItem = false;
	GoodBean gooditem = null;

	public SPay_SubmitOrderAct() {
		super();
		// The callback is created in the constructor so that initHandler can pass the same
		// instance to both requesters, and every reply reaches this activity through it.
		mCallBack = new SubmitOrderDataCallback(this, this);
	}

	public void initHandler() {
		goodshandler = new MallStoreRequest(this, mCallBack);
		mBaseHandler = new MallStoreApiRequester(this, mCallBack);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		// padding is set in pixels before initView, because every card built there reads it for
		// margins; 15 dp becomes 30 px at a density of 2.
		padding = ((int) DensityUtil.dpToPx(this, 15));
		initHandler();
		setContentView(R.layout.spay_submit_order);
		_setHeaderTitle("提交订单");
		// isOneItem and gooditem must be set before initView, which uses them to pick the price
		// source and the list adapter.
		if (getIntent().hasExtra("item")) {
			isOneItem = true;
			gooditem = (GoodBean) getIntent().getSerializableExtra("item");
		}
		initView();
	}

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
	 

		payBtn = (Button) findViewById(R.id.pay_btn);
		payBtn.setText("提交订单");
		totalAmount = (TextView) findViewById(R.id.total_amount);
		payLayout = (RelativeLayout) findViewById(R.id.pay_layout);
		// totalprice must be added up before setPriceLayout runs, because the goods amount text is
		// built from it once and not refreshed. Each line adds Double.valueOf(price) times num, so
		// a price of "12.5" with num 3 adds 37.5; a price that is not numeric throws
		// NumberFormatException.
		int count = 0;
		if (isOneItem) {
			totalprice = Double.valueOf(gooditem.getPrice())
					* gooditem.getNum();
			count = 1;
		} else {
			// In cart mode, count is the number of cart entries flagged isIsheader, not the number
			// of entries; totalprice adds up every entry.
			for (int i = 0; i < MallData.cart.size(); i++) {
				if (MallData.cart.get(i).isIsheader()) {
					count++;
				}
				totalprice += (Double
						.valueOf(MallData.cart.get(i).getPrice()) * MallData.cart
						.get(i).getNum());
			}
		}
		totalAmount.setText("共" + count + "笔订单");
		payLayout.setVisibility(View.VISIBLE);
		payBtn.setOnClickListener(new SubmitOrderClickListener(this));
		// The header gets the address card above the invoice card, and the footer gets the price
		// card above the remark card, following the order of these calls.
		setAddressLayout(header);
		setInvoiceLayout(header);
		setPriceLayout(footer);
		setBuyerRemarkLayout(footer);
	 

		if (isOneItem) {
			// A single item is wrapped in a one-element list and flagged as a header, so the
			// adapter sees it the same way as a cart entry flagged isIsheader.
			ArrayList<GoodBean> list = new ArrayList<GoodBean>();
			gooditem.setIsheader(true);
			list.add(gooditem);
			detailList.setAdapter(new OrderSubmitGoodsListAdapter(this, list));
		} else {
			detailList.setAdapter(new OrderSubmitGoodsListAdapter(this,
					MallData.cart));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate, so the views that setDefautA and setDefautI write into
		// already exist. When an address list is cached, a default is applied only if none is
		// chosen yet, so a pick returned through onActivityResult is not overwritten.
		if (needRefresh) {
			if (isFirst) {
				mBaseHandler.requestSessionData();// 获取默认地址
			} else {
				if (MallData.addressList.isEmpty()) {
					mBaseHandler.requestSessionData();// 获取默认地址
				} else {
					if (infoBean == null) {
						setDefautA();
					}
				}
			}

			// The invoice list is fetched through requestCartList when MallData.addressInvoice is
			// empty; otherwise the default invoice is applied only if none is chosen yet.
			if (MallData.addressInvoice.isEmpty()) {
				mBaseHandler.requestCartList();// 获取默认发票
			} else {
				if (infoBeanI == null) {
					setDefautI();
				}
			}
		}
	}

	/**
	 * Parses content into key/value beans and, if the parser returns non-null, shows their values
	 * as a pick dialog. The raw content is stored under "InvoiceCategory" only when at least one
	 * value was parsed; with zero values the dialog still opens with no items.
	 */
	final void setInvoiceCategory(String content) {
		ArrayList<KeyValueBean> kvBeans = new ArrayList<KeyValueBean>();

		if (MallJsonParser.parseNamedItems(content, kvBeans) != null) {
			mCategoryList = new String[kvBeans.size()];

			for (int i = 0; i < kvBeans.size(); i++)
				mCategoryList[i] = kvBeans.get(i).getValue();

			// Save cached category list
			if (mCategoryList.length > 0) {
				PrefsUtil.putString(this, "InvoiceCategory",
						content);
			}

			new AlertDialog.Builder(this).setItems(mCategoryList,
					new InvoiceCategoryDialogClickListener(this)).show();
		}
	}

	/**
	 * The loop does not stop at the first match, so when several addresses have is_default "1",
	 * the last one wins. If none is marked and exactly one address exists, that one is used.
	 */
	final void setDefautA() {
		for (int i = 0; i < MallData.addressList.size(); i++) {
			if (MallData.addressList.get(i).getIs_default().equals("1")) {
				setAddressDefaut(MallData.addressList.get(i));
			}
		}
		if (infoBean == null) {
			if (MallData.addressList.size() == 1) {
				setAddressDefaut(MallData.addressList.get(0));
			}
		}
	}

	/**
	 * As with addresses, the last entry with isDefault "1" wins; unlike addresses, a single
	 * unmarked invoice is not chosen by default.
	 */
	final void setDefautI() {
		for (int i = 0; i < MallData.addressInvoice.size(); i++) {
			if (MallData.addressInvoice.get(i).getIsDefault().equals("1")) {
				setInvoiceDefaut(MallData.addressInvoice.get(i));
			}
		}
	}

	private void setAddressDefaut(MailingAddressInfoBean infoBean2) {
		infoBean = infoBean2;
		// Province, city, district and street are joined with no separator.
		tv_address.setText(infoBean.getProvince().getProvince_name()
				+ infoBean.getCity().getCity_name()
				+ infoBean.getDistrict().getDistrict_name()
				+ infoBean.getAddress());
		tv_phone.setText(infoBean.getPhone());
		tv_name.setText(infoBean.getUsername());
		// An empty receipt_time shows a fixed delivery text instead of a blank; a null value would
		// throw here.
		if (infoBean.getReceipt_time().length()==0) {
			deliType.setText("工作日、休息日均可送货");
		} else {
			deliType.setText(infoBean.getReceipt_time());
		}

		AddressId = infoBean.getId();
		// The address detail block has no visibility set when it is built; showing it here keeps
		// it visible once an address exists.
		addressCategoryLayout.setVisibility(View.VISIBLE);

	}

	private void setInvoiceDefaut(InvoiceBean infoBean) {
		infoBeanI = infoBean;
		invoiceTitle.setText(infoBeanI.getContent());
		InvoiceId = infoBeanI.getId();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode == 1) {
				// infoBean is applied first so that, when an "Agency" extra is also present, the
				// agency line written next replaces the address text while the name, phone and
				// AddressId set by setAddressDefaut remain.
				if(data.hasExtra("infoBean"))
				{
					infoBean = (MailingAddressInfoBean) data
							.getSerializableExtra("infoBean");
					setAddressDefaut(infoBean);
				}
				 
				if (data.hasExtra("Agency")) {
					agencyBean = (AgencyAddressBean) data
							.getSerializableExtra("Agency");
					tv_address.setText("代收地址：" + agencyBean.getAddress());
				} else {
					// Without an agency, agencyBean is cleared and the address text is redrawn
					// from infoBean, which removes any earlier agency line.
					agencyBean = null;
					if(infoBean!=null)
					{
						setAddressDefaut(infoBean);
					}
				}
			}
			break;
		case 2:
			if (resultCode == 2) {
				// Picking an invoice shows the title and detail rows and checks the right checkbox
				// while unchecking the left one; the checkbox listeners added in setInvoiceLayout
				// also receive these changes.
				infoBeanI = (InvoiceBean) data.getSerializableExtra("infoBean");
				setInvoiceDefaut(infoBeanI);
				invoiceTitle.setVisibility(View.VISIBLE);
				invoiceCategoryLayout.setVisibility(View.VISIBLE);
				checkboxTxtL.setChecked(false);
				checkboxTxtR.setChecked(true);
			}
			break;
		}
	}

	/*
	 * Address Layout
	 */
	private void setAddressLayout(LinearLayout parent) {
		// Builds a tappable title row with an arrow, which opens the address pick through
		// AddressClickListener. Below it, the block holds the name, phone, address and delivery
		// rows; their TextViews are stored in fields and start empty until setAddressDefaut fills
		// them.
		LinearLayout container = addItemLayout(parent);

		RelativeLayout titleLayout = new RelativeLayout(this);
		LinearLayout.LayoutParams layoutParams = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, 50);
		TextView titleTextView = ViewUtil.createTextView(this, "收货地址", 15,
				R.color.item_text);
		RelativeLayout.LayoutParams relativeParams = ViewUtil
				.createRelativeParams(this, -2, -2);
		relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeParams.leftMargin = padding;
		titleLayout.addView(titleTextView, relativeParams);
		
		ImageView arrowIcon = new ImageView(this);
		arrowIcon.setBackgroundResource(R.drawable.arrow_right);
		relativeParams = ViewUtil.createRelativeParams(this, 30, 30);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeParams.rightMargin = padding;
		titleLayout.addView(arrowIcon, relativeParams);
		container.addView(titleLayout, layoutParams);
		ViewUtil.addDivider(container);
		titleLayout.setOnClickListener(new AddressClickListener(this));
		
		addressCategoryLayout= new LinearLayout(this);
		addressCategoryLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativeLayout = new RelativeLayout(this);
		LinearLayout.LayoutParams ll_params = ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE);
		tv_name = ViewUtil.createTextView(this, ""
			, 15, R.color.item_text);
		tv_name.setPadding(padding, padding / 2, 0, 0);
		tv_phone = ViewUtil.createTextView(this, ""
				, 15, R.color.item_text);
		tv_phone.setPadding(0, padding / 2, padding, 0);
		RelativeLayout.LayoutParams rl_params = ViewUtil
				.createRelativeParams(this, -2,
						ViewUtil.DEFAULT_SIZE);
		// The phone is pinned to the right edge of the same row as the name.
		rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout.addView(tv_name);
		relativeLayout.addView(tv_phone, rl_params);
		addressCategoryLayout.addView(relativeLayout, ll_params);
		
		tv_address = ViewUtil.createTextView(this, "",
				15, R.color.item_text);
		tv_address.setPadding(padding, padding / 3, padding, padding / 2);
		addressCategoryLayout.addView(tv_address);
		ViewUtil.addDivider(addressCategoryLayout);
		
		RelativeLayout typeLayout = new RelativeLayout(this);
		layoutParams = ViewUtil.createLinearParams(this, ViewUtil.DEFAULT_SIZE, 50);
		titleTextView = ViewUtil.createTextView(this, "送货日期", 15,
				R.color.item_text);
		relativeParams = ViewUtil.createRelativeParams(this, -2, -2);
		relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeParams.leftMargin = padding;
		typeLayout.addView(titleTextView, relativeParams);
		
		deliType= ViewUtil.createTextView(this, "",
				15, R.color.item_text);
		deliType.setGravity(Gravity.RIGHT);
		rl_params = ViewUtil.createRelativeParams(this, -1, -2);
		rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl_params.addRule(RelativeLayout.CENTER_VERTICAL);
		rl_params.rightMargin = padding;
		typeLayout.addView(deliType, rl_params);
		addressCategoryLayout.addView(typeLayout, layoutParams);
		container.addView(addressCategoryLayout,
				ViewUtil.createLinearParams(this, ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE));
	}
 

	/**
	 * Invoice Layout used to inflate invoice information
	 */
	private void setInvoiceLayout(LinearLayout parent) {
		// Builds the two invoice checkboxes side by side with equal weight, with the left one
		// checked by default. The title and detail rows below them start GONE and are shown only
		// when onActivityResult receives an invoice.
		LinearLayout container = addItemLayout(parent);

		TextView titleTextView = ViewUtil.createTextView(this, "发票信息", 15,
				R.color.item_text);
		titleTextView.setPadding(padding, 0, 0, 0);
		container.addView(titleTextView,
				ViewUtil.createLinearParams(this, ViewUtil.DEFAULT_SIZE, 50));
		ViewUtil.addDivider(container);
		
		LinearLayout invoiceLayout = new LinearLayout(this);
		LinearLayout.LayoutParams vOrderParams = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE);
		invoiceLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout l1 = new LinearLayout(this);
		l1.setOrientation(LinearLayout.HORIZONTAL);
		l1.setGravity(Gravity.CENTER);

		checkboxTxtL = ViewUtil.createCheckBox(this, " 不开发票", 15,
				R.color.item_text);
		checkboxTxtL.setChecked(true);
		l1.addView(checkboxTxtL);

		LinearLayout l2 = new LinearLayout(this);
		l1.setOrientation(LinearLayout.HORIZONTAL);
		l2.setGravity(Gravity.CENTER);

		checkboxTxtR = ViewUtil.createCheckBox(this, " 开具发票", 15,
				R.color.item_text);
		l2.addView(checkboxTxtR);

		LinearLayout.LayoutParams invoiceParams = ViewUtil
				.createLinearParams(this, -1, -1);
		invoiceParams.weight = 1;
		invoiceParams.topMargin = padding;
		invoiceParams.bottomMargin = padding;

		invoiceLayout.addView(l1, invoiceParams);
		ViewUtil.addSeparator(invoiceLayout);
		invoiceLayout.addView(l2, invoiceParams);

		container.addView(invoiceLayout, vOrderParams);
		ViewUtil.addDivider(container);

		invoiceCategoryLayout = new LinearLayout(this);
		invoiceCategoryLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout lTitle = new LinearLayout(this);
		lTitle.setOrientation(LinearLayout.HORIZONTAL);
		lTitle.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams layoutParams = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, 50);
		titleTextView = ViewUtil.createTextView(this, "发票抬头", 15,
				R.color.item_text);
		LinearLayout.LayoutParams containers = ViewUtil.createLinearParams(
				this, -2, -2);
		containers.leftMargin = padding;
		lTitle.addView(titleTextView, containers);
		invoiceTitle = ViewUtil.createTextView(this, "", 15,
				R.color.item_text);
		invoiceTitle.setGravity(Gravity.RIGHT);
		invoiceTitle.setEllipsize(TextUtils.TruncateAt.END);
		// The invoice title is kept on one line and cut with an ellipsis so that long titles do
		// not push the row taller than its 50-unit height.
		invoiceTitle.setSingleLine();
		containers = ViewUtil.createLinearParams(this, -1, -2);
		containers.rightMargin = padding;
		containers.leftMargin = 5;

		lTitle.addView(invoiceTitle, containers);
		invoiceCategoryLayout.addView(lTitle, layoutParams);
		ViewUtil.addDivider(invoiceCategoryLayout);

		// Tapping the title row goes to InvoiceClickListener, and tapping the detail row goes to
		// InvoiceCategoryClickListener.
		lTitle.setOnClickListener(new InvoiceClickListener(this));
		
		RelativeLayout r2 = new RelativeLayout(this);
		LinearLayout.LayoutParams myAddressLayoutParams = ViewUtil
				.createLinearParams(this, ViewUtil.DEFAULT_SIZE, 50);
		TextView myAddress = ViewUtil.createTextView(this, "发票明细", 15,
				R.color.item_text);
		RelativeLayout.LayoutParams myAddressParams = ViewUtil
				.createRelativeParams(this, -2, -2);
		myAddressParams.addRule(RelativeLayout.CENTER_VERTICAL);
		myAddressParams.leftMargin = padding;
		r2.addView(myAddress, myAddressParams);

		invoiceType = ViewUtil.createTextView(this, "", 15,
				R.color.item_text);

		myAddressParams = ViewUtil.createRelativeParams(this, -2, -2);
		myAddressParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		myAddressParams.addRule(RelativeLayout.CENTER_VERTICAL);
		myAddressParams.rightMargin = padding;

		r2.addView(invoiceType, myAddressParams);

		invoiceCategoryLayout.addView(r2, myAddressLayoutParams);

		container.addView(invoiceCategoryLayout);

		invoiceCategoryLayout.setVisibility(View.GONE);

		RelativeLayout mRelativeLayout = r2;
		mRelativeLayout.setOnClickListener(new InvoiceCategoryClickListener(
				this));
		checkboxTxtL
				.setOnCheckedChangeListener(new SubmitOrderInvoiceToggleR(this));
		checkboxTxtR
				.setOnCheckedChangeListener(new SubmitOrderInvoiceToggleL(
						this));

	}

 
	/**
	 * Adds an 80-unit, top-aligned text box with a hint for the buyer's message, inset by padding
	 * on all sides.
	 */
	private void setBuyerRemarkLayout(LinearLayout parent) {
		LinearLayout container = addItemLayout(parent);

		TextView titlenoteTextView = ViewUtil.createTextView(this, "附言", 15,
				R.color.item_text);
		titlenoteTextView.setPadding(padding, 0, 0, 0);
		container.addView(titlenoteTextView, ViewUtil.createLinearParams(this,
				ViewUtil.DEFAULT_SIZE, 50));
		ViewUtil.addDivider(container);
		buyerRemark = new EditText(this);
		buyerRemark.setPadding(10, 10, 10, 10);
		buyerRemark.setTextSize(16);
		LinearLayout.LayoutParams remarkParams = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, 80);
		remarkParams.topMargin = padding;
		remarkParams.leftMargin = padding;
		remarkParams.rightMargin = padding;
		remarkParams.bottomMargin = padding;
		buyerRemark.setBackgroundResource(R.drawable.remark_bg);
		buyerRemark.setGravity(Gravity.TOP);
		buyerRemark.setHint("请填写您的留言内容");

		container.addView(buyerRemark, remarkParams);
	}

	/**
	 * The goods amount is set once from totalprice, formatted by AppUtils.formatPrice after a
	 * currency sign, so it reflects only the total computed before this call.
	 */
	private void setPriceLayout(LinearLayout parent) {
		LinearLayout pricDetailLayout = addItemLayout(parent);

		TextView titleTextView = ViewUtil.createTextView(this, "费用详情", 15,
				R.color.item_text);
		titleTextView.setPadding(padding, 0, 0, 0);
		pricDetailLayout.addView(titleTextView,
				ViewUtil.createLinearParams(this, ViewUtil.DEFAULT_SIZE, 50));
		ViewUtil.addDivider(pricDetailLayout);

		RelativeLayout priceLayout = new RelativeLayout(this);
		LinearLayout.LayoutParams layoutParams = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, 50);
		TextView totalAmount = ViewUtil.createTextView(this, "商品总金额", 15,
				R.color.item_text);
		RelativeLayout.LayoutParams relativeParams = ViewUtil
				.createRelativeParams(this, -2, -2);
		relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeParams.leftMargin = padding;
		priceLayout.addView(totalAmount, relativeParams);

		goods_amount = ViewUtil.createTextView(this,
				"￥" + AppUtils.formatPrice(totalprice), 15,
				R.color.price_text);
		relativeParams = ViewUtil.createRelativeParams(this, -2, -2);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeParams.rightMargin = padding;
		priceLayout.addView(goods_amount, relativeParams);
		pricDetailLayout.addView(priceLayout, layoutParams);
		ViewUtil.addDivider(pricDetailLayout);
		
	}

	/**
	 * Each card is a vertical block with the item background, separated from the card above by a
	 * top margin of padding, and is returned so the caller can fill it.
	 */
	private LinearLayout addItemLayout(LinearLayout parent) {
		LinearLayout itemLayout = new LinearLayout(this);
		itemLayout.setBackgroundColor(this.getResources().getColor(
				R.color.item_bg));
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutPama = ViewUtil.createLinearParams(
				this, ViewUtil.DEFAULT_SIZE, ViewUtil.DEFAULT_SIZE);
		layoutPama.topMargin = padding;
		parent.addView(itemLayout, layoutPama);
		return itemLayout;
	}

 

}
