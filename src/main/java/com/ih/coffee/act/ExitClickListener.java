/*
 * Dialog button that exits the app. It dismisses the dialog, finishes the home activity and then
 * ends the process with System.exit(0).
 */
package com.ih.coffee.act;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener 
{
	final OF_AppHomeAct owner;

	ExitClickListener( OF_AppHomeAct owner )
	{ this.owner = owner; }
	
	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		dialog.dismiss();
		owner.finish();
		System.exit(0);
	}
}
