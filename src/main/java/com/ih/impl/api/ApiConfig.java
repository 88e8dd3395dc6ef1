package com.ih.impl.api;

/**
 * Result handler of an ApiBase requester: onSuccess for return_code "0", onError for any other
 * code, onFailure when no answer came (network or server down).
 */
public abstract class ApiConfig {
	public abstract void onSuccess(String method, String result);

	public abstract void onError(String method, String result);

	public abstract void onFailure(String method, String result);
}
