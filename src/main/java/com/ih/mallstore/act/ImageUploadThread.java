/*
 * Background thread that saves a bitmap under a name built from text plus the current time in
 * milliseconds, recycles the bitmap, then posts message 1 to the edit screen's handler with that
 * name under the key phoneTxt. Recycling follows the save, so the bitmap must not be used once
 * this thread has run.
 */
package com.ih.mallstore.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.ih.paywallet.util.ImageFileUtils;

class ImageUploadThread extends Thread {
    final SC_GoodsRejectedEdit edit;
    final String text;
    final Bitmap bitmap;

    ImageUploadThread(SC_GoodsRejectedEdit edit, String text, Bitmap bitmap) {
        this.edit = edit;
        this.text = text;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {

        super.run();
        String picName = text + System.currentTimeMillis();
        ImageFileUtils.saveBitmap(bitmap,
                picName, edit);
        if (bitmap != null) {
            bitmap.recycle();
        }

        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("phoneTxt", picName);
        msg.setData(bundle);
        edit.handler.sendMessage(msg);

    }

}
