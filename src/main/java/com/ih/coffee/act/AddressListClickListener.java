/*
 * Click dispatcher for the address list screen's two add controls, pos_relat and addNewAddress.
 * Each opens SC_MailingAddressAddAct with config 'add' and waits for a result, but only when
 * CommonUtils.redirectIfNoData returns true.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.mallstore.act.SC_MailingAddressAddAct;
import com.ih.paywallet.util.CommonUtils;

class AddressListClickListener implements View.OnClickListener {

    final OF_UserAddressListAct activity;

    AddressListClickListener(OF_UserAddressListAct af) {
        activity = af;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Two separate ifs with identical bodies; a view has one id, so at most one of them runs
        // per click.
        if (id == R.id.pos_relat) {
        	 if (CommonUtils.redirectIfNoData(activity))
             {
	            Intent intent = new Intent();
	            intent.setClass(activity, SC_MailingAddressAddAct.class);
	            intent.putExtra("config", "add");
	            // Same request code 153 as the edit flow in AddressItemEditListener, so the
	            // returning result carries no request-code hint of add versus edit.
	            activity.startActivityForResult(intent, 153);
             }
        }
        if (id == R.id.addNewAddress) {
        	 if (CommonUtils.redirectIfNoData(activity))
             {
	            Intent intent = new Intent();
	            intent.setClass(activity, SC_MailingAddressAddAct.class);
	            intent.putExtra("config", "add");
	            activity.startActivityForResult(intent, 153);
             }
        }
    }
}
