/*
 * Checks the set-meal choices before returning them. The adapter list holds group headers (type
 * 0), each followed by its items, and each header sets how many picks its group needs. The
 * selected items' choose counts must add up exactly before the next header or the end of the list.
 * The chosen items go back as foodBean with result code 4.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.bean.SetmealBean;
import com.ih.coffee.utils.ToastUtils;

import java.util.ArrayList;

class SetmealConfirmClickListener implements View.OnClickListener {

    final Coffee_Setmeal host;

    SetmealConfirmClickListener(Coffee_Setmeal activity) {
        host = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<SetmealBean> list = host.adapter.getItems();
        String group = "";
        int total = 0, selected = 0, pre = 0;
        ArrayList<SetmealBean> req = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SetmealBean data = list.get(i);
            if (data.getType() == 0) {
                // A header at index 0, or after a complete group, starts a new count. For example,
                // a header that needs 2 followed by items chosen 1 and 1 gives selected = 2, so
                // the next header passes.
                if (i == 0 || total == selected) {
                    total = data.getSelectNum();
                    selected = 0;
                    group = data.getTitle();
                    continue;
                } else {
                    ToastUtils.showLongToast(host, "请在" + group + "中选择" + total + "项");
                    return;
                }
            } else {
                if (data.getSelected() != 0) {
                    pre = data.getChooseNum();
                    selected += pre;
                    req.add(data);
                }
            }
        }
        if (total == selected) {
            Intent intent = new Intent();
            host.setmeal.setSetmeallist(req);
            intent.putExtra("foodBean", host.setmeal);
            host.setResult(4, intent);
            host.finish();
        } else {
            ToastUtils.showLongToast(host, "请在" + group + "中选择" + total + "项");
        }
    }
}
