/*
 * Toggles the address list between appState 0 and 1, swapping the right header text and redrawing
 * the rows for the new state.
 */
package com.ih.coffee.act;

import android.view.View;

class EditToggleListener implements View.OnClickListener
{
	final OF_UserAddressListAct activity;
	
	EditToggleListener(OF_UserAddressListAct af)
	{
		activity = af;
	}
	
	@Override
	public void onClick(View v)
	{
		// Any appState other than 0 or 1 leaves the screen unchanged.
		if (activity.appState == 0)
		{
			activity.appState = 1;
			activity._setRightHomeText("完成");
			activity.listAdapter.notifyDataSetChanged();
		}
		else if (activity.appState == 1)
		{
			activity.appState = 0;
			activity._setRightHomeText("编辑");
			activity.listAdapter.notifyDataSetChanged();
		}
	}

}
