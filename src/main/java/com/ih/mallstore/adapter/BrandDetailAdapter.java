/*
 * Feeds a brand page list whose first row is a header and whose other rows show goods, either one
 * per row or two side by side. The header holds the brand image, the name, a layout toggle, sort
 * and new-goods tabs, and sort arrows. The oneColumns flag, fixed at construction, decides both
 * getCount and which row layout getView inflates. Positions after the header are shifted down by
 * one to index the data. Header controls all share the caller's listener. Goods clicks go to a
 * BrandDetailClickListener built with this adapter, with the bean set as the clicked view's tag.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BrandDetailAdapter extends BaseAdapter {
    Context mContext;
    private DisplayImageOptions options = // imageloader缓存参数
    new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .showStubImage(R.drawable.img_placeholder)
                    .showImageForEmptyUri(R.drawable.img_placeholder)
                    .showImageOnFail(R.drawable.img_placeholder)
                    .bitmapConfig(
                            Bitmap.Config.RGB_565).build();

    private ImageLoader imageDownloader = ImageLoader.getInstance();
    /**
     * Selects single rows of one bean each or double rows of two beans each; it is not changed
     * after construction.
     */
    private boolean oneColumns = false;
    private ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();

    /**
     * Shared by every clickable control in the header row.
     */
    private View.OnClickListener listener;
    // =============branddetailview===============
    private String topImg;
    private String brandName;
    /**
     * Size of each image in a double row, computed once in the constructor.
     */
    private int imgWidth;
    private int imgHeight;
    private int orderby;
    /**
     * Compared with 1 and 2 to choose the arrow drawable; any other value leaves the layout's
     * default background.
     */
    private int sorttype;
    /**
     * 0 hides both arrows, 1 shows only the left one and 2 only the right one; any other value
     * leaves their visibility as inflated.
     */
    private int showArrowPos;
    /**
     * Reassigned each time the header row is built, so they point at the arrows of the most
     * recently bound header.
     */
    public ImageView topLBtnIcon, topRBtnIcon;

    public BrandDetailAdapter(Activity mContext, ArrayList<TopicItemBean> datalist, boolean oneColumns,
            View.OnClickListener listener, String topImg,
            String brandName, int orderby, int sorttype, int showArrowPos) {
	this.mContext = mContext;
	this.datalist = datalist;
	this.oneColumns = oneColumns;
	this.listener = listener;
	this.topImg = topImg;
	this.brandName = brandName;
	// ajustview
	imgWidth = ScreenInfo.getScreenWidth(mContext) / 2 - 2;
	// Width is half the screen minus 2, and height keeps a 387:490 ratio. On a 1080-pixel screen
	// the width is 538 and the height is 538 / 387 * 490 ≈ 681.19, truncated to 681.
	imgHeight = (int) ((float) imgWidth / 387 * 490);

	// =============branddetailview===============
	this.orderby = orderby;
	this.sorttype = sorttype;
	this.showArrowPos = showArrowPos;
	// Ten dp converted to pixels, used as padding on all four sides of single-column rows.
	Padding = DensityUtil.dpToPx(this.mContext, 10);
    }

    @Override
    public int getCount() {
	// +1 for the header row
	if (oneColumns) {
	    return datalist.size() + 1;
	} else {
	    // Two beans per row, rounded up for an odd count: 5 beans give 5 / 2 + 5 % 2 = 3 rows,
	    // plus the header makes 4. An empty list still yields 1 for the header alone.
	    return (datalist.size() / 2 + datalist.size() % 2) + 1;
	}
    }

    @Override
    public Object getItem(int position) {
	return position;
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    /**
     * Declared without an initializer, so the value set in the constructor is kept.
     */
    private int Padding;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	// convertView is never reused and each call inflates a fresh layout, so a recycled header can
	// never come back as a goods row or the reverse.
	View rtvalue;
	// 第0项是tab项
	if (position == 0) {
	    rtvalue = LayoutInflater.from(mContext).inflate(R.layout.brand_detail_header, null);

	    ImageView topImage = (ImageView) rtvalue.findViewById(R.id.brand_top_image);
	    // The header image URL follows the same base-plus-name pattern as the goods images, built
	    // from topImg.
	    imageDownloader.displayImage(AppUtils.getPicBaseUrl(mContext, topImg) + topImg, topImage,
	            options);
	    TextView brandNametext = (TextView) rtvalue.findViewById(R.id.brand_name);
	    brandNametext.setText(brandName);

	    // The header, the layout toggle and both tabs all use one listener, which must tell them
	    // apart by view.
	    rtvalue.findViewById(R.id.brand_header).setOnClickListener(listener);
	    // 设置布局模式按钮
	    ImageButton showStyleImg = (ImageButton) rtvalue.findViewById(R.id.show_style_button);
	    showStyleImg.setOnClickListener(listener);
	    // The toggle icon only shows the current mode; oneColumns is never changed by this
	    // adapter.
	    if (oneColumns) {
		showStyleImg.setImageResource(R.drawable.ic_single_column);
	    } else {
		showStyleImg.setImageResource(R.drawable.ic_double_column);
	    }
	    // 排序
	    rtvalue.findViewById(R.id.sort_tab).setOnClickListener(listener);
	    // 新品
	    rtvalue.findViewById(R.id.new_goods_tab).setOnClickListener(listener);
	    // =============title===============
	    topLBtnIcon = (ImageView) rtvalue.findViewById(R.id.left_arrow_icon);
	    topRBtnIcon = (ImageView) rtvalue.findViewById(R.id.right_arrow_icon);
	    // The drawable depends on both showArrowPos and sorttype. For 1, the left arrow shows
	    // ic_sort_down when sorttype is 2 and ic_sort_up when it is 1. For 2, the right arrow uses
	    // the opposite pairing.
	    switch (this.showArrowPos) {
		case 0:
		    topLBtnIcon.setVisibility(View.GONE);
		    topRBtnIcon.setVisibility(View.GONE);

		    break;
		case 1:
		    topLBtnIcon.setVisibility(View.VISIBLE);
		    topRBtnIcon.setVisibility(View.GONE);
		    if (this.sorttype == 2) {
			topLBtnIcon.setBackgroundResource(R.drawable.ic_sort_down);
		    } else if (this.sorttype == 1) {
			topLBtnIcon.setBackgroundResource(R.drawable.ic_sort_up);
		    }

		    break;
		case 2:
		    topLBtnIcon.setVisibility(View.GONE);
		    topRBtnIcon.setVisibility(View.VISIBLE);
		    if (this.sorttype == 2) {
			topRBtnIcon.setBackgroundResource(R.drawable.ic_sort_up);
		    } else if (this.sorttype == 1) {
			topRBtnIcon.setBackgroundResource(R.drawable.ic_sort_down);
		    }

		    break;
	    }

	} else {
	    // datalist down once
	    if (oneColumns) {
		// Subtracting one maps list position 1 to bean 0, skipping the header row.
		position -= 1;
		rtvalue = LayoutInflater.from(mContext).inflate(R.layout.goods_list_item, null);
		ImageView image = (ImageView) rtvalue.findViewById(R.id.goods_image);
		TextView nameText = (TextView) rtvalue.findViewById(R.id.goods_name);
		TextView descText = (TextView) rtvalue.findViewById(R.id.goods_desc);
		TextView priceText = (TextView) rtvalue.findViewById(R.id.goods_price);
		TextView oldPriceText = (TextView) rtvalue.findViewById(R.id.goods_old_price);
		// Always hidden in this adapter, whereas ActivityAdapter shows it on the first row when
		// asked.
		rtvalue.findViewById(R.id.top_space).setVisibility(View.GONE);

		// Uses the same getter-to-view mapping as the rows in ActivityAdapter.
		nameText.setText(datalist.get(position).getPrice());
		descText.setText(datalist.get(position).getDescription());
		priceText.setText("￥" + datalist.get(position).getImageUrl());
		AppUtils.showStrikePrice(datalist.get(position).getImageUrl(), datalist.get(position)
		        .getLinkUrl(), oldPriceText);

		String code = datalist.get(position).getCode();

		imageDownloader.displayImage(AppUtils.getPicBaseUrl(mContext, datalist.get(position).getCode()) + code, image, options);
		// The bean is stored in the row's tag for listeneritem, and a click anywhere on the row
		// reaches it.
		rtvalue.setTag(datalist.get(position));
		rtvalue.setOnClickListener(listeneritem);
		rtvalue.setPadding(Padding, Padding, Padding, Padding);
	    } else {
		// After the shift, position is the row index r; its left bean is at 2r and its right bean
		// at 2r + 1.
		position -= 1;
		rtvalue = LayoutInflater.from(mContext).inflate(R.layout.brand_detail_double_item, null);
		// One params object is shared by both images, so they get identical sizes.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
		ImageView leftImage = (ImageView) rtvalue.findViewById(R.id.left_image);
		leftImage.setLayoutParams(params);
		TextView leftNameText = (TextView) rtvalue.findViewById(R.id.left_name);
		TextView leftPriceText = (TextView) rtvalue.findViewById(R.id.left_price);
		TextView leftOldPriceText = (TextView) rtvalue.findViewById(R.id.left_old_price);
		TextView leftDescText = (TextView) rtvalue.findViewById(R.id.left_desc);

		ImageView rightImage = (ImageView) rtvalue.findViewById(R.id.right_image);
		rightImage.setLayoutParams(params);
		TextView rightNameText = (TextView) rtvalue.findViewById(R.id.right_name);
		TextView rightPriceText = (TextView) rtvalue.findViewById(R.id.right_price);
		TextView rightOldPriceText = (TextView) rtvalue.findViewById(R.id.right_old_price);
		TextView rightDescText = (TextView) rtvalue.findViewById(R.id.right_desc);

		// leftUrl
		TopicItemBean item = datalist.get(position * 2);
		// In this layout getPrice goes to the desc view and getDescription to the name view.
		leftDescText.setText(item.getPrice());
		// Double-row images are loaded without the options field, so the image loader's defaults
		// apply instead of the placeholders.
		imageDownloader.displayImage(AppUtils.getPicBaseUrl(mContext, item.getCode()) + item.getCode(), leftImage);
		leftPriceText.setText("￥" + item.getImageUrl());
		leftNameText.setText(item.getDescription());

		AppUtils.showStrikePrice(item.getImageUrl(), item.getLinkUrl(), leftOldPriceText);

		// 设定tag和clicklistener
		leftImage.setTag(item);
		// Only the image is clickable, not the whole cell, and its tag carries the bean.
		leftImage.setOnClickListener(listeneritem);
		// With an odd count the last row has no right bean. For 5 beans, row 2 has its left bean
		// at index 4, and 5 is not below 5, so the right views stay as inflated and get no
		// listener.
		if (position * 2 + 1 < datalist.size()) {
		    // rightUrl
		    TopicItemBean itemright = datalist.get(position * 2 + 1);
		    imageDownloader.displayImage(
		            AppUtils.getPicBaseUrl(mContext, itemright.getCode()) + itemright.getCode(), rightImage);
		    rightPriceText.setText("￥" + itemright.getImageUrl());
		    rightNameText.setText(itemright.getDescription());
		    rightDescText.setText(itemright.getPrice());

		    AppUtils.showStrikePrice(itemright.getImageUrl(), itemright.getLinkUrl(), rightOldPriceText);
		    // 设定tag和clicklistener
		    rightImage.setTag(itemright);
		    rightImage.setOnClickListener(listeneritem);
		}

	    }
	}

	return rtvalue;

    }

    /**
     * Built during field initialization with this; one instance serves every goods row and image.
     */
    View.OnClickListener listeneritem = new BrandDetailClickListener(this);

}
