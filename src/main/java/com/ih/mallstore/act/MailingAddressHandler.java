/*
 * Routes address API replies for the mailing address screen, and a null body is ignored. A load
 * reply fills MallData.addressList and builds the view. A default-change reply clears the old
 * default row's flag and sets the new one. A delete reply calls requestSessionData and shows a
 * toast.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

class MailingAddressHandler extends MallStoreHttpCallback {
    final SC_MailingAddressAct owner;

    MailingAddressHandler(SC_MailingAddressAct owner, Activity currentActivity) {
        super(currentActivity);
        this.owner = owner;
    }

    @Override
    public void handleResult(String apiCode, String result) {
        if (result != null) {
            if (ApiConstants.baseShippingMailingAddressApi.equals(apiCode)) {//地址初始化完成
                MallData.addressList = MallJsonParser.parseMailingAddresses(result);
                owner.initView();
            } else if (ApiConstants.baseSetDefaultMailingAddressApi.equals(apiCode)) {
                DialogUtil.showToast(owner, "更改成功");
                // Only beforeindex is checked against the list size: with beforeindex 3 on a
                // 3-entry list the reset is skipped. nowindew has no such check.
                if (MallData.addressList.size() > owner.beforeindex) {
                    MallData.addressList.get(owner.beforeindex).setIs_default("0");
                }
                MallData.addressList.get(owner.nowindew).setIs_default("1");

                owner.adapter.notifyDataSetChanged();
            } else if (ApiConstants.baseDelMailingAddressApi.equals(apiCode)) {//地址删除完成
                // Here the handler calls requestSessionData instead of removing the row at
                // indexDel.
                owner.mBaseHandler.requestSessionData();
                DialogUtil.showToast(owner, "删除成功");

            }
        }
    }

}
