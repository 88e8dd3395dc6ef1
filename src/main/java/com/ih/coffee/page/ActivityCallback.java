/*
 * Handles a successful response for the activity page: when the inherited message equals the
 * activity-view name, it opens OF_ActivityAct with the raw JSON passed on as the "jsonData" extra,
 * and ignores every other message.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.act.OF_ActivityAct;
import com.ih.coffee.http.LoadingCallback;

class ActivityCallback extends LoadingCallback {

    final Coffee_ActivityAct host;

    ActivityCallback(Coffee_ActivityAct activity, Activity context, boolean loading) {
        super(context, loading);
        host = activity;
    }

    @Override
    public void onSuccess(String jsonData) {
        if(this.message.equals("ih.xdining.activity.view")){
            Intent intent = new Intent(host, OF_ActivityAct.class);
            intent.putExtra("jsonData",jsonData);
            host.startActivity(intent);
        }
    }
}
