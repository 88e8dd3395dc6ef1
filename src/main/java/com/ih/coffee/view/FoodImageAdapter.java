/*
 * Grid adapter over a list of FoodBean: each cell is a square of half the screen width less 30dp,
 * showing the name, the price after a ￥ sign, and an image that ImageLoader fetches from the
 * stored base URL plus the dish's image path. Position 0's image is not loaded when position 0 is
 * bound. Its ImageView is remembered in img and filled when position 1 is bound, except in a
 * one-item list, where it loads directly. Views are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

/**
 * 菜品网格的适配器
 * 
 * 
 */
public class FoodImageAdapter extends BaseAdapter {
	/**
	 * Kept by reference, so getCount reflects the caller's changes once the adapter is notified.
	 */
	private LinkedList<FoodBean> datalist;
	private LayoutInflater layoutInflater;
	// 用于加载图片数据
	private ImageLoader imageDownloader;
	// 用于显示图片url
	private String imgUrl = "";
	private int width;
	private String tagId;
	private DisplayImageOptions option;
	Context context;
	private OnItemClickListener listener;

	/**
	 * 
	 * @param context
	 * @param datalist
	 *            菜品列表
	 * @param listener
	 *            按钮点击回调接口
	 * @param tagId
	 *            标签id
	 */
	public FoodImageAdapter(Context context, LinkedList<FoodBean> datalist,
			OnItemClickListener listener, String tagId) {
		super();
		this.context = context;
		this.imageDownloader = ImageLoader.getInstance();
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = listener;
		this.datalist = datalist;
		// E.g. 1080px wide at density 3: (1080 - 90) / 2 = 495px per side.
		width = (ScreenUtils.getScreenWidth(context) - DensityUtil.dpToPx(
				context, 30)) / 2;
		this.tagId = tagId;
		option = BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
		imgUrl = SpUtils.getPicUrl(context);
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; read the dish from the list instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Shared across getView calls: the dish image view last bound to position 0.
	 */
	private ImageView img;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Replaced by the tagged holder when a recycled view is passed in.
		ViewHolder viewHolder = new ViewHolder();
		final View view;
		if (convertView == null) {
			view = layoutInflater.inflate(R.layout.of_foodgrid_item, null);
			viewHolder.dishImage = (ImageView) view.findViewById(R.id.dishimg);
			viewHolder.dishName = (TextView) view.findViewById(R.id.dishname);
			viewHolder.dishPrice = (TextView) view
					.findViewById(R.id.dishprice);
			viewHolder.bottomBar = (RelativeLayout) view.findViewById(R.id.bottombar);
			viewHolder.addButton = (ImageView) view.findViewById(R.id.addBtn);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			//取出绑定的viewHolder
			viewHolder = (ViewHolder)view.getTag();
		}
		if (position==0) {
			img = viewHolder.dishImage;
		}
		viewHolder.dishName.setText(datalist.get(position).getName());
		viewHolder.dishPrice.setText("￥"
				+ datalist.get(position).getPrice());
		//设定图片网格视图高度
		view.setLayoutParams(new AbsListView.LayoutParams(width, width));
		if (position != 0 || datalist.size() == 1) {
			//网络加载图片
			imageDownloader
					.displayImage(imgUrl + datalist.get(position).getImg(),
							viewHolder.dishImage,
							option);
			//将第零张图片下载到第一张图片位置
			if (position == 1) {
				imageDownloader.displayImage(imgUrl+datalist.get(0).getImg(), img, option);
			}
		}
		return view;
	}

	private class ViewHolder {
		ImageView dishImage;
		TextView dishName;
		ImageView addButton;
		TextView dishPrice;
		RelativeLayout bottomBar;
	}
	
	/**
	 * Click callback taking the view, its position and a tag string.
	 */
	public interface OnItemClickListener{
		void onItemClick(View view,int position,String tag);
	}

}
