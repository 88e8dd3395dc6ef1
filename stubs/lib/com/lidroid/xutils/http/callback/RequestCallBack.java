// Stand-in for xUtils 2 (com.lidroid.xutils.http.callback.RequestCallBack): the callback of
// HttpUtils.send, called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	/** Before the request is sent. */
	public void onStart() {
	}

	/** After the body is read: its length so far and in all. */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	/** No connection, or an HTTP status of 300 or more; msg is the reason or the error body. */
	public abstract void onFailure(HttpException error, String msg);

	public void onCancelled() {
	}
}
