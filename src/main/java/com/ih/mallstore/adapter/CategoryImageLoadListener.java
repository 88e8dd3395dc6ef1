/*
 * Image-loading callback for a category row: once a load completes with a bitmap, it puts the
 * bitmap into the bound holder's image view. A null bitmap or a missing image view leaves the view
 * as it was.
 */
package com.ih.mallstore.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CategoryImageLoadListener extends SimpleImageLoadingListener {
    final MallstoreCategoryAdapter adapter;
    final MallstoreCategoryAdapter.CategoryViewHolder holder;

    CategoryImageLoadListener(MallstoreCategoryAdapter adapter, MallstoreCategoryAdapter.CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if ((loadedImage != null) && (holder.image != null)) {
            holder.image.setImageBitmap(loadedImage);
        }
    }
}
