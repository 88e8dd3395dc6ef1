/*
 * Lets the user choose a wallet transfer payee by typing a phone number, tapping a recent contact
 * or picking a device contact, then looks the payee up by phone. onCreate parses the
 * recent-contact list from the "jsonData" extra before initView builds the list adapter from it.
 * httpCallback handles two responses. A payee lookup with one match opens a confirm dialog or a
 * notice, depending on wallet status; several matches open a chooser. A balance response starts an
 * amount-entry screen carrying the selected payee. The fields bean, name, phone, items, alert and
 * dialog are shared with the separate listener classes that this activity passes itself to.
 */
package com.ih.paywallet.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.adapter.ContactAdapter;
import com.ih.paywallet.bean.JsonMessage;
import com.ih.paywallet.bean.OrderItemBean;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.util.SecureKeypad;
import com.ih.coffee.view.MessageDialog;

import java.util.ArrayList;

/**
 * Implementing the keypad action listener lets the secure keypad's action button run btnAction,
 * which looks up the typed phone.
 */
public class Pay_Transfer extends WalletAppFrameAct implements SecureKeypad.ActionListener {

	RelativeLayout listLayout;
	private TextView enptyView;
	AlertDialog alert;
	String name;
	LinearLayout cancelBtn;
	private ListView recentContactList;
	private ScrollView padScrollView;
	private EditText inPutEt;
	LinearLayout hintLayout;
	TextView hintTxtByInput;
	private TextView amountTxt;
	private TextView toContacelayout;
	MessageDialog dialog;
	/**
	 * Payee currently selected; replaced when a lookup returns exactly one match, and sent on to
	 * the amount screen when the balance response arrives.
	 */
	PayWalletNameBean bean = new PayWalletNameBean();
	WalletApiClient walletHandler;
	/**
	 * True while search mode is active (content shifted up, recent list hidden); it stops repeated
	 * input taps from replaying the animation, and runAction clears it.
	 */
	boolean inSearch = false;
	/**
	 * Number taken from the contact picker; also passed to setMess when a lookup returns no payee.
	 */
	String phone = "";
	Handler mHandler = new Handler();
	ArrayList<PayWalletNameBean> payWalletNameBeans = new ArrayList<PayWalletNameBean>();
	View contentView;
	ArrayList<OrderItemBean> recentContacts = new ArrayList<OrderItemBean>();

	private LinearLayout hiddenLayout;
	/**
	 * Labels of whichever chooser was built last, either the multi-account chooser or the contact
	 * phone chooser, so it only matches the dialog currently shown.
	 */
	CharSequence items[];
	/**
	 * One listener object serves both header buttons and the buttons of the single-payee confirm
	 * dialog.
	 */
	View.OnClickListener listener = new PayTransferClickListener(this);
	/**
	 * Reset to 0 at the start of each postTranslateDur run.
	 */
	float _dy = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tab_mypay_transfer);
		String listString = getIntent().getStringExtra("jsonData");
		// Must run before initView, because the ListView adapter is built from recentContacts
		// there.
		recentContacts = ResponseParser.parseTransferUsers(listString);
		
		initView();
		_setHeaderGone();
		setHeader();
		// Every phone lookup in this activity goes through this client, and its responses come
		// back to httpCallback.
		walletHandler = new WalletApiClient(this, this);
	}

	@Override
	public void httpCallback(String action, String message) {
		// Payee lookup response; the result list replaces payWalletNameBeans each time.
		if(ApiEndpoints.USER_WALLET_GET_PAYEE_BY_PHONE.equals(action)){
			payWalletNameBeans = ResponseParser.parseWalletNames(message);
			if (payWalletNameBeans.size() > 0) {
				// Exactly one account is bound to the number, so it becomes the selected payee
				// directly without a chooser.
				if (payWalletNameBeans.size() == 1) {
					PayWalletNameBean bean = payWalletNameBeans.get(0);
					this.bean = bean;
					name = payWalletNameBeans.get(0).getName();
					String phone = payWalletNameBeans.get(0).getPhone();
					String mess = "是否确定给("
							+ CommonUtils.maskLastChar(name)
							+ ")转账？";
					String flag = payWalletNameBeans.get(0).getWallet_status();
					// Wallet status "1" asks for confirmation, "2" reports an unusable wallet, and
					// any other value, including null, is reported as no wallet opened.
					if ("1".equals(flag)) {
						dialog = new MessageDialog(Pay_Transfer.this, phone, mess,
								"取   消", "确   定", listener);
						dialog.show();
					} else if ("2".equals(flag)) {
						setMess(phone, "该用户钱包不能用");
					} else {
						setMess(phone, "该用户没有开通钱包");
					}
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Pay_Transfer.this);
					builder.setTitle("该手机号绑定多个账号，请选择");
					// One extra slot holds the cancel entry after the accounts: with 3 accounts,
					// indices 0 to 2 are "(masked name) phone" and index 3 is "取消".
					items = new CharSequence[payWalletNameBeans.size() + 1];
					int j = 0;
					while (j < payWalletNameBeans.size()) {
						items[j] = "("
								+ CommonUtils
										.maskLastChar(payWalletNameBeans.get(j).getName())
								+ ") " + payWalletNameBeans.get(j).getPhone();
						j++;

					}
					items[payWalletNameBeans.size()] = "取消";
					builder.setItems(items,
							new WalletPickDialogListener(Pay_Transfer.this));
					alert = builder.create();
					alert.show();
				}
			} else {
				// An empty result list means no account uses this number.
				setMess(phone, "该用户没有开通钱包");
			}
		}else if(ApiEndpoints.CARDCENTER_CARD_GET_BALANCE.equals(action)){
			// Balance response: available_balance and limit_desc are read from the data object,
			// and the stored app_key chooses the next screen.
			String data = ResponseParser.getData(message);
			String availAmount = ResponseParser.getJsonString(data, "available_balance");
			String availLimit = ResponseParser.getJsonString(data, "limit_desc");
			String app_key = PrefsUtil
					.getString(this, "app_key");
			// app_key 为 600025 时跳转 Pay_Transfer_Inputpad
			if (!app_key.equals("600025")) {
				// This branch passes the payee as separate name and phone strings, without the
				// limit.
				Intent intent = new Intent(Pay_Transfer.this,
						Pay_Transfer_Input.class);
				intent.putExtra("balance", CommonUtils.formatCents(availAmount));
				intent.putExtra("name", bean.getName());
				intent.putExtra("phone", bean.getPhone());
				startActivity(intent);

			} else {
				// This branch passes the whole payee bean plus the limit description instead of
				// separate strings.
				Intent intent = new Intent(Pay_Transfer.this,
						Pay_Transfer_Inputpad.class);
				intent.putExtra("TransferInfo", bean);
				intent.putExtra("limit",availLimit );
				intent.putExtra("balance", CommonUtils.formatCents(availAmount));
				startActivity(intent);

			}
		}
	}

	/**
	 * 设置头部
	 */
	private void setHeader() {
		// Both header buttons use the shared listener, which receives the click for either button.
		View mheader = (View)findViewById(R.id.header);
		TextView title = (TextView) mheader.findViewById(R.id.header_title);
		title.setVisibility(View.VISIBLE);
		title.setText("钱包转账");
		ImageButton leftButton = (ImageButton) mheader
				.findViewById(R.id.header_left_button);
		leftButton.setOnClickListener(listener);
		leftButton.setVisibility(View.VISIBLE);
		ImageButton button = (ImageButton) mheader
				.findViewById(R.id.header_right_button);
		button.setOnClickListener(listener);
		button.setVisibility(View.VISIBLE);

	}

	/**
	 * Builds the search UI: the five hidden views and the keypad scroll view start gone, and the
	 * hint layout stays hidden until shown elsewhere.
	 */
	private void initView() {
		ButtonClickListener mClickListener = new ButtonClickListener();
		findViewById(R.id.hidden_view_first).setVisibility(View.GONE);
		findViewById(R.id.hidden_view_second).setVisibility(View.GONE);

		findViewById(R.id.hidden_view_third).setVisibility(View.GONE);
		findViewById(R.id.hidden_view_fourth).setVisibility(View.GONE);
		findViewById(R.id.hidden_view_fifth).setVisibility(View.GONE);

		recentContactList = (ListView) findViewById(R.id.recent_contact_list);
		recentContactList.setAdapter(new ContactAdapter(Pay_Transfer.this,
				recentContacts));
		// Tapping a recent contact is handled by a separate listener that receives this activity.
		recentContactList.setOnItemClickListener(new PayTransferContactClickListener(this));
		contentView = (View) findViewById(R.id.content_view);
		enptyView = (TextView) findViewById(R.id.empty_view);

		padScrollView = (ScrollView) findViewById(R.id.pad_scroll_view);

		inPutEt = (EditText) findViewById(R.id.input_edit);
		inPutEt.setHint("收款人手机号");
		cancelBtn = (LinearLayout) findViewById(R.id.cancel_button);
		padScrollView.setVisibility(View.GONE);
		hintTxtByInput = (TextView) findViewById(R.id.hint_text);
		// The phone watcher gets this activity so it can act on each edit of the number field.
		inPutEt.addTextChangedListener(new PayTransferPhoneWatcher(this));
		cancelBtn = (LinearLayout) findViewById(R.id.cancel_button);

		hiddenLayout = (LinearLayout) findViewById(R.id.hidden_layout);
		hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
		hintLayout.setVisibility(View.GONE);
		hintLayout.setOnClickListener(mClickListener);
		cancelBtn.setOnClickListener(mClickListener);
		inPutEt.setOnClickListener(mClickListener);
		toContacelayout = (TextView) findViewById(R.id.to_contact_text);
		toContacelayout.setText("从通讯录添加收款人");
		listLayout = (RelativeLayout) findViewById(R.id.list_layout);
		toContacelayout.setOnClickListener(mClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebinding on every resume attaches the keypad to the input again after the activity
		// returns to the foreground.
		if (SecureKeypad.enabled) {// 开启安全键盘时绑定输入框及相关视图
			SecureKeypad.showKeyboard(this, inPutEt, R.id.keypad_logic_view, true,
					cancelBtn, false);
			SecureKeypad.setAnchorView(padScrollView);
			// Registers this activity so the keypad action button reaches btnAction.
			SecureKeypad.setActionListener((SecureKeypad.ActionListener) this);
		}

	}

	/**
	 * Shows a one-button notice dialog titled "提示" with the given text; the dialog field then
	 * points to this notice instead of any earlier dialog.
	 */
	final void setMess(String phone, String mess) {
		JsonMessage message = new JsonMessage();
		message.setMessage(mess);
		message.setCode(phone);
		dialog = new MessageDialog(Pay_Transfer.this, "提示", mess, "确   定");
		dialog.show();
	}

	/**
	 * Handles taps on the input field, the cancel button, the contacts link and the hint row.
	 */
	private final class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.input_edit) {
				if (!inSearch) {
					inSearch = true;
					// Entering search mode moves the content up by 50dp over 300ms and slides the
					// cancel button in from x=150 to 0; runAction reverses both steps.
					postTranslateDur(-DialogUtil.dpToPx(Pay_Transfer.this,
							50),
							300.0F);
					startAnimationUp(150,
							0);
					recentContactList.setVisibility(View.GONE);
					hiddenLayout.setVisibility(View.GONE);
					listLayout.setBackgroundColor(Color.GRAY);

				}
			} else if (id == R.id.cancel_button) {
				runAction();
			} else if (id == R.id.to_contact_text) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK);
				intent.setData(ContactsContract.Contacts.CONTENT_URI);
				// Request code 4 is the one onActivityResult handles for the contact picker
				// result.
				startActivityForResult(intent, 4);
			} else if (id == R.id.hint_layout) {
				// Only the length is checked here; a number of 11 or more characters is sent to
				// the lookup as typed.
				if (inPutEt.getText().length() < 11) {
					JsonMessage msg = new JsonMessage();
					DialogUtil.showToast(Pay_Transfer.this,
							"请输入11位手机号");
				} else {
					walletHandler.queryPhoneInfo(
							inPutEt.getText().toString());
				}

			}
		}

	}

	/**
	 * Slides the cancel button horizontally from start to end pixels over 300ms;
	 * Animation.ABSOLUTE is 0, so both Y deltas are 0 and there is no vertical movement.
	 */
	public void startAnimationUp(int start, int end) {
		AnimationSet set = new AnimationSet(true);

		TranslateAnimation animation = new TranslateAnimation(
				start,
				end,
				TranslateAnimation.ABSOLUTE,
				(float) TranslateAnimation.ABSOLUTE);

		animation.setDuration(300);
		set.addAnimation(animation);
		cancelBtn.startAnimation(set);
		set.setAnimationListener(new PayTransferCancelAnimListener(this));
	}

	/**
	 * Moves the content by adding dy to its top margin; dx is ignored, and the int cast truncates
	 * fractions on each call, so 2.7 adds 2.
	 */
	public void postTranslate(float dx, float dy) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView
				.getLayoutParams();
		layoutParams.topMargin += (int) dy;
		contentView.setLayoutParams(layoutParams);

	}

	/**
	 * Starts a frame-by-frame slide with speed dy/duration; for example, 50dp at density 3 is
	 * 150px, so -150/300 gives -0.5px per millisecond.
	 */
	protected void postTranslateDur(final float dy, final float duration) {
		_dy = 0;
		final long st = System.currentTimeMillis();
		mHandler.post(new PayTransferScrollRunnable(this, duration, st, dy/duration));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 4:
			if (data != null) {
				String phoneNum = null;
				// The picked contact URI ends with the contact id, which is used to filter both
				// the name query and the phone query.
				String contactId = data.getData().getLastPathSegment();
				Cursor cursor = getContentResolver().query(Data.CONTENT_URI,
						new String[] { Data.CONTACT_ID, Data.DISPLAY_NAME },
						Data.CONTACT_ID + "=" + contactId, null, null);

				// If no data row matches, name keeps its earlier value.
				if (cursor.moveToFirst()) {
					name = cursor.getString(cursor
							.getColumnIndex(Data.DISPLAY_NAME));
				}
				cursor.close();
				Cursor phones = getContentResolver().query(
						CommonDataKinds.Phone.CONTENT_URI, null,
						CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
						null, null);
				ArrayList<String> numbers = new ArrayList<String>();
				if (phones != null) {
					while (phones.moveToNext()) {
						phoneNum = phones
								.getString(phones
										.getColumnIndex(CommonDataKinds.Phone.NUMBER));
						numbers.add(phoneNum);
					}
					phones.close();
				}
				items = new CharSequence[numbers.size()];
				int i = 0;
				while (i < items.length) {
					items[i] = numbers.get(i);
					i++;
				}
				// More than one number opens a chooser, exactly one goes straight to setContact,
				// and none passes an empty phone to setContact.
				if (items.length > 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Pay_Transfer.this);
					builder.setTitle("请选择电话号码");
					builder.setItems(items,
							new PayTransferPhoneChoiceListener(Pay_Transfer.this));
					alert = builder.create();
					alert.show();
				} else if (items.length == 1) {
					phone = items[0].toString();
					setContact(phone, name);

				} else {
					phone = "";
					setContact(phone, name);
				}
			}
			break;
		}
	}

	/**
	 * Strips dashes and spaces and keeps the last 11 characters; for example, "+86 138-0000-1111"
	 * becomes "+8613800001111" (14 chars) and then "13800001111". The name parameter is not read.
	 */
	final void setContact(String contactPhone, String name) {
		System.out.println("1.phont = " + contactPhone);

		contactPhone = contactPhone.replace("-", "");
		contactPhone = contactPhone.replace(" ", "");
		System.out.println("2.phont = " + contactPhone);
		if (contactPhone.length() > 11) {
			contactPhone = contactPhone.substring(
					contactPhone.length() - 11, contactPhone.length());
		}

		// Only a number that passes the mobile format check is looked up; anything else gets a
		// toast.
		if (CommonUtils.isMobileNumber(contactPhone)) {
			walletHandler.queryPhoneInfo(contactPhone);
		} else {

			DialogUtil.showToast(Pay_Transfer.this, "手机号码格式不正确");
		}
	}

	@Override
	public void btnAction() {
		walletHandler.queryPhoneInfo(inPutEt.getText().toString());

	}

	/**
	 * Leaves search mode: moves the content back down 50dp, slides the cancel button out from 0 to
	 * 150, shows the list again and clears the typed number.
	 */
	private void runAction() {

		inSearch = false;
		postTranslateDur(DialogUtil.dpToPx(Pay_Transfer.this,
				50), 300.0F);
		startAnimationUp(0, 150);
		hiddenLayout.setVisibility(View.VISIBLE);
		listLayout.setBackgroundColor(Color.WHITE);
		recentContactList.setVisibility(View.VISIBLE);
		inPutEt.setText("");
	}

}
