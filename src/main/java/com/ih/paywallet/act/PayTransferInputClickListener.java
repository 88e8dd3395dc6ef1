/*
 * Checks the amount, remark and password on the transfer input screen. It then either confirms an
 * existing payment or submits a new transfer through the activity's handler. The field values are
 * stored on the activity before any check runs.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.coffee.view.MessageDialog;

class PayTransferInputClickListener implements View.OnClickListener {
	
	 final Pay_Transfer_Input input;

  PayTransferInputClickListener(Pay_Transfer_Input pay_Transfer_Input) {
	  input = pay_Transfer_Input;
  }

  @Override
  public void onClick(View v) {
	  input. money= input. zMoney.getText().toString();
      String remark=  input. zCommentEt.getText().toString();
      input. psw= input. zpsw.getText().toString();
      // Checks stop at the first failure: an empty amount, a false validateAmount, a remark over
      // 10 characters, then a password under 6 characters. Each of these except validateAmount
      // shows its own message here.
      if ( input. money.length() == 0) {
    	  input. dialog = new MessageDialog( input, "提示", "请输入有效金额");
    	  input. dialog.show();
      } else if (CommonUtils.validateAmount( input. money,  input)) {
          if (remark.length() > 10) {
        	  input. dialog = new MessageDialog( input, "提示", "摘要不能超过10个字");
        	  input. dialog.show();
          } else {
              if ( input. psw.length() < 6) {
            	  input. dialog = new MessageDialog( input, "提示", "请输入6-12位密码");
            	  input. dialog.show();
              } else {
                  // Product code "0020" confirms the payment named by the intent's payment_sn
                  // extra and sends the password. Any other code submits a transfer with phone,
                  // name, amount and remark, and the password is not sent.
                  if ( input. product_code.equals("0020"))
                	  input. mHandler.confirmTransferPayment( input.
                          getIntent().getStringExtra(
                                  "payment_sn"),  input. psw,  input. product_code,
                           input. order_code);
                  else
                	  input. mHandler.submitTransfer( input. phone,  input. name,  input. money, remark,
                          input. product_code,  input. order_code);
              }
          }
      }
  }
}
