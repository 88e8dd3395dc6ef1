/*
 * Routes invoice API replies for the invoice list screen. The first argument holds the api code
 * and the second holds the body, and a null body is ignored. A load reply fills the shared
 * MallData.addressInvoice list and builds the view. A delete reply removes the row at indexDel,
 * and a set-default reply moves the default flag from beforeindex to nowindew.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

class InvoiceHandler extends MallStoreHttpCallback {
    final SC_InvoiceAct page;

    InvoiceHandler(SC_InvoiceAct page, Activity currentActivity) {
        super(currentActivity);
        this.page = page;
    }

    @Override
    public void handleResult(String result, String resultMessage) {

        if (resultMessage != null) {
            if (ApiConstants.baseInvoiceGetApi.equals(result)) {//发票初始化完成
                MallData.addressInvoice = MallJsonParser.parseInvoices(resultMessage);
                page.initView();
                // toAdd is set to true just below, so a later reload that still comes back empty
                // does not open the add screen again.
                if (MallData.addressInvoice.isEmpty() && !page.toAdd) {//若此处无发票且未曾进入发票添加页，自动进入发票添加页，保证此处最少拥有一条发票信息
                    Intent intent = new Intent(page,
                            SC_InvoiceAddAct.class);
                    page.startActivityForResult(intent, 0);// 开启新发票添加

                }
                page.toAdd = true;
                // When a successful add leaves exactly one invoice and the screen is in pick mode,
                // that invoice is returned with result code 2 without waiting for a tap.
                if (page.addSuccess
                        && MallData.addressInvoice.size() == 1
                        && page.isGet) {
                    Intent intent = new Intent();
                    intent.putExtra("infoBean", MallData.addressInvoice.get(0));
                    page.setResult(2, intent);
                    page.finish();
                }
            } else if (ApiConstants.baseInvoiceDelApi.equals(result)) {//发票删除完成
                // indexDel is the row that InvoiceItemDeleteListener recorded when it sent the
                // delete.
                MallData.addressInvoice.remove(page.indexDel);//删除刚刚被删除的
                page.adapter.notifyDataSetChanged();
            } else if (ApiConstants.baseInvoiceDefaultApi.equals(result)) {
                DialogUtil.showToast(page, "更改成功");
                // beforeindex is treated as the old default row, and nowindew, which
                // InvoiceItemDefaultListener sets, as the new one.
                MallData.addressInvoice.get(page.beforeindex).setIsDefault("0");
                MallData.addressInvoice.get(page.nowindew).setIsDefault("1");
                page.adapter.notifyDataSetChanged();
            }
        }
    }

}
