/*
 * Plain AlertDialog that keeps a reference to the InitTask which shows it.
 */
package com.ih.paywallet.handler;

import android.app.AlertDialog;
import android.content.Context;

class InitDialog extends AlertDialog
{
	final InitTask task;
	
	InitDialog(InitTask inittask, Context context)
	{
		super(context);
		task = inittask;
	}
}
