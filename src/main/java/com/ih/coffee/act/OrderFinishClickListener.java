/*
 * Dispatches the three buttons of OF_OrderFinishlAct by view id. For a takeaway order whose pay
 * info is "0", the continue and detail buttons call the activity's handler to cancel the order or
 * to pay with "OFL_CASH". Otherwise, continue finishes the activity with result code 4, and detail
 * opens a pay activity whose class name is resolved at runtime. The scan button opens
 * Coffee_ScanMainAct for a result.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.page.Coffee_ScanMainAct;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.config.ClassNameResolver;

/**
 * 下单完成的三个按钮点击事件
 */
class OrderFinishClickListener implements View.OnClickListener {

    final OF_OrderFinishlAct activity;

    OrderFinishClickListener(OF_OrderFinishlAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.goonBtn) {
            // 继续下单按钮。
            if (activity.bean.isOutTake() && activity.bean.getTakeBean().getPayInfo().equals("0")) {
                // Pay info "0" is the case OrderDetailFragment labels as pay on delivery. Such
                // orders go through the handler's cancelOrder instead of simply closing.
                activity.mHandler.cancelOrder(activity.bean.getOrder_sn());
            } else {
                activity.setResult(4);
                activity.finish();
            }
        } else if (id == R.id.orderDetailBtn) {
            // 订单详情按钮
            if (activity.bean.isOutTake() && activity.bean.getTakeBean().getPayInfo().equals("0")) {
                // The same pay-on-delivery case sends a cash payment through the handler instead
                // of opening the pay screen.
                activity.mHandler.payByType(activity.bean.getOrder_sn(), "OFL_CASH");
            } else {
                // The pay screen class is looked up by name. If no class matches, the
                // ClassNotFoundException is only printed and nothing is started.
                try {
                    Class<?> buyActivity = activity.getClassLoader()
                            .loadClass(ClassNameResolver.getPayActivityName(activity));
                    Intent intent = new Intent(activity, buyActivity);
                    // Produce_code comes from preferences under "Produce_code_order"; the other
                    // extras copy the order bean's amount, price, coupon, member and discount
                    // fields.
                    intent.putExtra("Produce_code",
                            PrefsUtil.getString(activity, "Produce_code_order"));
                    intent.putExtra("Amount", activity.bean.getAmount());
                    intent.putExtra("total_price", activity.bean.getTotal_price());
                    intent.putExtra("Order", activity.bean.getOrder_sn());
                    intent.putExtra("m_usercode", activity.bean.getM_usercode());
                    intent.putExtra("merchant_id", activity.bean.getMerchant_id());
                    intent.putExtra("discount_support", activity.bean.getDiscount_support());
                    intent.putExtra("theoretic_discount_amount", activity.bean.getTheoretic_discount_amount());
                    intent.putExtra("is_use_coupon", activity.bean.getIs_use_coupon());
                    intent.putExtra("coupon_code", activity.bean.getCoupon_code());
                    intent.putExtra("coupon_amount", activity.bean.getCoupon_amount());
                    intent.putExtra("is_use_member", activity.bean.getIs_use_member());
                    activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.scanBtn) {
            // 扫描按钮，打开扫描页面。
            Intent intent2 = new Intent(activity, Coffee_ScanMainAct.class);
            intent2.putExtra("OrderDetail", activity.bean);
            // Request code 99 marks this scan screen's result when it returns to the activity.
            activity.startActivityForResult(intent2, 99);
        }

    }
}
