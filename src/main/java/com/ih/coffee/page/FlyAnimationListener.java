/*
 * Ends the fly-to-tray animation that FoodItemClickListener2 starts on the older order-food page.
 * Clicks on the host are blocked while it runs. At the end the temporary image is removed, the
 * newest dish item is shown, the snapshot bitmap is released and the bottom bar is scrolled.
 */
package com.ih.coffee.page;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class FlyAnimationListener implements Animation.AnimationListener {

    final FoodItemClickListener2 parent;
    final ImageView flyView;
    final Bitmap flyBitmap;

    FlyAnimationListener(FoodItemClickListener2 parent, ImageView view, Bitmap bit) {
        this.parent = parent;
        flyView = view;
        flyBitmap = bit;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        parent.host.canbeclick = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.host.totallayout.removeView(flyView);
        flyView.setImageBitmap(null);
        // The last entry of dishitemlist is made visible only once the flying copy has landed.
        parent.host.dishitemlist.get(parent.host.dishitemlist.size() - 1).setVisibility(View.VISIBLE);
        parent.host.canbeclick = true;
        if (!flyBitmap.isRecycled()) {
            flyBitmap.recycle();
        }

        parent.host.scrollBottomBar();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
