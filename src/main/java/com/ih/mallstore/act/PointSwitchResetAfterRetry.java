/*
 * Runs about one second after an integral-exchange message response. It sets the switch to the
 * opposite of showPointLayout, which reverts the toggle the request was made for.
 */
package com.ih.mallstore.act;

class PointSwitchResetAfterRetry
    implements Runnable
{

    final RejectedDetailCallback owner;

    PointSwitchResetAfterRetry(RejectedDetailCallback rejecteddetailcallback)
    {
        owner = rejecteddetailcallback;
    }

    @Override
    public void run()
    {
        owner.detail.slipBtn.setNowChoose(!owner.detail.showPointLayout);
    }
}
