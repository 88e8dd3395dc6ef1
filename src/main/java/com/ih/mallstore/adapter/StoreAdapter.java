/*
 * Shows store tiles in a RecyclerView, each a square logo a third of the screen wide, with title
 * and subtitle texts. Since every position is its own view type, the holder for a position sets
 * that store's texts and click listener once, when it is created. onBindViewHolder only loads the
 * logo, and the last tile gets side padding.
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
import android.widget.TextView;

import com.ih.mallstore.bean.StoreBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<StoreBean> stores;
    ImageLoader imageLoader = ImageLoader.getInstance();
    int itemSize;
    int padding = 0;
    int columnWidth;
    public StoreAdapter(Activity act,ArrayList<StoreBean> data){
        this.activity = act;
        this.stores = data;
        columnWidth = ScreenInfo.getScreenWidth(activity)/3;
        // Tiles are square: a 1080px screen gives 360 by 360.
        itemSize = columnWidth;
        padding = DensityUtil.dpToPx(activity,10);
    }

    /**
     * Returning the position makes each item its own type, so holders are not shared across
     * positions and onCreateViewHolder receives the position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreViewHolder ch = (StoreViewHolder) holder;
        StoreBean bean = stores.get(position);
        // The logo URL is the base prefix for the logo path, followed by the path.
        imageLoader.displayImage(AppUtils.getPicBaseUrl(activity,bean.getLogoPath())+bean.getLogoPath(),
                ch.image, DensityUtil.getImageOptions(activity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(activity).inflate(R.layout.store_item, null);
        StoreViewHolder holder =  new StoreViewHolder(view, viewType);
        // viewType is the position, so only the last store gets 10dp of padding on both sides.
        if(viewType+1==stores.size()){
            view.setPadding(padding,0,padding,0);
        }
        return holder;
    }


    public class StoreViewHolder extends RecyclerView.ViewHolder{

        ImageView image;
        TextView titleView;
        TextView subtitleView;
        public StoreViewHolder(View itemView,int position) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.storeImage);
            titleView = (TextView)itemView.findViewById(R.id.storeTitle);
            subtitleView = (TextView)itemView.findViewById(R.id.storeSubtitle);

            image.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            image.setOnClickListener(new StoreClickListener(this,StoreAdapter.this,position));
            // The texts are set only here, not on bind, so they reflect the list as it was when
            // the holder was created for this position.
            titleView.setText(stores.get(position).getTitle());
            subtitleView.setText(stores.get(position).getSubtitle());
        }
    }
}
