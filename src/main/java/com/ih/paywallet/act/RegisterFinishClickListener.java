/*
 * Handles the register finish screen: the photo icon opens the picker dialog, and the header
 * button checks the message and name before sending the profile update.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.view.PhotoPickDialog;

class RegisterFinishClickListener implements View.OnClickListener {
	
	final RegisterFinish finish;


	RegisterFinishClickListener(RegisterFinish registerFinish) {
		finish=registerFinish;
	}

	@Override
	public void onClick(View v) {
		 int id = v.getId();
         if (id == R.id.photo_icon) {

             new PhotoPickDialog(finish).show();

         } else if (id == R.id.header_right_txt) {
             // The message is checked before the name, so only the first empty field is reported.
             if (StringUtil.isEmpty(finish.userMessage)) {
                 DialogUtil.showToast(finish, "请设置预留信息");
             } else if (StringUtil.isEmpty(finish.userName)) {
                 DialogUtil.showToast(finish, "请设置姓名");
             } else {
                 String userMessage = finish.userMessage.getText().toString();
                 // The update sends the message, the picUrl the activity holds at click time, and
                 // the name.
                 finish.mHandler.updateProfileMessage(userMessage, finish.picUrl, finish.userName.getText()
                         .toString());
             }
         }
	}

}
