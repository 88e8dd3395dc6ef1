/*
 * Puts a list row's image in place once the image loader finishes, fading it in over 500 ms. The
 * start, failure and cancel callbacks leave the row untouched.
 */
package com.ih.mallstore.yoox;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class HolderImageListener implements ImageLoadingListener
{
	final GoodsListAdapter adapter;
	final GoodsListAdapter.ViewHolder holder;

	HolderImageListener(GoodsListAdapter adapter, GoodsListAdapter.ViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
	{
		// The fade targets the holder's ImageView, the one given at construction, rather than the
		// callback's view argument. The fade is started first and the bitmap is set after it.
		FadeInBitmapDisplayer.animate(holder.imageView, 500);
		holder.imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
	}
}
