/*
 * Hands a bitmap to ImageFileUtils.saveBitmap on a worker thread, then sends the CoffeeMain
 * handler a what=1 message that carries the saved name under "phoneTxt".
 */
package com.ih.coffee.scene;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

class BitmapSaveThread extends Thread {
	final CoffeeMain main;
	final String fileName;
	final Bitmap bitmap;
	BitmapSaveThread(CoffeeMain main,String fileName,Bitmap bitmap){
		this.main=main;
		this.fileName=fileName;
		this.bitmap=bitmap;
	}
	@Override
	public void run() {
		super.run();
		// Appending the millisecond clock gives saves made at different instants distinct names.
		String cache_file = fileName + System.currentTimeMillis();
		ImageFileUtils.saveBitmap(bitmap, cache_file, main);
		Message msg=new Message();
		msg.what=1;
		Bundle bundle=new Bundle();
		bundle.putString("phoneTxt", cache_file);
		msg.setData(bundle);
		main.handler.sendMessage(msg);
	}

}
