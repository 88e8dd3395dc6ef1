/*
 * Opens the order detail screen when a row in OF_UserOutOrderListAct is tapped, passing along the
 * order's state. The state is read from the JSONObject at the tapped position in datas.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class OutOrderItemClickListener implements AdapterView.OnItemClickListener {
 final  OF_UserOutOrderListAct outOrderListAct;

    OutOrderItemClickListener (OF_UserOutOrderListAct outOrderListAct)
     {
      this.outOrderListAct=outOrderListAct;
        }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// State starts as "". If the entry is not a JSONObject or lacks "state", the exception is
		// swallowed and the detail screen still opens with an empty orderState.
		String state = "";
		try
		{
			state = ((JSONObject) outOrderListAct.datas.get(position)).getString("state");
		}
		catch (Exception e)
		{
		}
		Intent intent = new Intent(outOrderListAct, OF_UserOrderDetailAct.class);
		intent.putExtra("orderState", state);
		outOrderListAct.startActivity(intent);

	}
}
