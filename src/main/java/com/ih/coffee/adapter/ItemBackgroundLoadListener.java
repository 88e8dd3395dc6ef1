/*
 * Sets the loaded title image as the menu row's background once the loader finishes. The holder is
 * stored because FoodHomeAdapter calls loadImage without a target view, so the view argument goes
 * unused.
 */
package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ItemBackgroundLoadListener extends SimpleImageLoadingListener {
    final FoodHomeAdapter adapter;
    final FoodHomeAdapter.MenuViewHolder holder;

    ItemBackgroundLoadListener(FoodHomeAdapter adapter, FoodHomeAdapter.MenuViewHolder viewHolder) {
        this.adapter=adapter;
        holder = viewHolder;
    }

    /**
     * The Bitmap-only BitmapDrawable constructor and setBackgroundDrawable are deprecated APIs.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        BitmapDrawable d;
        d = new BitmapDrawable(loadedImage);
        holder.itemView.setBackgroundDrawable(d);

    }
}
