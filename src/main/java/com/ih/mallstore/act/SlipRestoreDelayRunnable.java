/*
 * Posted one second after a points exchange message; it sets the slide switch opposite to
 * showPointLayout, which undoes the last toggle.
 */
package com.ih.mallstore.act;

class SlipRestoreDelayRunnable implements Runnable {
    final OrderDetailHandler owner;

    SlipRestoreDelayRunnable(OrderDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.order.slipBtn.setNowChoose(!owner.order.showPointLayout);
    }
}
