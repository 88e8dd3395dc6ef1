/*
 * Shows a custom numeric keypad for typing a transfer amount, together with the balance and limit
 * taken from the intent. Every key, including dot, delete and confirm, shares one
 * PayTransferKeypadClickListener, and the amount text view is watched by an AutoTextWatcher.
 * setSignMoney positions signMoney horizontally from the screen width and the measured width of
 * the amount text.
 */
package com.ih.paywallet.act;

import com.ih.paywallet.R;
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

		setContentView(R.layout.transferInputpad);

		//组件初始化
		screenwidth=ScreenMetrics.getScreenWidth(this);
		// screenwidth must be set before this call, because initView ends in setSignMoney, which
		// uses it; at 0 the margin would go negative.
		initView();

		_setHeaderTitle("钱包转账");
		_setRightTxt("转账记录", new PayTransferInputpadHistoryClickListener(this));
	}



	/**
	 * The listener is created along with the activity instance, so it already exists when initView
	 * registers it on every key.
	 */
	View.OnClickListener listener=new PayTransferKeypadClickListener(this);

/**
 * 组件初始化
 */
	private void initView() {
		signMoney = (TextView) findViewById(R.id.signMoney);
		chineseCash = (TextView) findViewById(R.id.chineseCash);
		trans_limit = (TextView)findViewById(R.id.transferLimit);
		autoTxt=(TextView)findViewById(R.id.autoAmount);
		autoTxt.addTextChangedListener(new AutoTextWatcher(this));

		TextView balance =(TextView)findViewById(R.id.walletBalance);
		balance.setText("钱包余额："+getIntent().getStringExtra("balance"));
		trans_limit.setText(getIntent().getStringExtra("limit"));

		//键盘注册
		findViewById(R.id.keypadConfirm).setOnClickListener(listener);
		findViewById(R.id.keyOne).setOnClickListener(listener);
		findViewById(R.id.keyTwo).setOnClickListener(listener);
		findViewById(R.id.keyThree).setOnClickListener(listener);
		findViewById(R.id.keyFour).setOnClickListener(listener);
		findViewById(R.id.keyFive).setOnClickListener(listener);
		findViewById(R.id.keySix).setOnClickListener(listener);
		findViewById(R.id.keySeven).setOnClickListener(listener);
		findViewById(R.id.keyEight).setOnClickListener(listener);
		findViewById(R.id.keyNine).setOnClickListener(listener);
		findViewById(R.id.keyDot).setOnClickListener(listener);
		findViewById(R.id.keyZero).setOnClickListener(listener);
		findViewById(R.id.keyDelete).setOnClickListener(listener);

		setSignMoney();
	}
	

/**
 * Computes leftMargin = (screenwidth - textWidth) / 2 - 30; for example, a 1080 screen and 200 of
 * text give 440 - 30 = 410. The layout params of signMoney must be RelativeLayout params, or the
 * cast fails.
 */
final void setSignMoney() {
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) signMoney
				.getLayoutParams();// 获取当前控件的布局属性

		int width = CommonUtils
				.measureTextWidth(autoTxt);
		params.leftMargin =  (screenwidth - width)/2-30;

		signMoney.setLayoutParams(params); 
    }
}
