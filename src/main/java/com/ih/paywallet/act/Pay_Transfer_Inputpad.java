package com.ih.paywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.ScreenMetrics;

/**
 * 向其他用户转账键盘输入界面
 */
public class Pay_Transfer_Inputpad extends WalletAppFrameAct{
	private TextView signMoney;
	/**
	 * 人民币转换中文钱
	 */
	TextView chineseCash;//用来显示中文大写
	TextView autoTxt;
	int screenwidth=0;
	private TextView trans_limit;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(com.ih.paywallet.AppResources.LayoutId.transferInputpad);

		//组件初始化
		screenwidth=ScreenMetrics.getScreenWidth(this);
		// screenwidth must be set first, because setSignMoney, run at the end of initView, centres
		// against it.
		initView();

		_setHeaderTitle("钱包转账");
		_setRightTxt("转账记录", new PayTransferInputpadHistoryClickListener(this));
	}



	/**
	 * One listener serves confirm, every digit, dot and delete. It is built with the field
	 * initializers, before onCreate runs initView.
	 */
	View.OnClickListener listener=new PayTransferKeypadClickListener(this);

/**
 * 组件初始化
 */
	private void initView() {
		signMoney = (TextView) findViewById(com.ih.paywallet.AppResources.ResId.signMoney);
		chineseCash = (TextView) findViewById(com.ih.paywallet.AppResources.ResId.chineseCash);
		trans_limit = (TextView)findViewById(com.ih.paywallet.AppResources.ResId.transferLimit);
		autoTxt=(TextView)findViewById(com.ih.paywallet.AppResources.ResId.autoAmount);
		autoTxt.addTextChangedListener(new AutoTextWatcher(this));

		TextView balance =(TextView)findViewById(com.ih.paywallet.AppResources.ResId.walletBalance);
		balance.setText("钱包余额："+getIntent().getStringExtra("balance"));
		trans_limit.setText(getIntent().getStringExtra("limit"));

		//键盘注册
		findViewById(com.ih.paywallet.AppResources.ResId.keypadConfirm).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyOne).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyTwo).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyThree).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyFour).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyFive).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keySix).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keySeven).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyEight).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyNine).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyDot).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyZero).setOnClickListener(listener);
		findViewById(com.ih.paywallet.AppResources.ResId.keyDelete).setOnClickListener(listener);

		// Positioned here, after autoTxt has been found, because the margin depends on autoTxt's
		// text width.
		setSignMoney();
	}
	

/**
 * signMoney must sit in a RelativeLayout, or the cast below fails.
 */
final void setSignMoney() {
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) signMoney
				.getLayoutParams();// 获取当前控件的布局属性

		int width = CommonUtils
				.measureTextWidth(autoTxt);
		// Centre, then 30 px further left, using integer division. Example: screen 1080 and text
		// 200 give (1080 - 200) / 2 - 30 = 410.
		params.leftMargin =  (screenwidth - width)/2-30;

		signMoney.setLayoutParams(params); 
    }
}
