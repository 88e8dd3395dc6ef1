/*
 * Settings screen. onCreate builds the API handler and binds one shared SettingClickListener to
 * seven rows and the account button. onResume relabels that button by login state. checkVersion
 * takes a version reply and picks an info dialog, the update screen or a non-cancellable dialog by
 * its update_type.
 */
package com.ih.coffee.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ih.coffee.R;
import com.ih.coffee.bean.VersionBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.update.AppUpdateAct;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;

public class OF_UserSettingAct extends OF_AppFrameAct {

	/**
	 * Account button, shared with the rows' listener; its label is set again on every resume.
	 */
	Button applyBtn;
	CoffeeApi mHandler;
	/**
	 * Holds whichever dialog checkVersion last showed.
	 */
	Dialog dialog;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_setting);
		// setHandler runs before initView so mHandler is already set when the rows start taking
		// clicks.
		setHandler();
		initView();
		initData();
	}

	protected void onResume() {
		super.onResume();
		// Any stored user info other than ___no_data___ counts as logged in and gets the first
		// label; otherwise the button gets the second.
		if(!PrefsUtil.getUserInfo(this).equals("___no_data___")){
			applyBtn.setText("退出当前账号");
		}else{
			applyBtn.setText("登录");
		}
	}

	/**
	 * A field initializer, so this listener exists before onCreate calls initView.
	 */
	View.OnClickListener listener = new SettingClickListener(this);

	private void initView() {
		_setRightHomeGone();
		flag = false;
		_setHeaderTitle("设置");

		// some views need to be bound with events
		findViewById(R.id.fix_relat).setOnClickListener(listener);
		findViewById(R.id.fix_pay_relat).setOnClickListener(listener);
		findViewById(R.id.reset_relat).setOnClickListener(listener);
		findViewById(R.id.hand_relat).setOnClickListener(listener);
		findViewById(R.id.fresh_relat).setOnClickListener(listener);
		findViewById(R.id.delete_relat).setOnClickListener(listener);
		findViewById(R.id.about_relat).setOnClickListener(listener);

		applyBtn = (Button) findViewById(R.id.applyBtn);
		applyBtn.setOnClickListener(listener);

	}

	private void initData() {

	}

	private void setHandler() {
		mHandler = new CoffeeApi(this, new SettingVersionResponseHandler(this, this,true));
	}

	protected void checkVersion(String rs) {
		VersionBean vBean = JsonParser.parseVersion(rs);
		// ut picks the branch. "0" shows an info dialog, "1" or "2" opens the update screen and
		// "3" shows a blocking dialog. Any other value does nothing.
		String ut = vBean.getUpdate_type();
		if("0".equals(ut)){//最新
			dialog = new MessageDialog(this, "提示", "已是最新版本");
			dialog.show();
		}else if("1".equals(ut) || "2".equals(ut)){
			Intent intent=new Intent();
			intent.setClass(getApplicationContext(), AppUpdateAct.class);
			intent.putExtra("content",vBean.getVersion_desc());
			intent.putExtra("url", vBean.getUrl());
			intent.putExtra("update_type",vBean.getUpdate_type());
			// The update screen gets the description, URL and update_type as extras, with request
			// code 0.
			startActivityForResult(intent, 0);
		}else if("3".equals(ut)){
			dialog = new MessageDialog(this, "提示", "系统正在维护中，请稍后重试", new LogoutConfirmListener(this), true);
			// Not cancellable, so only its button, handled by LogoutConfirmListener, can close it.
			dialog.setCancelable(false);
			dialog.show();
		}

	}

}
