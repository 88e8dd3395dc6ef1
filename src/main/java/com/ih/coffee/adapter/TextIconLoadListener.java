/*
 * Places a loaded recommendation icon above a menu button's text once the loader finishes; the
 * TextView comes from FoodHomeAdapter's menu binding.
 */
package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class TextIconLoadListener extends SimpleImageLoadingListener {
    final FoodHomeAdapter adapter;

    final TextView textView;

    TextIconLoadListener(FoodHomeAdapter adapter, TextView view) {
        this.adapter=adapter;
        this.textView = view;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Drawable d = new BitmapDrawable(loadedImage);
        // setCompoundDrawables uses the drawable's existing bounds, so the icon is given a square
        // of adapter.iconSize, which is 65 dp in pixels.
        d.setBounds(0, 0, adapter.iconSize, adapter.iconSize);
        textView.setCompoundDrawables(null, d, null, null);
    }
}
