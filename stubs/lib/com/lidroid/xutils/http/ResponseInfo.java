// Stand-in for xUtils 2 (com.lidroid.xutils.http.ResponseInfo): the answer handed to
// RequestCallBack.onSuccess; result is the response body.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
