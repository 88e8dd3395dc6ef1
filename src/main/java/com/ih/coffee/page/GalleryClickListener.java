/*
 * Opens the image gallery for the shown item's picture when it is clicked, but only when the image
 * path is non-empty.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.utils.SpUtils;
import com.ih.mallstore.yoox.ImageGalleryAct;

import java.util.ArrayList;

class GalleryClickListener implements View.OnClickListener {
    final Coffee_GoodDetailAct activity;
    final ArrayList images;

    GalleryClickListener(Coffee_GoodDetailAct activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        if (activity.actDetail.getImg().length() > 0) {
            Intent intent = new Intent(activity, ImageGalleryAct.class);
            // The shared images list is cleared and refilled on each click, so the gallery always
            // receives exactly one image at position 0. The base picture URL from SpUtils is
            // passed separately.
            images.clear();
            images.add(activity.actDetail.getImg());
            intent.putExtra("images", images);
            intent.putExtra("position", 0);
            intent.putExtra("imgUrl", SpUtils.getPicUrl(activity));
            activity.startActivity(intent);
        }
    }
}
