/*
 * Button handler for the join success dialog: dismisses the dialog stored on the activity, then
 * closes the membership screen.
 */
package com.ih.coffee.page;

import android.view.View;

class MemberSuccessDismissListener implements View.OnClickListener {
    final MemberRequestCallback outer;

    MemberSuccessDismissListener(MemberRequestCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.dialog.dismiss();
        outer.activity.finish();
    }
}
