/*
 * Shows categories as name-and-picture cells using the mallstore_category_item layout, reusing
 * recycled cells through a holder kept in their tag. Each picture URL is the base path read once
 * from preferences under CMALL_PIC_PATH, then a slash, then the bean's pic value. Loading goes
 * through the shared ImageLoader with a CategoryImageLoadListener, which is given this adapter and
 * the row's holder.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.view.MallImageProgressView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MallstoreCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CategoryBean> datalist;
    private ImageLoader imageDownloader;
    private DisplayImageOptions options;
    /**
     * Read only in the constructor, so this adapter does not see a later change to the stored
     * preference.
     */
    private String picImg;

    public MallstoreCategoryAdapter(Context mContext, ArrayList<CategoryBean> datalist) {
	this.mContext = mContext;
	picImg = PrefsUtil.getString(this.mContext, "CMALL_PIC_PATH");
	this.datalist = datalist;
	this.imageDownloader = ImageLoader.getInstance();
	options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
	        .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public int getCount() {
	return this.datalist.size();
    }

    @Override
    public Object getItem(int position) {
	return position;
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    class CategoryViewHolder {

	MallImageProgressView image;
	TextView nameText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	CategoryViewHolder holder = null;

	// Logs the position of every bind under the Mall tag.
	LogUtil.log("Mall", "loadPos: " + position);
	if (convertView != null) {
	    holder = (CategoryViewHolder) convertView.getTag();
	    // A recycled row first shows the default category color, so its previous picture is not
	    // visible while the new one loads.
	    holder.image.getImageView().setImageResource(R.color.category_image_default);
	} else {
	    convertView = LayoutInflater.from(mContext).inflate(R.layout.mallstore_category_item, null);
	    holder = new CategoryViewHolder();
	    holder.image = (MallImageProgressView) convertView.findViewById(R.id.category_image);
	    holder.nameText = (TextView) convertView.findViewById(R.id.category_name);
	    convertView.setTag(holder);
	}

	holder.nameText.setText(datalist.get(position).getName());
	// For base path P and pic value x.jpg, the URL becomes P/x.jpg.
	String url = picImg + "/" + datalist.get(position).getPic();
	// The listener receives this row's holder, so it works on this row's views.
	imageDownloader.displayImage(url, holder.image.getImageView(), options,
	        new CategoryImageLoadListener(this, holder));
	return convertView;
    }

}
