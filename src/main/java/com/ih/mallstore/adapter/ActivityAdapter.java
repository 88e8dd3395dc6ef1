/*
 * Binds a list of TopicItemBean entries to rows of the goods_list_item layout for a list view.
 * getView inflates a row only when no recycled view is given; otherwise it reuses the holder
 * stored in the row's tag. It then fills the text, image and click handler from the bean at that
 * position. A new GoodsDetailClickListener is set on every bind, so a recycled row reports its
 * current position. The constructor keeps the caller's list by reference, so later edits to it
 * show on the next refresh.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ActivityAdapter extends BaseAdapter {

    Context mContext;
    private ImageLoader imageDownloader = ImageLoader.getInstance(); // 通过单例模式初始化UIL
    private DisplayImageOptions options = // imageloader缓存参数
    new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .showStubImage(R.drawable.img_placeholder)
                    .showImageForEmptyUri(R.drawable.img_placeholder)
                    .showImageOnFail(R.drawable.img_placeholder)
                    .bitmapConfig(
                            Bitmap.Config.RGB_565).build();
    /**
     * When true, the first row reveals its top_space view; fixed by the constructor.
     */
    private boolean setPadding = false;

    /**
     * The constructor overwrites this initial empty list with the caller's list.
     */
    ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();

    public ActivityAdapter(Context mContext, ArrayList<TopicItemBean> datalist, boolean setPadding){
	this.mContext = mContext;
	this.datalist = datalist;
	this.setPadding = setPadding;
    }

    @Override
    public int getCount() {
	return datalist.size();
    }

    @Override
    public Object getItem(int position) {
	// Returns the position itself rather than the bean, so callers that need the data must read it
	// from their own list.
	return position;
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    /**
     * Caches a row's child views so that a recycled row skips the findViewById lookups.
     */
    class ActivityViewHolder {

	ImageView icon;
	TextView nameText;
	TextView priceText;
	TextView oldPriceText;
	TextView descText;
	View divider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	ActivityViewHolder holder = null;
	if (convertView == null) {
	    holder = new ActivityViewHolder();
	    convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_list_item, null);
	    holder.icon = (ImageView) convertView.findViewById(R.id.goods_image);
	    holder.nameText = (TextView) convertView.findViewById(R.id.goods_name);
	    holder.descText = (TextView) convertView.findViewById(R.id.goods_desc);
	    holder.priceText = (TextView) convertView.findViewById(R.id.goods_price);
	    holder.oldPriceText = (TextView) convertView.findViewById(R.id.goods_old_price);
	    holder.divider = convertView.findViewById(R.id.top_space);
	    // Storing the holder in the tag is what lets the else branch recover it from a recycled
	    // row.
	    convertView.setTag(holder);
	} else {
	    holder = (ActivityViewHolder) convertView.getTag();
	}

	// only the first item shows the top space when padding is requested
	if (setPadding && position == 0){
	    holder.divider.setVisibility(View.VISIBLE);
	}else{
	    // This has to be set explicitly, because a recycled row that was once position 0 would
	    // otherwise keep its space visible.
	    holder.divider.setVisibility(View.GONE);
	}

	// Text fields are filled from the bean getters as written: getPrice into the name view,
	// getDescription into the description view, and getImageUrl after the yuan sign into the price
	// view.
	holder.nameText.setText(datalist.get(position).getPrice());
	holder.descText.setText(datalist.get(position).getDescription());
	holder.priceText.setText("￥" + datalist.get(position).getImageUrl());
	// AppUtils.showStrikePrice receives the getImageUrl and getLinkUrl values and the old-price
	// view to fill.
	AppUtils.showStrikePrice(datalist.get(position).getImageUrl(), datalist.get(position).getLinkUrl(), holder.oldPriceText);

	String code = datalist.get(position).getCode();
	// The URL is the base that AppUtils.getPicBaseUrl returns for the code, followed by the code
	// itself. The stub, empty-URI and failure placeholders all come from options.
	imageDownloader.displayImage(AppUtils.getPicBaseUrl(mContext, datalist.get(position).getCode()) + code, holder.icon, options);
	// 给item添加事件
	convertView.setOnClickListener(new GoodsDetailClickListener(this, position));
	return convertView;
    }

}
