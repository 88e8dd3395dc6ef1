/*
 * Binds categories to category_selector_item cells that show a name and an icon. Icons load from
 * the CMALL_PIC_PATH preference value, read once at construction and joined with a slash to each
 * bean's pic. Display options come from DensityUtil.getImageOptions. Recycled cells are reused
 * through the holder kept in their tag.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MallstoreCategorySelectorAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryBean> datalist;
    private ImageLoader imageDownloader = ImageLoader.getInstance();
    DisplayImageOptions options;
    /**
     * Cached at construction, whereas the gallery adapter rereads the preference on every bind.
     */
    private String picImg;

    public MallstoreCategorySelectorAdapter(Context mContext, List<CategoryBean> datalist) {
	this.mContext = mContext;
	this.datalist = datalist;
	picImg = PrefsUtil.getString(this.mContext, "CMALL_PIC_PATH");
	options = DensityUtil.getImageOptions(this.mContext);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	CategorySelectorViewHolder holder = null;
	if (convertView != null) {
	    // The cast assumes convertView came from this adapter, because only this method sets that
	    // tag.
	    holder = (CategorySelectorViewHolder)convertView.getTag();
	} else {
	    convertView = LayoutInflater.from(mContext).inflate(R.layout.category_selector_item, null);
	    holder = new CategorySelectorViewHolder();
	    holder.icon = (ImageView) convertView.findViewById(R.id.category_image);
	    holder.nameText = (TextView) convertView.findViewById(R.id.category_selector_name);
	    convertView.setTag(holder);
	}
	
	holder.nameText.setText(datalist.get(position).getName());
	String picUrl = datalist.get(position).getPic();
	// The icon's own tag holds the relative pic path, separate from the holder tag on the row
	// view.
	holder.icon.setTag(picUrl);
	// Logged under the DEMO tag on every bind, together with the position.
	LogUtil.log("DEMO", "picUrl: "+picUrl+" pos: "+position);
	this.imageDownloader.displayImage(picImg + "/" + picUrl, holder.icon,
	        options);

	return convertView;
    }

    /**
     * Holds the two child views, found once per inflated cell.
     */
    class CategorySelectorViewHolder {

	ImageView icon;
	TextView nameText;

    }

}
