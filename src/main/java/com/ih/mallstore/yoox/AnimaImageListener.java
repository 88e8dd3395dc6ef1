/*
 * Handles image-loader callbacks for an AnimaView. When a bitmap arrives it is scaled into the
 * view's imgBmp and the view's animation is started; the other callbacks do nothing.
 */
package com.ih.mallstore.yoox;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AnimaImageListener implements ImageLoadingListener
{
    final AnimaView animaView;

	AnimaImageListener(AnimaView animaView)
	{
		this.animaView = animaView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		if(bitmap != null){
			// The width is fixed at 60 pixels and the aspect ratio is kept. For example, a 120×200
			// bitmap gives a scale of 0.5 and a 60×100 result, and the int cast truncates any
			// fractional height.
			float scale = 60F / bitmap.getWidth();
			animaView.imgBmp = Bitmap.createScaledBitmap(bitmap, 60,(int) (scale * bitmap.getHeight()), false);
			animaView.startAnimation();
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}
}
