/*
 * Keeps a single reason button checked across buttons that are not in one group: the first click
 * only records the button, and a click on a different one unchecks the previous button and records
 * the new one.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.RadioButton;

class RadioSelectListener implements View.OnClickListener {
    final SC_GoodsRejectedEdit edit;

    RadioSelectListener(SC_GoodsRejectedEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View v) {
        if (edit.lastClick != null) {
            // Clicking the recorded button again changes nothing.
            if (edit.lastClick.getId() != v.getId()) {
                edit.lastClick.setChecked(false);
                edit.lastClick = (RadioButton) v;
            }
        } else {
            edit.lastClick = (RadioButton) v;
        }
    }
}
