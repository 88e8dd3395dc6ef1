/*
 * Downloads one file over HTTP into a directory on a background thread and reports through
 * DownloadCallback: onDownloadPreare before starting, then the derived file name and the declared
 * size, then the running byte count, and at the end onCompleted. The callback's onCancel is
 * checked before the body is read, between buffers and again before completion is reported.
 */
package com.ih.coffee.update;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本APK（参数：下载地址，保存目录），进度通过 DownloadCallback 通知更新界面
 */
class DownloadAsyncTask extends AsyncTask<String, Integer, Boolean> {

	private final DownloadCallback callback;

	/**
	 * Text of the exception that ended the download, passed to onCompleted; it stays "" when
	 * nothing was thrown, and a null exception message becomes "null".
	 */
	private String message = "";

	DownloadAsyncTask(DownloadCallback callback) {

		super();

		this.callback = callback;

	}

	@Override
	protected void onPreExecute() {
		callback.onDownloadPreare();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		HttpURLConnection conn = null;
		try {
			String url = params[0];
			File dir = new File(params[1]);
			dir.mkdirs();
			// The name is the last path segment with any query cut off, so ".../app-2.apk?v=3"
			// gives "app-2.apk"; a URL ending in "/" falls back to "update.apk".
			String fileName = url.substring(url.lastIndexOf('/') + 1);
			if (fileName.indexOf('?') >= 0) {
				fileName = fileName.substring(0, fileName.indexOf('?'));
			}
			if (fileName.length() == 0) {
				fileName = "update.apk";
			}
			callback.onFileName(fileName);

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// getContentLength gives -1 when the server declares no length, so the callback must
			// accept that.
			callback.onDownloadFileSize(conn.getContentLength());
			if (callback.onCancel()) {
				return false;
			}

			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(new File(dir, fileName));
			byte[] buffer = new byte[4096];
			int downloaded = 0;
			int len;
			try {
				while ((len = in.read(buffer)) != -1) {
					if (callback.onCancel() || isCancelled()) {
						return false;
					}
					out.write(buffer, 0, len);
					downloaded += len;
					// Progress is the cumulative byte count, not a percentage: after three full
					// buffers it is 12288.
					publishProgress(downloaded);
				}
			} finally {
				out.close();
				in.close();
			}
			return true;
		} catch (Exception e) {
			message = String.valueOf(e.getMessage());
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		callback.onChangeProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Boolean success) {
		// A cancelled download never reaches onCompleted, whatever success holds.
		if (!callback.onCancel()) {
			callback.onCompleted(success, message);
		}
	}

}
