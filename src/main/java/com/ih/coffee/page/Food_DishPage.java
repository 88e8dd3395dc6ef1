/*
 * Shows one dish, taken from the "Food" extra, in a list and tints the footer from the dish's
 * large image. When a child screen returns with request and result code 4, its "foodBean" replaces
 * food, joins addFoodlist and triggers a goods request for its merchant and takeout flag. The
 * order answer then forwards the current intent, with the dish attached, to
 * Food_OrderConfirmation.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.adapter.DishDisplayListAdapter;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.http.NetDefinition;
import com.ih.coffee.utils.SpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.LinkedList;

public class Food_DishPage extends OF_AppFrameAct{
	
	private ListView listScroll;
	private ScrollView detailScroll;
	private RelativeLayout blankLayout;
	private TextView nameTxt;
	private boolean detailShown = false;
	private int totalHeight = 0;
	FoodBean food;
	CoffeeApi mHandler;
	LinkedList<FoodBean> addFoodlist = new LinkedList<FoodBean>();
	private void initHandle(){
		// The inherited message names the request that answered; only the order answer is acted on
		// here.
		mHandler = new CoffeeApi(this, new LoadingCallback(this,true){
			@Override
			public void onSuccess(String jsonString) {
				super.onSuccess(jsonString);
				if (message.equals(NetDefinition.FATH_PLACE_TOFUSE_ORDER)){
					// Reusing the incoming intent carries its extras, such as "img" and "Branch",
					// on to the next screen.
					Intent intent=getIntent();
					intent.setClass(ByClient(), Food_OrderConfirmation.class);
					// A null or empty large-image path is filled from the intent's "img" extra
					// before the bean is attached.
					if(food.getLimg() == null || "".equals(food.getLimg())){
						food.setLimg(intent.getStringExtra("img"));
					}
					intent.putExtra("order", food);
					// The JSON text is shown through bullet with every double quote stripped, so
					// "\"done\"" becomes done.
					bullet(jsonString.replace("\"", ""));
					intent.putExtra("Branch", getIntent().getStringExtra("Branch"));
					((Activity) ByClient()).startActivityForResult(intent, 3);
				}
			}
		});
		
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.food_dishdetail_act);
		_setHeaderGone();
		initHandle();
		// food has to be read before initView, which hands it to the adapter and builds the image
		// URL from it.
		food = (FoodBean) getIntent().getSerializableExtra("Food");
		findViewById(R.id.round_app_back_imagebtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		initView();
    }


    private void initView() {
    	listScroll = (ListView) findViewById(R.id.listScroll);
    	listScroll.setAdapter(new DishDisplayListAdapter(Food_DishPage.this, food,new DishDisplayListAdapter.DishActionListener() {
			
			@Override
			public void onAddDishClick() {
			}
			
			@Override
			public void onDetailClick() {
				
			}
		}));
    	// The URL is the picture base from SpUtils followed by the dish's large-image path.
    	ImageLoader.getInstance().loadImage(SpUtils.getPicUrl(this) + food.getLimg(), new ImageLoadingListener() {

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				View footView=findViewById(R.id.footLayout);
				// 取图片左上角的颜色作为底部背景
				loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, 1, 1);
				// BitmapDrawable stretches the one-pixel bitmap over the whole footer, so the
				// footer shows a single solid colour.
				footView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				
			}

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				
			}
			
		});
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==4&&resultCode==4){//确认
			food = (FoodBean) data.getSerializableExtra("foodBean");
			addFoodlist.add(food);
			// The goods request is keyed by the returned bean's merchant id and its is_takeout
			// value; the handler in initHandle receives the answer.
			mHandler.getGoodsGroupedByTag(food.getMerchant_id(), food.getIs_takeout());
		}
	}
    
}
