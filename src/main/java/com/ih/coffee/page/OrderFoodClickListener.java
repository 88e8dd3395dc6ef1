/*
 * Handles the order screen's three buttons: submit, home and back. Submit requires at least one
 * chosen dish; it then packs the merchant, order number, optional branch, dishes and total price
 * into an OrderDetailBean and opens OF_OrderDetailAct for result code 3. Home opens the wallet
 * capture through the mallstore AppUtils, and back closes the screen.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_OrderDetailAct;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.utils.AppUtils;
import com.ih.coffee.utils.ToastUtils;

class OrderFoodClickListener implements View.OnClickListener
{
    final Coffee_OrderFoodAct act;

    OrderFoodClickListener(Coffee_OrderFoodAct act){
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        int view = v.getId();
        if (view == R.id.dish_commit){
            if(act.addFoodlist.size() > 0){
                // Reusing the incoming intent keeps all of its earlier extras on the detail screen
                // alongside "foodData".
                Intent intent = act.getIntent();
                intent.setClass(act, OF_OrderDetailAct.class);
                OrderDetailBean bean = new OrderDetailBean();
                bean.setOutTake(act.isOutTake);
                // merchantId and orderSn come from this screen's own extras; a missing extra
                // leaves the field null.
                bean.setMerchant_id(act.getIntent().getStringExtra("merchantId"));
                bean.setOrder_sn(act.getIntent().getStringExtra("orderSn"));
                bean.setMerchant_name(act.merchantName);
                if(act.getIntent().hasExtra("Branch")){
                    bean.setBranch(act.getIntent().getStringExtra("Branch"));
                }
                bean.setGoods_info(act.addFoodlist);
                // The amount is computed by AppUtils.calculateTotalPrice from the same list passed
                // as goods_info.
                bean.setAmount(AppUtils.calculateTotalPrice(act.addFoodlist));
                intent.putExtra("foodData", bean);
                act.startActivityForResult(intent, 3);
            }else{
                ToastUtils.showLongToast(act, "您没有选择菜");
            }
        }else if (view == R.id.of_back_home_imagebtn){
            // The fully qualified name is needed because com.ih.coffee.utils.AppUtils is already
            // imported under the same simple name.
            com.ih.mallstore.util.AppUtils.openWalletCapture(act);
        }else if (view == R.id.of_back_imagebtn ){
            act.finish();
        }
    }
}
