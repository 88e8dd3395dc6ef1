// Stand-in for the zbar camera scanner code (com.zbar.lib, kept under the app's obfuscated names),
// which no registry serves: the camera manager. It opens the device's camera (android.hardware
// .Camera) with its preview on the scan screen's surface, switches the flash, and hands preview
// frames to the decoder (decode.CaptureActivityHandler).
package com.zbar.lib.b;

import android.app.Application;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class c {
	private static c manager;

	private Camera camera;

	private c() {
	}

	/** Makes the camera manager, once. */
	public static void a(Application application) {
		if (manager == null)
			manager = new c();
	}

	/** The camera manager. */
	public static c a() {
		return manager;
	}

	/** Opens the camera and starts its preview on holder's surface. */
	public void a(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null)
				throw new IOException("no back camera");
			camera.setPreviewDisplay(holder);
			// the scan screen is portrait, the camera's picture landscape
			camera.setDisplayOrientation(90);
			camera.startPreview();
		}
	}

	/** The preview size in camera pixels (width as x, height as y). */
	public Point b() {
		Camera.Size size = camera.getParameters().getPreviewSize();
		return new Point(size.width, size.height);
	}

	/** Stops the preview and lets the camera go. */
	public void c() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** Flash on. */
	public void f() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	/** Flash off. */
	public void g() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	private void setFlashMode(String mode) {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(mode);
			camera.setParameters(parameters);
		}
	}

	/** The next preview frame goes to callback; nothing without an open camera. */
	public void requestPreviewFrame(Camera.PreviewCallback callback) {
		if (camera != null)
			camera.setOneShotPreviewCallback(callback);
	}
}
