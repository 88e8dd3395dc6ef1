/*
 * Routes successful order responses on the scan page. An order-view result opens the
 * finished-order screen with the parsed detail and list type 1. A bind result opens the paid-order
 * screen, marks the bill list for refresh in preferences, returns result code 50 and closes this
 * page.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.act.OF_OrderFinishlAct;
import com.ih.coffee.act.OF_PayedOrder;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.impl.util.PrefsUtil;

class ScanOrderCallback extends LoadingCallback {

    final Coffee_ScanMainAct host;

    ScanOrderCallback(Coffee_ScanMainAct activity, Activity context, boolean loading) {
        super(context, loading);
        host = activity;
    }

    @Override
    public void onSuccess(String jsonData) {
        if (this.message.equals("ih.xdining.order.view")) {
            Intent intent = new Intent(host, OF_OrderFinishlAct.class);
            intent.putExtra("OrderDetail", JsonParser.parseOrderDetail(jsonData));
            intent.putExtra("ListType", 1);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing finished-order activity forward in the
            // task and closes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            host.startActivity(intent);
        } else if (this.message.equals("ih.xdining.order.bind")) {
            Intent intent = new Intent(host, OF_PayedOrder.class);
            intent.putExtra("foodData", host.bean);
            intent.putExtra("jsonData", jsonData);
            host.startActivity(intent);
            PrefsUtil.putString(host, "BillNeedRefresh", "1");
            host.setResult(50);
            host.finish();
        }
    }
}
