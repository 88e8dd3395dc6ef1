package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a loaded image with center crop, which fills the view and keeps the aspect ratio.
 */
class ImageFadeInListener extends SimpleImageLoadingListener
{

	final ImageLayoutAdapter adapter;

	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap)
	{
		// The cast requires the loader target to be an ImageView.
		ImageView imageview = (ImageView)view;
		imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
		FadeInBitmapDisplayer.animate(imageview, 500);
		imageview.setImageBitmap(bitmap);
	}

	ImageFadeInListener(ImageLayoutAdapter imagelayoutadapter)
	{
		super();
		adapter = imagelayoutadapter;
	}
}
