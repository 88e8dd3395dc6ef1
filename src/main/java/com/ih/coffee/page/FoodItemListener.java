/*
 * Bridges dish-list events from FoodAdapter2 into Coffee_OrderFoodAct. A tapped dish is added to
 * the cart, deferred to a set-meal detail request, or skipped as a duplicate. Once added, a
 * snapshot of its view is animated flying into the cart bar, and FoodFlyAnimListener finishes that
 * flight. Taste clicks open the remark dialog, and id selections request a goods view through the
 * activity's handler.
 */
package com.ih.coffee.page;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.ih.coffee.R;
import com.ih.coffee.adapter.FoodAdapter2;
import com.ih.coffee.bean.FoodBean;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.ScreenInfo;

class FoodItemListener implements FoodAdapter2.FoodActionListener {
    final Coffee_OrderFoodAct activity;

    FoodItemListener(Coffee_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDishClick(View view, FoodBean dish) {
        // canbeclick is false while a previous flight is running, so taps made then are dropped
        // entirely.
        if (activity.canbeclick) {
            // goods_type "2" is a set meal
            if (dish.getSupport_taste().equals("1") && !dish.getGoods_type().equals("2"))
                activity.addFoodlist.add(dish);
            else {
                // The first tap on a set meal only stores the dish and its view and requests the
                // meal details; nothing is added yet. When confirmSetmeal is true, the set meal
                // falls through without being appended to addFoodlist here.
                if (dish.getGoods_type().equals("2") && !activity.confirmSetmeal) {
                    activity.setmeal = dish;
                    activity.setmealView = view;
                    activity.mHandler.getGoodsDetails(dish.getId());
                    return;
                } else if (!dish.getGoods_type().equals("2")) {
                    // Plain dishes are added once; a repeat tap on a dish already in the cart does
                    // nothing. Taste-supporting dishes skip this check, so they can appear several
                    // times.
                    if (activity.hasAdded(dish))
                        return;
                    activity.addFoodlist.add(dish);
                }
            }

            // confirmSetmeal is cleared on every path that reaches this point, so the next
            // set-meal tap requests details again.
            activity.confirmSetmeal = false;
            activity.addDish(dish, false);

            //下面为开始菜品添加到购物车的动画
            view.setDrawingCacheEnabled(true);
            // Bitmap.createBitmap copies the drawing cache, so the cache can be turned off right
            // after while the copy stays usable.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            ImageView flyView = new ImageView(activity);
            flyView.setImageBitmap(bitmap);
            activity.totallayout.addView(flyView);
            int[] start = new int[2];
            view.getLocationOnScreen(start);
            int[] end = new int[2];
            LogUtil.log("test", "x:" + start[0] + "  y:" + start[1]);
            // Picks the flight target. With 2 to 4 cart items, it aims at the second-to-last cart
            // view's image. With more than 4 cart views, it aims at the third-to-last. Otherwise
            // it aims at the bottom bar, shifted by padding and pulled left by dis.
            if (activity.addFoodlist.size() > 1 && activity.addFoodlist.size() <= 4) {
                activity.dishitemlist.get(activity.dishitemlist.size() - 2).findViewById(R.id.dishimg)
                        .getLocationOnScreen(end);
            } else if (activity.dishitemlist.size() > 4) {
                activity.dishitemlist.get(activity.dishitemlist.size() - 3).findViewById(R.id.dishimg)
                        .getLocationOnScreen(end);
            } else {
                activity.bottomlayout.getLocationOnScreen(end);
                end[1] += activity.padding;
                end[0] = end[0] - activity.dis + activity.padding;
            }
            int[] origin = new int[2];
            // Y coordinates are made relative to totallayout, because flyView is added to that
            // layout.
            activity.totallayout.getLocationOnScreen(origin);
            LogUtil.log("test", "scalerate:" + (float) activity.dis / (ScreenInfo.screenWidth / 2 - 30));
            AnimationSet set = new AnimationSet(true);
            // Shrinks the snapshot to one third, anchored at its top-left corner, while it moves.
            set.addAnimation(new ScaleAnimation(1.0f, 0.33333334f, 1.0f, 0.33333334f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f));
            // The end x adds dis back. On the bottom-bar path this cancels the earlier subtraction
            // and leaves end x at the bar's x plus padding.
            set.addAnimation(new TranslateAnimation(start[0], end[0] + activity.dis,
                    start[1] - origin[1], end[1] - origin[1]));
            set.setInterpolator(AnimationUtils.loadInterpolator(activity, android.R.anim.accelerate_interpolator));
            set.setDuration(500L);
            flyView.startAnimation(set);
            // The listener re-enables clicks, removes flyView and recycles this bitmap when the
            // 500 ms flight ends.
            set.setAnimationListener(new FoodFlyAnimListener(this, flyView, bitmap));
        }
    }

    @Override
    public void onTasteClick(FoodBean dish) {
        activity.showAddtionDialog(dish);
    }

    @Override
    public void onIdSelected(String id) {
        activity.mHandler.getGoodsView(id);
    }

    @Override
    public void onCancel() {

    }
}
