/*
 * Shows a paged list of merchants in a pull-to-refresh list that can be pulled from both ends. The
 * intent's "coffeeType" picks the mode: 1, the default, shows each shop's address, and 2 shows
 * opening hours, delivery fee and delivery note. Any type other than 1 gets the title "外卖". The
 * first page is not requested; the JSON passed in "jsonData" is handed straight to
 * MerchantsCallback.onSuccess under the merchant-list message. The callback and the refresh and
 * item-click listeners each receive this activity, whose package-visible fields such as page,
 * total and reclist hold the list state.
 */
package com.ih.coffee.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.MerchantDetail;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

public class Coffee_CoffeeshopAct extends OF_AppFrameAct {

	CoffeeApi mHandler;
	ArrayList<MerchantDetail> reclist =new ArrayList<MerchantDetail>();
	PullToRefreshListView resList;
	CoffeeshopAdapter adapter;
	/**
	 * Paging starts at page 1, and total holds -1 until something sets it.
	 */
	int page =1;
	int total=-1;
	int coffeeType=1;
	String merchantName="";
	ImageLoader imageDownloader;
	LoadingCallback httpcallback;
    boolean hasLocation=true;
    boolean isAdd=false;
    
    private void initHandle(){
    	httpcallback=new MerchantsCallback(this,this,true);
    	mHandler=new CoffeeApi(this,httpcallback);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_finder_act);
		imageDownloader = ImageLoader.getInstance();
		
		coffeeType=getIntent().getIntExtra("coffeeType", 1);
		if(coffeeType==1){
			if(getIntent().hasExtra("nextTitle"))
				_setHeaderTitle(getIntent().getStringExtra("nextTitle"));
			else
				_setHeaderTitle("小付咖啡");
		}
		else{
			_setHeaderTitle("外卖");
		}
		initView();
		// initHandle must run before the onSuccess call below, because that call goes through
		// httpcallback.
		initHandle();
		
		isAdd=false;			
		// Setting message first tells the callback which response this is, and the direct
		// onSuccess call then treats the passed-in JSON as the reply to that message.
		httpcallback.message="ih.xdining.merchant.list";
		httpcallback.onSuccess(getIntent().getStringExtra("jsonData"));
	}
	
	private void initView(){
		resList =(PullToRefreshListView) findViewById(R.id.resList);
		// Mode.BOTH enables both the pull-down and the pull-up gesture, and both go to
		// MerchantRefreshListener.
		resList.setMode(PullToRefreshBase.Mode.BOTH);
		resList.setOnItemClickListener(new MerchantItemClickListener(this));
		resList.setOnRefreshListener(new MerchantRefreshListener(this));
	}
	

	final class CoffeeshopAdapter extends BaseAdapter{
		private Context context;
		private LayoutInflater inflater;
		private ArrayList<MerchantDetail> merchants;
		private DisplayImageOptions imageOptions;
		private String imgUrl;
		
		@SuppressWarnings("deprecation")
		public CoffeeshopAdapter(Context context,ArrayList<MerchantDetail> merchants){
			// The image height keeps a 640:290 ratio to the screen width minus 28dp: at 1080 px
			// and density 3, (1080 - 84) / 640 * 290 = 451.3, stored as 451. The field is declared
			// further down, but its initializer runs before this constructor body, so this value
			// is kept.
			itemImageHeight=(int) (((float)ScreenUtils.getScreenWidth(context)-DensityUtil.dpToPx(context, 28))/640*290);
			this.context=context;
			inflater=LayoutInflater.from(context);
			this.merchants=merchants;
			this.imageOptions= BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
			imgUrl=SpUtils.getPicUrl(Coffee_CoffeeshopAct.this);
		}
		public int getCount() {
			return merchants.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
		
		private final class MerchantHolder{
			ImageView imageView;
			ImageView favorIcon;
			TextView nameView;
			TextView infoView;
			TextView addressView;
		}
		private int itemImageHeight=0;
		public View getView(int position, View convertView, ViewGroup parent) {
			MerchantHolder vh;
			// Views are recycled: the holder is built and stored as the tag only on first
			// inflation, and later calls read it back.
			if(convertView==null){
				convertView=inflater.inflate(R.layout.coffee_coffeeshop_listitem, null);
				vh=new MerchantHolder();
				vh.imageView =(ImageView) convertView.findViewById(R.id.resImage);
				// The image height is applied only at inflation, because a recycled view already
				// has it.
				vh.imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemImageHeight));
				vh.favorIcon=(ImageView) convertView.findViewById(R.id.resFaver);
				vh.nameView=(TextView) convertView.findViewById(R.id.resName);
				vh.infoView=(TextView) convertView.findViewById(R.id.txt1);
				vh.addressView=(TextView) convertView.findViewById(R.id.txt2);
				convertView.setTag(vh);
			}else{
				vh=(MerchantHolder) convertView.getTag();
			}
			String pStr="";
			// A non-empty branch is appended in parentheses, so name "Cafe" with branch "North"
			// shows "Cafe(North)".
			if(merchants.get(position).getBranch().length()>0)
				pStr="("+merchants.get(position).getBranch()+")";
			vh.nameView.setText(merchants.get(position).getName()+pStr);
			// Only types 1 and 2 set these texts; for any other type the views keep whatever the
			// inflated or recycled view already shows.
			if(Coffee_CoffeeshopAct.this.coffeeType==1){
				vh.infoView.setVisibility(View.GONE);
				vh.addressView.setText(merchants.get(position).getAddress());
			}
			else if(Coffee_CoffeeshopAct.this.coffeeType==2){
				vh.infoView.setText("营业时间: " + merchants.get(position).getPost_time() + " | 配送费：" + merchants.get(position).getPost_amount());
				vh.addressView.setText(merchants.get(position).getPost_desc());
			}
			
			// The favour icon marks merchants with at least one activity, and it is set both ways
			// because the view may be recycled.
			if(merchants.get(position).getActivities().size()==0)
				vh.favorIcon.setVisibility(View.GONE);
			else
				vh.favorIcon.setVisibility(View.VISIBLE);
			
			imageDownloader.displayImage(imgUrl+merchants.get(position).getImage(), vh.imageView, imageOptions);
			
			return convertView;
		}
		
	}
}
