/*
 * When a new bitmap finishes loading, it takes the place of the old one in imageView. It clears
 * the drawing cache, recycles oldBitmap unless that is already recycled, shows the new bitmap and
 * passes the new bitmap's width to cardView.setScaledBitmap.
 */
package com.ih.coffee.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ScrollCardImageListener extends SimpleImageLoadingListener {
    final ScrollCardView cardView;
    final ImageView imageView;
    final Bitmap oldBitmap;

    ScrollCardImageListener( ScrollCardView cardView, ImageView imageView, Bitmap oldBitmap ) {
        this.cardView = cardView;
        this.imageView = imageView;
        this.oldBitmap = oldBitmap;
    }

    @Override
    public void onLoadingComplete( String s, View view, Bitmap bitmap ) {
        imageView.destroyDrawingCache();

        // oldBitmap must not be null. Once recycled, its pixels are freed, so nothing else may
        // still be drawing it.
        if(!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        imageView.setImageBitmap( bitmap );
        cardView.setScaledBitmap( imageView, bitmap.getWidth() );
    }
}
