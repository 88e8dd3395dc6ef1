/*
 * Adds a tapped dish on the older order-food page and animates a snapshot of its cell flying into
 * the bottom tray. Only one flight runs at a time, because FlyAnimationListener clears
 * host.canbeclick at the start and sets it again at the end. Dishes that hasAdded already reports
 * are ignored.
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
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.view.FoodImageAdapter;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.ScreenInfo;

/**
 * 菜品列表项点击事件
 */
class FoodItemClickListener2 implements FoodImageAdapter.OnItemClickListener {

    final Coffee_OrderFoodActOld host;

    FoodItemClickListener2(Coffee_OrderFoodActOld activity) {
        host = activity;
    }

    @Override
    public void onItemClick(View v, int position, String type) {
        if(host.canbeclick){
            // position indexes allfoodlist directly, so the grid positions must match that list.
            FoodBean data = (FoodBean)host.allfoodlist.get(position);

            if(host.hasAdded(data)){
                return;
            }

            host.addFoodlist.add(data);
            host.addDish(data, false);

            v.setDrawingCacheEnabled(true);
            Bitmap cache = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            ImageView imageView = new ImageView(host);
            imageView.setImageBitmap(cache);
            host.totallayout.addView(imageView);

            int [] start_location = new int[2];
            // For position 0 the start point comes from the grid's own corner instead of the
            // clicked view. It is shifted by dip5 across and ten times dip5 down, so dip5 = 10
            // gives an offset of (10, 100).
            if(position==0){
                host.food_grid.getLocationOnScreen(start_location);
                start_location[0]+=host.dip5;
                start_location[1]+=host.dip5*10;
            }else{
                v.getLocationOnScreen(start_location);
            }
            int [] mid_location = new int[2];
            LogUtil.log("test","x:"+start_location[0]+"  y:"+start_location[1]);
            // Picks the target. With 2 to 4 added dishes it is the second-to-last tray image, and
            // with more than four tray items the third-to-last. Otherwise it is the bottom bar
            // corner, moved by padding and left by dis.
            if(host.addFoodlist.size()>1&&host.addFoodlist.size()<=4){
                host.dishitemlist.get(host.dishitemlist.size()-2).findViewById(R.id.dishimg).getLocationOnScreen(mid_location);
            }else if(host.dishitemlist.size()>4){
                host.dishitemlist.get(host.dishitemlist.size()-3).findViewById(R.id.dishimg).getLocationOnScreen(mid_location);
            }else{
                host.bottomlayout.getLocationOnScreen(mid_location);
                mid_location[1]+=host.padding;
                mid_location[0] = mid_location[0] - host.dis + host.padding;
            }
            int[] layout_mid_location = new int[2];
            host.totallayout.getLocationOnScreen(layout_mid_location);
            LogUtil.log("test","scalerate:"+(float)host.dis/(ScreenInfo.screenWidth/2-30));
            AnimationSet set =new AnimationSet(true);
            ScaleAnimation a = new ScaleAnimation(1.0f, 1f/3, 1.0f, 1f/3, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            // The translation starts at the raw screen x but at a y relative to totallayout's top.
            // The scale runs from full size down to one third, about the top-left corner.
            TranslateAnimation t = new TranslateAnimation(start_location[0], mid_location[0]+ host.dis,
                    start_location[1]-layout_mid_location[1], mid_location[1]-layout_mid_location[1]);
            set.addAnimation(a);
            set.addAnimation(t);

            set.setInterpolator(AnimationUtils.loadInterpolator(host, android.R.anim.accelerate_interpolator));
            set.setDuration(500);
            imageView.startAnimation(set);
            set.setAnimationListener(new FlyAnimationListener(this, imageView, cache));
        }
    }

}
