/*
 * Image-loading callback for ShowWebImageActivity's gallery that acts only on completion: a
 * non-null bitmap is faded in over 500 ms on the target view with matrix scaling. Start, failure
 * and cancellation do nothing, so a failed load leaves the view as it was.
 */
package com.ih.mallstore.act;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ih.mallstore.view.MyImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;

class WebImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	final ShowWebImageActivity.GalleryAdapter galleryAdapter;
	WebImageLoadListener(ShowWebImageActivity.GalleryAdapter ga) {
		galleryAdapter=ga;
	}
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			// The target view must be a MyImageView or this cast throws.
			MyImageView gImageView = (MyImageView) view;
			// MATRIX scaling places the bitmap by the view's image matrix instead of a fixed scale
			// type.
			gImageView.setScaleType(ImageView.ScaleType.MATRIX);
			com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(gImageView, 500);
			gImageView.setImageBitmap(loadedImage);
		}
		
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
