/*
 * Callback for the spec dialog. It stores the chosen GoodBean on the detail activity and shows its
 * two spec values. It then finishes the action set in nextType: 2 opens order submission with
 * quantity 1, and 1 adds to the cart and animates.
 */
package com.ih.mallstore.act;

import android.content.Intent;

import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.view.GoodBeanListener;

class SpecSelectedListener implements GoodBeanListener {
	final SGoods_DetailAct activity;
	
	SpecSelectedListener(SGoods_DetailAct act) {
		this.activity = act;
	}
	
	@Override
	public void onGoodSelected(GoodBean item) {
		this.activity.gooditem = item;
		
		this.activity.typeTxt.setText(item.getSpec1() + " " + item.getSpec2());

		if(this.activity.nextType == 2) {
			Intent intent = new Intent(this.activity, SPay_SubmitOrderAct.class);
			intent.putExtra("item", item);
			intent.putExtra("num", "1");
			this.activity.startActivity(intent);
		}
		else if(this.activity.nextType == 1) {
			MallData.findInCart(item.clone());
			this.activity.refreshItemNum();
			this.activity.startAnimation();
		}
		
		// The reset means later picks made from the type layouts only update the selection.
		this.activity.nextType = 0;
	}

}
