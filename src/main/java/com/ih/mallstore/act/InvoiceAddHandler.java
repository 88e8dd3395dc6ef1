/*
 * Callback for the add-invoice request. Whatever the api code, it puts the activity's infoBean
 * into its bundle, returns it with result code 2 and closes the add screen.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.handler.MallStoreHttpCallback;

class InvoiceAddHandler extends MallStoreHttpCallback {
    final SC_InvoiceAddAct owner;

    InvoiceAddHandler(SC_InvoiceAddAct owner, Activity currentActivity) {
        super(currentActivity);
        this.owner = owner;
    }

    @Override
    public void handleResult(String apiCode, String result) {
        //返回操作
        owner.bundle.putSerializable("infoBean", owner.infoBean);
        owner.intent.putExtras(owner.bundle);
        // Code 2 is the same result code the invoice list uses when it returns a picked invoice.
        owner.setResult(2, owner.intent);
        owner.finish();

    }

}
