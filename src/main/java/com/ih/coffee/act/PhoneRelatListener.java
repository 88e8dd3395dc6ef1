/*
 * Click listener for OF_UserAddAddresslAct that tests for the phone_relat id; the matching branch
 * has no statements.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.R;

class PhoneRelatListener implements View.OnClickListener
{
	final OF_UserAddAddresslAct activity;
	
	PhoneRelatListener(OF_UserAddAddresslAct af)
	{
		activity = af;
	}
	
	@Override
    public void onClick(View view)
	{
		if (view.getId() == R.id.phone_relat)
		{

        }

    }

}
