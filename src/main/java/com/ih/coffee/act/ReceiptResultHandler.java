/*
 * Completes the invoice screen once the server replies. For either the add or the modify invoice
 * endpoint it stores activity4.infoBean in the activity's bundle under 'infoBean', attaches the
 * bundle to the activity's intent, sets result code 2 and finishes; other URLs leave the screen
 * open.
 */
package com.ih.coffee.act;

import android.app.Activity;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;

class ReceiptResultHandler extends MallStoreHttpCallback {

    final OF_UserAddReceiptAct activity4;
    
    
    ReceiptResultHandler(OF_UserAddReceiptAct activity4, Activity a1) 
    {
        super(a1);
    	this.activity4 = activity4;
    }
    
    @Override
    public void handleResult(String url, String result)
    {
        
    	if (ApiConstants.baseInvoiceAddApi.equals(url))
    	{
    		activity4.bundle.putSerializable("infoBean", activity4.infoBean);
			activity4.intent.putExtras(activity4.bundle);
			activity4.setResult(2, activity4.intent);
			activity4.finish();
    		
    	}
    	else if(ApiConstants.baseInvoiceModifyApi.equals(url))
    	{
    		activity4.bundle.putSerializable("infoBean", activity4.infoBean);
			activity4.intent.putExtras(activity4.bundle);
			activity4.setResult(2, activity4.intent);
			activity4.finish();
    	}
    	
        
    }

}
