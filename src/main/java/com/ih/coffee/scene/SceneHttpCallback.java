/*
 * Dispatches a successful response by the request name held in the inherited message field. The
 * scene-list call fills SceneMain's scenelist, its page-count label and a new flip adapter. Other
 * calls start a detail or list activity and pass the raw response as jsonData. Failures and error
 * dialogs go straight to LoadingCallback.
 */
package com.ih.coffee.scene;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.act.OF_ActivityAct;
import com.ih.coffee.bean.ShuffledBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Coffee_ActivityAct;
import com.ih.coffee.page.Coffee_CoffeeshopAct;
import com.ih.coffee.page.Coffee_GoodDetailAct;
import com.ih.coffee.page.Coffee_OrderFoodAct;
import com.ih.coffee.page.Food_ShopDetail;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class SceneHttpCallback extends LoadingCallback {
	final SceneMain scene;
	SceneHttpCallback(SceneMain f, Activity activity, boolean showMessage) {
		super(activity, showMessage);
		scene = f;
	}
	@Override
	public void onSuccess(String response) {
		Intent intent;
		// message must be non-null; a name that matches no branch does nothing.
		if(message.equals("ih.scene.cafe.info.getScene")){
			scene.scenelist = JsonParser.parseScenes(response);
			// The page-count label shows the number of parsed scenes as text.
			scene.totalPage.setText("" + scene.scenelist.size());
			// A new adapter is built each time this response arrives, replacing any adapter
			// already set on the flip view.
			FlipAdapter adapter = new FlipAdapter(scene, scene, scene.scenelist);
			scene.mFlipView.setAdapter(adapter);
			} else if (message.equals("ih.xdining.activity.view")) {
				intent = new Intent(scene, OF_ActivityAct.class);
				intent.putExtra("jsonData", response);
				scene.startActivity(intent);
			} else if (message.equals("ih.xdining.merchant.list")){
				intent = new Intent(scene, Coffee_CoffeeshopAct.class);
				// coffeeType and hasLocation are read from SceneMain as they stand when the
				// response arrives.
				intent.putExtra("coffeeType", scene.i);
				intent.putExtra("hasLocation", scene.hasLocation);
				intent.putExtra("jsonData", response);
				scene.startActivity(intent);
			} else if (message.equals("ih.xdining.activity.list")){
				intent = new Intent(scene, Coffee_ActivityAct.class);
				intent.putExtra("jsonData", response);
				scene.startActivity(intent);
			} else if (message.equals("ih.xdining.activity.view")) {
				intent = new Intent(scene, OF_ActivityAct.class);
				intent.putExtra("jsonData", response);
				scene.startActivity(intent);
			} else if (message.equals("ih.xdining.merchant.view")) {
				intent = new Intent(scene, Food_ShopDetail.class);
				intent.putExtra("jsonData", response);
				scene.startActivity(intent);
			} else if (message.equals("ih.xdining.goods.view")){
				intent = new Intent(scene, Coffee_GoodDetailAct.class);
				intent.putExtra("jsonData", response);
				scene.startActivity(intent);
			} else if (message.equals("ih.xdining.goods.groupByTag")){
				ArrayList<ShuffledBean> courses = JsonParser.parseGoodsGroups(response);
				// Ordering opens only when at least one group was parsed, and the first group's
				// author becomes merchantName; otherwise a dialog reports that no categories were
				// received.
				if (courses.size() > 0) {
					intent = new Intent(scene, Coffee_OrderFoodAct.class);
					intent.putExtra("jsonData", response);
					intent.putExtra("merchantName", courses.get(0).getAuthor());
					intent.putExtra("isOutTake", scene.isOutTake);
					scene.startActivity(intent);
				} else {
					new MessageDialog(scene, "提示", "没有获取到分类").show();
				}
			}
	}
	@Override
	public void onFailure(HttpException e, String error) {
		super.onFailure(e, error);
	}
	@Override
	public void showErrorDialog(String message, String info) {
		super.showErrorDialog(message, info);
	}
}
