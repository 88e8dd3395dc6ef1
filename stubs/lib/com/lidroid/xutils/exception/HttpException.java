// Stand-in for xUtils 2 (com.lidroid.xutils.exception.HttpException): the error handed to
// RequestCallBack.onFailure (an HTTP status code, or the I/O error as cause).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	public HttpException(int statusCode, String reason) {
		super("HTTP " + statusCode + " " + reason);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
