/*
 * Handles the scan page's two buttons. The QR image opens the wallet capture screen. Submit binds
 * the host's order to the table number typed in codeEdt, or shows a toast when the field is empty.
 */
package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.R;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.utils.ToastUtils;

class ScanMainClickListener implements View.OnClickListener {

    final Coffee_ScanMainAct host;

    ScanMainClickListener(Coffee_ScanMainAct activity) {
        host = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrcodeImg:
                AppUtils.openWalletCapture(host);
                break;
            case R.id.submitBtn:
                if (host.codeEdt.getText().length() > 0) {
                    host.mHandler.bindOrderWithTable(host.bean.getOrder_sn(), host.codeEdt.getText().toString());
                } else {
                    ToastUtils.showLongToast(host, "请输入桌号");
                }
                break;
            default:
                break;
        }
    }
}
