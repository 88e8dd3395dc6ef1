/*
 * Focus-change listener tied to an OF_UserAddAddressNewAct; its onFocusChange body contains no
 * statements.
 */
package com.ih.coffee.act;

import android.view.View;

 class AddressNewFocusListener implements View.OnFocusChangeListener
 {

	final OF_UserAddAddressNewAct activity;
	
	AddressNewFocusListener(OF_UserAddAddressNewAct af)
	{
		activity = af;
	}
	
	@Override
    public void onFocusChange(View view, boolean bHasFocus)
	{
		
    }
}
