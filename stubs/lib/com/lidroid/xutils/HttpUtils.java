// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: HttpUtils sends one HTTP
// request over HttpURLConnection on a background thread and reports to the RequestCallBack on the
// main thread (onStart, onLoading, then onSuccess with the body text or onFailure).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private static final int TIMEOUT = 15000;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public HttpUtils() {
	}

	/** The body is read as text (String results); the callback's type is the caller's String. */
	public <T> void send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<T> callBack) {
		// send returns nothing here and the request cannot be cancelled, so onCancelled is never
		// called, unlike xUtils, whose send returns an HttpHandler that can cancel it.
		callBack.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method.name());
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					HttpEntity entity = params == null ? null : params.getEntity();
					if (entity != null) {
						conn.setDoOutput(true);
						if (entity.getContentType() != null)
							conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
						OutputStream out = conn.getOutputStream();
						entity.writeTo(out);
						out.close();
					}
					final int code = conn.getResponseCode();
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					final String body = in == null ? "" : read(in, conn.getContentLength(),
							charsetOf(conn.getContentType()), callBack);
					conn.disconnect();
					if (code >= 300) {
						fail(callBack, new HttpException(code, conn.getResponseMessage()), body);
						return;
					}
					mainHandler.post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							callBack.onSuccess(new ResponseInfo<T>((T) body));
						}
					});
				} catch (IOException e) {
					fail(callBack, new HttpException(e), e.getMessage());
				}
			}
		}).start();
	}

	private String read(InputStream in, final long total, String charset,
			final RequestCallBack<?> callBack) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			bytes.write(buf, 0, n);
		}
		in.close();
		final long current = bytes.size();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// onLoading comes once here, after the whole body is read, unlike xUtils, which
				// reports progress repeatedly while loading; without a Content-Length, total is
				// the bytes read.
				callBack.onLoading(total < 0 ? current : total, current, false);
			}
		});
		return new String(bytes.toByteArray(), charset);
	}

	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset="))
					return part.substring("charset=".length()).replace("\"", "");
			}
		}
		return "UTF-8";
	}

	private void fail(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(error, msg);
			}
		});
	}
}
