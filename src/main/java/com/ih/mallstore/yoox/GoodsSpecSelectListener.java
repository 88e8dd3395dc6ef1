/*
 * Receives the spec chosen in the detail screen's type dialog. It stores the spec as gooditem,
 * shows its two spec values, then completes the action pending in nextType.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;

import com.ih.mallstore.act.SPay_SubmitOrderAct;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.view.GoodBeanListener;

class GoodsSpecSelectListener implements GoodBeanListener
{
	final Goods_DetailAct activity;
	
	GoodsSpecSelectListener(Goods_DetailAct activity)
	{
		this.activity = activity;
	}
	
	/* 选择商品的类型、规格 */
	@Override
	public void onGoodSelected(GoodBean item)
	{
		activity.gooditem = item;
		activity.typeTxt.setText(item.getSpec1() + " " + item.getSpec2());
		if (activity.nextType == 2)
		{
			// 进入购买商品流程
			Intent it = new Intent(activity, SPay_SubmitOrderAct.class);
			it.putExtra("item", item);
			it.putExtra("num", "1");
			activity.startActivity(it);
		}
		else if (activity.nextType == 1)
		{
			MallData.findInCart(item.clone());
			activity.refreshItemNum();
			activity.startAnimation();
		}

		// Reset to 0 so that opening the dialog from the type row only picks a spec, without
		// buying or adding.
		activity.nextType = 0;
	}

}
