/*
 * Dispatches the buttons on the goods detail screen by view id. Add-to-cart and buy-now follow the
 * same pattern. They refuse when the first spec type has zero stock. If no spec is chosen yet,
 * they record the pending action in nextType (1 for cart, 2 for buy) and show the spec dialog, and
 * GoodsSpecSelectListener finishes the action. Collect sends a toggle request through the handler,
 * and the handler's response updates the button. Other ids go to the cart, a store, home or share.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SGoods_CartAAct;
import com.ih.mallstore.act.SPay_SubmitOrderAct;
import com.ih.mallstore.act.Store_MainAct;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.view.ShareDialog;

class GoodsDetailClickListener implements View.OnClickListener
{
	final Goods_DetailAct activity;
	
	GoodsDetailClickListener(Goods_DetailAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent11 = null;
		int id = v.getId();
		if (id == R.id.add_btn) // 加入购物袋
		{
			// Stock is read only from the first spec type and parsed as an integer.
			if (Integer.valueOf(activity.detail.getTypes().get(0).getStock()) == 0)
			{
				DialogUtil.showAlertDialog(activity, "提示", "对不起，该商品库存不足");
				return;
			}
			if (activity.gooditem == null)
			{
				activity.nextType = 1;
				activity.typedialog.show();
			}
			else
			{
				// A clone of the chosen item is merged into the cart, then the cart count is
				// refreshed and the add animation plays.
				MallData.findInCart(activity.gooditem.clone());
				activity.refreshItemNum();
				activity.startAnimation();
			}
		}
		else if (id == R.id.buy_btn) // 直接购买
		{
			if (AppUtils.launchSetupIfNeeded((Goods_DetailAct) activity))
			{
				if (Integer.valueOf(activity.detail.getTypes().get(0).getStock()) == 0)
				{
					DialogUtil.showAlertDialog(activity, "提示", "对不起，该商品库存不足");
					return;
				}
				if (activity.gooditem == null)
				{
					activity.nextType = 2;
					activity.typedialog.show();
				}
				else
				{
					// 进入购买商品流程
					Intent it = new Intent(activity, SPay_SubmitOrderAct.class);
					it.putExtra("item", activity.gooditem);
					it.putExtra("num", "1");
					activity.startActivity(it);
				}
			}
		}
		else if (id == R.id.collect_btn)
		{
			// Set before the setup check; GoodsDetailHandler clears it when the collect response
			// arrives.
			activity.pressCollection = true;
			if (AppUtils.launchSetupIfNeeded(activity))
			{
				// The first argument is the target state: "1" when the item is not yet collected,
				// "0" to remove it from the collection.
				if (activity.detail.getIs_collected().equals("0"))
				{
					activity.goodshandler.submitObjectAction("1", "1", activity.detail.getId());
				}
				else
				{
					activity.goodshandler.submitObjectAction("0", "1", activity.detail.getId());
				}
			}
		}
		else if (id == R.id.cart_btn || id == R.id.cart_num)
		{
			intent11 = new Intent(activity, SGoods_CartAAct.class);
			intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent11.putExtra("toCart", true);
			activity.startActivity(intent11);
		}
		else if (id == R.id.app_back)
		{
			activity.finish();
		}
		else if (id == R.id.homeBtn)
		{
			Intent intent = new Intent();
			// Returns result code 2 with an empty intent before finishing.
			activity.setResult(2, intent);
			activity.finish();
		}
		else if (id == R.id.store_btn) // 进入店铺
		{
			intent11 = new Intent(activity, Store_MainAct.class);
			intent11.putExtra("store_id", activity.detail.getStore_id());
			activity.startActivity(intent11);
		}
		else if (id == R.id.type_layout)
		{
			activity.typedialog.show();
		}
		else if (id == R.id.share_btn)
		{
			/* 商品分享 */
			String logo = "";
			// The share logo is an empty string when the item has no small pictures.
			if (activity.detail.getS_pic().size() > 0)
			{
				logo =activity.detail.getS_pic().get(0);
			}
			ShareDialog shareDialog = new ShareDialog(activity, activity.detail.getName(), activity.detail.getBrand(),activity.detail.getWeb_url(), logo);
			shareDialog.show();
		}
		else
		{
			activity.startActivity(intent11);
		}
	}

}
