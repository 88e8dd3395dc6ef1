/*
 * Image-loading callback for GoodsGridAdapter that acts only on success: it starts a fade-in on
 * the target view and then sets the loaded bitmap. Cancelled, failed and started loads leave the
 * view as it was.
 */
package com.ih.mallstore.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
	final GoodsGridAdapter owner;

	ImageLoadListener(GoodsGridAdapter goodsGridAdapter) {
		owner = goodsGridAdapter;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The target view must be an ImageView, or this cast throws ClassCastException.
		ImageView imageView = (ImageView) view;
		// fade the loaded image in over 500 ms
		FadeInBitmapDisplayer.animate(imageView, 500);
		imageView.setImageBitmap(loadedImage);

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
}
