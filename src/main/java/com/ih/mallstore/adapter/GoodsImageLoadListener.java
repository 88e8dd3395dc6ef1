/*
 * Shows a loaded goods image with a 500 ms fade-in. The started, failed and cancelled callbacks do
 * nothing, so a failed load leaves the image view as it was.
 */
package com.ih.mallstore.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.ih.mallstore.adapter.GoodsAdapter.GoodsViewHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GoodsImageLoadListener implements ImageLoadingListener{

    final GoodsAdapter adapter;
    final GoodsViewHolder holder;

GoodsImageLoadListener(GoodsAdapter adapter,GoodsViewHolder holder){
    this.adapter = adapter;
    this.holder = holder;
}
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        FadeInBitmapDisplayer.animate(holder.image, 500);
        // Sets the bitmap on the holder's image captured at bind time, not on the view passed in.
        holder.image.setImageBitmap(loadedImage);

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
