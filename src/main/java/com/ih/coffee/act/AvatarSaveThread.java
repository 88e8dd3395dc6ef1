/*
 * Background thread that writes a bitmap to storage under a name made of a prefix and the current
 * time, then posts message what=1 carrying that name under 'phoneTxt' to the activity's handler.
 */
package com.ih.coffee.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

class AvatarSaveThread extends Thread
{

	final String prefix;
	final Bitmap bitmap;
	final OF_UserCenterMainAct activity;
	
	AvatarSaveThread(OF_UserCenterMainAct aa,String pre,Bitmap btm)
	{
		activity = aa;
		prefix = pre;
		bitmap = btm;
	}
	
	@Override
	public void run() 
	{
		super.run();
		// Example: prefix 'p' at time 12345 ms gives the name 'p12345'.
		String phoneTxt = prefix + System.currentTimeMillis();
		ImageFileUtils.saveBitmap(bitmap, phoneTxt, activity);
		Message message = new Message();
		message.what = 1;
		Bundle bundle = new Bundle();
		bundle.putString("phoneTxt", phoneTxt);
		message.setData(bundle);
		// Sent only after saveBitmap returns, from this worker thread to the activity's handler.
		activity.handler.sendMessage(message);
	}

}
