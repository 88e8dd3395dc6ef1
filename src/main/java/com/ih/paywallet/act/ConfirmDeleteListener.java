/*
 * Confirms an image deletion: closes the dialog, removes the parent's image path from urls, then
 * has the activity remove that image view.
 */
package com.ih.paywallet.act;

import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener{
	
	final DeleteImageClickListener parent;

	ConfirmDeleteListener(DeleteImageClickListener parent){
		this.parent=parent;
	}
	
	@Override
	public void onClick(View v)
	{
		parent.activity.wdailog.dismiss();
		parent.activity.urls.remove(parent.imagePath);
		parent.activity.removeImage(parent.imageView, parent.activity.imgItemWidth, 0);
	}

}
