/*
 * When the image loader finishes, puts the bitmap into the holder's goodsImage if both the bitmap
 * and that view are non-null.
 */
package com.ih.mallstore.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class OrderGoodsImageListener extends SimpleImageLoadingListener {
	
	final OrderGoodsListAdapter adapter;
    final OrderGoodsListAdapter.GoodsHolder holder;

     OrderGoodsImageListener(OrderGoodsListAdapter orderGoodsListAdapter,
			OrderGoodsListAdapter.GoodsHolder holder) {
		super();
		this.adapter = orderGoodsListAdapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The view passed in by the loader is not used; the bitmap goes to the view kept in
        // holder.
        if(loadedImage != null && holder.goodsImage != null)holder.goodsImage.setImageBitmap(loadedImage);
	}
}
