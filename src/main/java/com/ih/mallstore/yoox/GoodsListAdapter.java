/*
 * Feeds a goods list from TopicItemBean data, reusing rows through a ViewHolder kept in each
 * view's tag. Image size is fixed once in the constructor: half the screen width minus 2, with a
 * height that keeps a 387:490 ratio. getItemHeight adds 70 dp to that image height. When setpad is
 * true, the first two items show their top divider view.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The Class GoodsListAdapter.
 */
public class GoodsListAdapter extends BaseAdapter{
	
	/** The url. */
	String url = "";
	
	/** The img width. */
	private int imgWidth = 0;
	
	/** The img height. */
	private int imgHeight = 0;
	
	/** The uri. */
	private String uri = "";
	
	/** The image downloader. */
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	
	/** The datalist. */
	private ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();
	
	/** The img lp. */
	private LinearLayout.LayoutParams imgLp;
	
	/** The set padding. */
	private boolean setPadding = false;

	/** The con. */
	Context con;

	/** The inflater. */
	LayoutInflater inflater;

	/**
	 * Instantiates a new goods list adapter.
	 *
	 * @param con the con
	 * @param data the data
	 * @param setpad the setpad
	 */
	public GoodsListAdapter(Activity con, ArrayList<TopicItemBean> data,boolean setpad) {

		this.datalist = data;
		this.con = con;
		this.setPadding = setpad;
		inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imgWidth = ScreenInfo.getScreenWidth(con) / 2 - 2 ;
		// On a 1080 px screen, imgWidth = 538 and imgHeight = (538 / 387) * 490 ≈ 681.19, which
		// truncates to 681.
		imgHeight = (int) (((float)imgWidth / 387f) * 490f);
		// One LayoutParams instance is shared by every row's image.
		imgLp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
		
		LogUtil.log("Mall", "imgWidth: " + imgWidth);
	}
	
	/**
	 * Gets the item height.
	 *
	 * @return the item height
	 */
	public int getItemHeight(){
		
		// Item height is the image height plus 70 dp for the text area below it.
		return  imgHeight + DensityUtil.dpToPx(con, 70);
	}

	@Override
	public int getCount() {
		LogUtil.log("Mall","listSize: " + datalist.size());
		
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		ViewHolder holder = null;
		LogUtil.log("Mall", "loadpos: "+position);
		if (v == null) {
			v = inflater.inflate(R.layout.goods_list_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) v.findViewById(R.id.goods_img);
			holder.nameText = (TextView) v.findViewById(R.id.goods_name);
			holder.priceText = (TextView) v.findViewById(R.id.goods_price);
			holder.brandText = (TextView) v.findViewById(R.id.goods_brand);
			holder.tagText = (TextView) v.findViewById(R.id.goods_tag);
			holder.dividerView = v.findViewById(R.id.top_padding);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
			// Clears the old bitmap so a recycled row does not show the previous item's image
			// while the new one loads.
			holder.imageView.setImageDrawable(null);
		}

		// Only positions 0 and 1 can show the divider, and only when the adapter was built with
		// setpad true. All other rows hide it with GONE, so a recycled row never keeps it.
		if(setPadding && (position == 0 || position == 1)){
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		else{
			holder.dividerView.setVisibility(View.GONE);
		}
		
		holder.imageView.setLayoutParams(imgLp);
		holder.priceText.setText("￥"+datalist.get(position).getImageUrl());
		holder.nameText.setText(datalist.get(position).getName());
		holder.brandText.setText(datalist.get(position).getBrand());
		String pic = datalist.get(position).getPic();
		
		AppUtils.showStrikePrice(datalist.get(position).getImageUrl(), datalist.get(position).getOriginalPrice(), holder.tagText);
		// HolderImageListener is given the holder, so load events can reach this row's views.
		imageDownloader.displayImage(AppUtils.getPicBaseUrl(con, datalist.get(position).getPic()) + pic,
				holder.imageView,new HolderImageListener(this,holder));
		return v;

	}

	class ViewHolder {
		TextView nameText;
		TextView priceText;
		TextView brandText;
		TextView tagText;
		ImageView imageView;
		View dividerView;
	}

}
