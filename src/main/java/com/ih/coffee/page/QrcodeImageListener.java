/*
 * Image-load callback that places the finished bitmap into the ImageView it was built with; the
 * other load events keep SimpleImageLoadingListener's empty defaults.
 */
package com.ih.coffee.page;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class QrcodeImageListener extends SimpleImageLoadingListener {

    final Coffee_MemberQrcode qrcode;
    final ImageView imageView;

    QrcodeImageListener(Coffee_MemberQrcode qrcode,ImageView imageView){
        this.qrcode = qrcode;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        imageView.setImageBitmap(loadedImage);
    }
}
