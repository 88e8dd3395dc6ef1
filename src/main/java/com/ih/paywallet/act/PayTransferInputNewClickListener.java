/*
 * Checks the amount and remark on the new transfer input screen and opens a password dialog when
 * both pass. It works like the confirm screen's listener but reads the amount from zMoney.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.paywallet.view.PasswordDialog;

class PayTransferInputNewClickListener implements View.OnClickListener {
	
	 final Pay_Transfer_InputNew inputNew ;
	
	 PayTransferInputNewClickListener(
			Pay_Transfer_InputNew pay_Transfer_InputNew) {
		inputNew=pay_Transfer_InputNew;
	}

	@Override
	public void onClick(View view) {
		inputNew. money= inputNew.zMoney.getText().toString();
        String remark= inputNew.zCommentEt.getText().toString();
        // The password is cleared first, so each attempt starts with none stored.
        inputNew. psw="";
        // Order: an empty amount shows a message, a false validateAmount stops quietly here, and a
        // remark over 10 characters shows a message. Otherwise the dialog opens, built with the
        // activity passed twice.
        if ( inputNew. money.length() == 0) {
      	  inputNew. dialog = new MessageDialog( inputNew, "提示", "请输入有效金额");
      	 inputNew. dialog.show();
        } else if (CommonUtils.validateAmount(inputNew.money, inputNew)) {
            if (remark.length() > 10) {
          	  inputNew. dialog = new MessageDialog(inputNew, "提示", "摘要不能超过10个字");
          	  inputNew. dialog.show();
            } else {
            	inputNew. pswdialog = new PasswordDialog(inputNew,inputNew);
            	inputNew. pswdialog.show();
            }
        }
        
		
	}

}
