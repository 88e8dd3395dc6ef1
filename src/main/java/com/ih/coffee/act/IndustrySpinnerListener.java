package com.ih.coffee.act;

import android.view.View;
import android.widget.AdapterView;

// when tap a Item of the Industry spinner,
// capture the selected INDUSTRY name
class IndustrySpinnerListener implements AdapterView.OnItemSelectedListener
{
	final ApplyCooperationAct cooperation;
	
	IndustrySpinnerListener( ApplyCooperationAct myCooperation )
	{
		cooperation = myCooperation;
	}
	
	@Override
	public void onItemSelected( AdapterView<?> parent, View view, int position, long id )
	{
		// position indexes hangye_strs directly, so the array must be in the same order as the
		// spinner's items.
		cooperation.industry_str = cooperation.hangye_strs[position];
	}

	/**
	 * Nothing selected leaves the previous industry_str as it was.
	 */
	@Override
	public void onNothingSelected( AdapterView<?> parent )
	{
		// do nothing
	}

}
