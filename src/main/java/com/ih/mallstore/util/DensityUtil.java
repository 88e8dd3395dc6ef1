package com.ih.mallstore.util;

import java.io.File;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Screen density conversions and the shared image-loading settings of the mall screens.
 */
public class DensityUtil {

	public static int dpToPx(Context context, float dp) {
		return DialogUtil.dpToPx(context, dp);
	}

	/**
	 * Cached in memory and on disk; the mall's default image shows while loading, for an empty
	 * url and on failure.
	 */
	public static DisplayImageOptions getImageOptions(Context context) {
		return BitmapUtils.createDisplayOptions(AppUtils.getDefaultImageRes(context));
	}

	/** Image files are kept in the app's cache folder. */
	public static DiskCache diskCache(Context context) {
		File dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
		return new UnlimitedDiskCache(dir);
	}

	/** Marks the bitmap with the screen density so that it is drawn at its size in dp. */
	public static void adjustBitmap(Bitmap bitmap) {
		bitmap.setDensity(Resources.getSystem().getDisplayMetrics().densityDpi);
	}
}
