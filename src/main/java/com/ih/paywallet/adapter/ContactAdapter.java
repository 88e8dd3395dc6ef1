/*
 * Fills contact rows from OrderItemBean records, each with an avatar image, a name line and a
 * detail line. Rows are recycled through a ContactHolder stored as the view tag, so findViewById
 * runs only when a row is first inflated. The image path comes from getPayStatus and is completed
 * with the base URL read from preferences under "BillProductLogo". The shared ImageLoader then
 * loads it with the cached, down-sampled options held in the field.
 */
package com.ih.paywallet.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderItemBean;
import com.ih.paywallet.util.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
    private Activity act;
    ArrayList<OrderItemBean> dataList = new ArrayList<OrderItemBean>();
    LayoutInflater inflater;
    ImageLoader imageDownloader;
    String imgUrl;
    /**
     * Memory and disk caching, in-sample downscaling and RGB_565 at two bytes per pixel keep
     * memory per image down, and the default drawable covers loading, empty URI and failed loads.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnLoading(R.drawable.default_image)
        .showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.default_image).bitmapConfig(Bitmap.Config.RGB_565).build();

    public ContactAdapter(Activity act, ArrayList<OrderItemBean> dataList) {
        this.act = act;
        this.dataList = dataList;
        inflater = LayoutInflater.from(this.act);
        imageDownloader = ImageLoader.getInstance();
        imgUrl = PrefsUtil.getString(this.act, "BillProductLogo");
    }

    @Override
    public int getCount() {
        return dataList.size();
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
        ContactHolder holder = null;
        if (convertView != null) {
            holder = (ContactHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.contact_list_item, null);
            holder = new ContactHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.contactAvatar);
            holder.name = (TextView) convertView.findViewById(R.id.contactName);
            holder.detail = (TextView) convertView.findViewById(R.id.contactDetail);
            convertView.setTag(holder);
        }
        // Cleared first so a recycled row does not show the previous avatar until the new load
        // finishes.
        holder.avatar.setImageResource(R.color.defaultLogo);
        OrderItemBean item = dataList.get(position);
        // getPayStatus must be non-null; any value not starting with "http" is appended to imgUrl.
        String path = item.getPayStatus();
        // relative image paths are resolved against the configured base URL
        if (!path.startsWith("http"))
            path = imgUrl + path;
        imageDownloader.displayImage(path, holder.avatar, options);
        // Joining with "" turns the value into a String, so setText takes it as text whatever type
        // getTotalPrice returns.
        holder.name.setText("" + item.getTotalPrice());
        holder.detail.setText(CommonUtils.maskMiddle(item.getGoodsName()));
        return convertView;
    }

    class ContactHolder {
        ImageView avatar;
        TextView name;
        TextView detail;
    }
}
