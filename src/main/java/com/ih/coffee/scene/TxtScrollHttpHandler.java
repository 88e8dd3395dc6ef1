/*
 * Routes HTTP replies to requests made from a TxtScrollView tap, using the request key held in the
 * inherited message field. Activity, shop and goods replies open a detail screen with the raw
 * reply under "jsonData". A goods-by-tag reply is parsed first. If it has groups, the order screen
 * opens with the first group's author as merchant name and the view's isOutTake flag; otherwise a
 * notice dialog says no categories were found. Unknown keys are ignored.
 */
package com.ih.coffee.scene;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.act.OF_ActivityAct;
import com.ih.coffee.bean.ShuffledBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Coffee_GoodDetailAct;
import com.ih.coffee.page.Coffee_OrderFoodAct;
import com.ih.coffee.page.Food_ShopDetail;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;

import java.util.ArrayList;

class TxtScrollHttpHandler extends LoadingCallback {
	final TxtScrollView scrollView;
	TxtScrollHttpHandler(TxtScrollView scrollView, Activity activity, boolean showdialog) {
		super(activity, showdialog);
		this.scrollView=scrollView;
	}
	@Override
	public void onSuccess(String result) {
		if(message.equals("ih.xdining.activity.view")){
			Intent intent=new Intent(scrollView.act,OF_ActivityAct.class);
			intent.putExtra("jsonData", result);
			scrollView.act.startActivity(intent);
		}else if(message.equals("ih.xdining.merchant.view")){
			Intent shop_intent=new Intent(scrollView.act,Food_ShopDetail.class);
			shop_intent.putExtra("jsonData", result);
			scrollView.act.startActivity(shop_intent);
		}else if(message.equals("ih.xdining.goods.view")){
			Intent good_intent=new Intent(scrollView.act,Coffee_GoodDetailAct.class);
			good_intent.putExtra("jsonData", result);
			scrollView.act.startActivity(good_intent);
		}else if(message.equals("ih.xdining.goods.groupByTag")){
			ArrayList<ShuffledBean> categoryList=JsonParser.parseGoodsGroups(result);
			if(categoryList.size()>0){
				Intent good_order_intent=new Intent(scrollView.act,Coffee_OrderFoodAct.class);
				good_order_intent.putExtra("jsonData", result);
				good_order_intent.putExtra("merchantName", categoryList.get(0).getAuthor());
				// onTap sets isOutTake just before this request: true for item type 9 and false
				// for type 11.
				good_order_intent.putExtra("isOutTake", scrollView.isOutTake);
				scrollView.act.startActivity(good_order_intent);
			}else{
				new MessageDialog(scrollView.act, "提示", "没有获取到分类").show();
			}
		}
	}
}
