/*
 * HttpAsyncTask variant whose lifecycle methods only delegate to the superclass. Its one addition
 * is setting up the inherited progress dialog in the four-argument constructor.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.api.ApiBase;
import com.ih.impl.callback.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;

public class NewHttpAsyncTask extends HttpAsyncTask {

	private Activity mContext;
	private HttpCallback mHttpCb;
	private String mPrgInfo = "数据努力加载中…";
	
	private String method;
	private boolean unDone = false;

	public NewHttpAsyncTask(Activity context, ApiBase httpCb) {
		super(context, httpCb);
		this.mContext = context;
		this.mHttpCb = httpCb;
	}

	public NewHttpAsyncTask(Activity context, ApiBase httpCb, boolean prgBar, boolean prgDlgCancelable) {
		super(context, httpCb, prgBar);
		this.mContext = context;
		this.mHttpCb = httpCb;
		// mPrgDlg is touched only when prgBar is true. A cancelable request keeps the superclass's
		// cancel setting, and in both cases a touch outside the dialog never cancels it.
		if(prgBar) {
			if (!prgDlgCancelable) {
				mPrgDlg.setCancelable(prgDlgCancelable);
			}

			mPrgDlg.setCanceledOnTouchOutside(false);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}
	

}
