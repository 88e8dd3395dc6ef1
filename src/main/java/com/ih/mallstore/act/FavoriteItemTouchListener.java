/*
 * Tells a swipe from a tap on one favorites row by comparing the x coordinates of press and
 * release, which it keeps in the adapter's shared startX and endX. A swipe toggles the row's
 * delete button, using the activity-wide count to alternate between sliding the button out and
 * showing it with BtnAnimationIn. A tap hides the button and opens a goods detail screen for the
 * row's id. The product code picks one of two detail activities and is stored in preferences
 * before either starts.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.Goods_DetailAct;

class FavoriteItemTouchListener implements View.OnTouchListener {

    final SC_MyFavoriteAct.FavoriteAdapter owner;
    final SC_MyFavoriteAct.FavoriteAdapter.FavoriteViewHolder holder;

    /**
     * produceCode decides which detail screen opens and is saved as Produce_code_Tmp just before
     * that screen starts.
     */
    final String produceCode;
    final int position;

    FavoriteItemTouchListener(final SC_MyFavoriteAct.FavoriteAdapter owner, SC_MyFavoriteAct.FavoriteAdapter.FavoriteViewHolder holder, String produceCode, int position) {
        this.owner = owner;
        this.holder = holder;
        this.produceCode = produceCode;
        this.position = position;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                // Only DOWN and UP do anything; move and cancel events reach the default branch
                // and change nothing.
                this.owner.startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // endX holds the x coordinate at release, so the comparison below measures
                // horizontal distance only.
                this.owner.endX = event.getX();
                // count goes up on every release, tap or swipe. It lives on the activity, so all
                // rows share one parity.
                this.owner.activity.count = 1 + this.owner.activity.count;
                // a horizontal swipe toggles the delete button, a tap opens the goods detail
                if (Math.abs(this.owner.endX - this.owner.startX) > 10.0F) {
                    SC_MyFavoriteAct.FavoriteAdapter.FavoriteViewHolder viewHolder = (SC_MyFavoriteAct.FavoriteAdapter.FavoriteViewHolder) v.getTag();
                    // Odd counts slide the button out and even counts show it. With count at 0, a
                    // swipe makes it 1 and slides out, and the next swipe makes it 2 and shows the
                    // button. Because taps also raise count, a tap between swipes flips which
                    // action the next swipe takes.
                    if (this.owner.activity.count % 2 == 1) {
                        AnimationSet animationSet = new AnimationSet(true);
                        // Relative to self, the button slides three of its own widths
                        // right over 300 ms. setFillAfter keeps it there.
                        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 3.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                        translateAnimation.setDuration(300L);
                        animationSet.addAnimation(translateAnimation);
                        animationSet.setFillAfter(true);
                        this.holder.deleteButton.startAnimation(animationSet);
                        animationSet.setAnimationListener(new DeleteButtonSlideOutListener(this));
                        break;
                    }
                    this.holder.deleteButton.setVisibility(View.VISIBLE);
                    this.owner.activity.BtnAnimationIn(this.holder.deleteButton);
                    break;
                }
                // A tap is horizontal travel of 10 pixels or less. For example, a press at x=100
                // and release at x=108 is a tap, so the delete button is hidden before navigating.
                this.holder.deleteButton.setVisibility(View.GONE);
                if (AppUtils.isSpecialProduceCodeValue(this.produceCode)) {
                    Intent intent = new Intent(this.owner.activity, Goods_DetailAct.class);
                    intent.putExtra("id", this.owner.items.get(this.position).getId());
                    // If a Goods_DetailAct is already in the task, the activities above it are
                    // closed rather than another copy being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PrefsUtil.putString(this.owner.activity, "Produce_code_Tmp", this.produceCode);
                    this.owner.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this.owner.activity, SGoods_DetailAct.class);
                    intent.putExtra("id", this.owner.items.get(this.position).getId());
                    // Unlike the other branch, this one passes center=true and starts for a result
                    // with request code 0.
                    intent.putExtra("center", true);
                    PrefsUtil.putString(this.owner.activity, "Produce_code_Tmp", this.produceCode);
                    this.owner.activity.startActivityForResult(intent, 0);
                }
                break;
        }
        // Returning true consumes every event, so the row's own click handling never fires
        // alongside this listener.
        return true;
    }
}
