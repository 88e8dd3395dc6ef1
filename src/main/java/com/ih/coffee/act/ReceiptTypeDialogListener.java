/*
 * Applies a pick from the invoice type dialog: it shows the chosen name and sets isSelected, which
 * the OK button checks before it accepts.
 */
package com.ih.coffee.act;

import android.content.DialogInterface;

class ReceiptTypeDialogListener implements DialogInterface.OnClickListener
{
	final ReceiptTypeHttpCallback parent;
	final String[] items;
	ReceiptTypeDialogListener(ReceiptTypeHttpCallback parent, String[] items)
	{
		this.parent = parent;
		this.items = items;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		parent.act.invoiceTypeTxt.setText(items[which]);
		parent.act.isSelected = true;
	}
}
