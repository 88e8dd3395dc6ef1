/*
 * Validates the invoice-title field on OF_UserAddReceiptAct and sends it through mBaseHandler, as
 * a new entry or as an update of mBean, chosen by activity.config.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.paywallet.util.StringUtil;

 class ReceiptSaveListener implements View.OnClickListener
 {

	final OF_UserAddReceiptAct activity;
	
	ReceiptSaveListener(OF_UserAddReceiptAct af) {
		activity = af;
	}
	
	@Override
	public void onClick(View v) 
	{
		String name           = activity.et_name.getText().toString();
        
        if (StringUtil.isEmpty(activity.et_name))
		{
			activity._setShowToast("请填入发票抬头");
			return;
		}
        
        // infoBean is updated before the request so ReceiptResultHandler can return it when the
        // server replies.
        activity.infoBean.setContent(name);
        
        if ("add".equals(activity.config))
        {
        	activity.mBaseHandler.submitComment(name);
        }else if ("edit".equals(activity.config)) 
        {
        	// The update sends mBean's id with the new title; any config other than 'add' or
        	// 'edit' sends nothing.
        	activity.mBaseHandler.updateComment(activity.mBean.getId(),name);
        }

		
	}
}
