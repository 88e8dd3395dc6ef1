package com.ih.coffee.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.ListImgLayoutBean;
import com.ih.mallstore.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.paywallet.util.BitmapUtils;

/**
 * Horizontal strip of images, one per child bean, built entirely at creation time.
 */
public class GoodsScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	ArrayList<ListImgLayoutBean> items = new ArrayList<>();
	Context context;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	ImageLayoutAdapter.ImageLayoutListener listener;

	public GoodsScrollAdapter(Activity context,
			ArrayList<ListImgLayoutBean> items, ImageLayoutAdapter.ImageLayoutListener listener) {
		super();
		this.items = items;
		this.context = context;
		this.listener = listener;
		displayOptions = BitmapUtils.createDisplayOptions(R.drawable.scoffee_bg_big);
	}

	public class TitleViewHolder extends
			RecyclerView.ViewHolder {
		TextView titleView;

		public TitleViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.titleTxt);
		}
	}

	public class CardViewHolder extends
			RecyclerView.ViewHolder {
		ImageView cardImg;

		public CardViewHolder(View itemView, int position) {
			super(itemView);
			cardImg = (ImageView) itemView.findViewById(R.id.cardImg);
			itemView.setOnClickListener(new CardItemClickListener(this, GoodsScrollAdapter.this,position));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A type per position makes onCreateViewHolder receive the position. That is why
		// onBindViewHolder has nothing to do.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int position) {
		// Loading, sizing and the click listener are all set here once, because each position gets
		// its own holder.
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ListImgLayoutBean bean = items.get(position);
		imageLoader.displayImage(AppUtils.getPicBaseUrl(context, bean.getDescription()) + bean.getDescription(), iv, displayOptions);
		// The width comes from the bean's columns, and the height fills the strip.
		iv.setLayoutParams(new RecyclerView.LayoutParams(bean.getColumns(),
				RecyclerView.LayoutParams.MATCH_PARENT));
		// The holder constructor then replaces this listener, because a View keeps only one click
		// listener.
		iv.setOnClickListener(new CardClickListener(this, bean));
		return new CardViewHolder(iv, position);
	}
}
