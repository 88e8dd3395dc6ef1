/*
 * Routes each CoffeeApi response from the home list to a screen. onSuccess compares the inherited
 * message with known API method names and starts the matching activity, passing the raw response
 * as the jsonData extra. It takes the launching context, isTakeout and nextTitle from the adapter,
 * so those values have to be set before the request is sent. The tag result and unknown messages
 * start nothing.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Coffee_ActivityFoodsAct;
import com.ih.coffee.page.Coffee_CoffeeshopAct;
import com.ih.coffee.page.Coffee_GoodDetailAct;
import com.ih.coffee.act.OF_ActivityAct;
import com.ih.coffee.page.Food_ShopDetail;

class ShopListResponseHandler extends LoadingCallback{

    final FoodHomeAdapter adapter;
    /**
     * closible goes straight to LoadingCallback; FoodHomeAdapter passes true.
     */
    ShopListResponseHandler(FoodHomeAdapter adapter, Activity activity, boolean closible) {
        super(activity, closible);
    this.adapter=adapter;
    }

    @Override
    public void onSuccess(String response) {

        if(message.equals("ih.xdining.merchant.list")) {

            Intent intent = new Intent(adapter.activity,Coffee_CoffeeshopAct.class);
            // The merchant list screen opens with coffeeType 1 and no location.
            intent.putExtra("coffeeType", 1);
            intent.putExtra("hasLocation", false);
            intent.putExtra("jsonData",response);
            intent.putExtra("nextTitle", adapter.nextTitle);
            adapter.activity.startActivity(intent);

        }else if(message.equals("ih.xdining.rgoods.tag")) {
            //标签结果在此不处理
        }else if(message.equals("ih.xdining.activity.view")){

            Intent intent = new Intent(adapter.activity,OF_ActivityAct.class);
            intent.putExtra("jsonData", response);
            adapter.activity.startActivity(intent);

        }else if(message.equals("ih.xdining.merchant.view")) {

            Intent intent = new Intent(adapter.activity, Food_ShopDetail.class);
            intent.putExtra("jsonData", response);
            adapter.activity.startActivity(intent);
        }else if(message.equals("ih.xdining.goods.view")) {
            //跳转到详情
            Intent intent = adapter.activity.getIntent();
            // Unlike the other branches, this reuses the current activity's own Intent, so the
            // extras it already carries go along with jsonData and isOutTake.
            intent.setClass(adapter.activity, Coffee_GoodDetailAct.class);
            intent.putExtra("jsonData", response);
            // The two-dish click listener set isTakeout just before this goods request was sent.
            intent.putExtra("isOutTake", adapter.isTakeout);
            adapter.activity.startActivity(intent);

        }else if(message.equals("ih.xdining.homepage.column")) {
            Intent intent = new Intent(adapter.activity, Coffee_ActivityFoodsAct.class);
            intent.putExtra("jsonData", response);
            adapter.activity.startActivity(intent);
        }

    }
}
