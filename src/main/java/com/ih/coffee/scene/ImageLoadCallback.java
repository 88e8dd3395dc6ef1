/*
 * When an image finishes loading for a flip page, switches the view to matrix scaling, gives it
 * that page's scene items as points, then shows the bitmap; a null bitmap leaves the view
 * untouched.
 */
package com.ih.coffee.scene;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadCallback extends SimpleImageLoadingListener {
	final FlipAdapter adapter;
	final SceneImageView view;
	final int pos;
	ImageLoadCallback(FlipAdapter ad, SceneImageView iv, int index) {
		adapter = ad;
		view = iv;
		pos = index;
	}
	@Override
	public void onLoadingComplete(String imageUri, View targetView, Bitmap bitmap) {
		if (bitmap != null) {
			view.setScaleType(ImageView.ScaleType.MATRIX);					
			// pos must still be a valid index into the adapter's scenelist when loading completes,
			// or get throws.
			view.setPoint(adapter.scenelist.get(pos).getItems());//设置坐标
			// 显示图片
			view.setImageBitmap(bitmap);
		}
	}
}
