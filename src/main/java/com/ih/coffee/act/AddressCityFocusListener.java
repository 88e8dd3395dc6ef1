/*
 * Focus-change listener that keeps a reference to an OF_UserAddAddressCityAct; its onFocusChange
 * body has no statements.
 */
package com.ih.coffee.act;

import android.view.View;

 class AddressCityFocusListener implements View.OnFocusChangeListener
 {

	final OF_UserAddAddressCityAct activity;
	
	AddressCityFocusListener(OF_UserAddAddressCityAct af)
	{
		activity = af;
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) 
	{

	}
}
