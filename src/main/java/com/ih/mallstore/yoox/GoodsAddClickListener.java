/*
 * Handles the quantity and purchase buttons on the add-goods screen, reading the count from the
 * goodNum field. The plus and minus buttons only rewrite that field, clamped to the range 1..9999.
 * Buy-now and add-to-cart first check hasItem with the count, then build a GoodBean from the spec
 * type at itemPos. Buy-now opens order submission; add-to-cart merges the bean into the cart and
 * closes the screen.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SPay_SubmitOrderAct;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;

class GoodsAddClickListener implements View.OnClickListener
{
	final Goods_AddAct activity;
	
	GoodsAddClickListener(Goods_AddAct activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String numStr = activity.goodNum.getText().toString();
		// An empty field stops every button here, plus and minus included, before any parsing.
		if (numStr.length() == 0)
		{
			DialogUtil.showToast(activity, "请填写数量");
			return;
		}
		int num = Integer.valueOf(activity.goodNum.getText().toString());
		int id = v.getId();
		if (id == R.id.add_and_go_on)
		{
			if (activity.hasItem(num))
			{
				// Buy-now also needs launchSetupIfNeeded to return true; add-to-cart does not call
				// it.
				if (AppUtils.launchSetupIfNeeded(activity))
				{
					GoodBean bean=new GoodBean();
					bean.setId(activity.detail.getId());
					bean.setSpec1(activity.detail.getTypes().get(activity.itemPos).getSpec_v1());
					bean.setSpec2(activity.detail.getTypes().get(activity.itemPos).getSpec_v2());
					bean.setName(activity.detail.getName());
					bean.setPrice(activity.detail.getTypes().get(activity.itemPos).getPrice());
					// Only the first small picture is kept; with no pictures, the bean's s_pic is
					// left unset.
					if (activity.detail.getS_pic().size()>0)
						bean.setS_pic(activity.detail.getS_pic().get(0));
					bean.setType(activity.detail.getTypes().get(activity.itemPos).getSpec_id());
					bean.setStoreid(activity.detail.getStore_id());
					bean.setStoreName(activity.detail.getStore_name());
					bean.setProduct_code(activity.detail.getProduct_code());
					bean.setNum(num);
					
					//进入购买商品流程
					Intent it =new Intent(activity, SPay_SubmitOrderAct.class);
					it.putExtra("item", bean);
					it.putExtra("num", "1");
					activity.startActivity(it);
				}
			}
		}
		else if (id == R.id.add)
		{
			num++;
			// Upper clamp: 9999 plus one stays at 9999.
			if (num > 9999)
			{
				num = 9999;
			}
			activity.goodNum.setText(num + "");
		}
		else if (id == R.id.dec)
		{
			num--;
			// Lower clamp: 1 minus one gives 0, which is reset to 1, so this button never takes
			// the count below 1.
			if (num <= 0)
			{
				num = 1;
			}
			activity.goodNum.setText(num + "");
		}
		else if (id == R.id.add_to_cart)
		{
			if (activity.hasItem(num))
			{
				GoodBean bean=new GoodBean();
				bean.setId(activity.detail.getId());
				bean.setSpec1(activity.detail.getTypes().get(activity.itemPos).getSpec_v1());
				bean.setSpec2(activity.detail.getTypes().get(activity.itemPos).getSpec_v2());
				bean.setName(activity.detail.getName());
				bean.setPrice(activity.detail.getTypes().get(activity.itemPos).getPrice());
				if (activity.detail.getS_pic().size()>0)
					bean.setS_pic(activity.detail.getS_pic().get(0));
				bean.setType(activity.detail.getTypes().get(activity.itemPos).getSpec_id());
				
				bean.setProduct_code(activity.detail.getProduct_code());
				bean.setStoreid(activity.detail.getStore_id());
				bean.setStoreName(activity.detail.getStore_name());
				bean.setNum(num);
				MallData.findInCart(bean);
				activity.finish();
			}
		}
	}

}
