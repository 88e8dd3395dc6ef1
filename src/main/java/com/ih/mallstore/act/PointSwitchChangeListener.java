/*
 * Reacts to the point-deduction switch on the order detail screen. It asks the server to add or
 * remove point use for the order and records the new state in showPointLayout.
 * RejectedDetailCallback reads that state to adjust the price, and the reset runnables read it to
 * undo the switch.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.view.MallSlipButton;

class PointSwitchChangeListener
    implements MallSlipButton.OnChangeListener
{

    final SC_GoodsRejectedDetail activity;

    PointSwitchChangeListener(SC_GoodsRejectedDetail scgoodsrejecteddetail)
    {
        this.activity = scgoodsrejecteddetail;
    }

    @Override
    public void onChanged(boolean flag)
    {
        if(flag)
        {
            activity.mGoodsHandler.exchangeOrderPoints(activity.infoBean.getCode(), "add");
            activity.showPointLayout = true;
        } else
        {
            activity.mGoodsHandler.exchangeOrderPoints(activity.infoBean.getCode(), "remove");
            activity.showPointLayout = false;
        }
    }
}
