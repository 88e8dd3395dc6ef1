/*
 * Once the taste dialog is confirmed, stores the remark on host.editFood and adds that food to the
 * order through addDish, with its flag set to true.
 */
package com.ih.coffee.page;

import com.ih.coffee.view.FilterDialog;

class RemarkCallback implements FilterDialog.OnFilterConfirmListener {

    final Coffee_SearchAct host;

    RemarkCallback(Coffee_SearchAct activity) {
        host = activity;
    }

    @Override
    public void onConfirm(String remark) {
        host.editFood.setRemark(remark);
        host.addFoodlist.add(host.editFood);
        host.addDish(host.editFood, true);
    }
}
