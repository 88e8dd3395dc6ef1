/*
 * Single click handler for the goods detail screen that dispatches on the clicked view's id.
 * Add-to-cart and buy first check the stock of the first spec type. When no spec is chosen
 * (gooditem null), they record nextType (1 for cart, 2 for buy) and open the spec dialog, and
 * SpecSelectedListener then completes the action. Other ids toggle info panels, open the cart,
 * store or order screens, send collect requests, or close the screen.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;

class GoodsDetailClickListener implements View.OnClickListener {

	final SGoods_DetailAct activity;
	
	GoodsDetailClickListener(SGoods_DetailAct act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		// 购物车
		if (v.getId() == R.id.add_btn) {
			
			// Stock is read as a string from the first type and parsed; a zero blocks the action
			// with an alert.
			if (Integer.valueOf(this.activity.detail.getTypes().get(0).getStock())==0) {
				
				DialogUtil.showAlertDialog(activity, "提示", "对不起，该商品库存不足");
				
			}else{
			if (activity.gooditem == null) {
				activity.nextType = 1;
				// show dialog message;
				activity.typedialog.show();
			} else {
				// MallData.findInCart receives a clone of the chosen item. The cart badge count is
				// then refreshed and the add animation runs.
				MallData.findInCart(activity.gooditem.clone());

				activity.refreshItemNum();

				activity.startAnimation();
			}
			}

		}
		// 购物车支付按钮
		else if (v.getId() == R.id.buy_btn) {

			// The buy path runs only when AppUtils.launchSetupIfNeeded returns true, the same
			// login gate MeFragment uses.
			if (AppUtils.launchSetupIfNeeded((Context) activity)){
				
				if (Integer.valueOf(activity.detail.getTypes().get(0).getStock())==0) {
					
					DialogUtil.showAlertDialog(activity, "提示", "对不起，该商品库存不足");
				}else{
				if (activity.gooditem == null) {
					activity.nextType = 2;

					activity.typedialog.show();

				} else {

					Intent intent1 = new Intent(activity, SPay_SubmitOrderAct.class);
					intent1.putExtra("item", activity.gooditem);
					// A direct purchase always submits quantity 1, passed as a string.
					intent1.putExtra("num", "1");
					activity.startActivity(intent1);
				}
				}
			}
		}
		// 收藏
		else if (v.getId() == R.id.collect_btn) {

			// pressCollection stays true until GoodsDetailHandler handles the collect response and
			// resets it.
			activity.pressCollection = true;
			if (AppUtils.launchSetupIfNeeded((Context) activity)) {
				// When is_collected is "0" the first argument is "1", otherwise "0". The local
				// flag and icon are flipped only when GoodsDetailHandler gets the response.
				if (activity.detail.getIs_collected().equals("0")) {
					activity.goodshandler.submitObjectAction("1", "1", activity.detail.getId());
				}
				else {
					activity.goodshandler.submitObjectAction("0", "1", activity.detail.getId());
				}
			}

		} else if (v.getId() == R.id.cart_btn || v.getId() == R.id.cart_num) {
			// 购物车购买的时候
			String productCode = activity.goodshandler.getProductCode();
			// The standalone cart activity opens when the screen was started with the center extra
			// or for product code 3069. Otherwise the main activity is brought forward with toCart
			// set and the activities above it cleared.
			if (activity.getIntent().hasExtra("center") || productCode.equals("3069")) {
				Intent intent2 = new Intent(activity, SGoods_CartAAct.class);
				activity.startActivity(intent2);
			}
			else {
				Intent intent2 = new Intent(activity, SGoods_MainAct.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.putExtra("toCart", true);
				activity.startActivity(intent2);
			}
		} else if (v.getId() == R.id.app_back) {
			activity.finish();
		} else if(v.getId() == R.id.title_right_btn) {
			Intent resultIntent = new Intent();
			// Returns result code 2 with an empty intent to the activity that started this screen.
			activity.setResult(2,resultIntent);
			activity.finish();
		}
		// 配送至
		else if (v.getId() == R.id.fahuo_title) {
			if (activity.fahuo.isShown()) {
				activity.fahuo.setVisibility(View.GONE);
			}
			else {
				activity.fahuo.setVisibility(View.VISIBLE);
			}

		}
		// 包邮信息
		else if (v.getId() == R.id.good_yunfei_title) {
			if (activity.goodYunfei.isShown()) {
				activity.goodYunfei.setVisibility(View.GONE);
			}
			else {
				activity.goodYunfei.setVisibility(View.VISIBLE);
			}

		} else if (v.getId() == R.id.tuihuan_title) {
			if (activity.tuihuan.isShown()) {
				activity.tuihuan.setVisibility(View.GONE);
			}
			else {
				activity.tuihuan.setVisibility(View.VISIBLE);
			}
		}
		// 选择规格
		else if (v.getId() == R.id.type_layout || v.getId() == R.id.type_layout2) {
			activity.typedialog.show();
		}
		// 店铺
		else if (v.getId() == R.id.store_layout || v.getId() == R.id.store_name_txt || v.getId() == R.id.store_btn) {

			intent = new Intent(activity, Store_MainAct.class);
			intent.putExtra("store_id", activity.detail.getStore_id());
			activity.startActivity(intent);
		}
		else if (v.getId() == R.id.share_btn) {
			DialogUtil.showToast(activity, "敬请期待");
			return;
		}
		// 执行跳转
		else {
			activity.startActivity(intent);
		}

	}

}
