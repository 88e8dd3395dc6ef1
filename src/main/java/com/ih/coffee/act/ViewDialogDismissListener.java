/*
 * Button listener for the dialog that ViewRequestCallback shows. It dismisses the intro view's
 * dialog and then finishes that activity.
 */
package com.ih.coffee.act;

import android.view.View;

class ViewDialogDismissListener implements View.OnClickListener
{
	final ViewRequestCallback parent;
	
	ViewDialogDismissListener( ViewRequestCallback parent )
	{
		this.parent = parent;
	}
	
	public void onClick( View v )
	{
		parent.owner.dialog.dismiss();
		parent.owner.finish();
	}
}
