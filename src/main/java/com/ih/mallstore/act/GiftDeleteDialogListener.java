/*
 * Answers the delete confirmation raised when a gift quantity would drop to zero. Cancel puts the
 * item back at quantity 1. Confirm removes it from MallData.gift and refreshes the list and the
 * price. The dialog closes on any click.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;

import com.ih.mallstore.bean.MallData;

class GiftDeleteDialogListener implements View.OnClickListener {
    final GiftNumDecreaseListener parent;

    GiftDeleteDialogListener(GiftNumDecreaseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            parent.outer.defaultNum = 1;
            parent.holder.numEdit.setText("1");
            MallData.gift.get(parent.position).setNum(parent.outer.defaultNum);
            parent.outer.giftCart.refreshPrice();
        } else if (id == R.id.dialog_confirm) {
            // Example: removing index 0 of [header A, B, header C] marks B as header, so its group
            // still starts with a header.
            if (MallData.gift.get(parent.position).isIsheader()
                    && MallData.gift.size() > parent.position + 1
                    && !MallData.gift.get(parent.position + 1).isIsheader()) {
                MallData.gift.get(parent.position + 1).setIsheader(true);
            }

            MallData.gift.remove(parent.position);
            parent.outer.giftCart.adapter.notifyDataSetChanged();
            parent.outer.giftCart.refreshPrice();
        }

        parent.outer.giftCart.dialog.dismiss();
    }
}
