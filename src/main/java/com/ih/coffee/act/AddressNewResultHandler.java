/*
 * Completes the new or edit address screen once the server replies. For either the add or the
 * modify endpoint it stores activity3.infoBean in the activity's bundle under 'infoBean', attaches
 * the bundle to the activity's intent, sets result code 1 and finishes.
 */
package com.ih.coffee.act;

import android.app.Activity;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;

class AddressNewResultHandler extends MallStoreHttpCallback {

    final OF_UserAddAddressNewAct activity3;
    
    
    AddressNewResultHandler(OF_UserAddAddressNewAct activity3, Activity a1) {
        super(a1);
    	this.activity3 = activity3;
        
    }
    
    @Override
    public void handleResult(String url, String result) {
        
    	// Replies for any other URL leave the screen open.
    	if (ApiConstants.baseAddMailingAddressApi.equals(url))
    	{
    		activity3.bundle.putSerializable("infoBean", activity3.infoBean);
			activity3.intent.putExtras(activity3.bundle);
			activity3.setResult(1, activity3.intent);
			activity3.finish();
    		
    	}
    	else if(ApiConstants.baseModifyMailingAddressApi.equals(url))
    	{
    		activity3.bundle.putSerializable("infoBean", activity3.infoBean);
			activity3.intent.putExtras(activity3.bundle);
			activity3.setResult(1, activity3.intent);
			activity3.finish();
    	}
    	
        
    }

}
