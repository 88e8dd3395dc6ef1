/*
 * Response handler for the merchant-detail request made from RecommendAdapter. On success it opens
 * Food_ShopDetail from the adapter's activity, passing the raw JSON text as the extra "jsonData".
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Food_ShopDetail;

/*package*/ class ShopDetailCallback extends LoadingCallback {

    final RecommendAdapter adapter;
    
    /*package*/ ShopDetailCallback(RecommendAdapter adapter, Activity activity, boolean showLoading) {
        // The activity and loading flag go to LoadingCallback; only success handling is defined
        // here.
        super(activity, showLoading);
         this.adapter = adapter;
    }
    
    @Override
    public void onSuccess(String jsonData) {
        Intent intent = new Intent(adapter.activity, Food_ShopDetail.class);
        intent.putExtra("jsonData", jsonData);
        adapter.activity.startActivity(intent);
    }
    
}
