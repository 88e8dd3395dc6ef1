/*
 * Shows an order's dishes, taken from the "foodData" intent extra, in an editable list and
 * collects the order options beneath it. For takeout orders the list footer has rows for address,
 * delivery time, comment, invoice and pay type; for other orders it has a free-text comment box.
 * The "changeMode" extra switches the screen to editing a placed order, showing its header and a
 * finish button instead of the submit bar. Clicks go to helper listener classes built around this
 * activity or its adapter, and choices made on child screens come back through onActivityResult.
 * addFoodlist is the same list object the adapter draws, and editPos and merchant_id pick the dish
 * and merchant that showAddtionDialog works on.
 */
package com.ih.coffee.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.bean.TakeoutInfoBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.FilterDialog;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import com.ih.paywallet.util.CommonUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

/**
 * Order edit screen; the submit, address, invoice and comment flows share the fields below, so a
 * value set by one result callback is read later by another.
 */
public class OF_OrderDetailAct extends OF_AppFrameAct {

	FoodAdapter adapter;
	CoffeeApi mHandler;

	/**
	 * Replaced in onCreate by the bean's goods list; the adapter keeps this same reference, so
	 * edits to this list show up after the adapter is notified.
	 */
	LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();
	/**
	 * Set only when the intent carries "changeMode"; it also changes which list rows show the
	 * remark and the add button.
	 */
	boolean changeMode = false;

	private Button submitOrder;
	private Button backBtn;

	TextView price;
	TextView oPrice;
	private ListView customerOrderList;

	private TextView addressTxt2;
	private TextView addressTxt1;
	TextView deliveryTxt;
	private TextView invoiceTxt;
	TextView commentTxt;

	/* invoice related */
	String invoiceType = "";
	String invoiceTitle = "";
	/**
	 * Kept in step with the comment and invoice rows in onActivityResult: true only after a
	 * non-blank value comes back.
	 */
	boolean hasComment = false;
	boolean hasInvoice = false;

	CharSequence[] items = { "10:00-12:00", "10:00-12:00", "10:00-12:00",
			"10:00-12:00" };

	/* payment related */
	ImageView offPayCheckBtn, onlinePayCheckBtn;

	String payType = "0";
	String order_sn = "";
	String addressId = "";
	String merchant_id = "";
	/**
	 * Index into addFoodlist of the dish whose taste remark is being edited; showAddtionDialog
	 * reads it.
	 */
	int editPos = 0;
	MessageDialog dialog;
	OrderDetailBean bean;
	TakeoutInfoBean takeBean;

	String contact, telephone, address;
	AlertDialog alert;

	EditText edt;
	private FrameLayout frameLayout;
	private ImageLoader imageDownloader;

	/**
	 * Static, so the last comment passed in change mode is shared by every instance of this
	 * activity.
	 */
	static String comment = "";
	/**
	 * Reads the order bean before anything else because both the title and initView depend on it;
	 * a missing "foodData" extra fails at the first bean access.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_orderdetail_act);
		bean = (OrderDetailBean) getIntent().getSerializableExtra("foodData");
		if (getIntent().hasExtra("changeMode")) {
			changeMode = true;
			_setHeaderTitle("修改菜单");
		} else {
			_setHeaderTitle(bean.getMerchant_name());
		}

		// Must run before initView, which wraps this list in the adapter.
		addFoodlist = bean.getGoods_info();
		initHandle();
		initView();
	}

	private void initHandle() {
		// Server replies from mHandler go to this callback, which is given this activity.
		mHandler = new CoffeeApi(this, new OrderDetailResponseCallback(this,
				OF_OrderDetailAct.this, true));
	}

	/**
	 * Builds the list footer for the order type, attaches the adapter, then sets up change-mode
	 * extras; the footer is added before setAdapter is called.
	 */
	private void initView() {
		findViewById(R.id.topBar).setVisibility(View.VISIBLE);
		frameLayout = (FrameLayout) findViewById(R.id.fragmentFrame);
		imageDownloader = ImageLoader.getInstance();

		customerOrderList = (ListView) findViewById(R.id.customerOrderList);
		TextView titleTxt = (TextView) findViewById(R.id.titleTxt);

		// Shares addFoodlist rather than copying it.
		adapter = new FoodAdapter(OF_OrderDetailAct.this, addFoodlist);
		if (bean.isOutTake()) {
			titleTxt.setText("我的外卖订单");
			View footer = LayoutInflater.from(OF_OrderDetailAct.this).inflate(
					R.layout.of_takeaway_order_detail_config, null);

			offPayCheckBtn = (ImageView) footer
					.findViewById(R.id.offPayCheckBtn);
			onlinePayCheckBtn = (ImageView) footer
					.findViewById(R.id.onlinePayCheckBtn);

			/* address */
			footer.findViewById(R.id.addAddressLayout).setOnClickListener(
					listener);
			/* deliver time */
			footer.findViewById(R.id.outtakeTime).setOnClickListener(listener);
			/* comment */
			footer.findViewById(R.id.commentLayout).setOnClickListener(
					listener);
			/* invoice layout */
			footer.findViewById(R.id.invoiceLayout).setOnClickListener(
					listener);

			/* pay type */
			footer.findViewById(R.id.offPayLayout).setOnClickListener(listener);
			footer.findViewById(R.id.onlinePayLayout).setOnClickListener(
					listener);
			TextView totalPriceHint = (TextView) findViewById(R.id.priceHint);
			totalPriceHint.setText("总价(不含配送费)");
			addressTxt1 = (TextView) footer.findViewById(R.id.addressTxt1);
			addressTxt2 = (TextView) footer.findViewById(R.id.addressTxt2);
			commentTxt = (TextView) footer
					.findViewById(R.id.of_takeaway_order_detail_config_tv_memo_detail);
			deliveryTxt = (TextView) footer
					.findViewById(R.id.of_takeaway_order_detail_config_tv_delivery_time_detail);
			invoiceTxt = (TextView) footer
					.findViewById(R.id.of_takeaway_order_detail_config_tv_invoice_detail);
			customerOrderList.addFooterView(footer);

			// saved address is stored as "contact,telephone,address"
			String o = PrefsUtil.getString(this, "takeoutAddress");
			// The stored value is split on commas; its first three pieces fill contact, telephone
			// and address. Any other value than the sentinel string counts as a saved address.
			if (!o.equals("___no_data___")) {
				String[] array = o.split(",");
				contact = array[0];
				telephone = array[1];
				address = array[2];
				addressTxt1.setText(contact + "    " + telephone);
				addressTxt2.setText(address);
				addressTxt2.setVisibility(View.VISIBLE);
			}

		} else {
			titleTxt.setText("我的点菜单");
			View footer = LayoutInflater.from(OF_OrderDetailAct.this).inflate(
					R.layout.of_listbottom_comment, null);
			edt = (EditText) footer.findViewById(R.id.foodComment);
			footer.findViewById(R.id.commentLayout).setVisibility(View.VISIBLE);
			// Pre-fills the comment box with the buyer's remark only when it is non-empty.
			if(bean.getBuyer_remark().length()>0){
				edt.setText(bean.getBuyer_remark());
			}
			customerOrderList.addFooterView(footer);
		}
		customerOrderList.setAdapter(adapter);
		customerOrderList
				.setOnItemClickListener(new OrderFoodItemClickListener(this));

		backBtn = (Button) findViewById(R.id.backBtn);
		submitOrder = (Button) findViewById(R.id.submitOrder);

		backBtn.setOnClickListener(listener);
		submitOrder.setOnClickListener(listener);

		price = (TextView) findViewById(R.id.orderPrice);
		price.setText("￥"
				+ bean.getAmount());

		if (changeMode) {
			findViewById(R.id.topBar).setVisibility(View.GONE);
			findViewById(R.id.topInfo).setVisibility(View.VISIBLE);
			findViewById(R.id.arrowRight).setVisibility(View.GONE);
			TextView aPrice = (TextView) findViewById(R.id.aPrice);
			oPrice = (TextView) findViewById(R.id.oPrice);
			oPrice.setTextColor(getResources().getColor(R.color.normal_blue));
			findViewById(R.id.aPriceHint).setVisibility(View.GONE);
			// Prefers the total price; if it is empty, falls back to the amount, and if both are
			// empty the field keeps its layout text.
			if (bean.getTotal_price().length() > 0) {
				oPrice.setText("￥" + bean.getTotal_price());
			} else {
				if (bean.getAmount().length() > 0) {
					oPrice.setText("￥" + bean.getAmount());
				}
			}
			
			TextView createTime = (TextView) findViewById(R.id.createTime);
			createTime.setText(bean.getCreate_time());
			TextView mName = (TextView) findViewById(R.id.mName);
			String mNameStr = bean.getMerchant_name();
			// Appends the branch in parentheses when present, e.g. merchant "Cafe" and branch
			// "North" give "Cafe(North)".
			if (bean.getBranch().length() > 0) {
				mNameStr = mNameStr + "(" + bean.getBranch() + ")";
			}
			mName.setText(mNameStr);
			TextView orderCode = (TextView) findViewById(R.id.orderCode);
			if (bean.getOrder_sn() != null && bean.getOrder_sn().length() > 0) {
				orderCode.setText(bean.getOrder_sn());
			}
			findViewById(R.id.bottomLayoutOrder).setVisibility(View.GONE);
			findViewById(R.id.bottomLayoutOrderUsed)
					.setVisibility(View.VISIBLE);
			Button btn = (Button) findViewById(R.id.modifyFinish);
			btn.setText("修改完成");
			findViewById(R.id.addGoodBtn).setOnClickListener(listener);

			btn.setOnClickListener(listener);
			
			// A comment passed in the intent overrides the one loaded from the bean and is also
			// kept in the static field.
			if(getIntent().hasExtra("comment")){
				comment = getIntent().getStringExtra("comment");
				edt.setText(comment);
			}
		}
	}

	/**
	 * Created during construction, so it already exists when initView attaches it to the buttons
	 * and footer rows.
	 */
	View.OnClickListener listener = new OrderDetailClickListener(OF_OrderDetailAct.this);

	/**
	 * Binds each dish to a recycled row through a ViewHolder; each bind re-reads the dish at that
	 * position, because a recycled row may have shown another dish.
	 */
	final class FoodAdapter extends BaseAdapter {
		final OF_OrderDetailAct act = OF_OrderDetailAct.this;

		Context context;

		private DisplayImageOptions imageOptions;
		int padding;

		LinkedList<FoodBean> foods = new LinkedList<FoodBean>();
		private LayoutInflater inflater;

		public FoodAdapter(Context context, LinkedList<FoodBean> foods) {
			this.context = context;
			this.foods = foods;

			this.inflater = LayoutInflater.from(context);

			imageOptions = BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
			padding = DensityUtil.dpToPx(context, 15);
		}

		@Override
		public int getCount() {
			return foods.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Inflates and caches child views only when no row is offered for reuse; every visibility
		 * below is set in both branches so nothing is carried over from a row's previous dish.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.of_orderdetail_listitem, null);
				holder = new ViewHolder();
				holder.foodImg = (ImageView) convertView
						.findViewById(R.id.of_foodimg);
				holder.addBtn = (ImageView) convertView
						.findViewById(R.id.dish_add_btn);
				holder.reduceBtn = (ImageView) convertView
						.findViewById(R.id.dish_reduce_btn);
				holder.numBtn = (Button) convertView.findViewById(R.id.dish_num);
				holder.nameTxt = (TextView) convertView
						.findViewById(R.id.of_foodname);
				holder.priceTxt = (TextView) convertView
						.findViewById(R.id.of_foodprice);
				holder.discountHint = (TextView) convertView
						.findViewById(R.id.foodhint);
				holder.setmealList = (LinearLayout) convertView
						.findViewById(R.id.setmealList);
				holder.additionHintTxt = (TextView) convertView
						.findViewById(R.id.additionHint);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.nameTxt.setText(foods.get(position).getName());
			holder.priceTxt.setText(foods.get(position).getPrice() + "/"
					+ foods.get(position).getUnit());
			holder.numBtn.setText("" + foods.get(position).getNum());
			// The remark line can show only for taste-supporting dishes or for any dish in change
			// mode.
			if (foods.get(position).getSupport_taste().equals("1")
					|| changeMode) {
				if ((foods.get(position).getRemark().length() > 0)) {
					holder.additionHintTxt.setVisibility(View.VISIBLE);
					holder.additionHintTxt.setText(foods.get(position)
							.getRemark());
				} else {
					holder.additionHintTxt.setVisibility(View.GONE);
				}
			} else {
				holder.additionHintTxt.setVisibility(View.GONE);
			}
			// Hides the add button for taste-supporting dishes, and in change mode for dishes that
			// already carry a remark; all others keep it.
			if (foods.get(position).getSupport_taste().equals("1")
					|| (changeMode
							&& foods.get(position).getRemark().length() > 0)) {
				holder.addBtn.setVisibility(View.GONE);
			} else {
				holder.addBtn.setVisibility(View.VISIBLE);
			}
			// Fresh listeners are set on each bind so they carry this row's current position, not
			// a stale one from reuse.
			holder.addBtn
					.setOnClickListener(new FoodIncreaseClickListener(this,position));
			holder.reduceBtn
			.setOnClickListener(new FoodDecreaseClickListener(this,position));
			
			// The discount hint shows when is_discount is "0" and is hidden for any other value.
			if (foods.get(position).getIs_discount().equals("0")) {
				holder.discountHint.setVisibility(View.VISIBLE);
			} else {
				holder.discountHint.setVisibility(View.GONE);
			}
			// The image URL is the base picture URL from SpUtils with the dish's img value
			// appended.
			imageDownloader.displayImage(SpUtils.getPicUrl(OF_OrderDetailAct.this) + foods.get(position).getImg(), holder.foodImg,
					imageOptions);
			convertView
					.setOnClickListener(new FoodItemClickListener(this, position, holder));
			return convertView;
		}

		final class ViewHolder {
			ImageView foodImg;
			ImageView addBtn;
			ImageView reduceBtn;
			Button numBtn;
			TextView nameTxt;
			TextView priceTxt;
			TextView discountHint;
			TextView additionHintTxt;
			LinearLayout setmealList;
		}

	}

	/**
	 * Each dish price goes through CommonUtils.roundToCents, is multiplied by its quantity, and
	 * the sum is formatted by CommonUtils.formatDecimal; e.g. rounded prices 12.5 ×2 and 3 ×1 sum
	 * to 28.0 before formatting.
	 */
	final String getPrice(LinkedList<FoodBean> foodlist) {
		Double total = 0.00;
		for (int i = 0; i < foodlist.size(); i++) {
			total = total + CommonUtils.roundToCents(foodlist.get(i).getPrice())
					* foodlist.get(i).getNum();
		}
		return CommonUtils.formatDecimal(total);
	}

	/**
	 * Request codes for the child screens; each result is handled only when the child returns
	 * result code 4.
	 */
	int reqOrderBean = 3;
	int reqInvoice = 2;
	int reqAddress = 1;
	int reqComment = 0;

	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returns the bean with an emptied goods list to the caller as result 3 and closes this
		// screen.
		if (requestCode == reqOrderBean && resultCode == 4) {
			Intent intent = new Intent();
			bean.setGoods_info(new LinkedList<FoodBean>());
			intent.putExtra("foodData", bean);
			setResult(3, intent);
			finish();
		} else if (requestCode == reqInvoice && resultCode == 4) {
			Bundle b = data.getExtras();
			invoiceType = b.getString("invoiceType");
			invoiceTitle = b.getString("invoiceTitle");
			// A blank title after trimming puts back the no-invoice text and clears hasInvoice.
			if (invoiceTitle.trim().length() > 0) {
				invoiceTxt.setText(invoiceTitle);
				hasInvoice = true;
			} else {
				invoiceTxt.setText("不需要发票");
				hasInvoice = false;
			}
		} else if (requestCode == reqAddress && resultCode == 4) {
			// This local hides the order bean field inside this branch.
			MailingAddressInfoBean bean = (MailingAddressInfoBean) data
					.getSerializableExtra("address");
			addressId = bean.getId();
			contact = bean.getUsername();
			telephone = bean.getPhone();
			addressTxt1.setText(contact + "    " + telephone);
			addressTxt2.setVisibility(View.VISIBLE);
			// Joins province, city, district and street with no separators in between.
			address = bean.getProvince().getProvince_name()
					+ bean.getCity().getCity_name()
					+ bean.getDistrict().getDistrict_name()
					+ bean.getAddress();
			addressTxt2.setText(address);
		} else if (requestCode ==reqComment&&  resultCode==4){
			Bundle b = data.getExtras();
			String commentTxtStr = b.getString("comment");
			// A blank comment brings back the gray placeholder and clears hasComment.
			if (commentTxtStr.trim().length() > 0) {
				commentTxt.setText(commentTxtStr);
				commentTxt.setTextColor(Color.BLACK);
				hasComment = true;
			} else {
				commentTxt.setTextColor(getResources().getColor(
						R.color.light_gray));
				commentTxt.setText("点击添加备注");
				hasComment = false;
			}
		}
	}

	/**
	 * Looks through the cached taste list for the tag named after merchant_id; if found, it opens
	 * FilterDialog with that tag's values and the current remark of the dish at editPos, then
	 * returns without a server call.
	 */
	final void showAddtionDialog() {
		String o = PrefsUtil.getString(OF_OrderDetailAct.this,ScreenUtils.TASTE_KEY);
		if (!o.equals("___no_data___")) {
			ArrayList<TagInfo> tags = JsonParser.parseTastes(o);
			for (TagInfo tag : tags) {
				if (tag.getName().equals(merchant_id)) {
					new FilterDialog(OF_OrderDetailAct.this,
							addFoodlist.get(editPos).getRemark(),
							tag.getValues(), dialogListener).show();
					return;
				}
			}
		}
		// tastes of this merchant are not cached yet, load them
		mHandler.getMerchantTaste(merchant_id);
	}

	/**
	 * Receives the remark chosen in FilterDialog; built at construction time like listener.
	 */
	FilterDialog.OnFilterConfirmListener dialogListener = new RemarkSaveListener(OF_OrderDetailAct.this);
}
