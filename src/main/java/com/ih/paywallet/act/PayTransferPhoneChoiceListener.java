/*
 * Applies the phone number picked from a list dialog as the transfer contact.
 */
package com.ih.paywallet.act;

import android.content.DialogInterface;

class PayTransferPhoneChoiceListener implements DialogInterface.OnClickListener {

	 final Pay_Transfer transfer;

	PayTransferPhoneChoiceListener(
			Pay_Transfer pay_Transfer) {
	transfer=pay_Transfer;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
    	// which indexes the items array the dialog was built from; the name already stored on the
    	// activity is kept.
    	transfer.phone = transfer.items[which].toString();
    	transfer.alert.dismiss();
    	transfer.setContact(transfer.phone, transfer.name);

    }


}
