/*
 * Shows one bill's details and lets the user pay it. onCreateView parses the bill from the
 * jsonData argument. bindViews then finds the views, adds product rows and wires the pay button,
 * and bindData fills in the status, logo, name, amounts, images and key/value detail rows.
 * bindViews runs first, so the pay button already has its listener when bindData decides whether
 * to show it. Paying takes one of two paths, chosen by the billType argument: "0300" requests
 * wallet info, and httpCallback opens Pay_Transfer_Input when the balance response arrives; any
 * other type opens a pay activity whose class name is resolved at runtime.
 */
package com.ih.paywallet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.Pay_Transfer_Input;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.mallstore.bean.KeyValueBean;
import com.ih.paywallet.bean.OrderItemBean;
import com.ih.paywallet.bean.UserProfileBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.util.ScreenMetrics;
import com.ih.paywallet.util.SecureKeypad;
import com.ih.coffee.view.MessageDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Acts as its own HttpCallback: the WalletApiClient built in onCreateView is given this fragment,
 * so its responses come back to httpCallback.
 */
public class BillDetailFragment extends BaseFragment implements
		HttpCallback {
	LinearLayout detailContainer, statusLayout, imageLayout, imagesLayout,
			amountLayout, assistLayout, productsLayout;
	Button payButton;
	ImageView statusIcon, logoView;
	TextView statusText, nameText, labelText, amountLabel, amountText,
			remarkText, assistAmountText, assistStatusText, assistBalanceText;
	LayoutInflater inflater;
	/**
	 * Side length in pixels for each bill image; bindData sets it from the screen width and the
	 * image count.
	 */
	int itemSize;
	/**
	 * Rows for the detail section, appended in bindData in display order and drawn by
	 * addDetailRows.
	 */
	ArrayList<KeyValueBean> detailItems = new ArrayList<KeyValueBean>();
	/**
	 * The empty instance is replaced by the parsed bill in onCreateView before bindViews or
	 * bindData read it.
	 */
	UserProfileBean bill = new UserProfileBean();
	EditText amountInput;

	ImageLoader imageLoader;
	WalletApiClient handler;
	/**
	 * Read from the billType argument; "0300" sends the pay button through the wallet info request
	 * instead of the resolved pay activity.
	 */
	String billType = "";

	/**
	 * Acts only on the card balance response and ignores all others. It turns the bill and the
	 * formatted available balance into extras for Pay_Transfer_Input; getWalletInfo in the pay
	 * listener is the only request this class issues.
	 */
	@Override
	public void httpCallback(String api, String json) {

		if (ApiEndpoints.CARDCENTER_CARD_GET_BALANCE.equals(api)) {
			String data = ResponseParser.getData(json);
			String balance = ResponseParser.getJsonString(data,
					"available_balance");

			Intent intent = new Intent(getActivity(), Pay_Transfer_Input.class);
			// available_balance is read from the response's data object and passed through
			// formatCents before it goes into the extras.
			intent.putExtra("balance", CommonUtils.formatCents(balance));

			// The counterparty fields depend on the source: "0" uses getImage and getSign, and any
			// other source uses getRemark and getName.
			if (bill.getSource().equals("0")) {
				intent.putExtra("name", bill.getImage());
				intent.putExtra("phone", bill.getSign());
			} else {
				intent.putExtra("name", bill.getRemark());
				intent.putExtra("phone", bill.getName());
			}
			intent.putExtra("product_code", bill.getHobby());
			intent.putExtra("order_code", bill.getBirthday());
			intent.putExtra("payment_sn", bill.getCode());
			// For getHobby "0200" the amount is the typed value, which the pay listener has
			// already range-checked; other bills send their fixed getPostcode amount.
			if (bill.getHobby().equals("0200")) {
				intent.putExtra("amount",
						CommonUtils.formatAmount(amountInput.getText()
								.toString()));

			} else {
				intent.putExtra("amount",
						CommonUtils.formatAmount(bill.getPostcode()));
			}
			startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_bill_detail, container, false);
		setTitle("账单详情");
		// Kept in a field because addProductViews and addImage inflate item views after
		// onCreateView has handed over its own inflater.
		this.inflater = LayoutInflater.from(getActivity());
		handler = new WalletApiClient(getActivity(), this);
		imageLoader = ImageLoader.getInstance();
		billType = getArguments().getString("billType");
		bill = ResponseParser
				.parseBillDetail(getArguments().getString("jsonData"));

		// bindViews must run first, because bindData writes into the views it looks up and shows
		// or hides the pay button it configures.
		bindViews(v);
		bindData();

		return v;
	}

	/**
	 * Looks up every view, adds the product rows and installs the pay listener; bindData decides
	 * the visibility of most sections.
	 */
	private void bindViews(View v) {

		detailContainer = (LinearLayout) v.findViewById(R.id.bill_detail_container);
		statusLayout = (LinearLayout) v.findViewById(R.id.bill_status_layout);
		imageLayout = (LinearLayout) v.findViewById(R.id.bill_image_layout);
		imagesLayout = (LinearLayout) v.findViewById(R.id.bill_images_layout);
		amountLayout = (LinearLayout) v.findViewById(R.id.bill_amount_layout);
		assistLayout = (LinearLayout) v.findViewById(R.id.bill_assist_layout);
		productsLayout = (LinearLayout) v.findViewById(R.id.bill_products_layout);

		// Product rows are built here, before bindData, from the bill that onCreateView has
		// already parsed.
		addProductViews();

		payButton = (Button) v.findViewById(R.id.bill_pay_button);

		statusIcon = (ImageView) v.findViewById(R.id.bill_status_icon);
		logoView = (ImageView) v.findViewById(R.id.bill_logo);

		statusText = (TextView) v.findViewById(R.id.bill_status_text);
		nameText = (TextView) v.findViewById(R.id.bill_name);
		labelText = (TextView) v.findViewById(R.id.bill_label);

		amountLabel = (TextView) v.findViewById(R.id.bill_amount_label);
		amountText = (TextView) v.findViewById(R.id.bill_amount);
		assistAmountText = (TextView) v.findViewById(R.id.bill_assist_amount);
		assistStatusText = (TextView) v.findViewById(R.id.bill_assist_status);
		assistBalanceText = (TextView) v.findViewById(R.id.bill_assist_balance);
		remarkText = (TextView) v.findViewById(R.id.bill_remark);
		amountInput = (EditText) v.findViewById(R.id.bill_amount_input);

		// When SecureKeypad.enabled is set, the amount field is attached to the keypad in
		// R.id.keyboard_view, and payButton is passed along with it.
		if (SecureKeypad.enabled) {
			SecureKeypad
					.showKeyboard(getActivity(), amountInput, R.id.keyboard_view, true,
							payButton, true);

		}

		payButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// billType "0300" goes through the wallet info request and httpCallback; every
				// other type opens the pay activity directly.
				if (billType.equals("0300")) {

					if (bill.getHobby().equals("0200")) {
						// validateAmount is checked before parsing; when it returns false, nothing
						// more happens on this tap.
						if (CommonUtils.validateAmount(
								amountInput.getText().toString(), getActivity())) {
							Double userInput = Double.parseDouble(amountInput
									.getText().toString());
							// The cap is getPostcode minus getUpdatedAt divided by 100. For
							// example, "50" and "2000" give 50 - 20 = 30, so an input above 0 and
							// up to 30 proceeds, and anything else shows the dialog with ￥30
							// formatted.
							Double maxAmount = Double.valueOf(bill.getPostcode())
									- Double.valueOf(bill.getUpdatedAt()) / 100;
							if (userInput > 0 && userInput <= maxAmount) {
								handler.getWalletInfo();
							} else {
								new MessageDialog(getActivity(), "提示",
										"输入金额需大于0且小于￥"+CommonUtils.formatDecimal(maxAmount)).show();
							}
						}

					} else {

						// Other product codes skip the amount check, because httpCallback sends
						// the bill's own getPostcode amount for them.
						handler.getWalletInfo();
					}
				} else {
					try {
						// The pay activity is resolved by class name at runtime; if the class
						// cannot be loaded, the stack trace is printed and no screen opens.
						Class cls = getActivity()
								.getClassLoader().loadClass(
										ClassNameResolver
												.getPayClassName(getActivity()));
						Intent intent = new Intent(getActivity(), cls);
						intent.putExtra("Produce_code", bill.getHobby());
						intent.putExtra("Amount", bill.getPostcode());
						intent.putExtra("Order", bill.getBirthday());
						// isReplace is added for every source other than "0".
						if (!bill.getSource().equals("0")) {
							intent.putExtra("isReplace", true);
						}
						startActivity(intent);

					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}

				}

			}
		});
	}

	/**
	 * Adds one row per order item, but only for getHobby "0200" bills with at least one item whose
	 * getStatus equals the usercode stored in preferences; otherwise productsLayout stays empty.
	 */
	private void addProductViews() {

		final ArrayList<OrderItemBean> items = bill.getOrderItems();

		if (bill.getHobby().equals("0200") && items.size() > 0
				&& bill.getStatus().equals(PrefsUtil.getString(getActivity(), "usercode"))) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					itemSize, itemSize);
			params.rightMargin = 2;
			for (int i = 0; i < items.size(); i++) {
				View itemView = inflater
						.inflate(R.layout.item_bill_product, null);
				ImageView prodLogo = (ImageView) itemView
						.findViewById(R.id.product_logo);
				// The product image URL comes from getPayStatus, and ImageLoader loads it into the
				// row's logo view.
				imageLoader.displayImage(items.get(i)
						.getPayStatus(), prodLogo);
				TextView qtyText = (TextView) itemView
						.findViewById(R.id.product_qty);
				qtyText.setText(items.get(i).getTotalPrice());
				TextView priceText = (TextView) itemView
						.findViewById(R.id.product_price);
				// The unit price is formatted with formatCents and given a ￥ prefix.
				priceText
						.setText("￥"
								+ CommonUtils.formatCents(items
										.get(i)
										.getUnitPrice()));

				TextView orderText = (TextView) itemView
						.findViewById(R.id.product_order_no);
				orderText.setText(items.get(i).getOrderNo());

				TextView nameText = (TextView) itemView
						.findViewById(R.id.product_name);
				nameText.setText(items.get(i).getGoodsName());
				productsLayout.addView(itemView);
			}
		}

	}

	/**
	 * Fills the views from bill. Order matters: nameText is first set from the userName argument
	 * or getProvince, and some party branches below overwrite it with getRemark.
	 */
	private void bindData() {

		// falls back to 4 when the status is not a number
		int status = 4;
		try {
			status = Integer.valueOf(bill.getBankCard());
		} catch (Exception e) {

		}

		// -3 and 1 are the payable states and show the pay button. 0 and -1 each get their own
		// status icon, and every other value, including the fallback 4, shows the status text with
		// the icon hidden.
		switch (status) {
		case -3:
		case 1:
			payButton.setVisibility(View.VISIBLE);
			payButton.setText("付  款");
			break;
		case 0:
			statusLayout.setVisibility(View.VISIBLE);
			statusIcon.setBackgroundResource(R.drawable.ic_bill_closed);
			statusText.setText(bill.getCompany());
			break;
		case -1:
			statusLayout.setVisibility(View.VISIBLE);
			statusIcon.setBackgroundResource(R.drawable.ic_bill_cancelled);
			statusText.setText(bill.getCompany());
			break;
		default:
			statusLayout.setVisibility(View.VISIBLE);
			statusIcon.setVisibility(View.GONE);
			statusText.setText(bill.getCompany());
			break;
		}
		// For non-payable states the status row acts as a back button; the cast requires the host
		// activity to be a WalletAppFrameAct.
		if (status != 1 && status != -3) {
			statusLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((WalletAppFrameAct) getActivity())
							.onBackPressed();

				}
			});
		}

		ImageLoader imgLoader = ImageLoader.getInstance();
		String logoUrl = bill.getIdCard();
		// relative logo paths are resolved against the stored logo base address
		if (!logoUrl.startsWith("http")) {
			logoUrl = PrefsUtil.getString(getActivity(),
					"BillProductLogo")
					+ bill.getIdCard();
		}
		imgLoader.displayImage(logoUrl, logoView);
		// A userName argument takes precedence over the bill's getProvince value.
		if (getArguments().containsKey("userName")) {
			nameText.setText(getArguments().getString("userName"));
		} else {
			nameText.setText(bill.getProvince());
		}

		// getHobby "0200" bills in state -3, 1 or 4 show the assist section instead of the plain
		// amount: getPostcode through formatAmount and getUpdatedAt through formatCents.
		if (bill.getHobby().equals("0200")
				&& (bill.getBankCard().equals("-3")
						|| bill.getBankCard().equals("1") || bill
						.getBankCard().equals("4"))) {
			assistLayout.setVisibility(View.VISIBLE);
			assistAmountText.setText("￥"
					+ CommonUtils.formatAmount(bill.getPostcode()));
			assistStatusText.setText("已赞助");
			assistBalanceText.setText("￥"
					+ CommonUtils.formatCents(bill.getUpdatedAt()));

		} else {
			amountLayout.setVisibility(View.VISIBLE);
			amountLabel.setText("金额");
			amountText.setText(CommonUtils.formatAmount(bill.getPostcode()));
			remarkText.setText("");
		}

		final ArrayList<String> images = bill.getTags();

		if (images.size() > 0) {

			imageLayout.setVisibility(View.VISIBLE);

			// The images share the screen width minus 30dp and 6px, using integer division. For
			// example, a 1080px screen where 30dp is 90px, with three images, gives (1080 - 90 -
			// 6) / 3 = 328px each.
			itemSize = (ScreenMetrics.getScreenWidth(getActivity()) - DialogUtil
					.dpToPx(getActivity(), 30) - 6)
					/ images.size();

			for (int i = 0; i < images.size(); i++) {
				addImage(images.get(i), i);
			}
		}

		// A non-empty getDistrict adds an order detail row followed by a divider.
		if (bill.getDistrict().length() > 0) {
			detailItems.add(new KeyValueBean("订单详情", bill
					.getDistrict()));
			detailItems.add(new KeyValueBean("", ""));
		}

		String username = PrefsUtil.getString(getActivity(),
				"usercode");

		detailItems.add(new KeyValueBean("备注", bill.getIncome()));
		detailItems.add(new KeyValueBean("支付渠道", bill.getCreatedAt()));
		// The branches are tried in order, so a bill matching several conditions gets only the
		// first set of party rows. getHobby "0200" adds no party rows and shows getRemark as the
		// name instead.
		if (bill.getHobby().equals("0020")) {
			detailItems.add(new KeyValueBean("收款人", bill.getImage()));
			detailItems.add(new KeyValueBean("付款人", bill.getRemark()));
		} else if (bill.getSource().equals("4") && bill.getLevel().equals("2")) {
			detailItems.add(new KeyValueBean("付款人", bill.getRemark()));
			detailItems.add(new KeyValueBean("发起人", bill.getImage()));
		} else if (bill.getHobby().equals("0200")) {
			nameText.setText(bill.getRemark());

		} else if (bill.getSource().equals("1")) {
			detailItems.add(new KeyValueBean("申请人", bill.getRemark()));
			detailItems.add(new KeyValueBean("付款人", bill.getImage()));
		} else if (bill.getHobby().equals("0100")
				&& bill.getStatus().equals(username)) {
			detailItems.add(new KeyValueBean("被求助人", bill.getImage()));
			nameText.setText(bill.getRemark());
		} else if (bill.getHobby().equals("0100")
				&& !bill.getStatus().equals(username)) {
			nameText.setText(bill.getRemark());
			detailItems.add(new KeyValueBean("被求助人", bill.getImage()));

		} else {
			detailItems.add(new KeyValueBean("付款人", bill.getImage()));
			detailItems.add(new KeyValueBean("发起人", bill.getRemark()));
		}
		// These rows are added for every bill; addDetailRows skips any with an empty value, and
		// the final empty pair draws the closing divider.
		detailItems.add(new KeyValueBean("商户", bill.getDepartment()));
		detailItems.add(new KeyValueBean("交易类型", bill.getEducation()));
		detailItems.add(new KeyValueBean("商品名称", bill.getMarital()));
		detailItems.add(new KeyValueBean("创建时间", bill.getGender()));
		detailItems.add(new KeyValueBean("交易号", bill.getCode()));
		detailItems.add(new KeyValueBean("订单号", bill.getBirthday()));
		detailItems.add(new KeyValueBean("", ""));

		addDetailRows();

	}

	/**
	 * Draws detailItems in list order into detailContainer, one inflated key/value row per entry.
	 */
	private void addDetailRows() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());

		for (int i = 0; i < detailItems.size(); i++) {
			// an empty key marks a divider, an empty value hides the row
			if (detailItems.get(i).getKey().length() == 0) {
				addDivider();
				continue;
			} else if (detailItems.get(i).getValue().equals("")) {
				continue;
			}
			View itemView = inflater.inflate(
					R.layout.item_bill_detail, null);
			TextView keyText = (TextView) itemView
					.findViewById(R.id.detail_key);
			keyText.setText(detailItems.get(i).getKey());
			TextView valueText = (TextView) itemView
					.findViewById(R.id.detail_value);
			valueText.setText(detailItems.get(i).getValue());
			detailContainer.addView(itemView);
		}
	}

	/**
	 * Adds a full-width 1px gray line with a 10dp top margin.
	 */
	private void addDivider() {
		View divider = new View(getActivity());
		divider.setBackgroundColor(Color.GRAY);
		@SuppressWarnings("deprecation")
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		dividerParams.topMargin = DialogUtil.dpToPx(getActivity(), 10);
		detailContainer.addView(divider, dividerParams);
	}

	/**
	 * Adds one square image of itemSize pixels to imagesLayout; index is captured so that a tap
	 * opens the gallery at this image.
	 */
	private void addImage(String imageUrl, final int index) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				itemSize, itemSize);
		params.rightMargin = 2;
		View itemView = inflater.inflate(R.layout.item_bill_image,
				null);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.bill_image);
		imageView.setLayoutParams(params);
		imageLoader.displayImage(imageUrl, imageView);
		imagesLayout.addView(itemView);

		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The gallery activity is loaded by class name and receives the full tag list and
				// the tapped position; if the class is missing, only the stack trace is printed.
				try {
					Class cls = getActivity()
							.getClassLoader().loadClass(
									"com.ih.mallstore.yoox.ImageGalleryAct");
					Intent intent = new Intent(getActivity(), cls);
					intent.putExtra("images", bill.getTags());
					intent.putExtra("position", index);
					startActivity(intent);

				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}
		});

	}

}
