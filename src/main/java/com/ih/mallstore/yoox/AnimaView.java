/*
 * Draws an image that travels along a parabola from a start X to a target X. setData fixes the
 * endpoints and curve, then either starts an 800 ms decelerating ValueAnimator from startX to toX
 * or, with no bitmap held, requests the image through the shared ImageLoader with a listener bound
 * to this view. onDraw paints imgBmp at cX, cY only while inAnima is set.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.ih.impl.util.LogUtil;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AnimaView extends View{
	ImageLoader imageDownloader = ImageLoader.getInstance();
	float curveA = 0.0f;
	float curveB = 0.0f;

	Bitmap imgBmp = null;
	int startX;
	int startY;

	int toX;

	Paint paint = new Paint();
	float cX;

	float cY;

	boolean inAnima = false;

	public AnimaView(Context context ) {
		super( context );
		paint.setColor( Color.BLUE );
	}

	public void setData( int x, int y, String url, int targetX ) {
		// A call made while inAnima is set is ignored, so a running animation keeps its endpoints.
		if( inAnima ) {
			return;
		}
		startX = x;
		startY = y;
		toX = targetX;

		float f = startX - toX;

		LogUtil.log( "totp", "x: " + f );

		// These reduce to curveA = -4/f and curveB = 4, so getY is 0 at x = 0 and x = f and peaks
		// at f when x = f/2; for example, startX 300 and toX 100 give f 200, curveA -0.02, and
		// getY(100) = -200 + 400 = 200.
		curveA = 2 * f / ( ( f / 2 ) * 2 * ( f / 2 ) - ( f * f ) );
		curveB = -curveA * f;

		if( imgBmp != null ) {
			startAnimation();
		} else {
			imageDownloader.displayImage( url, new ImageView( getContext() ), new AnimaImageListener( this ) );
		}
	}

	final float getY( float x ) {
		return curveA * x * x + curveB * x;
	}

	protected void startAnimation() {
		ValueAnimator anim = ValueAnimator.ofFloat( new float[] { startX, toX } ).setDuration( 800 );

		anim.setInterpolator( new DecelerateInterpolator() );
		anim.addUpdateListener( new AnimationUpdateListener( this ) );
		anim.addListener( new AnimaViewAnimatorListener( this ) );

		anim.start();
	}
	@Override
	protected void onDraw( Canvas canvas ) {
		super.onDraw( canvas );
		if( inAnima ) {
			canvas.drawBitmap( imgBmp, cX, cY, null );
		}
	}
}
