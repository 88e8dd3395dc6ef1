/*
 * Image-load callback for one scene slide. When a bitmap arrives, it switches the target
 * SceneImageView to matrix scaling, gives it the items of scene number position, shows the bitmap
 * and makes the scroll view's back image visible. Start, failure and cancel are ignored.
 */
package com.ih.coffee.scene;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SceneImageLoadListener implements ImageLoadingListener{
	final TxtScrollView scrollView;
	final SceneImageView imageView;
	/**
	 * position indexes scrollView.scenelist and must still be in range when loading completes.
	 */
	final int position;
	SceneImageLoadListener( TxtScrollView scrollView,SceneImageView imageview,int position){
		this.scrollView=scrollView;
		this.imageView=imageview;
		this.position=position;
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
			imageView.setScaleType(ImageView.ScaleType.MATRIX);
			imageView.setPoint(scrollView.scenelist.get(position).getItems());
			imageView.setImageBitmap(loadedImage);
			scrollView.backImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

}
