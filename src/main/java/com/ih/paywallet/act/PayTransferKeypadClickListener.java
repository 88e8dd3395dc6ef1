/*
 * Drives the custom amount keypad. Digit and point keys build the amount text, delete removes the
 * last character, and confirm passes the amount to the confirm screen. The amount and its
 * Chinese-words form are updated together, and a hint color marks the empty "0" state.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.util.AmountTextWatcher;
import com.ih.paywallet.util.CommonUtils;

class PayTransferKeypadClickListener implements View.OnClickListener {
	final Pay_Transfer_Inputpad inputpad;

	

	PayTransferKeypadClickListener(
			Pay_Transfer_Inputpad pay_Transfer_Inputpad) {
		inputpad=pay_Transfer_Inputpad;
	}

	@Override
	public void onClick(View v) {
	    int id = v.getId();
        // The activity's own intent is reused, so its existing extras travel along with the added
        // amount.
        if (id == R.id.keypadConfirm) {
            Intent intent = inputpad.getIntent();
            intent.setClass(inputpad ,Pay_Transfer_Comfirm.class);
            intent.putExtra("amount", inputpad.autoTxt.getText().toString());
            inputpad.startActivity(intent);
        } else if (id == R.id.keyDelete) {
             // Deleting from "5" leaves "", which is reset to "0" in hint color with a blank words
             // line. Deleting from "0" also comes back to "0". Deleting from "12" gives "1" with
             // its words updated.
             String cashTxt = inputpad. autoTxt.getText().toString();
            if (cashTxt.length() > 0) {
                String text = cashTxt.substring(0, cashTxt.length() - 1);
                
                inputpad. autoTxt.setText(text);
                if (inputpad. autoTxt.getText().length() == 0) {
                    //清空
                    inputpad.autoTxt.setText("0");
                    inputpad.autoTxt.setTextColor(inputpad.getResources().getColor(R.color.amount_hint));
                    inputpad. chineseCash.setText(" ");
                } else {
                    inputpad.chineseCash.setText(AmountTextWatcher.toChineseAmount(text));
                    inputpad.autoTxt.setTextColor(inputpad.getResources().getColor(R.color.amount_text));
                }
                
            }
        } else {
            String cashTxt = inputpad. autoTxt.getText().toString();
             // Any other id is treated as a key whose label is the character to add, so that view
             // must be a TextView.
             String input_key = ((TextView) v).getText().toString();
             // A lone "0" is replaced by the pressed key unless a decimal point follows it.
             if(cashTxt.equals("0")==false || (input_key.equals(".")&&cashTxt.equals("0"))){
                 // For example, "12" plus "3" gives "123", "0" plus "." gives "0.", and "0" plus
                 // "7" gives "7".
                 cashTxt += input_key;
             }else{
                 cashTxt = input_key;
             }
             
            // The display updates only when isInvalidAmount returns false. When it returns true, the
            // key press is dropped and the text stays as it was.
            if (CommonUtils.isInvalidAmount(cashTxt))
                ;
            else {
                inputpad. autoTxt.setText(cashTxt);
                inputpad. chineseCash.setText(AmountTextWatcher.toChineseAmount(cashTxt));
                inputpad. autoTxt.setTextColor(inputpad.getResources().getColor(R.color.amount_text));
            }
        }
	}

}
