/*
 * Callback for the pick-list request on the mailing address screen. When the api code matches the
 * prefixed notice pick list api and the body is not null, it opens PickListSelectAct with the raw
 * JSON and waits for a result under request code 86.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;

class PickAgencyHandler extends MallStoreHttpCallback {
    final SC_MailingAddressAct owner;

    PickAgencyHandler(SC_MailingAddressAct owner, Activity currentActivity) {
        super(currentActivity);
        this.owner = owner;
    }

    @Override
    public void handleResult(String apiCode, String result) {
        if (result != null) {
            if ((AppUtils.getAppPrefix(owner) + ApiConstants.noticePickListApi).equals(apiCode)) {
                Intent intent = new Intent(
                        owner, PickListSelectAct.class);
                intent.putExtra("jsonData", result);
                owner.startActivityForResult(intent,
                        86);
            }
        }

    }

}
