package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows a loaded image stretched to the view's exact size. The other callbacks do nothing, so a
 * failed load leaves the view as it was.
 */
class IntroImageListener implements ImageLoadingListener
{

	final IntroductionView introductionView;

	@Override
	public void onLoadingStarted(String s, View view)
	{
	}

	@Override
	public void onLoadingFailed(String s, View view, FailReason failreason)
	{
	}

	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap)
	{
		ImageView imageview = (ImageView)view;
		// FIT_XY ignores the aspect ratio so the bitmap fills the view edge to edge.
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		imageview.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String s, View view)
	{
	}

	IntroImageListener(IntroductionView introductionview)
	{
		super();
		introductionView = introductionview;
	}
}
