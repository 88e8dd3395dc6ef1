/*
 * Feeds a RecyclerView with one full-screen page per merchant entry, followed by a single about
 * page. Each merchant page stacks two images in a screen-sized RelativeLayout. The top image fills
 * the screen, and the bottom image is scaled to the screen width. Both are loaded by the shared
 * ImageLoader with one set of display options and finished by ImageLoadListener. Because
 * getItemViewType returns the position, both onCreateViewHolder and onBindViewHolder read the
 * position as viewType and use it to index merchants. The index equal to merchants.size() is the
 * about page.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.TenStringBean;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import com.ih.impl.util.LogUtil;

public class AboutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity activity;
    private ArrayList<TenStringBean> merchants = new ArrayList<>();
    /**
     * Public list that gains the bottom ImageView of each merchant page holder as it is created,
     * in creation order.
     */
    public ArrayList<ImageView> itemViews = new ArrayList<>();
    /**
     * shareImage, webSite and servicePhone stay null until the about page holder has been built,
     * because only AboutFooterHolder assigns them.
     */
    public ImageView shareImage;
    public TextView webSite, servicePhone;
    private int screenWidth, screenHeight;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Default shown on the about page when the package info lookup fails.
     */
    private String versionName = "1.0.0";
    ImageLoadingListener listener = new ImageLoadListener(this);

    public AboutAdapter(Activity activity, ArrayList<TenStringBean> options){
        this.activity = activity;
        this.merchants = options;
        screenWidth = ScreenUtils.getScreenWidth(activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);
        imageLoader = ImageLoader.getInstance();
        // Disk caching, IN_SAMPLE_INT subsampling and RGB_565 decoding at 2 bytes per pixel keep
        // full-screen bitmaps small in memory.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        try {
            // On NameNotFoundException the stack trace is printed and the default above remains.
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        LogUtil.log("totp", "create: " + viewType);
        // viewType equals the position here, and positions below merchants.size() are merchant
        // pages.
        if(viewType < merchants.size()) {
            RelativeLayout parent = new RelativeLayout(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                ImageView topImage = new ImageView(activity);
                topImage.setLayoutParams(params);
                parent.addView(topImage);
                ImageView bottomImage = new ImageView(activity);
                // The eighth and ninth fields hold the bottom image's width and height as decimal
                // strings, and Integer.valueOf throws NumberFormatException on anything else. The
                // height is scaled to fill the screen width at that ratio. For example, a 1080 px
                // screen and a 720x480 source give vertical = 1.5 and a height of 720.
                int width = Integer.valueOf(merchants.get(viewType).getEighth());
                int height = Integer.valueOf(merchants.get(viewType).getNinth());
                float vertical = screenWidth / (float) width;
                RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(screenWidth, (int) (height * vertical));
                bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomImage.setLayoutParams(bottomParams);
                itemViews.add(bottomImage);
                // start the bottom image scrolled down by one page height
                bottomImage.scrollTo(0, -params.height);
                parent.addView(bottomImage);
            holder = new ImagePairHolder(parent, topImage, bottomImage);
        }else{ //about页
            // Position merchants.size(), the last one, inflates the about layout sized to exactly
            // one screen.
            View root = LayoutInflater.from(activity).inflate(R.layout.coffee_set_about, null);
            root.setLayoutParams(new RecyclerView.LayoutParams(screenWidth, screenHeight));
            holder = new AboutFooterHolder(root);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int viewType) {
        LogUtil.log("totp", "Bind: "+viewType);
        // Only merchant pages need binding, because the about page sets its text once in
        // AboutFooterHolder.
        if(viewType < merchants.size()){ //2张图
            ImagePairHolder holder = (ImagePairHolder)viewHolder;
            // Each URL is the base that AppUtils.getPicBaseUrl returns for the path, followed by
            // the path itself. The seventh field feeds the bottom image and the fourth feeds the
            // top image.
            imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, merchants.get(viewType).getSeventh()) + merchants.get(viewType).getSeventh(),
                    holder.bottomImage, displayOptions, listener);
            imageLoader.displayImage(AppUtils.getPicBaseUrl(activity, merchants.get(viewType).getFourth()) + merchants.get(viewType).getFourth(),
                    holder.topImage, displayOptions, listener);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the about page, so an empty merchant list still shows it at position
        // 0.
        return merchants.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a holder is only reused for the position it
        // was made for and onCreateViewHolder can use viewType as an index.
        return position;
    }

    public class ImagePairHolder extends RecyclerView.ViewHolder{
        ImageView topImage, bottomImage;
        public ImagePairHolder(View itemView, ImageView topImage, ImageView bottomImage) {
            super(itemView);
            this.topImage = topImage;
            this.bottomImage = bottomImage;
        }
    }

    /**
     * Looks up the about page views once, fills the version label, and publishes shareImage,
     * webSite and servicePhone through the adapter's public fields.
     */
    public class AboutFooterHolder extends RecyclerView.ViewHolder{
        ImageView shareImage;
        public AboutFooterHolder(View itemView) {
            super(itemView);
            this.shareImage = (ImageView)itemView.findViewById(R.id.shareImg);
            webSite = (TextView)itemView.findViewById(R.id.webSite);
            servicePhone = (TextView)itemView.findViewById(R.id.servicePhone);
            TextView version = (TextView)itemView.findViewById(R.id.versionName);
            // The fixed label ends in V, so with the default the text ends in V1.0.0.
            version.setText("软件版本：V"+versionName);
            AboutAdapter.this.shareImage = this.shareImage;
        }
    }


}
