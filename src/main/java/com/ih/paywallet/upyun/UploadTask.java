/*
 * Runs one upload off the main thread and reports the result on it. doInBackground builds a policy
 * from the save key and an expiry, posts it with the file bytes as a multipart form and reads the
 * stored address from the JSON reply. onPostExecute turns a null or empty result into
 * onUploadFailed and anything else into onUploadSuccess. Every failure, from a bad parameter to a
 * non-200 reply, ends as null, so the callback never receives an exception.
 */
package com.ih.paywallet.upyun;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import android.os.AsyncTask;

import com.ih.paywallet.util.BitmapUtils;

/**
 * Uploads one image file through the UpYun form API: execute(File, name) saves it under "/name"
 * and hands the saved path to the callback, or reports the failure.
 */
public class UploadTask extends AsyncTask<Object, Void, String> {

	/** The form API address of the image bucket; the setting "url_upload" (a system property) replaces it. */
	public static String uploadUrl = "http://v0.api.upyun.com/wallet-images";

	/**
	 * Separates the form parts; the server splits the body on it, so it must not occur inside the
	 * policy or the file bytes.
	 */
	private static final String BOUNDARY = "----UploadTaskBoundary";

	public interface UploadCallback {
		void onUploadSuccess(String path);

		void onUploadFailed();
	}

	private final UploadCallback callback;

	public UploadTask(UploadCallback callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(Object... params) {
		File file = (File) params[0];
		// The leading slash makes the name a path from the root, e.g. "a.jpg" is saved as
		// "/a.jpg".
		String saveKey = "/" + params[1];
		try {
			// The expiry is in seconds: the current milliseconds divided by 1000, plus 600, i.e.
			// ten minutes after the request is built.
			String policy = new String(Base642.encode(new JSONObject().put("save-key", saveKey)
					.put("expiration", System.currentTimeMillis() / 1000 + 600).toString().getBytes("UTF-8")));
			HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("url_upload", uploadUrl)).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"policy\"\r\n\r\n"
					+ policy + "\r\n");
			out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
			// The whole file is read into memory first; readStreamBytes closes the file stream
			// when done.
			out.write(BitmapUtils.readStreamBytes(new FileInputStream(file)));
			out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
			// The body must be complete before getResponseCode, which sends the request and waits
			// for the reply.
			out.close();
			if (conn.getResponseCode() != 200) {
				return null;
			}
			String body = new String(BitmapUtils.readStreamBytes(conn.getInputStream()), "UTF-8");
			// The null default makes a reply without "url" count as a failure.
			return new JSONObject(body).optString("url", null);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		// Runs on the main thread; an empty address counts as a failure just like null.
		if (path == null || path.length() == 0) {
			callback.onUploadFailed();
		} else {
			callback.onUploadSuccess(path);
		}
	}
}
