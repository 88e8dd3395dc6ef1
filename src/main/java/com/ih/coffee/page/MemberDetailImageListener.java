/*
 * Image-load callback that puts the finished bitmap into the ImageView it was built with; the
 * other load events keep SimpleImageLoadingListener's empty defaults.
 */
package com.ih.coffee.page;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MemberDetailImageListener extends SimpleImageLoadingListener {

    final Coffee_MemberDetail detail;
    final ImageView imageView;

    MemberDetailImageListener(Coffee_MemberDetail detail,ImageView imageView){
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        imageView.setImageBitmap(loadedImage);
    }
}
