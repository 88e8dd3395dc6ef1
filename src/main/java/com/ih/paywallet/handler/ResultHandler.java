/*
 * ApiConfig callback that turns API results into dialogs on an Activity. Each final callback acts
 * only while the activity is non-null and not finishing. It then forwards errors to showError,
 * failures to showMessage and successes to the empty onRetry hook, which subclasses override.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.api.ApiConfig;
import com.ih.paywallet.util.ResponseParser;
import com.ih.coffee.view.MessageDialog;

public class ResultHandler extends ApiConfig{

	Activity activity;
	MessageDialog dialog;
	public ResultHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String method, String result) {
				if(activity != null&&!   activity.isFinishing())	
				showError(method, result);
	}
	
	public void showError(String method, String result){
		String retCode = ResponseParser.getReturnCode(result);
		// These three codes get a dialog whose button leads to login through LoginRetryListener,
		// which reads this field to dismiss the dialog.
		if (retCode.equals("-112004") || retCode.equals("-240016") || retCode.equals("-466002")) {
			dialog = new MessageDialog(activity, retCode,
				ResponseParser.getReturnMessage(result),"确定",new LoginRetryListener(this));
			dialog.show();
		} else {
			String message = ResponseParser.getReturnMessage(result);
			new MessageDialog(activity, retCode, message).show();
		}
	}

	@Override
	public final void onFailure(String method, String result) {
			if(activity != null&&!   activity.isFinishing())
				showMessage(method, result);
	}
	
	public void showMessage(String method, String result){
		// An empty failure text is replaced by a server-maintenance notice, so the dialog is never
		// blank.
		if(result.equals("")){
			result = "抱歉，服务器正在维护，请您稍后重试。";
		}
		new MessageDialog(activity, "提示", result).show();
	}

	@Override
	public final void onSuccess(String method, String result) {
			if(activity != null&&!   activity.isFinishing())
			onRetry(method, result);
	}

	public void onRetry(String method, String result) {
	}

}
