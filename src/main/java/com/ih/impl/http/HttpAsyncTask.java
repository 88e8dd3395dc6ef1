package com.ih.impl.http;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

import com.ih.coffee.utils.progress;
import com.ih.impl.callback.HttpCallback;

import java.util.HashMap;

/**
 * Sends one request off the main thread and hands the body to the callback. execute() takes, by
 * position: the base URL (or a full URL), the API method, the parameter map (or ""/null), a
 * static parameter (unused) and a Boolean that is true for a plain GET of the full URL. Without
 * an answer the result is one of the two failure texts below.
 */
public class HttpAsyncTask extends AsyncTask<Object, Integer, String> {
	protected Dialog mPrgDlg;
	protected HttpCallback mHttpCb;
	private Activity activity;
	private String method = "";

	public HttpAsyncTask(Activity activity, HttpCallback httpCb) {
		this(activity, httpCb, true);
	}

	/**
	 * @param showProgress false sends quietly, without the progress dialog
	 */
	public HttpAsyncTask(Activity activity, HttpCallback httpCb, boolean showProgress) {
		this.activity = activity;
		this.mHttpCb = httpCb;
		if (showProgress) {
			mPrgDlg = progress.getProgressDialog(activity, "数据加载中...");
		}
	}

	@Override
	protected void onPreExecute() {
		if (mPrgDlg != null && !activity.isFinishing()) {
			mPrgDlg.show();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected String doInBackground(Object... params) {
		String url = (String) params[0];
		method = (String) params[1];
		HashMap<String, String> map = params[2] instanceof HashMap ? (HashMap<String, String>) params[2] : null;
		boolean plainGet = params.length > 4 && Boolean.TRUE.equals(params[4]);
		return plainGet ? HttpClient.get(url, map) : HttpClient.post(url, method, map, activity);
	}

	@Override
	protected void onPostExecute(String result) {
		if (mPrgDlg != null && mPrgDlg.isShowing()) {
			mPrgDlg.dismiss();
		}
		mHttpCb.httpCallback(method, result);
	}
}
