/*
 * Image-loader callback that shows a loaded bitmap stretched to fill its view. On completion it
 * sets the FIT_XY scale type before setting the bitmap. Start, failure and cancel do nothing, so
 * the view keeps whatever it showed before.
 */
package com.ih.coffee.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FitXyImageLoadListener implements ImageLoadingListener {
    final IntroductionView introductionView;

    FitXyImageLoadListener( IntroductionView introductionView ) {
        this.introductionView = introductionView;
    }

    @Override
    public void onLoadingStarted( String s, View view ) {
    }

    @Override
    public void onLoadingFailed( String s, View view, FailReason failReason ) {
    }

    @Override
    public void onLoadingComplete( String s, View view, Bitmap bitmap ) {
        // The loader must have been given an ImageView as the target, or this cast throws
        // ClassCastException.
        ImageView imageView = ( ImageView ) view;
        imageView.setScaleType( ImageView.ScaleType.FIT_XY );
        imageView.setImageBitmap( bitmap );
    }

    @Override
    public void onLoadingCancelled( String s, View view ) {

    }
}
