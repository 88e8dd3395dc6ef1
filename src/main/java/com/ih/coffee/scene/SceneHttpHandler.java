/*
 * Routes successful HTTP replies for SceneMain_old by the request key held in the inherited
 * message field. A scene-list reply is parsed and built into the scroll view, together with its
 * page dots and touch listener. Activity and merchant replies open a detail or list screen with
 * the raw JSON under "jsonData". Failures and error dialogs fall through to the LoadingCallback
 * behaviour, and unknown keys are ignored.
 */
package com.ih.coffee.scene;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.act.OF_ActivityAct;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Coffee_ActivityAct;
import com.ih.coffee.page.Coffee_CoffeeshopAct;
import com.ih.coffee.utils.JsonParser;
import com.lidroid.xutils.exception.HttpException;

class SceneHttpHandler extends LoadingCallback {
	final SceneMain_old sceneMainOld;
	SceneHttpHandler(SceneMain_old sceneMainOld, Activity activity, boolean showdialog) {
		super(activity, showdialog);
		this.sceneMainOld=sceneMainOld;
	}
	@Override
	public void onSuccess(String result) {
		if(message.equals("ih.scene.cafe.info.getScene")){
			// scenelist is assigned before addChildView because setImage reads its first scene, so
			// the reply must hold at least one scene.
			sceneMainOld.scenelist = JsonParser.parseScenes(result);
			sceneMainOld.detailTxt.addChildView(sceneMainOld.totalframe, sceneMainOld.scenelist);
			// The dots are sized to the same list, starting on dot 0 to match the first page
			// shown.
			sceneMainOld.mScrollPoints.initPoints(sceneMainOld, sceneMainOld.scenelist.size(), 0);
			sceneMainOld.detailTxt.setScrollPoints(sceneMainOld.mScrollPoints);
			sceneMainOld.detailTxt.setOnTouchListener(sceneMainOld.ontouch);
		}else if(message.equals("ih.xdining.activity.view")){
			Intent intent=new Intent(sceneMainOld,OF_ActivityAct.class);
			intent.putExtra("jsonData", result);
			sceneMainOld.startActivity(intent);
		}else if(message.equals("ih.xdining.merchant.list")){
			Intent intent=new Intent(sceneMainOld,Coffee_CoffeeshopAct.class);
			// The merchant list also receives the activity's coffee type i and its hasLocation
			// flag.
			intent.putExtra("coffeeType", sceneMainOld.i);
			intent.putExtra("hasLocation", sceneMainOld.hasLocation);
			intent.putExtra("jsonData", result);
			sceneMainOld.startActivity(intent);
		}else if(message.equals("ih.xdining.activity.list")){
			Intent intent=new Intent(sceneMainOld,Coffee_ActivityAct.class);
			intent.putExtra("jsonData", result);
			sceneMainOld.startActivity(intent);
		}
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
	}
	@Override
	public void showErrorDialog(String title, String msg) {
		super.showErrorDialog(title, msg);
	}
}
