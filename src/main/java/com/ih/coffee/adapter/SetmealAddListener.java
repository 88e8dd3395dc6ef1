/*
 * Increments a dish's chooseNum while checkSelectLimit allows it. Going from 1 to 2 also requires
 * checkDuplicate, so a group whose is_duplicate is not "1" keeps the dish at 1. Going from 0 to 1,
 * or past 2, needs no duplicate check. Each increment marks the bean selected 1 and refreshes
 * numView.
 */
package com.ih.coffee.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.bean.SetmealBean;

class SetmealAddListener implements OnClickListener {
    final SetmealAdapter adapter;
    final SetmealBean bean;
    final SetmealAdapter.DishHolder holder;

    SetmealAddListener(SetmealAdapter adapter, SetmealBean bean, SetmealAdapter.DishHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.checkSelectLimit(bean.getTitle())) {
            if (bean.getChooseNum() == 1) { // 单选
                // 检查是否允许复选
                if (adapter.checkDuplicate(bean.getTitle())) {
                    bean.setSelected(1);
                    bean.setChooseNum(bean.getChooseNum() + 1);
                    holder.numView.setText(String.valueOf(bean.getChooseNum()));
                }
            } else {
                bean.setSelected(1);
                bean.setChooseNum(bean.getChooseNum() + 1);
                holder.numView.setText(String.valueOf(bean.getChooseNum()));
            }
        }
    }
}
