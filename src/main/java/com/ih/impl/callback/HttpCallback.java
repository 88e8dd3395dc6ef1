package com.ih.impl.callback;

/**
 * Receives the body of a finished request, with the API method it was sent for.
 */
public interface HttpCallback {
	void httpCallback(String method, String result);
}
