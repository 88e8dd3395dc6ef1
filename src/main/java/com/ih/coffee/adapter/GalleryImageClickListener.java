/*
 * Opens ImageGalleryAct from a tapped gallery page. It passes the full image list, the tapped page
 * index and the picture URL prefix under the keys images, position and imgUrl.
 */
package com.ih.coffee.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.utils.SpUtils;
import com.ih.mallstore.yoox.ImageGalleryAct;

class GalleryImageClickListener implements View.OnClickListener {
    final ShopDetailAdapter.ShopImagePagerAdapter pagerAdapter;
    final int position;

    GalleryImageClickListener(ShopDetailAdapter.ShopImagePagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // pagerAdapter.adapter is the enclosing ShopDetailAdapter, which supplies the activity and
        // detail.
        Intent intent = new Intent(pagerAdapter.adapter.activity, ImageGalleryAct.class);
        intent.putExtra("images", pagerAdapter.adapter.detail.getImage_list());
        intent.putExtra("position", position);
        intent.putExtra("imgUrl", SpUtils.getPicUrl(pagerAdapter.adapter.activity));
        pagerAdapter.adapter.activity.startActivity(intent);
    }
}
