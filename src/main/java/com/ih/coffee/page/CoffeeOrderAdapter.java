/*
 * Feeds a sticky-header grid of food items from a list of FoodBean, grouping cells under headers
 * by each item's food tag id. Items whose tag id is "-1" act as placeholders: their cell collapses
 * to a hidden 1-pixel view and their header becomes a blank spacer. Every other item gets a name,
 * a price, a remote image and a titled header. Cell and header sizes are computed once in the
 * constructor from the screen width and fixed dp values. The image base URL is read once from
 * SpUtils and prefixed to each item's image path.
 */
package com.ih.coffee.page;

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
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

public class CoffeeOrderAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter{


	Context context;
	private String imgUrl="";
	private int titlebarHeight=0;
	private int itemTxtHeight=0;
	private DisplayImageOptions option;
	private ImageLoader imageDownloader;
	private LayoutInflater layoutInflater;
	private ArrayList<FoodBean> datalist;
	private int width;
	public CoffeeOrderAdapter(Context context, ArrayList<FoodBean> datalist) {
		this.context=context;
		layoutInflater=  (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.datalist=datalist;
		this.imageDownloader = ImageLoader.getInstance();
		// Two columns share the screen minus 30dp of margins; on a 1080 px screen at density 3
		// that is (1080 - 90) / 2 = 495 px per cell.
		width=(ScreenUtils.getScreenWidth(context)-DensityUtil.dpToPx(context, 30))/2;
		titlebarHeight=DensityUtil.dpToPx(context,40);
		// Extra height under the square image for the name and price text, so a normal cell is
		// width + 60dp tall.
		itemTxtHeight=DensityUtil.dpToPx(context,60);
		option= BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
		imgUrl= SpUtils.getPicUrl(context);
	}

	@Override
	public int getCount() {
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
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		holder = new ItemViewHolder();
		// A new item view and holder are made on every call, and convertView is not reused.
		View itemView = layoutInflater.inflate(R.layout.of_foodgrid_item, null);
		holder.dishImage=(ImageView) itemView.findViewById(R.id.dishimg);
		holder.nameView=(TextView) itemView.findViewById(R.id.dishname);
		holder.priceView =(TextView) itemView.findViewById(R.id.dishprice);
		holder.bottomBar=(RelativeLayout) itemView.findViewById(R.id.bottombar);
		holder.addButton = itemView.findViewById(R.id.addBtn);
		itemView.setTag(holder);

		// Tag id "-1" marks a placeholder entry rather than a real dish.
		if(!datalist.get(position).getFoodTagId().equals("-1")){
			holder.nameView.setText(datalist.get(position).getName());
			holder.priceView.setText("￥"+datalist.get(position).getPrice());
			itemView.setLayoutParams(new AbsListView.LayoutParams(width, width+itemTxtHeight));
			// Each cell loads its own picture.
			imageDownloader.displayImage(imgUrl+datalist.get(position).getImg(), holder.dishImage, option);
		}else{
			// Height 1 together with GONE keeps the placeholder in the grid's count while showing
			// nothing.
			itemView.setLayoutParams(new AbsListView.LayoutParams(width, 1));
			itemView.setVisibility(View.GONE);
		}
		return itemView;
	}

	@Override
	public long getHeaderId(int position) {
		// The header id is the tag id parsed as an integer, so adjacent items with the same tag
		// share one header; a non-numeric tag id throws NumberFormatException here.
		return Integer.valueOf(datalist.get(position).getFoodTagId());
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		
		View itemView;
		if (datalist.get(position).getFoodTagId().equals("-1")) {
			itemView=new View(context);
			// The spacer is about 1.5 title bars tall, but integer math halves before tripling:
			// 120 px gives 60 * 3 = 180, and 121 px also gives 180.
			itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titlebarHeight/2*3));
		} else {
			itemView = layoutInflater.inflate(R.layout.orderfood_item_title, null);
			((TextView) itemView.findViewById(R.id.itemTitle)).setText(datalist.get(position).getFoodTagName());
			itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
			
			// Only the header at position 0 is pushed down by one title-bar height.
			if(position==0)
				itemView.setPadding(0, titlebarHeight, 0, 0);
		}
		return itemView;
	}

	private class ItemViewHolder {
		ImageView dishImage;
		TextView nameView;
		TextView priceView;
		RelativeLayout bottomBar;
		View addButton;
	}
}
