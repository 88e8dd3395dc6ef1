/*
 * Saves a bitmap on a worker thread under baseName plus the current millisecond time, then sends
 * message what=1 carrying that path as "phoneTxt" to the activity's handler on the UI thread.
 */
package com.ih.paywallet.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

class BitmapSaveThread extends Thread
{
	final Pay_HelpForMoney activity;
	final String baseName;
	final Bitmap bitmap;
	
	BitmapSaveThread(Pay_HelpForMoney activity, String baseName, Bitmap bitmap) {
		super();
		this.activity = activity;
		this.baseName = baseName;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		super.run();
		String filepath = baseName + System.currentTimeMillis();
		ImageFileUtils.saveBitmap(bitmap, filepath, activity);
		if (bitmap != null)
		{
			// Recycling comes after the save because a recycled bitmap can no longer be drawn
			// from.
			bitmap.recycle();
		}

		// 传递保存之后的信息到UI线程
		Message msg = new Message();
		msg.what = 1;
		Bundle data = new Bundle();
		data.putString("phoneTxt", filepath);
		msg.setData(data);
		activity.handler.sendMessage(msg);
	}
}
