/*
 * Asks before deleting one image by storing a new two-button dialog in wdailog; its confirm
 * listener gets this listener's image path and view.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.coffee.view.MessageDialog;

class DeleteImageClickListener implements View.OnClickListener{
	
	final Pay_HelpForMoney activity;
	final String imagePath;
	final View imageView;

	DeleteImageClickListener(Pay_HelpForMoney activity, String imagePath,View imageView){
		this.activity=activity;
		this.imagePath=imagePath;
		this.imageView=imageView;
	}
	
	@Override
	public void onClick(View v) {
		activity.wdailog = new MessageDialog(activity, "提示", "确认删除?", "取消", "确定", new ConfirmDeleteListener(this));
		activity.wdailog.show(); 
	}

}
