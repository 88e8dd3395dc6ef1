/*
 * Image-load callback for the right cell of a FoodAdapter2 row, setting the loaded bitmap as
 * dishImage2's background.
 */
package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/*package*/ class FoodRightImageListener extends SimpleImageLoadingListener {

    final FoodAdapter2 adapter;
    final FoodAdapter2.FoodHolder holder;
    
    FoodRightImageListener(FoodAdapter2 adapter, FoodAdapter2.FoodHolder holder) {
        super();
         this.adapter = adapter;
         this.holder = holder;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The holder is the one captured when the load was started during binding.
        holder.dishImage2.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }
}
