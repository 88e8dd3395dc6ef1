/*
 * Routes HTTP results either to dialogs or to subclass code. The final onError, onFailure and
 * onSuccess drop the call when the activity is null or finishing. Otherwise they hand off to
 * showError, showMessage and handleResult, which subclasses can override; handleResult does
 * nothing here.
 */
package com.ih.mallstore.handler;

import android.app.Activity;

import com.ih.impl.api.ApiConfig;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

public class MallStoreHttpCallback extends ApiConfig {
	Activity activity;

	public MallStoreHttpCallback(Activity activity) {
		this.activity = activity;

	}

	@Override
	public final void onError(String method, String message) {
		if (activity != null && !activity.isFinishing()) {
			showError(method, message);
		}
	}

	public void showError(String method, String message) {
		// 会话超时的处理策略
		String code=MallJsonParser.getReturnCode(message);
		// Codes -112004 and -240016 open a confirm dialog whose listener starts the login screen,
		// and any other code becomes an alert titled with the code.
		if (code.equals("-112004")
			|| code.equals("-240016")) {
			DialogUtil.showConfirmDialog(activity, code, "会话超时，请重新登录", 
					new ReLoginClickListener(this));
			return;
		}

		String returnMessage = MallJsonParser.getReturnMessage(message);
		DialogUtil.showAlertDialog(activity, code, returnMessage);
	}

	@Override
	public final void onFailure(String method, String message) {
		if (activity != null && !activity.isFinishing()){
			showMessage(method, message);
		}
	}

	public void showMessage(String method, String message) {
		// message must be non-null, and an empty one is replaced with a generic maintenance
		// notice.
		if(message.equals("")){
			message = "抱歉，服务器正在维护，请您稍后重试。";
		}
		DialogUtil.showAlertDialog(activity, "提示", message);
	}

	@Override
	public final void onSuccess(String method, String message) {
		if (activity != null && !activity.isFinishing()){
			handleResult(method, message); // 查询结果
		}

	}

	/**
	 * 在这里处理Http返回值
	 * @param method
	 * @param result
	 */
	public void handleResult(String method, String result) {

	}
}
