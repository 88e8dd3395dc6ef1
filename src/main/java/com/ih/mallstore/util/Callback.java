/*
 * A single-method listener whose implementers receive a no-argument onComplete call when some work
 * finishes.
 */
package com.ih.mallstore.util;

public interface Callback {

	/**
	 * 完成后回调
	 */
	void onComplete();
	
}
