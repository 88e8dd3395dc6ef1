/*
 * Animates the menu layout's height by writing each animated value into a shared LayoutParams and
 * reapplying it to dishMenuLayout.
 */
package com.ih.mallstore.act;

import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;

// 动态调整高度
class MenuHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Good_MenuPage page;
    final LinearLayout.LayoutParams params;

    MenuHeightUpdateListener(Good_MenuPage page, LinearLayout.LayoutParams params) {
        this.page = page;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The cast requires an int-valued animator, such as one from ValueAnimator.ofInt.
        params.height = (Integer) animation.getAnimatedValue();
        page.dishMenuLayout.setLayoutParams(params);
    }
}
