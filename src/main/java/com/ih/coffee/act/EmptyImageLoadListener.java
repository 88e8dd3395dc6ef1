/*
 * Image loading listener for the home activity whose four callbacks all do nothing. Passing it
 * gives the loader a listener that reacts to no start, failure, completion or cancellation.
 */
package com.ih.coffee.act;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class EmptyImageLoadListener implements ImageLoadingListener
{
	final OF_AppHomeAct owner;
	
	EmptyImageLoadListener( OF_AppHomeAct owner )
	{ this.owner = owner; }

	@Override public void onLoadingStarted( String imageUri, View view )
	{}

	@Override public void onLoadingFailed( String imageUri, View view, FailReason failReason )
	{}

	@Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage )
	{}

	@Override public void onLoadingCancelled( String imageUri, View view )
	{}
}
