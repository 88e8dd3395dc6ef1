/*
 * Animation listener for the snapshot image that flies a dish into the cart bar of
 * Coffee_OrderFoodAct. It blocks further dish taps while the flight runs. When the flight ends, it
 * removes the flying view, frees its bitmap, reveals the newest cart view and scrolls the bottom
 * bar.
 */
package com.ih.coffee.page;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class FoodFlyAnimListener implements Animation.AnimationListener {

    final FoodItemListener itemListener;
    final ImageView imageView;
    final Bitmap bitmap;

    FoodFlyAnimListener(FoodItemListener itemListener, ImageView imageView, Bitmap bitmap) {
        this.itemListener = itemListener;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // FoodItemListener.onDishClick ignores taps while canbeclick is false, so a second dish
        // cannot start a flight mid-animation.
        itemListener.activity.canbeclick = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        itemListener.activity.totallayout.removeView(imageView);
        // The image is detached before the bitmap is recycled, so the ImageView never draws a
        // recycled bitmap.
        imageView.setImageBitmap(null);
        // Reveals the last view in dishitemlist, which is the entry the flight was aimed at.
        itemListener.activity.dishitemlist.get(itemListener.activity.dishitemlist.size() - 1).setVisibility(View.VISIBLE);
        itemListener.activity.canbeclick = true;
        if (!bitmap.isRecycled())
            bitmap.recycle();

        itemListener.activity.scrollBottomBar();
    }
}
