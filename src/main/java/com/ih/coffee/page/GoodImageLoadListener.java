/*
 * Resizes the detail screen's image view once its picture has loaded, stretching it to the full
 * screen width.
 */
package com.ih.coffee.page;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.ih.coffee.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class GoodImageLoadListener extends SimpleImageLoadingListener {
    final Coffee_GoodDetailAct activity;

    GoodImageLoadListener(Coffee_GoodDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Scale the image to the screen width, keeping its aspect ratio
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        // Height is the screen width divided by the bitmap width, times the bitmap height. For
        // example, a 540x360 bitmap on a 1080-wide screen gives 1080 / 540 * 360 = 720.
        int h = (int) (((float) ScreenUtils.getScreenWidth(activity)) / bw * bh);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(activity), h);
        activity.goodImg.setLayoutParams(params);
        activity.goodImg.setImageBitmap(bitmap);
    }
}
