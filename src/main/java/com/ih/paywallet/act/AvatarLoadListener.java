/*
 * Image-loader callback that QrCodeFragment uses for the user avatar: once the image at the stored
 * URL has loaded, the bitmap is placed into the ImageView given at construction.
 */
package com.ih.paywallet.act;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

// class pic load
class AvatarLoadListener extends SimpleImageLoadingListener {

	final ImageView imageView;
	final QrCodeFragment owner;

	AvatarLoadListener(QrCodeFragment fragment, ImageView img) {
		super();
		this.owner = fragment;
		imageView = img;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		imageView.setImageBitmap(loadedImage);
	}
}
