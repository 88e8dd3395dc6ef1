/*
 * Stores the confirmed remark on the item at selectedPosition, then rebinds the list so the row's
 * hint text shows it.
 */
package com.ih.coffee.adapter;

import com.ih.coffee.view.FilterDialog;

class SetmealRemarkListener implements FilterDialog.OnFilterConfirmListener {
    final SetmealAdapter adapter;

    SetmealRemarkListener(SetmealAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfirm(String result) {
        adapter.items.get(adapter.selectedPosition).setRemark(result);
        adapter.notifyDataSetChanged();
    }
}
