/*
 * Opens the full-screen image gallery when a pager image is tapped. It passes the list of large
 * pictures and the tapped index, and plays a scale-up animation from the pager.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

class GalleryImageClickListener implements View.OnClickListener
{

	final Goods_DetailAct.ImagePagerAdapter holder;
	final int position;
	
	GalleryImageClickListener(Goods_DetailAct.ImagePagerAdapter holder, int position)
	{
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(holder.activity, ImageGalleryAct.class);
		intent.putExtra("images", holder.activity.detail.getL_pic());
		intent.putExtra("position", position);
		// The animation starts at the pager's midpoint with a zero starting size; for example, a
		// 1080x600 pager scales up from (540, 300).
		ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(holder.activity.mViewPager, holder.activity.mViewPager.getWidth() / 2, holder.activity.mViewPager.getHeight() / 2, 0, 0);
		ActivityCompat.startActivity(holder.activity, intent, options.toBundle());
	}
}
