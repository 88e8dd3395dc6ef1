/*
 * Routes clicks on the transfer screen's two header buttons and the dialog OK button by view id;
 * other ids are ignored.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;

class PayTransferClickListener implements View.OnClickListener {
   final  Pay_Transfer transfer;

	PayTransferClickListener(
			Pay_Transfer pay_Transfer) {
	transfer=pay_Transfer;
	}

	@Override
	public void onClick(View v) {
		 int id = v.getId();
         if (id == R.id.header_right_button) {
             CommonUtils.startHomeActivity(transfer);
         } else if (id == R.id.header_left_button) {
        	 transfer.finish();
         } else if (id == R.id.view_dialog_button_ok) {
        	 // Wallet info is requested again before the dialog is closed.
        	 transfer.walletHandler.getWalletInfo();
        	 transfer.dialog.dismiss();
         }
	}
}
