package com.ih.mallstore.act;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the invoice row's delete button once it has slid out.
 */
class InvoiceEditHideListener implements Animation.AnimationListener {
    final InvoiceItemTouchListener owner;

    InvoiceEditHideListener(InvoiceItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The slid-out delete button is hidden, so the next swipe shows it again.
        owner.holder.deleteButton.clearAnimation();
        owner.holder.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
