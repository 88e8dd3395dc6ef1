/*
 * Handles the two buttons of the dialog that CartNumberClickListener opens when a cart quantity
 * would drop to zero. Cancel puts the item back to quantity 1, and confirm removes it from the
 * shared MallData.cart list. Both paths then call the fragment's startTask and dismiss the dialog.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;

import com.ih.mallstore.bean.MallData;

class CartItemActionListener implements View.OnClickListener {
	
	final CartNumberClickListener parent;

	CartItemActionListener(CartNumberClickListener parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		int rid = v.getId();
		//modify num=1
		if (rid == R.id.dialog_cancel){
		
			parent.adapter.minQty = 1;
			parent.viewHolder.qtyEdit.setText("1");
			MallData.cart.get(parent.position).setNum(parent.adapter.minQty);			// save data
			parent.adapter.fragment.startTask();
		}
		//delete
		else if (rid == R.id.dialog_confirm){
			// If the removed item carries the header flag and the next entry does not, the flag
			// moves to that next entry before removal, so the following item keeps a header.
			if(MallData.cart.get(parent.position).isIsheader()){
				if(MallData.cart.size() > parent.position + 1){
					if(!MallData.cart.get(parent.position + 1).isIsheader()){
						MallData.cart.get(parent.position + 1).setIsheader(true);
					}
				}
			}
			MallData.cart.remove(parent.position);
			parent.adapter.fragment.adapter.notifyDataSetChanged();
			parent.adapter.fragment.startTask();
		}
		parent.adapter.fragment.loadingView.dismiss();
	}
}
