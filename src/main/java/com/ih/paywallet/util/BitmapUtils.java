package com.ih.paywallet.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Decoding, reading and drawing of bitmaps: picked photos, avatars and the payment QR code.
 */
public class BitmapUtils {

	/** Longest side, in pixels, of a photo decoded for upload or cropping. */
	private static final int MAX_SIDE = 1024;

	/** A black-on-white QR code of the text, as wide as two thirds of the screen. */
	public static Bitmap createQrCode(Context context, String text) throws WriterException {
		int size = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
		int[] pixels = new int[size * size];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				pixels[y * size + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
		return bitmap;
	}

	public static Bitmap decodeBytesWithOptions(byte[] bytes, BitmapFactory.Options options) {
		if (options == null) {
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
	}

	/** Decodes a photo file, sampled down until its longest side is at most MAX_SIDE. */
	public static Bitmap decodeSampledBitmap(String path) {
		return decodeFile(path, MAX_SIDE);
	}

	/** Decodes an image file, sampled down to the width of the screen. */
	public static Bitmap loadBitmapFile(String path, Context context) {
		return decodeFile(path, context.getResources().getDisplayMetrics().widthPixels);
	}

	private static Bitmap decodeFile(String path, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	public static byte[] readStreamBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toByteArray();
	}

	/** Cached in memory and on disk; the given image shows while loading, for no url and on failure. */
	public static DisplayImageOptions createDisplayOptions(int imageRes) {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnLoading(imageRes)
				.showImageForEmptyUri(imageRes).showImageOnFail(imageRes)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
}
