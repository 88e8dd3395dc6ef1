/*
 * Shows the welcome image once it has loaded. On completion, the bitmap is stretched with FIT_XY
 * to fill the ImageView given at construction. Start, failure and cancel keep
 * SimpleImageLoadingListener's handling.
 */
package com.ih.coffee.act;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class WelcomeImageLoadListener extends SimpleImageLoadingListener
{
	final OF_AppHomeAct homeActivity;
	final ImageView imageView;
	
	WelcomeImageLoadListener( OF_AppHomeAct homeAct, ImageView imgView )
	{
		homeActivity = homeAct;
		imageView = imgView;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
	{
		imageView.setScaleType( ImageView.ScaleType.FIT_XY );
		imageView.setImageBitmap( loadedImage );
	}
}
