/*
 * Fills menu_item cells from TopicItemBean entries, each with a name, prices, a description, a
 * square image and a discount badge. getView reuses cells through a holder in their tag. It sizes
 * the image once per inflation so that two cells fit across the screen minus a margin. A bean
 * counts as discounted when its getImageUrl and getLinkUrl strings differ, which shows the badge
 * and a struck-through old price.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {

    private static final String TAG = "SampleAdapter";
    private final LayoutInflater mLayoutInflater;
    ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();
    private ImageLoader imageDownloader;
    private Activity act;
    /**
     * 15 dp in pixels, subtracted from the screen width before halving.
     */
    int edge = 0;
    private String picImg= "";

    public MenuItemAdapter(Activity act, ArrayList<TopicItemBean> datalist) {
	mLayoutInflater = LayoutInflater.from(act);
	edge = DensityUtil.dpToPx(act, 15);
	this.act = act;
	this.datalist = datalist;
	imageDownloader = ImageLoader.getInstance();
	picImg = PrefsUtil.getString(act, "CMALL_PIC_PATH");
    }

    static class MenuItemViewHolder {
	TextView nameText, priceText, oldPriceText, descText;
	ImageView image, discountBadge;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

	MenuItemViewHolder vh;
	if (convertView == null) {
	    // Inflating with parent and false takes layout params from the parent without attaching
	    // the view.
	    convertView = mLayoutInflater.inflate(R.layout.menu_item, parent, false);
	    vh = new MenuItemViewHolder();
	    vh.discountBadge = (ImageView) convertView.findViewById(R.id.discount_badge);
	    vh.nameText = (TextView) convertView.findViewById(R.id.menu_item_name);
	    vh.priceText = (TextView) convertView.findViewById(R.id.menu_item_price);
	    vh.oldPriceText = (TextView) convertView.findViewById(R.id.menu_item_old_price);
	    vh.descText = (TextView) convertView.findViewById(R.id.menu_item_desc);
	    vh.image = (ImageView) convertView.findViewById(R.id.menu_item_image);
	    vh.image.setScaleType(ImageView.ScaleType.FIT_XY);
	    // On a 1080-pixel screen with 3 pixels per dp, edge is 45 and each image is (1080 - 45) /
	    // 2 = 517 pixels square.
	    int itemWidth = (ScreenInfo.getScreenWidth(act) - edge) / 2;
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
	    vh.image.setLayoutParams(params);
	    convertView.setTag(vh);
	} else {
	    vh = (MenuItemViewHolder) convertView.getTag();
	}

	// Uses equals, so getImageUrl must not be null. Two equal strings hide both the badge and the
	// old price.
	if (!datalist.get(position).getImageUrl().equals(datalist.get(position).getLinkUrl())) {
	    vh.discountBadge.setVisibility(View.VISIBLE);
	    // setFlags adds strike-through to the paint's existing flag set.
	    vh.oldPriceText.getPaint().setFlags(vh.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	    vh.oldPriceText.setVisibility(View.VISIBLE);
	} else {
	    vh.discountBadge.setVisibility(View.GONE);
	    // The strike-through flag is not cleared here, but the old price view is hidden, so a
	    // recycled cell shows no stale strike.
	    vh.oldPriceText.setVisibility(View.GONE);
	}

	vh.nameText.setText(datalist.get(position).getDescription());
	vh.priceText.setText("￥" + datalist.get(position).getImageUrl());
	// Filled on every bind, even when the view is hidden.
	vh.oldPriceText.setText("￥" + datalist.get(position).getLinkUrl());
	vh.descText.setText(datalist.get(position).getPrice());

	// Loaded with the loader's default options, using the same base-plus-code URL as the other
	// goods adapters.
	imageDownloader.displayImage(AppUtils.getPicBaseUrl(act, datalist.get(position).getCode())
	        + datalist.get(position).getCode(), vh.image);

	return convertView;
    }

    @Override
    public int getCount() {
	return datalist.size();
    }

    @Override
    public Object getItem(int position) {
	// getItem always returns null and getItemId always returns 0, so callers must look beans up in
	// the list by position.
	return null;
    }

    @Override
    public long getItemId(int position) {
	return 0;
    }

}
