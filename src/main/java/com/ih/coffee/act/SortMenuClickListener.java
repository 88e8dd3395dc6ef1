/*
 * Applies a sort choice from the popup menu. It maps the tapped item to an order_sort code (""
 * means all), resets to page 1, reloads page "1" and closes the popup. An unmatched id keeps the
 * previous order_sort.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.R;

class SortMenuClickListener implements View.OnClickListener {
    final OF_MyOrders orders;

    SortMenuClickListener(OF_MyOrders orders) {
        this.orders = orders;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menuAll:
                orders.order_sort = "";
                break;

            case R.id.menuPre:
                orders.order_sort = "MEMBER";
                break;

            case R.id.menuCash:
                orders.order_sort = "CASH";
                break;

            case R.id.menuCard:
                orders.order_sort = "CARD";
                break;

            case R.id.menuSign:
                orders.order_sort = "SIGN";
                break;

            case R.id.menuOther:
                orders.order_sort = "OTHER";
                break;

            case R.id.menuWallet:
                orders.order_sort = "WALLET";
                break;
        }
        // page is reset so the list callback replaces the list instead of appending, and so its
        // last-page check starts again.
        orders.page = 1;
        orders.mHandler.payOrder("1", orders.order_sort);
        orders.popupWindow.dismiss();
    }
}
