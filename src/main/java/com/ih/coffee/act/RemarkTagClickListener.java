/*
 * Appends a preset remark tag to the remark box and then moves the cursor to the end of the text.
 */
package com.ih.coffee.act;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

class RemarkTagClickListener implements OnClickListener
{
	final OF_RemarksAct act;
	final ArrayList items;
	final int index;
	
	RemarkTagClickListener(OF_RemarksAct act, ArrayList items, int index)
	{
		this.act = act;
		this.items = items;
		this.index = index;
	}

	@Override
	public void onClick(View v)
	{
		String tempComment = act.receiptTip_et.getText().toString();
		if(tempComment.length() > 0)
		{
			// With existing text, the tag is joined with a full-width comma; for example, "A" plus
			// tag "B" gives "A，B". An empty box takes the tag alone.
			act.receiptTip_et.setText(tempComment + "，" + (String) items.get(index));
		}
		else
		{
			act.receiptTip_et.setText((CharSequence) items.get(index));
		}
		act.receiptTip_et.setSelection(act.receiptTip_et.getText().toString().length());
	}
	
}
