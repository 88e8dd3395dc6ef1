/*
 * Posted one second after a failed points exchange; it sets the slide switch opposite to
 * showPointLayout, which reverts the last toggle.
 */
package com.ih.mallstore.act;

class SlipRestoreRunnable implements Runnable {

    final OrderDetailHandler owner;

    SlipRestoreRunnable(OrderDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.order.slipBtn.setNowChoose(!owner.order.showPointLayout);
    }
}
