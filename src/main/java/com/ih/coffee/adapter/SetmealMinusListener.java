/*
 * Decrements a dish's chooseNum: 1 becomes 0 and clears selected, larger counts drop by one, and 0
 * stays 0. numView is updated straight from the bean in every case, without rebinding the list.
 */
package com.ih.coffee.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.bean.SetmealBean;

class SetmealMinusListener implements OnClickListener {
    final SetmealAdapter adapter;
    final SetmealBean bean;
    private final SetmealAdapter.DishHolder holder;

    SetmealMinusListener(SetmealAdapter adapter, SetmealBean bean, SetmealAdapter.DishHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (bean.getChooseNum() == 1) {
            bean.setChooseNum(0);
            bean.setSelected(0);
        } else if (bean.getChooseNum() > 1) {
            bean.setChooseNum(bean.getChooseNum() - 1);
        }
        holder.numView.setText(String.valueOf(bean.getChooseNum()));
    }
}
