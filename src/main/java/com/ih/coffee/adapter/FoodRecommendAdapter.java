/*
 * Lists FoodBean dishes one row per bean, reusing row views through an ItemViewHolder kept in the
 * view tag. Each bind fills the name, numbered title, price, struck-through original price, HTML
 * description, a horizontal strip of downloaded pictures, and the optional add and addition
 * buttons, whose click listeners receive this adapter and the row position. The FoodItemListener
 * passed in is kept in a package-visible field alongside them.
 */
package com.ih.coffee.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

public class FoodRecommendAdapter extends BaseAdapter{

	private LayoutInflater layoutInflater;
	ArrayList<FoodBean> datalist;
	private ImageView img;
	Context context;
	private String imgUrl = "";
	private String[] chinesenum = { "一","二","三","四","五","六","七","八","九","十" };
	private boolean onlyShown = false;
	private int width;
	private DisplayImageOptions option;
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	
	public interface FoodItemListener{
		public void onAddClick(View holder,int index);
		public void onDishSelected(FoodBean foodBean);
	}
	FoodItemListener listener;
	
	public FoodRecommendAdapter(Context context, ArrayList<FoodBean> datalist,FoodItemListener listener,boolean onlyShown) {
		super();
		this.context = context;
		this.layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = listener;
		this.datalist = datalist;
		// Picture size, image options and the URL prefix are fixed at construction; a prefix
		// stored later through SpUtils is not seen by this adapter.
		width = DensityUtil.dpToPx(context, 140.0F);
		option = BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
		imgUrl = SpUtils.getPicUrl(context);
		this.onlyShown = onlyShown;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is created on every call, but for a recycled view it is replaced by the one
		// taken from the tag.
		ItemViewHolder holder = new ItemViewHolder() ;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.coffee_gooddetail_listitem, null);
			holder.dishPicsLayout = (LinearLayout) convertView.findViewById(R.id.dishPicsLayout);
			holder.titleView = (TextView) convertView.findViewById(R.id.goodTitle);
			holder.nameView = (TextView) convertView.findViewById(R.id.goodName);
			holder.priceView = (TextView) convertView.findViewById(R.id.goodPrice);
			holder.descView = (WebView) convertView.findViewById(R.id.goodDesc);
			holder.additionButton = (TextView) convertView.findViewById(R.id.addtionBtn);
			holder.addButton = (ImageView) convertView.findViewById(R.id.addBtn);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		holder.nameView.setText(datalist.get(position).getName());
		// chinesenum holds ten labels; rows past the tenth fall back to digits.
		holder.titleView.setText("搭配"+(position < chinesenum.length ? chinesenum[position] : String.valueOf(position + 1)) + ": ");
		holder.priceView.setText("￥"+datalist.get(position).getPrice());
		holder.descView.clearCache(true);
		WebSettings setting = holder.descView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setSupportZoom(true);
		setting.setBuiltInZoomControls(true);//设置显示缩放按钮
		holder.descView.loadDataWithBaseURL(null, datalist.get(position).getDesc(), "text/html", "utf-8", null);
		// INVISIBLE keeps the button's space in the row, so the layout is the same whether or not
		// adding is allowed.
		if(onlyShown)
			holder.addButton.setVisibility(View.INVISIBLE);
		else 
			holder.addButton.setVisibility(View.VISIBLE);
		
		// Listeners are set again on every bind because a recycled row may now show another
		// position; the add listener also receives the row view itself.
		holder.addButton.setOnClickListener(new FoodRecommendClickListener(this,convertView, position));
		TextView originalPriceView = (TextView) convertView.findViewById(R.id.goodOPrice);
		// When the original price differs from the price it is shown struck through; the strike
		// flag is only ever added, and the view is hidden with GONE otherwise.
		if(!datalist.get(position).getOriginal_price().equals(datalist.get(position).getPrice())){
			originalPriceView.setVisibility(View.VISIBLE);
			originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			originalPriceView.setText("原价：￥"+datalist.get(position).getOriginal_price());
		}else{
			originalPriceView.setVisibility(View.GONE);
		}
		// Old pictures have to be removed because a recycled row still holds the previous dish's
		// images; each new picture is a square of the 140dp width, loaded from the stored prefix
		// plus the item's path with the options built from of_foodimg_default.
		holder.dishPicsLayout.removeAllViews();
		for(int i = 0;i < datalist.get(position).getImg_list().size();i++){
			ImageView pic = new ImageView(context);
			imageDownloader.displayImage(imgUrl+datalist.get(position).getImg_list().get(i),pic,option);
			holder.dishPicsLayout.addView(pic,new LinearLayout.LayoutParams(width, width));
		}
		
		// Only a support_taste value of "1" shows the addition button and wires
		// FoodItemClickListener with the position; any other value hides it with GONE, freeing its
		// space.
		if(datalist.get(position).getSupport_taste().equals("1")) {
			holder.additionButton.setVisibility(View.VISIBLE);
			holder.additionButton.setOnClickListener(new FoodItemClickListener(this,position));
		} else 
			holder.additionButton.setVisibility(View.GONE);
		
		return convertView;
	}

	private class ItemViewHolder {
		LinearLayout dishPicsLayout;
		TextView titleView;
		TextView nameView;
		TextView priceView;
		WebView descView;
		TextView additionButton;
		ImageView addButton;
	}
	
}
