/*
 * Tracks the typed phone number on the transfer screen. While the field has text, it stores the
 * number and shows a hint line naming it as the transfer target.
 */
package com.ih.paywallet.act;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PayTransferPhoneWatcher implements TextWatcher {
	
    final  Pay_Transfer transfer;

	PayTransferPhoneWatcher(
			Pay_Transfer pay_Transfer) {
		transfer=pay_Transfer;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		 if (s.length() > 0) {
             // The list background turns white only when the first character is typed, not on
             // every change.
             if (s.length() == 1)
                 transfer.listLayout.setBackgroundColor(Color.WHITE);
             transfer.hintLayout.setVisibility(View.VISIBLE);
             // The text is stored as the phone exactly as typed, and the hint repeats it.
             transfer.phone = s.toString();
             transfer.hintTxtByInput.setText(new StringBuilder("给  ").append(s.toString()).append(" 转账")
                     .toString());
         } else {
             // Clearing the field hides the hint and greys the list only in search mode; the
             // stored phone keeps its last value.
             if (transfer.inSearch)
                 transfer.listLayout.setBackgroundColor(Color.GRAY);
             transfer.hintLayout.setVisibility(View.GONE);
         }
		
	}
	

}
