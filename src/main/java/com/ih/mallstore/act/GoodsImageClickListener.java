/*
 * When a detail-page pager image is tapped, opens the full-screen image gallery, passing the
 * product's large picture list as "images" and the tapped index as "position".
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.ih.mallstore.yoox.ImageGalleryAct;

class GoodsImageClickListener implements View.OnClickListener {
    final SGoods_DetailAct.ImagePagerAdapter holder;
    final int position;

    GoodsImageClickListener(SGoods_DetailAct.ImagePagerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, ImageGalleryAct.class);
        intent.putExtra("images", holder.activity.detail.getL_pic());
        intent.putExtra("position", position);
        // The gallery scales up from the pager's center, starting from zero size; ActivityCompat
        // drops the animation on platforms without activity options.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(holder.activity.mViewPager, holder.activity.mViewPager.getWidth() / 2, holder.activity.mViewPager.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(holder.activity, intent, options.toBundle());
    }
}
