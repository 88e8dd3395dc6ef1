/*
 * Button listener for the dialog that HomeRequestCallback shows. It dismisses the dialog and then
 * finishes the home activity.
 */
package com.ih.coffee.act;

import android.view.View;

class DialogDismissFinishListener implements View.OnClickListener
{
	final HomeRequestCallback parent;
	
	DialogDismissFinishListener( HomeRequestCallback parent )
	{ this.parent = parent; }
	
	public void onClick( View v )
	{
		parent.owner.dialog.dismiss();
		parent.owner.finish();
	}
}
