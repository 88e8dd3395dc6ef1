/*
 * Image-load callback for one card row. When a bitmap arrives, it is placed in the holder's image
 * view, scaled by a matrix so its width matches the adapter's imageWidth, and tinted with the
 * adapter's maskColor.
 */
package com.ih.coffee.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/*package*/ class CardImageLoadListener extends SimpleImageLoadingListener {

    final CardAdapter adapter;
    final CardAdapter.CardHolder holder;

    CardImageLoadListener(CardAdapter adapter, CardAdapter.CardHolder holder) {
        super();
         this.adapter = adapter;
         this.holder = holder;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
       
        // A null bitmap leaves the view unchanged.
        if(bitmap != null){
            // scale the card image to the available width
            float scale = ((float) adapter.imageWidth) / bitmap.getWidth();
            
            // One factor on both axes keeps the aspect ratio, e.g. imageWidth 990 and a 660px-wide
            // bitmap give 1.5.
            Matrix matrix1 = new Matrix();
            matrix1.setScale(scale, scale);
            holder.cardImage.setImageBitmap(bitmap);
            holder.cardImage.setImageMatrix(matrix1);
            holder.cardImage.setColorFilter(adapter.maskColor);
        }
    }

}
