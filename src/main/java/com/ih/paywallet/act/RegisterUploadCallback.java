/*
 * Completes an avatar upload for the register screen. On success the returned path becomes a full
 * image address handed to the activity, and on failure an alert is shown.
 */
package com.ih.paywallet.act;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.DialogUtil;

class RegisterUploadCallback implements UploadTask.UploadCallback {
	final RegisterFinish finish;
	
	RegisterUploadCallback( RegisterFinish registerFinish) {
		finish= registerFinish;
	}
	
	@Override
	public void onUploadSuccess(String path) {
		 
         finish. progressDialog.dismiss();
          // The returned path is appended to a fixed image host prefix and logged.
          String fullPath = "http://pics-cdn.example" + path;
          LogUtil.log("totp",fullPath);
      finish. setImageUrl(fullPath);
       
         
		
	}
	
	@Override
	public void onUploadFailed() {
		
		 DialogUtil.showAlertDialog(finish, "提示", "图片上传失败!");
       // The progress dialog closes in both outcomes.
       finish. progressDialog.dismiss();
		
	}

}
