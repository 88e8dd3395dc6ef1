package com.ih.coffee.act;

import android.view.View;

/**
 * Finishes the activity held by the wrapped ApplyCooperationAct$4 when tapped.
 */
class CloseClickListener implements View.OnClickListener
{
	final ApplyCooperationAct$4 activity;
	
	
	CloseClickListener(ApplyCooperationAct$4 aca)
	{
		activity = aca;
	}
	
	@Override
	public void onClick(View v) 
	{
		
		activity.activity.finish();
	}

}
