/*
 * Confirms a wallet transfer to the payee passed in the "TransferInfo" extra. It shows both
 * parties' masked details, avatars and the amount, and requests the first page of transfer records
 * with that payee. The transfer runs in a fixed order: onfinish takes the password and sends the
 * submit request. The submit response supplies payment_sn for the confirm request, and the confirm
 * response opens the finish screen. The password and the money field are kept in fields between
 * these steps, because each request is started from the previous step's callback.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.bean.ProductInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.ResponseParser;
import com.ih.coffee.view.MessageDialog;
import com.ih.paywallet.view.PasswordDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * 钱包转账确认页
 */
public class Pay_Transfer_Comfirm extends WalletAppFrameAct implements
		PasswordDialog.PasswordListener{
	/**
	 * API client for the records, submit and confirm requests; their responses arrive in
	 * httpCallback.
	 */
	private WalletApiClient mHandler;
	TextView transAmount;
	MessageDialog dialog;
	PasswordDialog pswdialog;
	private Button commitBtn;
	private ImageLoader imageDownloader;
	EditText zCommentEt;
	/**
	 * Product and order codes stay empty unless the intent has an "amount" extra; both are sent
	 * with submit and confirm.
	 */
	private String product_code = "";
	private String order_code = "";
	/**
	 * Set to false when the intent supplies a fixed amount.
	 */
	private boolean changeMoney = true;
	private PayWalletNameBean transferInfo = new PayWalletNameBean();
	/**
	 * Requests ask for page_num + 1, so the first request asks for page 1.
	 */
	private int page_num = 0;
	private String myName = "";
	private String myPhone = "";
	private String myAvatar = "";
	private ArrayList<ProductInfoBean> datalist = new ArrayList<ProductInfoBean>();
	private ImageView zCommentIcon;
	private int commentfocusNum = 0;
	private int amountfocusNum = 0;
	String money;
	/**
	 * Kept from onfinish so the confirm step, started from the submit callback, can send the same
	 * password.
	 */
	String psw;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pay_transfer_confirm);
		// Every later payee display and request reads this bean, so the extra has to be present.
		transferInfo = (PayWalletNameBean) getIntent()
				.getSerializableExtra("TransferInfo");
		myName = PrefsUtil.getString(this, "username");
		myPhone = PrefsUtil.getString(this, "phone");
		myAvatar = PrefsUtil.getString(this, "userImageUrl");
		imageDownloader = ImageLoader.getInstance();
		initView();
		mHandler = new WalletApiClient(this, this);
		_setHeaderTitle("钱包转账");
		mHandler.getTransferRecords(
				transferInfo.getUsercode(), page_num + 1);
	}

	@Override
	public void httpCallback(String action, String message) {
		// httpCallback acts on only two actions and ignores any others, including the records
		// response.
		if(ApiEndpoints.BOSS_SMTTRANSFER_SUBMIT.equals(action)){
			String data = ResponseParser.getData(message);
			String payment_sn = ResponseParser.getJsonString(data, "payment_sn");
			// The confirm request reuses the stored password and codes, together with the
			// payment_sn from the submit response.
			mHandler.confirmTransferPayment(payment_sn, psw, product_code, order_code);
		}else if(ApiEndpoints.BOSS_SMTTRANSFER_CONFIRM.equals(action)){
			// Success screen text shows the masked payee name and phone plus the money value that
			// was submitted.
			Intent intent = new Intent(Pay_Transfer_Comfirm.this,
					Pay_ByOtherPhone_Finish.class);
			intent.putExtra("Name", "您已成功向"
					+ CommonUtils.maskLastChar(transferInfo.getName()) + "("
					+ CommonUtils.maskMiddle(transferInfo.getPhone()) + ")"
					+ "转账 ￥" + money);
			intent.putExtra("title", "钱包转账");
			startActivity(intent);
		}
	}

	/**
	 * 初始化
	 */
	private void initView() {
		// Both avatars use the default image while loading, for an empty URI and on failure,
		// cached in memory and on disc; RGB_565 uses 2 bytes per pixel.
		DisplayImageOptions img = new DisplayImageOptions.Builder()
	     .cacheInMemory(true)
	     .cacheOnDisc(true)
	     .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	     .showImageOnLoading(R.drawable.default_avatar)
	     .showImageForEmptyUri(R.drawable.default_avatar)
	     .showImageOnFail(R.drawable.default_avatar)
	     .bitmapConfig(Bitmap.Config.RGB_565)
	     .build();
		transAmount = (TextView) findViewById(R.id.trans_amount);
		transAmount.setText(CommonUtils.formatAmount(getIntent().getStringExtra(
				"amount")));
		((TextView) findViewById(R.id.payee_name)).setText(CommonUtils
				.maskLastChar(transferInfo.getName()));
		((TextView) findViewById(R.id.payee_phone)).setText(CommonUtils
				.maskMiddle(transferInfo.getPhone()));
		((TextView) findViewById(R.id.my_phone)).setText(CommonUtils
				.maskMiddle(myPhone));
		imageDownloader.displayImage(
				transferInfo.getAvatar(),
				(ImageView) findViewById(R.id.payee_avatar), img);
		imageDownloader.displayImage(myAvatar,
				(ImageView) findViewById(R.id.my_avatar), img);
		zCommentEt = (EditText) findViewById(R.id.comment_edit);
		// A fixed amount in the intent brings its product and order codes with it.
		if (getIntent().hasExtra("amount")) {
			product_code = getIntent().getStringExtra("product_code");
			order_code = getIntent().getStringExtra("order_code");
			changeMoney = false;
		}
		commitBtn = (Button) findViewById(R.id.commit_button);
		commitBtn.setOnClickListener(new PayTransferConfirmClickListener(this));
	}

	@Override
	public void onfinish(String psw) {
		pswdialog.dismiss();
		this.psw = psw;
		String CommentInput = zCommentEt.getText().toString();
		mHandler.submitTransfer(
				transferInfo.getPhone(), transferInfo.getName(),
				money, CommentInput, product_code, order_code);
	}
}
