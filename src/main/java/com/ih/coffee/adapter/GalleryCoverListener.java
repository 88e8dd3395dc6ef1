/*
 * Links the gallery cover flow to the image pager. Selecting cover index n moves the pager to page
 * n, and each cover slot loads entry n of the small image list using the SpUtils picture prefix.
 */
package com.ih.coffee.adapter;

import android.widget.ImageView;

import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.ImageCoverFlow;

class GalleryCoverListener implements ImageCoverFlow.CoverImageListener {
    final ShopDetailAdapter.GalleryHolder holder;
    final ShopDetailAdapter adapter;

    GalleryCoverListener(ShopDetailAdapter.GalleryHolder holder, ShopDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onImageSelected(int index) {
        holder.galleryPager.setCurrentItem(index);
    }

    @Override
    public void loadImage(int index, ImageView view) {
        // Nothing is loaded when the small image list is empty.
        if (adapter.detail.getImage_list_s().size() > 0)
            adapter.imageLoader.displayImage(SpUtils.getPicUrl(adapter.activity) + adapter.detail.getImage_list_s().get(index), view);
    }
}
