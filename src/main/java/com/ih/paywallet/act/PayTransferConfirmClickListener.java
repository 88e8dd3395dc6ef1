/*
 * Checks the amount and remark on the transfer confirm screen and opens a password dialog only
 * when both pass. The amount and a cleared password are stored on the activity for the later
 * steps.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.paywallet.view.PasswordDialog;

class PayTransferConfirmClickListener implements View.OnClickListener {
	
	final Pay_Transfer_Comfirm comfirm;

  PayTransferConfirmClickListener( Pay_Transfer_Comfirm pay_Transfer_Comfirm) {
   comfirm=pay_Transfer_Comfirm;
  }

  @Override
  public void onClick(View v) {
	  comfirm.money= comfirm.transAmount.getText().toString();
      String remark= comfirm.zCommentEt.getText().toString();
      // The password is reset on every click, so an earlier entry is not carried into a new
      // attempt.
      comfirm.psw="";         
      // Checks run in order and stop at the first failure: an empty amount shows a message, a
      // false validateAmount stops with no dialog here, and a remark over 10 characters shows a
      // message. Example: amount "5" with an 11-character remark gets the message and no password
      // dialog.
      if (comfirm.money.length() == 0) {
    	  comfirm.dialog = new MessageDialog(comfirm, "提示", "请输入有效金额");
    	  comfirm.dialog.show();
      } else if (CommonUtils.validateAmount(comfirm.money, comfirm)) {
          if (remark.length() > 10) {
        	  comfirm.dialog = new MessageDialog(comfirm, "提示", "摘要不能超过10个字");
        	  comfirm.dialog.show();
          } else {
        	  comfirm.pswdialog = new PasswordDialog(comfirm,comfirm);
        	  comfirm.pswdialog.show();
          }
      }
  }
}
