/*
 * Shows category tiles in a RecyclerView, with one logo image per CategoryBean, each tile sized to
 * a third of the screen width. Because each position is its own view type, onCreateViewHolder gets
 * the position. It builds a holder whose CategoryClickListener is bound to that position and pads
 * only the last tile. onBindViewHolder then loads the logo through the shared ImageLoader.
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

import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<CategoryBean> categories;
    ImageLoader imageLoader = ImageLoader.getInstance();
    int columnWidth;
    int imageHeight;
    int padding = 0;
    public CategoryAdapter(Activity act,ArrayList<CategoryBean> data){
        this.activity = act;
        this.categories = data;
        columnWidth = ScreenInfo.getScreenWidth(activity)/3;
        // Keeps a 224:196 width-to-height ratio: a 1080px screen gives a columnWidth of 360 and an
        // imageHeight of 360/224*196 = 315.
        imageHeight = (int)(columnWidth/224f*196);
        padding = DensityUtil.dpToPx(activity,10);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder ch = (CategoryViewHolder) holder;
        CategoryBean bean = categories.get(position);
        // The URL is the prefix from the base lookup for the logo path, followed by the path
        // itself.
        imageLoader.displayImage(AppUtils.getPicBaseUrl(activity,bean.getLogo())+bean.getLogo(),
                ch.image, DensityUtil.getImageOptions(activity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(activity).inflate(R.layout.image_item, null);
        CategoryViewHolder holder =  new CategoryViewHolder(view, viewType);
        // Here viewType equals the position, so this matches only the final tile, which gets 10dp
        // of side padding.
        if(viewType+1==categories.size()){
            view.setPadding(padding,0,padding,0);
        }
        return holder;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{

        ImageView image;
        public CategoryViewHolder(View itemView,int position) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.itemImage);
            // These params are replaced two lines below, leaving the image columnWidth wide and
            // imageHeight tall, which is 360 by 315 in the example above.
            image.setLayoutParams(new LinearLayout.LayoutParams(imageHeight, imageHeight));
            image.setOnClickListener(new CategoryClickListener(this,CategoryAdapter.this,position));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(columnWidth, imageHeight);
            image.setLayoutParams(layoutParams);
        }
    }
}
