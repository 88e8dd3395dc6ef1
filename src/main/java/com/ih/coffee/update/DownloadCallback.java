/*
 * Contract AppUpdateAct implements so a download can report its file name, total size, byte
 * progress and outcome, and ask whether to stop.
 */
package com.ih.coffee.update;

/**
 * 下载回调（用于通知更新界面）
 */
public interface DownloadCallback {

	/**
	 * 下载准备
	 */
	void onDownloadPreare();

	/**
	 * 改变进度
	 * 
	 * @param download
	 *            已经下载数据大小
	 */
	void onChangeProgress(int download);

	/**
	 * 下载完成
	 */
	void onCompleted(boolean success, String message);

	void onFileName(String fileName);

	boolean onCancel();

	void onDownloadFileSize(int size);

}
