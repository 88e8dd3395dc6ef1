/*
 * Loads a topic title's picture as the background of the holder's titleText, so the subtitle text
 * is drawn over it. Only completion is handled; other events keep the empty defaults of
 * SimpleImageLoadingListener.
 */
package com.ih.mallstore.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class TitleImageLoadListener extends SimpleImageLoadingListener {
	final TopicAdapter adapter;
	final TopicAdapter.TitleItemHolder holder;

	TitleImageLoadListener(TopicAdapter topicAdapter, TopicAdapter.TitleItemHolder titleItemHolder) {
		adapter = topicAdapter;
		holder = titleItemHolder;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Drawable drawable = new BitmapDrawable(loadedImage);
		holder.titleText.setBackgroundDrawable(drawable);
	}

}
