/*
 * A background thread writes the bitmap to a file named from prefix plus the current time in
 * milliseconds, then recycles the bitmap. It then posts a message to the activity's handler with
 * what set to 1 and the file name under phoneTxt.
 */
package com.ih.paywallet.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

class SaveBitmapThread extends Thread {
	final MyWallet_SettingsAct activity;
	final String prefix;
	final Bitmap bitmap;

	SaveBitmapThread(MyWallet_SettingsAct activity, String prefix, Bitmap bitmap) {
		super();
		this.activity = activity;
		this.prefix = prefix;
		this.bitmap = bitmap;
	}

	public void run() {
		super.run();
		// The name is stored on activity.phoneTxtName before the save, so the activity field and
		// the message carry the same value.
		activity.phoneTxtName = prefix + java.lang.System.currentTimeMillis();
		ImageFileUtils.saveBitmap(bitmap, activity.phoneTxtName,
				activity);
		// Recycling frees the pixels, so callers must not use the bitmap after starting this
		// thread.
		if (bitmap != null) {
			bitmap.recycle();
		}
		/********* 保存完成，通知 handler ***************/
		Message msg = new Message();
		msg.what = 1;
		Bundle bundle = new Bundle();
		bundle.putString("phoneTxt", activity.phoneTxtName);
		msg.setData(bundle);
		activity.handler.sendMessage(msg);
	}
}
