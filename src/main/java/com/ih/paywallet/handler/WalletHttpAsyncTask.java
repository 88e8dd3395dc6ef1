/*
 * HTTP task for wallet API calls that screens server return codes before the caller's HttpCallback
 * sees a response. doInBackground records the method name from params[1] and flags it when
 * addSpecialMethod listed it. onPostExecute passes the trimmed result to the callback only for
 * return code "0" or a flagged method, and otherwise shows a dialog chosen by the code. If the
 * activity is finishing, nothing at all happens after the request.
 */
package com.ih.paywallet.handler;

import android.app.Activity;
import android.content.Context;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.util.LogUtil;
import com.ih.impl.http.HttpAsyncTask;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;
import com.ih.coffee.view.MessageDialog;

import java.util.HashMap;
import java.util.Map;

public class WalletHttpAsyncTask extends HttpAsyncTask {

	Activity mContext;
	private HttpCallback mHttpCb;
	private String mPrgInfo = "数据加载中...";
	private String method;
	private Map<String, String> unDoneMethod = new HashMap<String, String>();
	private boolean unDone = false;
	private long startTime = 0;
	MessageDialog dialog;

	public WalletHttpAsyncTask(Activity context, HttpCallback httpCb) {
		super(context, httpCb);
		this.mContext = context;
		this.mHttpCb = httpCb;
		addSpecialMethod();
	}

	public WalletHttpAsyncTask(Activity context, HttpCallback httpCb, boolean prgDlg) {
		super(context, httpCb, prgDlg);
		this.mContext = context;
		this.mHttpCb = httpCb;
		addSpecialMethod();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * doInBackground(Params... params) 后台执行，比较耗时的操作都可以放在这里。注意这里不能直接操作UI。此方法在后台线程执行，完成任务的主要工作，通常需要较长的时间。在执行过程中可以调用
	 * publicProgress(Progess... values)来更新任务的进度。
	 */
	@Override
	protected String doInBackground(Object... params) {
		// params follows the order WalletRequest uses: URL, method name, parameter map, then two
		// more values. params[1] must be a String, or the cast below throws.
		if (unDoneMethod.containsKey(params[1])) {
			unDone = true;
		}
		method = (String) params[1];
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(String result) {
		if (!mContext.isFinishing()) {
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}

			String retCode = ResponseParser.getReturnCode(result);
			LogUtil.log("HttpAsyncTask", result);
			// Both connection-failure texts lead to the same network message, and the callback is
			// not called.
			if (result.equals("抱歉，服务器正在维护，请您稍后重试。") || result.equals("抱歉，您的网络无法连通，请您检查网络设置后重试。")) {
				new MessageDialog(mContext, "提示", "抱歉，您的网络无法连通，请您检查网络设置后重试。").show();
			} else {
				// For example, a CARDCENTER_CARD_CHECK_SMS_AUTH_CODE call that returns code "-1"
				// still reaches the callback, because unDone is set.
				if (retCode.equals("0") || unDone) {
					mHttpCb.httpCallback(method, result.trim());
				} else {

					// Each remaining branch picks a dialog and its listener by return code, and
					// the callback never sees these responses.
					if (retCode.equals("-112004") || retCode.equals("-240016")
							 || retCode.equals("-230002") || retCode.equals("-336004")) {
						DialogUtil.showConfirmDialog(mContext, retCode,
								ResponseParser.getReturnMessage(result), new ReturnToAppListener(this));
					} else if (retCode.equals("-345003")) {
						// The dialog is kept in the field rather than a local variable, so code
						// holding this task can reach it.
						dialog = new MessageDialog(mContext, retCode,
								ResponseParser.getReturnMessage(result), "确定", new PayPwdErrorListener(
										this));
						dialog.show();
					} else if (retCode.equals("-340057")) {
						dialog = new MessageDialog(mContext, retCode,
								ResponseParser.getReturnMessage(result), "确定", new SessionErrorListener(
										this));
						dialog.show();
					} else {
						// Unlisted codes show a dialog only while the app is in the foreground,
						// and a blank server message is replaced by a connectivity hint.
						if (CommonUtils.isAppInForeground((Context) mContext))
							if (ResponseParser.getReturnMessage(result).trim().equals("")) {
								new MessageDialog(mContext, "提示", "无法与服务器通讯,请连接到移动数据网络或者wifi").show();
							} else {
								new MessageDialog(mContext, retCode, ResponseParser.getReturnMessage(result)).show();
							}
					}
				}
			}
		}
	}
	

	// 这些接口无论返回码如何，结果都直接交给回调处理
	private void addSpecialMethod() {
		unDoneMethod.put(ApiEndpoints.CARDCENTER_CARD_CHECK_SMS_AUTH_CODE, "");
		unDoneMethod.put(ApiEndpoints.FILMTICKET_PAY_GET_ORDER_STATUS, "");
		unDoneMethod.put("ih.xdining.user.level", "");
	}
}
