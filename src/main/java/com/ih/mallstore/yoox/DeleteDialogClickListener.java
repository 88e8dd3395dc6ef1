/*
 * Handles the two buttons of the delete confirmation that QuantityDecreaseListener opens when a
 * quantity would drop to zero. Cancel puts quantity 1 back into that cart item. Confirm removes
 * the item and moves the store-header flag to the next item if needed. Either way the totals are
 * recomputed and the dialog is dismissed.
 */
package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;

class DeleteDialogClickListener implements View.OnClickListener {
    final QuantityDecreaseListener decreaseListener;

    DeleteDialogClickListener(QuantityDecreaseListener qdl) {
        decreaseListener = qdl;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            decreaseListener.adapter.quantity = 1;
            decreaseListener.holder.quantityEdit.setText("1");
            MallData.cart.get(decreaseListener.position).setNum(decreaseListener.adapter.quantity);
            decreaseListener.adapter.fragment.startTask();
        } else if (id == R.id.dialog_confirm) {
            // If the removed item is a header and the next item exists and isn't a header, the
            // next item takes the flag so the store name stays visible; removing index 0 of
            // [header, a, header2] makes a the header.
            if ((MallData.cart.get(decreaseListener.position).isIsheader() == true) && (MallData.cart.size() > decreaseListener.position+1) && (!MallData.cart.get(decreaseListener.position+1).isIsheader())) {
                MallData.cart.get(decreaseListener.position+1).setIsheader(true);
            }

            // Uses the position captured when the row was built. The removal shifts later items
            // down by one, and notifyDataSetChanged rebuilds the rows with their new positions.
            MallData.cart.remove(decreaseListener.position);
            decreaseListener.adapter.fragment.adapter.notifyDataSetChanged();
            decreaseListener.adapter.fragment.startTask();
        }
        decreaseListener.adapter.fragment.deleteDialog.dismiss();
    }
}
