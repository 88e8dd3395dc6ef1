/*
 * Listener on the points slide switch. Turning it on requests adding points to the order and
 * turning it off requests removing them. showPointLayout records the new state before the reply,
 * and OrderDetailHandler reads it to pick the matching amount calculation.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.view.MallSlipButton;

class PointSwitchListener implements MallSlipButton.OnChangeListener {
    final SC_HarvestOrdersDetailAct order;

    PointSwitchListener(SC_HarvestOrdersDetailAct order) {
        this.order = order;
    }

    @Override
    public void onChanged(boolean checkState) {
        if (checkState) {
            order.mGoodsHandler.exchangeOrderPoints(
                    order.infoBean.getCode(), "add");
            order.showPointLayout = true;
        } else {
            order.mGoodsHandler.exchangeOrderPoints(
                    order.infoBean.getCode(), "remove");
            order.showPointLayout = false;
        }
    }
}
