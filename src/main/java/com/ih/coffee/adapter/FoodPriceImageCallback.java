/*
 * Image-load callback for the right-hand dish of a paired row. When loading finishes, the bitmap
 * becomes the background of dishImage2 in the holder captured at bind time; other loading events
 * keep SimpleImageLoadingListener's empty handling.
 */
package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FoodPriceImageCallback extends SimpleImageLoadingListener {
    final FoodRecommendAdapter2 adapter;
    final FoodRecommendAdapter2.FoodHolder holder;

    FoodPriceImageCallback(FoodRecommendAdapter2 adapter, FoodRecommendAdapter2.FoodHolder itemHolder) {
        this.adapter = adapter;
        this.holder = itemHolder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.dishImage2.setBackgroundDrawable(new BitmapDrawable(loadedImage));
    }
}
