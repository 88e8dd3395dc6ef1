/*
 * Sizes the chef image once its bitmap has loaded, keeping the bitmap's aspect ratio at full
 * screen width, and then shows it.
 */
package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.ih.coffee.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ChiefImageListener extends SimpleImageLoadingListener {
    final ShopDetailAdapter adapter;
    final ShopDetailAdapter.ChiefHolder chiefHolder;

    ChiefImageListener(ShopDetailAdapter adapter, ShopDetailAdapter.ChiefHolder holder) {
        this.adapter = adapter;
        this.chiefHolder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Scale factor from bitmap width to screen width; for example, a 1080 px screen and a
        // 540x300 bitmap give 2.0 and a height of 600. The chef image's layout params must be
        // LinearLayout.LayoutParams for the cast below.
        float widthHeightRatio = (float) ScreenUtils.getScreenWidth(adapter.activity) / loadedImage.getWidth();
        int imgHeight = (int)(widthHeightRatio * loadedImage.getHeight());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)chiefHolder.chefImage.getLayoutParams();
        params.height = imgHeight;
        chiefHolder.chefImage.setLayoutParams(params);
        chiefHolder.chefImage.setImageBitmap(loadedImage);
    }
}
