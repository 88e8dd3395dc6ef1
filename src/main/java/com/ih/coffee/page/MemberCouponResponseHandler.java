/*
 * Hands the coupon list answer to Coffee_MemberCoupon by storing it in jsonData and then running
 * initView. The user list answer reaches an empty branch, and anything else is ignored.
 */
package com.ih.coffee.page;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;

class MemberCouponResponseHandler extends LoadingCallback
{

    final Coffee_MemberCoupon act;

    MemberCouponResponseHandler(Coffee_MemberCoupon act,Activity activity,boolean loading){
        super(activity,loading);
        this.act = act;
    }

    @Override
    public void onSuccess(String jsonString) {
        if (message.equals("xd.for_user.coupon.list")){
            // 设置页面信息
            act.jsonData = jsonString;
            act.initView();
        }else if(message.equals("xd.for_user.user.list")){
        }
    }
}
