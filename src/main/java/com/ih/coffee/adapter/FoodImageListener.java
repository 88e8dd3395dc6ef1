package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts a loaded dish bitmap into the holder's circular image.
 */
class FoodImageListener extends SimpleImageLoadingListener {

	final FoodAdapter.FoodViewHolder holder;
	final FoodAdapter adapter;

	FoodImageListener(FoodAdapter foodadapter,FoodAdapter.FoodViewHolder foodviewholder) {
		super();
		holder = foodviewholder;
		adapter = foodadapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap ba) {
		// A null bitmap leaves the current image in place.
		if (ba != null) {
			holder.dishImage.setImageBitmap(ba);
		}
	}
}
