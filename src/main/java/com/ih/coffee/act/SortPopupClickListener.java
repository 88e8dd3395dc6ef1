/*
 * Opens the sort popup below the anchor layout, shifted 5 pixels down. Focus and outside touch are
 * enabled after it is shown, and update() applies those settings to the visible popup.
 */
package com.ih.coffee.act;

import android.view.View;
import android.widget.LinearLayout;

class SortPopupClickListener implements View.OnClickListener {
    final OF_MyOrders orders;
    final LinearLayout anchor;

    SortPopupClickListener(OF_MyOrders orders, LinearLayout layout) {
        this.orders = orders;
        anchor = layout;
    }

    @Override
    public void onClick(View v) {
        orders.popupWindow.showAsDropDown(anchor, 0, 5);
        orders.popupWindow.setFocusable(true);
        orders.popupWindow.setOutsideTouchable(true);
        orders.popupWindow.update();
    }
}
