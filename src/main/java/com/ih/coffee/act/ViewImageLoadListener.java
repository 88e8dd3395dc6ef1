package com.ih.coffee.act;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.d.a_2;

/**
 * Every callback has an empty body, so nothing happens whichever one is called.
 */
class ViewImageLoadListener implements a_2
{
	final OF_AppHomeViewAct owner;
	
	ViewImageLoadListener( OF_AppHomeViewAct owner )
	{ this.owner = owner; }

	@Override public void a( String imageUri, View view )
	{}

	@Override public void a( String imageUri, View view, FailReason failReason )
	{}

	@Override public void a( String imageUri, View view, Bitmap loadedImage )
	{}

	@Override public void b( String imageUri, View view )
	{}
}
