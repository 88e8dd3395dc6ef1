/*
 * Runs about one second after an integral-exchange error. It sets the switch to the opposite of
 * showPointLayout, which puts back the state it had before the failed toggle.
 */
package com.ih.mallstore.act;

class PointSwitchResetAfterNext
    implements Runnable
{

    final RejectedDetailCallback owner;

    PointSwitchResetAfterNext(RejectedDetailCallback rejecteddetailcallback)
    {
        owner = rejecteddetailcallback;
    }

    @Override
    public void run()
    {
        owner.detail.slipBtn.setNowChoose(!owner.detail.showPointLayout);
    }
}
