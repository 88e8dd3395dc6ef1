/*
 * Phone top-up screen: the user enters or picks a mobile number, the service is asked for the
 * products available for it, and the amount buttons matching those products become selectable. All
 * six amount buttons start disabled; setPriceBtnShow enables those whose product content matches,
 * and setPriceBtnGone disables them all again. When the number changes through the edit screen or
 * a valid contact pick, the buttons are reset before a new product query, so amounts for the old
 * number are not offered. Amount taps, contact picking, payment and typing in the number are
 * handled by separate listener classes that receive this activity.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

import java.util.ArrayList;

public class PayPhone_MainAct extends WalletAppFrameAct {

	private TextView mPriceHintTv;
	EditText mPhoneNumTv;
	TextView mOperatorTv;
	private ImageButton  mContactsImageBtn;
	Button mPrice20Btn;
	Button mPrice30Btn;
	Button mPrice50Btn;
	Button mPrice100Btn;
	Button mPrice200Btn;
	Button mPrice300Btn;
	TextView mPriceTv;

	/**
	 * Products for the current number; setPriceBtnShow reads this list to decide which amount
	 * buttons to enable.
	 */
	ArrayList<PayPhone_ProductListBean> mProductListBeans = new ArrayList<PayPhone_ProductListBean>();
	PayPhone_ProductListBean mProductListBean = new PayPhone_ProductListBean();

	protected EbpServiceReqHandler mEbpServiceReqHandler;
	boolean isFirst = true;
	
	/*
	 * 价格选择按钮 点击事件
	 */
	private View.OnClickListener mPriceOnClickListener = new PriceSelectClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The request handler must exist before setupViews, which may query products for the saved
		// number straight away.
		initHandler();
		_setHeaderTitle("手机充值");
		setupViews();
	}

	private void initHandler() {
		mEbpServiceReqHandler = new EbpServiceReqHandler(this, new MainRequestHandler(this,this));
	}
	
	/*
	 * 初始化 变量
	 */
	private void setupViews() {
		setContentView(R.layout.payphone_main);
		// 手机号码
		mPhoneNumTv = (EditText) findViewById(R.id.phone_num);
		// 运营商
		mOperatorTv = (TextView) findViewById(R.id.operator);
		// 联系人选择按钮
		mContactsImageBtn = (ImageButton) findViewById(R.id.contacts_btn);
		// 实际支付
		mPriceTv = (TextView) findViewById(R.id.price);
		// 支付金额选择提示
		mPriceHintTv = (TextView) findViewById(R.id.price_hint);
		// 充值金额
		mPrice20Btn = (Button) findViewById(R.id.price_20_btn);
		mPrice30Btn = (Button) findViewById(R.id.price_30_btn);
		mPrice50Btn = (Button) findViewById(R.id.price_50_btn);
		mPrice100Btn = (Button) findViewById(R.id.price_100_btn);
		mPrice200Btn = (Button) findViewById(R.id.price_200_btn);
		mPrice300Btn = (Button) findViewById(R.id.price_300_btn);
		
		//金额 设置不可点击
		mPrice20Btn.setClickable(false);
		// Each button is disabled in three ways at once: not clickable, the disabled background,
		// and no listener. setPriceBtnShow undoes all three for a matching amount.
		mPrice20Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice20Btn.setOnClickListener(null);
		mPrice30Btn.setClickable(false);
		mPrice30Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice30Btn.setOnClickListener(null);
		mPrice50Btn.setClickable(false);
		mPrice50Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice50Btn.setOnClickListener(null);
		mPrice100Btn.setClickable(false);
		mPrice100Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice100Btn.setOnClickListener(null);
		mPrice200Btn.setClickable(false);
		mPrice200Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice200Btn.setOnClickListener(null);
		mPrice300Btn.setClickable(false);
		mPrice300Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice300Btn.setOnClickListener(null);

		// 电话输入框监听
		mPhoneNumTv.addTextChangedListener(new PhoneNumTextWatcher(this));

		// 监听联系人选择
		mContactsImageBtn.setOnClickListener(new ContactPickClickListener(this));

		Button confirmBtn = (Button) findViewById(R.id.pay_btn);
		confirmBtn.setOnClickListener(new PayClickListener(this));
		// A number saved under the "phone" preference prefills the field. Products are queried
		// only when it is non-empty and exactly 11 characters; otherwise the buttons stay disabled
		// until the number changes.
		String phoneNum = PrefsUtil.getString(this , "phone");
		mPhoneNumTv.setText(phoneNum);
		if (StringUtil.isNotEmpty(phoneNum) && phoneNum.length() == 11) {
			mEbpServiceReqHandler.queryProducts(phoneNum);
		}
	}
	
	/**
	 * Groups an 11-character number as 3-4-4 for display, so "12345678901" becomes "123 4567
	 * 8901"; any other length is returned unchanged. The product queries still receive the
	 * ungrouped number.
	 */
	private String showPhoneNum(String phoneNum) {
		if (phoneNum.length() == 11)
			return phoneNum.substring(0, 3) + " " + phoneNum.substring(3, 7) + " " + phoneNum.substring(7, phoneNum.length());
		else
			return phoneNum;
	}

	/*
	 * 根据 产品列表设置 产品金额按钮 是否显示
	 */
	final void setPriceBtnShow() {
		// Only exact matches against the six strings enable a button, so values such as "20" or
		// "25.00" are ignored. The loop never disables anything, so callers reset with
		// setPriceBtnGone first when the number changes; a repeated amount just enables the same
		// button again.
		for (PayPhone_ProductListBean bean : mProductListBeans) {
			String prodContent = bean.getProdContent();
			if ("20.00".equals(prodContent)) {
				mPrice20Btn.setClickable(true);
				mPrice20Btn.setBackgroundResource(R.drawable.price_btn_enabled);
				mPrice20Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("30.00".equals(prodContent)) {
				mPrice30Btn.setClickable(true);
				mPrice30Btn.setBackgroundResource(R.drawable.price_btn_enabled);
				mPrice30Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("50.00".equals(prodContent)) {
				mPrice50Btn.setClickable(true);
				mPrice50Btn.setBackgroundResource(R.drawable.price_btn_enabled);
				mPrice50Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("100.00".equals(prodContent)) {
				mPrice100Btn.setClickable(true);
				mPrice100Btn.setBackgroundResource(R.drawable.price_btn_enabled);
				mPrice100Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("200.00".equals(prodContent)) {
				mPrice200Btn.setClickable(true);
				mPrice200Btn.setBackgroundResource(R.drawable.price_btn_enabled);
				mPrice200Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("300.00".equals(prodContent)) {
				mPrice300Btn.setClickable(true);
				mPrice300Btn.setBackgroundResource(R.drawable.price_btn_enabled);
				mPrice300Btn.setOnClickListener(mPriceOnClickListener);
			}
		}
	}

	/*
	 * 设置 产品金额按钮 不可点击
	 */
	private void setPriceBtnGone() {
		// Restores the same disabled state that setupViews applies at start.
		mPrice20Btn.setClickable(false);
		mPrice20Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice20Btn.setOnClickListener(null);
		mPrice30Btn.setClickable(false);
		mPrice30Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice30Btn.setOnClickListener(null);
		mPrice50Btn.setClickable(false);
		mPrice50Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice50Btn.setOnClickListener(null);
		mPrice100Btn.setClickable(false);
		mPrice100Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice100Btn.setOnClickListener(null);
		mPrice200Btn.setClickable(false);
		mPrice200Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice200Btn.setOnClickListener(null);
		mPrice300Btn.setClickable(false);
		mPrice300Btn.setBackgroundResource(R.drawable.price_btn_disabled);
		mPrice300Btn.setOnClickListener(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with result code 1 is the edit screen returning a changed number in the
		// "phoneNum" extra; other result codes are ignored.
		if (requestCode == 1) {
			switch (resultCode) {
			case 1:// 手机号码修改后返回事件
					// 获取手机号码 更改
				// 产品列表 设置为不可点击
				setPriceBtnGone();
					// The buttons were cleared just above so that amounts for the previous number
					// cannot be chosen while the new query is pending.
					String temp = data.getStringExtra("phoneNum");
					mPhoneNumTv.setText(showPhoneNum(temp));
					// 更新产品列表数据
					mEbpServiceReqHandler.queryProducts(temp);
					
					
				break;

			default:
				break;
			}
		} else {
			switch (requestCode) {
			// Request code 4 is the contact picker; resultCode is not checked here.
			case 4: // 联系人选择事件调用
				String phontNum = "";
				phontNum = CommonUtils.getContactPhone(data, this);
				System.out.println("1.phont = " + phontNum);
				// Dashes and spaces are removed before validation, e.g. "123-4567 8901" becomes
				// "12345678901".
				phontNum = phontNum.replace("-", "").replace(" ", "");
				System.out.println("2.phont = " + phontNum);
				// An invalid number only shows the format toast and leaves the previous number,
				// its buttons and its products untouched.
				if (CommonUtils.isMobileNumber(phontNum)) {
					mPhoneNumTv.setText(showPhoneNum(phontNum));

					// 产品列表 设置为不可点击
					setPriceBtnGone();
					
					// 更新产品列表数据
					mEbpServiceReqHandler.queryProducts(phontNum);

				} else {
					DialogUtil.showToast(this, "手机号码格式不正确");
				}
				
				break;
			}
		}
	}
}
