/*
 * Pages through ListImgLayoutBean items, one CENTER_CROP ImageView per page, using the bean's
 * description as the picture path. Each page view is its own key object: instantiateItem returns
 * it, isViewFromObject compares by identity, and destroyItem removes it from the container.
 * Clicking a page hands its bean to the ImageLayoutListener passed in.
 */
package com.ih.coffee.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ih.coffee.R;
import com.ih.coffee.bean.ListImgLayoutBean;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.paywallet.util.BitmapUtils;

public class ListImagePagerAdapter extends PagerAdapter {
    private ArrayList<ListImgLayoutBean> items = new ArrayList<>();
    Context context;
    ImageLayoutAdapter.ImageLayoutListener listener;
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;

    public ListImagePagerAdapter(Context context, ArrayList<ListImgLayoutBean> items, ImageLayoutAdapter.ImageLayoutListener listener){
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Options built from the coffee background drawable are shared by every page load.
        displayOptions = BitmapUtils.createDisplayOptions(R.drawable.scoffee_bg_big);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Adds the image to the container at match_parent size before returning it, as the
     * PagerAdapter contract requires instantiateItem to attach the page.
     */
    public View createItemView(ViewGroup container, final int i){
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final ListImgLayoutBean bean = items.get(i);
        // The URL is the base AppUtils gives for the path, followed by the path.
        imageLoader.displayImage(AppUtils.getPicBaseUrl(context, bean.getDescription()) + bean.getDescription(), image, displayOptions);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The listener captures this page's bean, so each click reports the item at index i.
        image.setOnClickListener(new PagerItemClickListener(this, bean));
        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }
}
