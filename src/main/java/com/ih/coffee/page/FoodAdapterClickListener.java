/*
 * Reacts to the search results adapter's actions: choosing a taste, looking up details and adding
 * a dish. An item click uses support_taste and goods_type to decide the case: a set meal whose
 * details must be fetched first, a plain dish added once, or a taste-capable dish added each time.
 * It then calls host.addDish and flies a snapshot of the clicked view toward the bottom tray, and
 * SearchFlyAnimationListener finishes the flight.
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
import com.ih.coffee.adapter.FoodRecommendAdapter2;
import com.ih.coffee.bean.FoodBean;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.ScreenInfo;

class FoodAdapterClickListener implements FoodRecommendAdapter2.FoodActionListener {

    final Coffee_SearchAct host;

    FoodAdapterClickListener(Coffee_SearchAct activity) {
        host = activity;
    }

    @Override
    public void onTasteSelected(FoodBean data) { //口味选择处理
        host.showAddtionDialog(data);
    }

    @Override
    public void onItemClicked(View v, FoodBean data) {
        if (host.canbeclick) {
            // The outer test is false only for a taste-capable food that is not type "2". Such
            // foods are appended without a duplicate check, so the same dish can appear several
            // times.
            if (!(data.getSupport_taste().equals("1") && !data.getGoods_type().equals("2"))) {
                // A type "2" food sends a details request first unless confirmSetmeal is already
                // set. The food and view are kept on the host for when the result arrives, and
                // nothing is added yet.
                if (data.getGoods_type().equals("2") && !host.confirmSetmeal) {
                    host.setmeal = data;
                    host.setmealView = v;
                    host.mHandler.getGoodsDetails(data.getId());
                    return;
                }
                if (!data.getGoods_type().equals("2")) {
                    if (host.hasAdded(data)) {
                        return;
                    }
                    host.addFoodlist.add(data);
                }
            } else {
                host.addFoodlist.add(data);
            }
            host.confirmSetmeal = false;

            host.addDish(data, false);

            // Copies the view's drawing cache into a separate bitmap, which the end listener
            // recycles after the flight.
            v.setDrawingCacheEnabled(true);
            Bitmap cache = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            ImageView imageView = new ImageView(host);
            imageView.setImageBitmap(cache);
            host.totallayout.addView(imageView);

            int[] start_location = new int[2];
            v.getLocationOnScreen(start_location);
            int[] mid_location = new int[2];
            LogUtil.log("test", "x:" + start_location[0] + "  y:" + start_location[1]);
            // Picks the target. With 2 to 4 added foods it is the second-to-last tray image, and
            // with more than four tray items the third-to-last. Otherwise it is the bottom bar,
            // shifted by padding and left by dis. The first test counts addFoodlist and the second
            // counts dishitemlist.
            if (host.addFoodlist.size() > 1 && host.addFoodlist.size() <= 4) {
                host.dishitemlist.get(host.dishitemlist.size() - 2).findViewById(R.id.dishimg).getLocationOnScreen(mid_location);
            } else if (host.dishitemlist.size() > 4) {
                host.dishitemlist.get(host.dishitemlist.size() - 3).findViewById(R.id.dishimg).getLocationOnScreen(mid_location);
            } else {
                host.bottomlayout.getLocationOnScreen(mid_location);
                mid_location[1] += host.padding;
                mid_location[0] = mid_location[0] - host.dis + host.padding;
            }
            int[] layout_mid_location = new int[2];//移动view所在起始位置
            host.totallayout.getLocationOnScreen(layout_mid_location);
            LogUtil.log("test", "scalerate:" + (float) host.dis / (ScreenInfo.screenWidth / 2 - 30));
            AnimationSet set = new AnimationSet(true);
            // The view shrinks to a third around its top-left corner while moving. The y values
            // are made relative to totallayout by subtracting its screen top.
            ScaleAnimation a = new ScaleAnimation(1.0f, 1f / 3, 1.0f, 1f / 3, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            TranslateAnimation t = new TranslateAnimation(start_location[0], mid_location[0] + host.dis,
                    start_location[1] - layout_mid_location[1], mid_location[1] - layout_mid_location[1]);

            set.addAnimation(a);
            set.addAnimation(t);

            set.setInterpolator(AnimationUtils.loadInterpolator(host, android.R.anim.accelerate_interpolator));
            set.setDuration(500);
            imageView.startAnimation(set);
            set.setAnimationListener(new SearchFlyAnimationListener(this, imageView, cache));
        }
    }

    @Override
    public void onMoreClicked() {

    }

    @Override
    public void onDetailById(String id) {
        host.mHandler.getGoodsView(id);
    }
}
