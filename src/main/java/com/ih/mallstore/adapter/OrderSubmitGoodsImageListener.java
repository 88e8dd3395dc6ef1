/*
 * When the image loader finishes, puts the bitmap into the submit holder's goodsImage, provided
 * both the bitmap and that view are non-null.
 */
package com.ih.mallstore.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class OrderSubmitGoodsImageListener extends SimpleImageLoadingListener {
	
	final OrderSubmitGoodsListAdapter adapter;
    final OrderSubmitGoodsListAdapter.SubmitGoodsHolder holder;

     OrderSubmitGoodsImageListener(OrderSubmitGoodsListAdapter orderSubmitGoodsListAdapter,
			OrderSubmitGoodsListAdapter.SubmitGoodsHolder holder){
		super();
		this.adapter = orderSubmitGoodsListAdapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		  // The view passed in by the loader is ignored; only the view kept in the holder receives
		  // the bitmap.
		  if(loadedImage != null && holder.goodsImage != null)holder.goodsImage.setImageBitmap(loadedImage);
	}
}
