/*
 * Toggles a button in the first spec row of Goods_AddAct. Picking a new button deselects the
 * previous one, clicking the selected button clears it, and act.row1 holds the selected index or
 * -1.
 */
package com.ih.mallstore.yoox;

import android.view.View;
import android.widget.TextView;

class Row1ClickListener implements View.OnClickListener {
	final Goods_AddAct act;
	final int position;
	final TextView view;

	Row1ClickListener(Goods_AddAct act, int position, TextView view) {
		this.act = act;
		this.position = position;
		this.view = view;
	}

	@Override
	public void onClick(View clicked) {
		if (position != act.row1) {
			if(act.row1!=-1){
				act.buttons1.get(act.row1).setSelected(false);
			}
			view.setSelected(true);
			// pressOnRow1 gets true here and false in the clearing branch. Both calls pass the
			// first row's values first, then the second row's buttons.
			act.pressOnRow1( position,  act.spec_v1,act.spec_v2, act.buttons2,act.item1,true);
			act.row1 = position;
		} else {
			act.pressOnRow1( position,  act.spec_v1,act.spec_v2, act.buttons2,act.item1,false);
			view.setSelected(false);
			act.row1 = -1;
		}
		act.setItemData();
	}
}
