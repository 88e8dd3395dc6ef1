/*
 * Validates the simple address form on OF_UserAddAddresslAct and hands it back to the caller as a
 * HashMap extra, with no server call. Name, address, phone and selectedCity must each be
 * non-empty, checked in that order, with a toast on the first failure. The 'index' value from
 * oldData is copied into the result as it was.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class AddressSubmitListener implements View.OnClickListener {

    final OF_UserAddAddresslAct activity;

    AddressSubmitListener(OF_UserAddAddresslAct af) 
    {
        activity = af;
    }

    @Override
    public void onClick(View view)
    {
        String name = activity.concat_person_et.getText().toString();
        String phone = activity.phone_et.getText().toString();
        String address = activity.address_et.getText().toString();

        // equals("") does not trim, so a value of only spaces passes these checks.
        if (name.equals("")) {
            Toast.makeText(activity, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (address.equals("")) {
            Toast.makeText(activity, "地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.equals("")) {
            Toast.makeText(activity, "电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // selectedCity must be non-null here, since equals is called on it.
        if (activity.selectedCity.equals("")) 
        {
        	Toast.makeText(activity, "城市不能为空", Toast.LENGTH_SHORT).show();
            return;
		}

        Intent intent = new Intent();
        
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        map.put("city", activity.selectedCity);
        map.put("index", activity.oldData.get("index"));
        
        // HashMap is Serializable, so the map travels as a serializable extra under 'address'.
        intent.putExtra("address", map);
        activity.setResult(153, intent);
        activity.finish();
        
    }
}
