/*
 * Dispatches clicks on the order detail screen by view id. Tapping the phone row opens the dialer
 * with the number shown in deliver_phone_tv. Tapping the restaurant row shows a short toast.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ih.coffee.R;

class OrderDetailClickListener2  implements View.OnClickListener
{
    final OF_UserOrderDetailAct orderDetailAct;
    OrderDetailClickListener2(OF_UserOrderDetailAct orderDetailAct)
    {
      this.orderDetailAct=orderDetailAct;
    }
	@Override
	public void onClick(View v) {

		switch (v.getId())
		{
		case R.id.phone_relat:
			String phoneString = orderDetailAct.deliver_phone_tv.getText().toString();
			// An empty number text does nothing, so the dialer never opens with a bare "tel:" URI.
			if (!phoneString.equals(""))
			{
				// ACTION_VIEW on a tel: URI opens the dialer with the number filled in; the user
				// still has to place the call.
				Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+ phoneString));
				orderDetailAct.startActivity(callIntent);
			}
			break;
		case R.id.pay_relat:
			
			break;
			case R.id.dinner_room_relat:
					Toast.makeText(orderDetailAct.getApplicationContext(), "示例餐厅", Toast.LENGTH_SHORT).show();
				break;
		default:
			break;
		}
	}
}
