/*
 * Scrolls a ScrollView so an edit field ends up above the keypad spacer; KeypadTouchListener posts
 * it after a delay. The scroll amount is the keypad height minus the field's gap to the screen
 * bottom, plus 20 px.
 */
package com.ih.paywallet.util;

import com.ih.impl.util.LogUtil;
import android.widget.ScrollView;

class EditScrollRunnable implements Runnable {
    final ScrollView scrollView;
    final int[] location;
    final int editBottom;

    EditScrollRunnable(final ScrollView scrollView,final int[] location,final int editBottom) {
        this.scrollView = scrollView;
        this.location = location;
        this.editBottom = editBottom;
    }

    @Override
    public void run() {
        int height = scrollView.getHeight();
        int keypadHeight = (int) ((ScreenMetrics.screenHeight / 21) * 10);
        LogUtil.log("DEMO", "sy: "+height+"  y: "+location[1]);
        LogUtil.log("DEMO", "cy: "+keypadHeight);
        // For example, screenHeight 2100 gives keypadHeight 1000; with editBottom 600 this scrolls
        // down by 420.
        int vpos = keypadHeight - editBottom + 20;
        scrollView.scrollBy(0, vpos);
    }
}
