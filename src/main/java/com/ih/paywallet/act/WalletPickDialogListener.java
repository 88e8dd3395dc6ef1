/*
 * Dialog item handler for choosing a payee wallet: it stores the picked bean and name, then either
 * fetches wallet info or shows a status message, depending on the bean's wallet_status.
 */
package com.ih.paywallet.act;

import android.content.DialogInterface;

import com.ih.paywallet.bean.PayWalletNameBean;

class WalletPickDialogListener implements DialogInterface.OnClickListener {
    final Pay_Transfer transfer;

    WalletPickDialogListener(Pay_Transfer transfer) {
        this.transfer = transfer;
    }

    public void onClick(DialogInterface dialog, int which) {
        // An index equal to the list size points past the wallet entries and does nothing; e.g.
        // with 3 beans, which 3 is ignored.
        if (which != transfer.payWalletNameBeans.size()) {
            transfer.bean = (PayWalletNameBean) transfer.payWalletNameBeans.get(which);
            transfer.name = transfer.bean.getName();
            if (transfer.bean.getWallet_status().equals("1")) {
                transfer.walletHandler.getWalletInfo();
            } else if (transfer.bean.getWallet_status().equals("0")) {
                transfer.setMess(transfer.bean.getPhone(), "该用户没有开通钱包");
            } else if (transfer.bean.getWallet_status().equals("2")) {
                transfer.setMess(transfer.bean.getPhone(), "该用户钱包不能用");
            }
        }
    }
}
