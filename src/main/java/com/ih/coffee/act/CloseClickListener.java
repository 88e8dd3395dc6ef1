/*
 * Package-private listener; the activity it closes is fixed at construction.
 */
package com.ih.coffee.act;

import android.view.View;

/**
 * Finishes the ApplyCooperationAct when tapped.
 */
class CloseClickListener implements View.OnClickListener
{
	final ApplyCooperationAct activity;
	
	
	CloseClickListener(ApplyCooperationAct aca)
	{
		activity = aca;
	}
	
	@Override
	public void onClick(View v) 
	{
		
		activity.finish();
	}

}
