/*
 * Runs one HTTP call through HttpAsyncTask and records which API name it serves. doInBackground
 * takes the api name from index 1 of the argument array before delegating to the superclass. The
 * three-argument constructor can lock the progress dialog so the user cannot dismiss it.
 */
package com.ih.mallstore.handler;

import android.app.Activity;

import com.ih.impl.api.ApiBase;
import com.ih.impl.callback.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;

import java.util.HashMap;
import java.util.Map;

public class MallStoreHttpAsyncTask extends HttpAsyncTask {
	private String mPrgInfo = "数据加载中...";
	private Activity mContext = null;
	private HttpCallback mHttpCb = null;
	
	private String method;
	private Map<String, String> unDoneMethod = new HashMap<String, String>();
	private Map<String, String> noProgressMethod = new HashMap<String, String>();
	private boolean unDone = false;
	private long startTime = 0;

	/**
	 * @param ctx
	 * @param handler
	 */
	public MallStoreHttpAsyncTask(Activity ctx, ApiBase handler) {
		super(ctx, handler);
		this.mContext = ctx;
		this.mHttpCb = handler;
	}

	/**
	 * @param ctx
	 * @param handler
	 * @param progressInfo 为true时进度框不可取消
	 */
	public MallStoreHttpAsyncTask(Activity ctx, ApiBase handler, boolean progressInfo) {
		super(ctx, handler, progressInfo);
		this.mContext = ctx;
		this.mHttpCb = handler;
		if (progressInfo) {
			// mPrgDlg comes from HttpAsyncTask, and both calls are needed: one covers the back key
			// and the other covers touches outside the dialog.
			mPrgDlg.setCancelable(false);
			mPrgDlg.setCanceledOnTouchOutside(false);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}

	@Override
	protected String doInBackground(Object... params) {
		// unDone becomes true only when the api name is a key in unDoneMethod.
		if (unDoneMethod.containsKey((String) params[1])) {
			unDone = true;
		}
		method = (String) params[1];
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(String result) {
		if (!mContext.isFinishing()) {
		}
		
		super.onPostExecute(result);
	}

}
