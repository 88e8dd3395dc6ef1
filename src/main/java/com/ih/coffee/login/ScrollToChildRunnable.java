/*
 * Runnable that scrolls a view vertically so the target view's top edge sits at the top of the
 * viewport, with the horizontal scroll set to 0.
 */
package com.ih.coffee.login;

import android.view.View;

final class ScrollToChildRunnable implements Runnable {
   final View scrollView;
   final View targetView;

   ScrollToChildRunnable(View scrollView, View targetView) {
      this.scrollView = scrollView;
      this.targetView = targetView;
   }

   @Override
   public void run() {
      // A null view makes this a no-op. getTop is 0 before layout and is measured from the
      // target's parent, so the scroll lands on the target only after layout and when that parent
      // is the scrolled content.
      if(this.scrollView != null && this.targetView != null) {
         this.scrollView.scrollTo(0, this.targetView.getTop());
      }

   }
}
