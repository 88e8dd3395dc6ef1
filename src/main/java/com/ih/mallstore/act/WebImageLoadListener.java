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
	public void onLoadingStarted(String arg0, View arg1) {
		
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
	}

	/**
	 * Acts only when a bitmap arrived. The target view must be a MyImageView or the cast throws.
	 */
	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		if (arg2 != null) {
			MyImageView gImageView = (MyImageView) arg1;
			// The matrix scale type is set before the bitmap is applied.
			gImageView.setScaleType(ImageView.ScaleType.MATRIX);
			com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(gImageView, 500);
			gImageView.setImageBitmap(arg2);
		}
		
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}

}
