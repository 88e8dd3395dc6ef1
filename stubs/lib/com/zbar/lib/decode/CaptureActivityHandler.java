// Stand-in for the zbar camera scanner code (com.zbar.lib, kept under the app's obfuscated names),
// which no registry serves: the scan loop of the scan screen. It takes camera preview frames one
// at a time (b.c) and decodes each with zxing on a worker thread; the first code found goes to
// WalletCaptureActivity.handleDecode on the main thread. a() stops the loop.
package com.zbar.lib.decode;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ih.paywallet.act.WalletCaptureActivity;

public final class CaptureActivityHandler extends Handler implements Camera.PreviewCallback {
	private final WalletCaptureActivity activity;
	private volatile boolean running = true;

	public CaptureActivityHandler(WalletCaptureActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
		com.zbar.lib.b.c.a().requestPreviewFrame(this);
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		if (!running || data == null)
			return;
		final Camera.Size size = camera.getParameters().getPreviewSize();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String text = decode(data, size.width, size.height);
				post(new Runnable() {
					@Override
					public void run() {
						if (!running)
							return;
						if (text != null)
							activity.handleDecode(text);
						else
							com.zbar.lib.b.c.a().requestPreviewFrame(CaptureActivityHandler.this);
					}
				});
			}
		}).start();
	}

	/** The text of the code in a YUV preview frame, or null when there is none. */
	private static String decode(byte[] data, int width, int height) {
		try {
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
					width, height, false);
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
			return result.getText();
		} catch (ReaderException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** Stops the scan loop; no result comes after this. */
	public void a() {
		running = false;
		removeCallbacksAndMessages(null);
	}
}
