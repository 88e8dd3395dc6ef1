/*
 * Saves a picked avatar bitmap to a file on a worker thread, then reports the file name to the
 * register screen's handler as message 1.
 */
package com.ih.paywallet.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

class RegisterAvatarUploadThread extends Thread {
	
	final RegisterFinish finish;
	final Bitmap avatar;

	RegisterAvatarUploadThread(RegisterFinish registerFinish, Bitmap bitmap) {
		finish=registerFinish;
		avatar=bitmap;
	}
	
	  @Override
      public void run() {
          super.run();
          // The millisecond timestamp keeps names from repeating across uploads.
          String fileName = "usericon" + System.currentTimeMillis();
          ImageFileUtils.saveBitmap(avatar, fileName, finish);
          Message msg = new Message();
          msg.what = 1;
          Bundle data = new Bundle();

          // The name travels under the "phoneTxt" key, which the handler must read to find the
          // file.
          data.putString("phoneTxt", fileName);
          msg.setData(data);
          finish.handler.sendMessage(msg);
      }
	
}
