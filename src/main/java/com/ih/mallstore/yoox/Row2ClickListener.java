/*
 * Works like Row1ClickListener for the second spec row and tracks its selection in act.row2. It
 * calls the same pressOnRow1 with the spec lists swapped, the first row's buttons and item2.
 */
package com.ih.mallstore.yoox;

import android.view.View;
import android.widget.TextView;

class Row2ClickListener implements View.OnClickListener {
	final Goods_AddAct act;
	final int position;
	final TextView view;

	Row2ClickListener(Goods_AddAct act, int position, TextView view) {
		this.act = act;
		this.position = position;
		this.view = view;
	}

	@Override
	public void onClick(View clicked) {
		if (position != act.row2) {
			if(act.row2!=-1){
				act.buttons2.get( act.row2).setSelected(false);
			}
			view.setSelected(true);		
			act.pressOnRow1( position,  act.spec_v2,act.spec_v1, act.buttons1,act.item2,true);
			act.row2 = position;
			
		} else {
			act.pressOnRow1( position,  act.spec_v2,act.spec_v1, act.buttons1,act.item2,false);
			view.setSelected(false);
			act.row2 = -1;
		}
		// Called in both branches, after row2 has been updated.
		act.setItemData();
	}
}
