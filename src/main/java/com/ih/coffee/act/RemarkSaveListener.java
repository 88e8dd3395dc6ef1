/*
 * Saves a remark confirmed in a FilterDialog onto the food at editPos and redraws the list.
 * editPos must be set before the dialog opens.
 */
package com.ih.coffee.act;

import com.ih.coffee.view.FilterDialog;

class RemarkSaveListener implements FilterDialog.OnFilterConfirmListener {
    final OF_OrderDetailAct activity;
    RemarkSaveListener(OF_OrderDetailAct activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm(String str) {
        activity.addFoodlist.get(activity.editPos).setRemark(str);
        activity.adapter.notifyDataSetChanged();
    }
}
