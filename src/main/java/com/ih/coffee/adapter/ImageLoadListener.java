/*
 * Image loader callback for AboutAdapter's pages that acts only on success, stretching the loaded
 * bitmap to the view's bounds with FIT_XY.
 */
package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
    final AboutAdapter adapter;

    ImageLoadListener(AboutAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    /**
     * On failure nothing changes, so the view keeps whatever it showed before.
     */
    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // The view passed in must be an ImageView. FIT_XY ignores the bitmap's aspect ratio, so
        // the image fills the size AboutAdapter gave the view.
        ImageView image = (ImageView)view;
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
