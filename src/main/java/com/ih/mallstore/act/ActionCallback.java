/*
 * Single no-argument callback for code to run when an action fires.
 */
package com.ih.mallstore.act;

public interface ActionCallback {
	/**
	 * 回调函数
	 */
	public void onAction();
}
