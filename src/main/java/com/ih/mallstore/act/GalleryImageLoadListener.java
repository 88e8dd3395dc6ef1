/*
 * Pushes a finished download from Universal Image Loader into one gallery image view captured at
 * construction, not into the view the loader reports. Only a completed load with a non-null bitmap
 * changes that view. Start, failure and cancellation leave whatever it already shows.
 */
package com.ih.mallstore.act;

import android.graphics.Bitmap;
import android.view.View;

import com.ih.mallstore.view.MyImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GalleryImageLoadListener implements ImageLoadingListener {
    final SGoods_DetailImages.GalleryAdapter adapter;
    final MyImageView imageView;

    GalleryImageLoadListener(SGoods_DetailImages.GalleryAdapter adapter, MyImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String url, View view) {

    }

    @Override
    public void onLoadingFailed(String url, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap bmp) {
        // A null bitmap is skipped, so the view keeps its current image.
        if (bmp != null) {
            imageView.setImageBitmap(bmp);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
