/*
 * Item-click listener for OF_UserInOrderListAct's order list; onItemClick takes no action on a
 * tap, whichever row is chosen.
 */
package com.ih.coffee.act;

import android.view.View;
import android.widget.AdapterView;

class OrderListItemClickListener implements AdapterView.OnItemClickListener
 {
 final OF_UserInOrderListAct orderListAct;
  OrderListItemClickListener (OF_UserInOrderListAct orderListAct)
  {
   this.orderListAct =orderListAct;
  }
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	

	}
}
