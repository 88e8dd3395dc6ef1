/*
 * Lists promotions passed in as JSON through the "jsonData" intent extra. JsonParser turns the
 * string into ActivityBean items, and the inner adapter shows each one as a full-width image row
 * of fixed height. Tapping an image hands the adapter and the row position to
 * ActivityImageClickListener. A CoffeeApi built around an ActivityCallback for this activity is
 * created before the list is filled.
 */
package com.ih.coffee.page;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.ActivityBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;

public class Coffee_ActivityAct extends OF_AppFrameAct{
	CoffeeApi mHandler;
	ListView activityList;
	
	private void initHandle(){
		ActivityCallback callback=new ActivityCallback(this,this,true);
		mHandler=new CoffeeApi(this,callback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coffee_firstpage_act);
		_setHeaderTitle("活动");
		
		initHandle();
		
		// No request is made for the list; its content comes only from the extra set by the
		// caller.
		String jsonData =getIntent().getStringExtra("jsonData");
		ArrayList<ActivityBean> list=JsonParser.parseActivities(jsonData);
		
		
		activityList=(ListView) findViewById(R.id.faverList);
		activityList.setAdapter(new ActivityAdapter2(this,list));
	}
	
	final class ActivityAdapter2 extends BaseAdapter {

		private final class ActivityHolder{
			ImageView imageView;
			TextView dateText;
			TextView priceText;
			TextView descText;
			TextView nameText;
		}
		final Coffee_ActivityAct activity = Coffee_ActivityAct.this;
		ArrayList<ActivityBean> activities;
		private String imgUrl="";
		private ImageLoader imageDownloader;
		private int imageHeight;
		
		public ActivityAdapter2(Context context,ArrayList<ActivityBean> list) {
			this.activities=list;
			imgUrl=SpUtils.getPicUrl(Coffee_ActivityAct.this);
			imageDownloader = ImageLoader.getInstance();
			// Every row is 200dp tall whatever the size of its image.
			imageHeight=DensityUtil.dpToPx(Coffee_ActivityAct.this, 200);
		}

		public int getCount() {
			return activities.size();
		}

		public Object getItem(int position) {
			return activities.get(position);
		}

		public long getItemId(int position) {
			// All rows report the same id, 0.
			return 0;
		}

		
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call builds a fresh row layout, and convertView is ignored.
			LinearLayout layout=new LinearLayout(Coffee_ActivityAct.this);
			
			layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
			layout.setBackgroundColor(Color.WHITE);
			
			ImageView imageView = new ImageView(Coffee_ActivityAct.this);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Padding of 12 is in raw pixels rather than dp, so the inset looks smaller on denser
			// screens.
			layout.setPadding(12, 12, 12, 12);
			// The picture URL is the base URL from SpUtils plus the bean's image path, shown with
			// the library's default display options.
			imageDownloader.displayImage(SpUtils.getPicUrl(Coffee_ActivityAct.this)+activities.get(position).getImage(), imageView);
			imageView.setOnClickListener(new ActivityImageClickListener(this,position));
			layout.addView(imageView, params);				
			return layout;
		}

	}

}
