/*
 * Shows brand tiles in a RecyclerView, with one image per ProductDetailBean loaded from its link
 * URL. The constructor works out the tile sizes from the screen width. Every position gets its own
 * view type, so onCreateViewHolder receives the position. It then builds a holder wired to
 * BrandClickListener for that position and pads only the last tile.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ih.mallstore.bean.ProductDetailBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<ProductDetailBean> brands;
    ImageLoader imageLoader = ImageLoader.getInstance();
    int itemHeight;
    int itemWidth;
    int padding = 0;
    public BrandAdapter(Activity act,ArrayList<ProductDetailBean> data){
        this.activity = act;
        this.brands = data;
        // Division happens before multiplication: a 1080px screen gives 1080/5 = 216, times 2 is
        // 432. itemHeight is then 432/267*544, about 880.
        itemWidth = ScreenInfo.getScreenWidth(activity)/5*2;
        itemHeight = (int)(itemWidth/267f*544);
        padding = DensityUtil.dpToPx(activity,10);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder ch = (BrandViewHolder) holder;
        ProductDetailBean bean = brands.get(position);
        // The image source is the link URL with the base prefix returned for it put in front.
        imageLoader.displayImage(AppUtils.getPicBaseUrl(activity,bean.getLinkUrl())+bean.getLinkUrl(),
                ch.image, DensityUtil.getImageOptions(activity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(activity).inflate(R.layout.image_item, null);
        BrandViewHolder holder =  new BrandViewHolder(view, viewType);
        // viewType is the position here, so only the last tile gets 10dp of padding on its left
        // and right.
        if(viewType+1==brands.size()){
            view.setPadding(padding,0,padding,0);
        }
        return holder;
    }


    public class BrandViewHolder extends RecyclerView.ViewHolder{

        ImageView image;
        public BrandViewHolder(View itemView,int position) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.itemImage);
            // The setLayoutParams call two lines below replaces this one, so the image ends up
            // itemHeight wide and itemWidth tall, for example 880 by 432.
            image.setLayoutParams(new LinearLayout.LayoutParams(itemWidth*2, itemWidth));
            image.setOnClickListener(new BrandClickListener(this,BrandAdapter.this,position));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemHeight, itemWidth);
            image.setLayoutParams(layoutParams);
        }
    }
}
