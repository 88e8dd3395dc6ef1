/*
 * Makes a tapped recent-contact row the transfer target and asks the wallet handler for that
 * wallet's info.
 */
package com.ih.paywallet.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.paywallet.bean.OrderItemBean;
import com.ih.paywallet.bean.PayWalletNameBean;

class PayTransferContactClickListener implements AdapterView.OnItemClickListener {
	
	 final Pay_Transfer transfer;
	
	    PayTransferContactClickListener(Pay_Transfer pay_Transfer) {
	      transfer = pay_Transfer;
	    }
	   @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	   {
	      // The position indexes recentContacts directly, so that list must hold OrderItemBean
	      // entries in adapter row order.
	      OrderItemBean contact = (OrderItemBean)transfer.recentContacts.get(position);
	      // A fresh bean replaces any earlier selection.
	      transfer.bean = new PayWalletNameBean();
	    // Fields are mapped across: payStatus becomes the avatar, totalPrice the name, goodsName
	    // the phone and quantity the usercode.
	    transfer.bean.setAvatar(contact.getPayStatus());
	    transfer.bean.setName(contact.getTotalPrice());
	      transfer.bean.setPhone(contact.getGoodsName());
	      transfer.bean.setUsercode(contact.getQuantity());
	      transfer.walletHandler.getWalletInfo();

	   }
	}
