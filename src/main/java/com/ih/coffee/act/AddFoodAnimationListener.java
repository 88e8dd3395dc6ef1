/*
 * Runs the cleanup for the animation shown when a dish is added in OF_OrderFoodAct. While the
 * animation plays, the activity's canbeclick flag is cleared. When it ends, the flying ImageView
 * is removed from totallayout and the last entry of dishitemlist is made visible. The flag is then
 * restored and the bitmap recycled if it has not been already.
 */
package com.ih.coffee.act;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 点菜后出现的动画
 */
class AddFoodAnimationListener implements Animation.AnimationListener {

    final OF_OrderFoodAct activity;

    final ImageView imageView;

    final Bitmap bitmap;

    AddFoodAnimationListener(OF_OrderFoodAct activity, ImageView imageView, Bitmap bitmap) {
        this.activity = activity;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.canbeclick = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.totallayout.removeView(imageView);
        // The view's reference to the bitmap is cleared before the recycle below, so the detached
        // ImageView never keeps a recycled bitmap.
        imageView.setImageBitmap(null);
        activity.dishitemlist.get(activity.dishitemlist.size() - 1).setVisibility(View.VISIBLE);
        activity.canbeclick = true;
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
