/*
 * Shows a column of featured dishes passed as JSON in the "jsonData" intent extra, which
 * JsonParser turns into SevenStringBean rows. Each row is a white card inside a padded wrapper.
 * The card holds a cropped image from the fifth field, a title from the second field and a smaller
 * subtitle from the fourth. A click on the card goes to FoodColumnClickListener with the adapter
 * and the position. The header title comes from the first row's third field, or "推荐菜" when the
 * list is empty; the image size is fixed in onCreate before the adapter that reads it is built.
 */
package com.ih.coffee.page;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodHomeData;
import com.ih.coffee.bean.SevenStringBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;

public class Coffee_ActivityFoodsAct extends WalletAppFrameAct{
	CoffeeApi mHandler;
	ListView activityList;
	FoodHomeData foodData;
	int padding;
	int width;
	int height;
	boolean isOutTake=false;
	
	private void initHandle(){
		FoodsCallback callback=new FoodsCallback(this,this,true);
		mHandler=new CoffeeApi(this,callback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coffee_firstpage_act);
		
		initHandle();
		// 10dp serves both as the side margin of each card and as the inner text padding.
		padding=DensityUtil.dpToPx(this, 10);
		width=ScreenUtils.getScreenWidth(this)-padding*2;
		// Keeps a 640:400 aspect ratio: on a 1080 px screen at density 3, padding is 30, width is
		// 1080 - 60 = 1020, and height is 1020 / 640 * 400 = 637.5, truncated to 637.
		height=(int) ((float)width/640*400);
		RelativeLayout relativeLayout=(RelativeLayout) findViewById(R.id.listLayout);
		relativeLayout.setBackgroundColor(getResources().getColor(R.color.whitesmoke));
		
		
		String jsonData =getIntent().getStringExtra("jsonData");
		ArrayList<SevenStringBean> list=JsonParser.parseColumns(jsonData);
				
		activityList=(ListView) findViewById(R.id.faverList);
		activityList.setAdapter(new FoodListAdapter(this,list));
		if(list.size()>0)
			_setHeaderTitle(list.get(0).getThird());	
		else{
			_setHeaderTitle("推荐菜");	
		}
	}
	
	final class FoodListAdapter extends BaseAdapter {

		final Coffee_ActivityFoodsAct activity = Coffee_ActivityFoodsAct.this;
		ArrayList<SevenStringBean> foodList;
		private String imgUrl="";
		private ImageLoader imageDownloader;
		
		public FoodListAdapter(Context context,ArrayList<SevenStringBean> list) {
			this.foodList=list;
			imgUrl=SpUtils.getPicUrl(Coffee_ActivityFoodsAct.this);
			imageDownloader = ImageLoader.getInstance();
			
		}

		public int getCount() {
			return foodList.size();
		}

		public Object getItem(int position) {
			return foodList.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout bigLayout=new LinearLayout(Coffee_ActivityFoodsAct.this);
			// The outer layout carries the side margins so the white card inside stays inset from
			// the screen edges.
			bigLayout.setPadding(padding, 0, padding, 0);
			LinearLayout layout=new LinearLayout(Coffee_ActivityFoodsAct.this);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundColor(Color.WHITE);
			
			ImageView imageView = new ImageView(Coffee_ActivityFoodsAct.this);
			// CENTER_CROP fills the fixed width-by-height box and cuts off any part of a picture
			// that has a different ratio.
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(width, height);
			imageDownloader.displayImage(SpUtils.getPicUrl(Coffee_ActivityFoodsAct.this)+foodList.get(position).getFifth(), imageView);
			layout.addView(imageView,params);	
			
			TextView titleTxt=new TextView(Coffee_ActivityFoodsAct.this);
			titleTxt.setTextSize(16);
			titleTxt.setTextColor(getResources().getColor(R.color.hard_gray));
			titleTxt.setPadding(padding, padding, padding, 0);
			titleTxt.setText(foodList.get(position).getSecond());
			layout.addView(titleTxt);
			TextView titleTxt2=new TextView(Coffee_ActivityFoodsAct.this);
			titleTxt2.setTextSize(14);
			titleTxt2.setTextColor(getResources().getColor(R.color.normal_gray));
			// Half the padding above the subtitle keeps it close to the title, and full padding
			// below closes the card.
			titleTxt2.setPadding(padding, padding/2, padding, padding);
			titleTxt2.setText(foodList.get(position).getFourth());
			layout.addView(titleTxt2);
		
			// The listener sits on the whole card, so a tap on the image or on either text opens
			// the same item.
			layout.setOnClickListener(new FoodColumnClickListener(this,position));
			bigLayout.addView(layout);
			return bigLayout;
		}
		
		private final class FoodHolder{
			ImageView imageView;
			TextView dateText;
			TextView priceText;
			TextView descText;
			TextView nameText;
		}

	}

	

}
