/*
 * Starts order submission from the cart once the setup check passes, passing the total count shown
 * in the footer.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.util.AppUtils;

class CheckoutClickListener implements View.OnClickListener {
    final CartFragment fragment;

    CheckoutClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // When launchSetupIfNeeded returns false, checkout stops here.
        if (!AppUtils.launchSetupIfNeeded(fragment.getActivity())) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), SPay_SubmitOrderAct.class);

        // The count is read from the footer text written by startTask; no item extra is sent,
        // unlike buy-now.
        intent.putExtra("num", fragment.totalCountView.getText().toString());

        fragment.startActivity(intent);
    }

}
