/*
 * Combines the transfer history list with a transfer form. The form lives in a header view that
 * the adapter serves as row 0, and history records fill the rows below it. onCreate reads the
 * counterpart bean, preferences and image loader, builds the views, then requests history page 1;
 * replies arrive in httpCallback by API name. Records append to datalist, which is shared with the
 * adapter. When PasswordDialog reports a password through onfinish, the transfer is submitted. The
 * submit reply's payment_sn feeds the confirm call, and the confirm reply opens the finish screen.
 */
package com.ih.paywallet.act;

import com.ih.paywallet.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.bean.ProductInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.AmountTextWatcher;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.util.SecureKeypad;
import com.ih.paywallet.view.PasswordDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 
 *转账输入
 */

public class Pay_Transfer_InputNew extends WalletAppFrameAct implements
		SecureKeypad.ActionListener, PasswordDialog.PasswordListener {

	// ! 钱包余额
	private TextView balance;

	com.ih.paywallet.handler.WalletApiClient mHandler;

	/**
	 * 人民币转换中文钱
	 */
	private TextView chineseCash;
	com.ih.coffee.view.MessageDialog dialog;

	// transfer info
	String money, psw;
	EditText zMoney;
	EditText zCommentEt;
	private ImageView zCommentIcon;
	PasswordDialog pswdialog;

	private String product_code = "", order_code = "";
	private boolean changeMoney = true;

	/**
	 * Replaced in onCreate by the TransferInfo extra; the header labels, the history rows and
	 * submitTransfer all read it.
	 */
	PayWalletNameBean transferInfo = new PayWalletNameBean();
	/**
	 * Counts the pages that returned records; each request asks for page_num + 1.
	 */
	int page_num = 0;

	@Override
	public void httpCallback(String apiName, String json) {
		if (ApiEndpoints.BOSS_SMTTRANSFER_SUBMIT.equals(apiName)) {
			String data = ResponseParser.getData(json);
			String payment_sn = ResponseParser.getJsonString(data,
					"payment_sn");

			// Second step of the transfer: it sends the payment_sn from the submit reply plus the
			// password stored by onfinish.
			mHandler.confirmTransferPayment(payment_sn, psw, product_code, order_code);
		} else if (ApiEndpoints.BOSS_SMTTRANSFER_CONFIRM.equals(apiName)) {
			Intent intent = new Intent(Pay_Transfer_InputNew.this,
					Pay_ByOtherPhone_Finish.class);
			intent.putExtra("Name", "您已成功向"
					+ CommonUtils.maskLastChar(transferInfo.getName()) + "("
					+ CommonUtils.maskMiddle(transferInfo.getPhone()) + ")转账 ￥"
					+ money);
			intent.putExtra("title", "钱包转账");
			startActivity(intent);
		} else if (ApiEndpoints.BOSS_BILL_GET_TRANSFER_RECORDS.equals(apiName)) {
			// Pulling is disabled until the first records reply, then switched to pull-up for
			// later pages.
			transferHistoryList
					.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
			ArrayList<ProductInfoBean> mData = ResponseParser
					.parseTransferRecords(json);
			// An empty page leaves page_num unchanged, so the next pull asks for the same page
			// again.
			if (mData.size() > 0) {
				page_num++;
				datalist.addAll(mData);
				historyAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getApplicationContext(), "已加载完成", 500).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transferHistory);

		// This extra must be present, since initView and the first records request dereference it
		// right away.
		transferInfo = (PayWalletNameBean) getIntent().getSerializableExtra(
				"TransferInfo");

		// myPhone and myAvatar must be loaded before initView, which shows them in the header.
		myName = PrefsUtil.getString(this, "username");
		myPhone = PrefsUtil.getString(this, "phone");
		myAvatar = PrefsUtil.getString(this, "userImageUrl");
		// The loader is also needed before initView, which loads both header avatars.
		imageDownloader = ImageLoader.getInstance();

		initView();
		mHandler = new WalletApiClient(this, this);

		_setHeaderTitle("钱包转账");

		// request the first page of transfer history
		mHandler.getTransferRecords(transferInfo.getUsercode(), page_num + 1);
	}

	private String myName = "", myPhone = "", myAvatar = "";
	private ImageLoader imageDownloader;

	PullToRefreshListView transferHistoryList;
	private ArrayList<ProductInfoBean> datalist = new ArrayList<ProductInfoBean>();
	private TransferInputNewAdapter historyAdapter;

	private View topViw;

	private Button commitBtn;

	private void initView() {

		transferHistoryList = (PullToRefreshListView) findViewById(R.id.transferHistoryList);
		transferHistoryList.setMode(PullToRefreshBase.Mode.DISABLED);
		transferHistoryList
				.setOnRefreshListener(new PayTransferInputRefreshListener(this));

		// The header is inflated with no parent and reaches the screen only as row 0 of the
		// adapter, so its child views are looked up on topViw rather than on the activity.
		topViw = LayoutInflater.from(this).inflate(
				R.layout.transferInputHeader, null);

		((TextView) topViw.findViewById(R.id.receiverName))
				.setText(CommonUtils
						.maskLastChar(transferInfo.getName()));
		((TextView) topViw.findViewById(R.id.receiverPhone))
				.setText(CommonUtils
						.maskMiddle(transferInfo.getPhone()));
		((TextView) topViw.findViewById(R.id.myPhone))
				.setText(CommonUtils.maskMiddle(myPhone));

		// Header avatars use the loader's default display options, without the placeholder options
		// used elsewhere.
		imageDownloader.displayImage(transferInfo.getAvatar(),
				(ImageView) topViw.findViewById(R.id.receiverAvatar));
		imageDownloader.displayImage(myAvatar,
				(ImageView) topViw.findViewById(R.id.myAvatar));

		balance = (TextView) findViewById(R.id.walletBalance);
		balance.setText(this.getIntent().getStringExtra("balance"));

		chineseCash = (TextView) findViewById(R.id.chineseCash);
		// The view is hidden, but the amount watcher is still given it.
		chineseCash.setVisibility(View.GONE);

		// 添加备注信息
		zCommentEt = (EditText) topViw
				.findViewById(R.id.transferComment);
		zCommentEt
				.setOnFocusChangeListener(new PayTransferInputFocusListener(
						this));

		// Unlike the header controls, the amount field and the balance come from the activity
		// layout.
		zMoney = (EditText) findViewById(R.id.transferMoney);
		zMoney.addTextChangedListener(new AmountTextWatcher("50000", this.zMoney,
				chineseCash));
		zMoney.setHint("输入金额");

		// A preset amount locks the field and supplies the order codes; changeMoney is cleared
		// here, but onResume in this screen does not read it.
		if (this.getIntent().hasExtra("amount")) {
			this.product_code = this.getIntent().getStringExtra("product_code");
			this.order_code = this.getIntent().getStringExtra("order_code");
			this.zMoney.setText(this.getIntent().getStringExtra("amount"));
			zMoney.setEnabled(false);
			changeMoney = false;
		}

		balance.setText(this.getIntent().getStringExtra("balance"));

		// Asks the comment field's parent chain not to intercept touch events, so touches on the
		// field inside the list row are not taken by the list.
		zCommentEt.getParent().requestDisallowInterceptTouchEvent(true);

		// The commit button sits in the header, so it is found on topViw.
		commitBtn = (Button) topViw
				.findViewById(R.id.transferCommit);
		commitBtn.setOnClickListener(new PayTransferInputNewClickListener(this));

		historyAdapter = new TransferInputNewAdapter(datalist);
		transferHistoryList.setAdapter(historyAdapter);

	}

	@Override
	public void btnAction() {
		// the keypad action button needs no extra handling here
	}

	@Override
	public void onfinish(String psw) {
		// The dialog is dismissed first, then the password is kept for the later confirm call.
		pswdialog.dismiss();

		this.psw = psw;
		// The memo is read from the comment field at the moment of submitting.
		String memo = zCommentEt.getText().toString();
		mHandler.submitTransfer(transferInfo.getPhone(),
				transferInfo.getName(), money, memo, this.product_code,
				this.order_code);
	}

	/**
	 * Adapter with one extra leading row for the form header, so list position p maps to record p
	 * - 1; with 3 records getCount is 4, and position 2 shows items.get(1).
	 */
	private final class TransferInputNewAdapter extends BaseAdapter {

		ArrayList<ProductInfoBean> items = new ArrayList<ProductInfoBean>();
		LayoutInflater inflater;

		public TransferInputNewAdapter(ArrayList<ProductInfoBean> mData) {
			this.items = mData;
			this.inflater = LayoutInflater.from(Pay_Transfer_InputNew.this);
		}

		@Override
		public int getCount() {
			return items.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// Row 0 has no record behind it, so null is returned for it.
			return position == 0 ? null : items.get(position - 1);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;

			if (position == 0) {// head
				// The same header instance is returned every time, so text typed into the form
				// survives list redraws.
				view = topViw;
				// A commentfocusNum above zero makes the next header render focus the comment
				// field; it is reset to 0 so this happens only once per request.
				if (commentfocusNum > 0) {

					zCommentEt.requestFocus();
					commentfocusNum = 0;
				}

			} else {
				boolean isMe = false;

				ProductInfoBean produceinfo = items.get(position - 1);

				// Rows whose model equals the counterpart's usercode use the outgoing layout and
				// the 我 labels; getModel must not return null.
				if (produceinfo.getModel().equals(transferInfo.getUsercode())) {// 我

					view = inflater.inflate(
							R.layout.transferHistoryItemOut, null);
					isMe = true;
				} else {
					view = inflater.inflate(
							R.layout.transferHistoryItemIn, null);
				}

				ImageView avatarView = (ImageView) view
						.findViewById(R.id.historyAvatar);
				TextView nameView = (TextView) view
						.findViewById(R.id.historyName);

				TextView productname = (TextView) view
						.findViewById(R.id.historyDescription);
				TextView price = (TextView) view
						.findViewById(R.id.historyAmount);
				TextView num = (TextView) view
						.findViewById(R.id.historyGrade);
				TextView name = (TextView) view
						.findViewById(R.id.historySize);
				TextView count = (TextView) view
						.findViewById(R.id.historyUnit);

				if (!isMe) {
					nameView.setText(CommonUtils
							.maskLastChar(produceinfo.getBrand()));
					productname.setText(CommonUtils
							.maskLastChar(produceinfo.getBrand()) + "给我转账");
					imageDownloader.displayImage(produceinfo.getWeight(),
							avatarView);
				} else {
					nameView.setText("我");
					productname.setText("我转账给"
							+ CommonUtils
									.maskLastChar(produceinfo.getColor()));
					imageDownloader.displayImage(produceinfo.getWeight(),
							avatarView);
				}

				price.setText("￥"
						+ CommonUtils
								.formatCents(produceinfo.getMaterial()));
				num.setText(produceinfo.getGrade());
				name.setText(produceinfo.getSize());
				count.setText(produceinfo.getUnit());
			}

			return view;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Here the keypad is attached whenever it is enabled, including when a preset amount has
		// disabled the field.
		if (SecureKeypad.enabled) {
			SecureKeypad.showKeyboardAlt(this, zMoney,
					R.id.transferNewKeyboard,
					true, commitBtn, true);
			
			SecureKeypad.setActionListener(this);

		}
	}

	/**
	 * This counter is read and reset by the header branch of getView.
	 */
	int commentfocusNum = 0;
	private int amountfocusNum = 0;
	Handler handler = new Handler();

}
