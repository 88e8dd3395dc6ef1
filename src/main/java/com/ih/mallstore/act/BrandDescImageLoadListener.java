/*
 * When a brand description image finishes loading, sizes its container to the full screen width at
 * the bitmap's aspect ratio and shows the bitmap in the SC_BrandDesc image view.
 */
package com.ih.mallstore.act;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.ih.mallstore.util.ScreenInfo;

class BrandDescImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	final View imageContainer;
	final SC_BrandDesc brandDesc;
	BrandDescImageLoadListener(SC_BrandDesc brandDesc,
			View frameLayout) {
		super();
		this.brandDesc=brandDesc;
		imageContainer=frameLayout;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int wRate = loadedImage.getWidth();
		int hRate = loadedImage.getHeight();
		// Height scales by screen width over bitmap width: a 600×400 bitmap on a 1080-px screen
		// gives 1080 / 600 × 400 = 720 px, and the float cast keeps 1.8 from truncating to 1.
		int imgHeight = (int) ((float) ScreenInfo.getScreenWidth(brandDesc)
				/ wRate * hRate);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ScreenInfo.getScreenWidth(brandDesc), imgHeight);
		imageContainer.setLayoutParams(params);
		brandDesc.img.setImageBitmap(loadedImage);
	}
}
