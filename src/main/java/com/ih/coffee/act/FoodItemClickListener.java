/*
 * Handles a tap on one dish row of OF_OrderDetailAct's food list. A set-meal item (goods_type "2")
 * toggles a list of its component dishes inside the row's holder. Any other item opens the
 * addition dialog through the activity, but only when support_taste is "1" and the activity is not
 * in change mode.
 */
package com.ih.coffee.act;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.SetmealBean;
import com.ih.mallstore.util.ViewUtil;

import java.util.ArrayList;

/**
 * 点击菜单中的菜品项目时
 * @see com.ih.coffee.act.OF_OrderDetailAct.FoodAdapter#getView(int, View, android.view.ViewGroup)
 * @see com.ih.coffee.act.FoodSetmealClickListener
 */
class FoodItemClickListener implements View.OnClickListener {

    final OF_OrderDetailAct.FoodAdapter adapter;

    final int position;

    /**
     * Holder of the row this listener belongs to; its setmealList is the container filled and
     * toggled here.
     */
    final OF_OrderDetailAct.FoodAdapter.ViewHolder holder;

    FoodItemClickListener(OF_OrderDetailAct.FoodAdapter adapter, int position,
                          OF_OrderDetailAct.FoodAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.foods.get(position).getGoods_type().equals("2")) {
            // 套餐
            if (holder.setmealList.isShown()) {
                holder.setmealList.setVisibility(View.GONE);
            } else {
                // The component rows are rebuilt on every expand, so the old children are cleared
                // first to avoid duplicates from an earlier expand.
                holder.setmealList.removeAllViews();
                ArrayList<SetmealBean> temp2 = adapter.foods.get(position)
                        .getSetmeallist();
                for (int i = 0; i < temp2.size(); i++) {
                    // The shown quantity is dish count times chosen count, e.g. 2 and 3 give "x
                    // 6". A chosen count of 0 would give 0, so the plain dish count (2) is shown
                    // instead.
                    int num2 = temp2.get(i).getDishNum()
                            * temp2.get(i).getChooseNum();
                    if (num2 == 0)
                        num2 = temp2.get(i).getDishNum();
                    TextView temp = ViewUtil.createTextView(
                            adapter.context,
                            temp2.get(i).getDishName() + " x " + num2
                                    + temp2.get(i).getUnit(), 15,
                            R.color.hard_gray);
                    temp.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams temppar = new LinearLayout.LayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The bottom margin that separates entries goes on the last view of each
                    // entry. That is the remark line when a remark exists, otherwise the dish line
                    // itself.
                    if (temp2.get(i).getRemark().length() > 0) {
                        holder.setmealList.addView(temp, temppar);
                        TextView temp3 = ViewUtil.createTextView(
                                adapter.context,
                                temp2.get(i).getRemark(), 13,
                                R.color.normal_gray);
                        temp3.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams temppar3 = new LinearLayout.LayoutParams(
                                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                        temppar3.bottomMargin = adapter.padding;
                        holder.setmealList.addView(temp3, temppar3);
                    } else {
                        temppar.bottomMargin = adapter.padding;
                        holder.setmealList.addView(temp, temppar);

                    }

                }
                holder.setmealList.setVisibility(View.VISIBLE);
            }

        } else {
            // Both flags are compared as strings. merchant_id and editPos are set first, so they
            // already hold this row's values when showAddtionDialog runs.
            if (adapter.foods.get(position).getSupport_taste().equals("1")
                    && !adapter.act.changeMode) {
                adapter.act.merchant_id = adapter.foods.get(position)
                        .getMerchant_id();
                adapter.act.editPos = position;
                adapter.act.showAddtionDialog();
            }
        }
    }
}
