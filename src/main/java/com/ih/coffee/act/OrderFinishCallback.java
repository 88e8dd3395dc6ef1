/*
 * Reacts to successful xdining requests made from OF_OrderFinishlAct and picks the action from the
 * inherited message field. An order view opens OF_OrderInfoAct with the parsed detail and ListType
 * 1. An order bind opens OF_PayedOrder with the bean and the raw JSON, then hides the scan button.
 * Offline payment shows a message dialog, and a cancel finishes the activity with result code 4;
 * any other message is ignored.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.login.ApiConstants;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;

/**
 * {@link com.ih.coffee.act.OF_OrderFinishlAct} 中 xdining 接口的回调。
 */
class OrderFinishCallback extends LoadingCallback {

    final OF_OrderFinishlAct activity;

    OrderFinishCallback(OF_OrderFinishlAct activity, Activity context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (message.equals("ih.xdining.order.view")) {
            // 获取订单详情成功
            Intent intent = new Intent(activity, OF_OrderInfoAct.class);
            intent.putExtra("OrderDetail",
                    JsonParser.parseOrderDetail(result));
            intent.putExtra("ListType", 1);
            activity.startActivity(intent);
        } else if (message.equals("ih.xdining.order.bind")) {
            // 绑定订单成功
            Intent intent = new Intent(activity, OF_PayedOrder.class);
            intent.putExtra("foodData", activity.bean);
            intent.putExtra("jsonData", result);
            activity.startActivity(intent);
            activity.findViewById(R.id.scanBtn).setVisibility(View.GONE);
        } else if (message.equals(ApiConstants.xdiningOffpayApi)) {
            // The dialog is stored on the activity because DialogDismissListener reaches it
            // through callback.activity.dialog to dismiss it.
            activity.dialog = new MessageDialog(activity,
                    "提示", "订单已提交，请等待派送",
                    new DialogDismissListener(this), true);
            activity.dialog.show();
        } else if (message.equals("ih.xdining.order.cancel")) {
            // 取消订单成功
            activity.setResult(4);
            activity.finish();
        }
    }
}
