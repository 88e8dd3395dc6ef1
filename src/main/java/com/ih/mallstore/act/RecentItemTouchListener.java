/*
 * Tells a swipe from a tap on a recently viewed row by the horizontal distance between the press
 * and release X positions, which are stored in the adapter's itemWidth and itemHeight. On a swipe,
 * the parity of activity.count decides the action: an odd count slides the delete button out with
 * RecentSlideOutListener attached, and an even count shows it and calls BtnAnimationIn. A tap
 * saves downX under "Produce_code_Tmp" and opens one of two detail screens, chosen by
 * AppUtils.isSpecialProduceCodeValue(downX).
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.Goods_DetailAct;

class RecentItemTouchListener implements View.OnTouchListener {
    final com.ih.mallstore.act.SC_RecentlyViewedAct.RecentAdapter recentAdapterHolder;
    final com.ih.mallstore.act.SC_RecentlyViewedAct.RecentAdapter.RecentViewHolder recentHolder;
    final String downX;
    final int position;

    RecentItemTouchListener(com.ih.mallstore.act.SC_RecentlyViewedAct.RecentAdapter recentAdapterHolder, com.ih.mallstore.act.SC_RecentlyViewedAct.RecentAdapter.RecentViewHolder recentHolder, String downX, int position) {
        this.recentAdapterHolder = recentAdapterHolder;
        this.recentHolder = recentHolder;
        this.downX = downX;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press X is kept on the adapter, so all rows share one value.
                recentAdapterHolder.itemWidth = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                recentAdapterHolder.itemHeight = event.getX();
                // count rises on every release, taps included, and its parity chooses between the
                // swipe branches below.
                recentAdapterHolder.activity.count++;

                // A horizontal swipe toggles the delete button, a tap opens the goods detail.
                if (Math.abs(recentAdapterHolder.itemHeight
                        - recentAdapterHolder.itemWidth) > 10) {
                    com.ih.mallstore.act.SC_RecentlyViewedAct.RecentAdapter.RecentViewHolder holder = (com.ih.mallstore.act.SC_RecentlyViewedAct.RecentAdapter.RecentViewHolder) v
                            .getTag();

                    // Example: after the first release, count is 1, which is odd, so the button
                    // slides out.
                    if (recentAdapterHolder.activity.count % 2 == 1) {

                        AnimationSet animationSet = new AnimationSet(true);
                        // Moves the button to three times its own width along X, with no vertical
                        // movement.
                        TranslateAnimation translateAnimation = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 3.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, 0);

                        translateAnimation.setDuration(300);
                        animationSet.addAnimation(translateAnimation);

                        // fillAfter keeps the button at its end position after the 300 ms slide.
                        animationSet.setFillAfter(true);
                        recentHolder.deleteButton.startAnimation(animationSet);

                        // RecentSlideOutListener receives this touch listener so that it can reach
                        // the row when the slide ends.
                        animationSet.setAnimationListener(new RecentSlideOutListener(this)
                        );

                        // The break skips the show-and-animate-in branch below.
                        break;

                    }

                    // An even count shows the delete button and animates it in.
                    recentHolder.deleteButton.setVisibility(View.VISIBLE);
                    recentAdapterHolder.activity
                            .BtnAnimationIn(recentHolder.deleteButton);
                    break;
                }

                // downX carries a product code, and that code selects the screen: Goods_DetailAct
                // with CLEAR_TOP, or SGoods_DetailAct started for a result with request code 0 and
                // center set to true.
                if (AppUtils.isSpecialProduceCodeValue(downX)) {
                    Intent intent = new Intent(recentAdapterHolder.activity, Goods_DetailAct.class);
                    intent.putExtra("id",recentAdapterHolder.recentList.get(position).getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Both paths save the code under "Produce_code_Tmp" before starting the
                    // screen.
                    PrefsUtil.putString(recentAdapterHolder.activity, "Produce_code_Tmp", downX);
                    recentAdapterHolder.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(recentAdapterHolder.activity,
                            SGoods_DetailAct.class);
                    intent.putExtra("id",
                            recentAdapterHolder.recentList.get(position).getId());
                    intent.putExtra("center", true);
                    PrefsUtil.putString(recentAdapterHolder.activity,
                            "Produce_code_Tmp", downX);
                    recentAdapterHolder.activity
                            .startActivityForResult(intent, 0);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                break;

        }
        // Returning true consumes ACTION_DOWN, which Android requires before it delivers the
        // matching ACTION_UP to this listener.
        return true;
    }
}
