/*
 * Handles three buttons of the capture screen by view id: the first finishes the activity, the
 * second opens a picker for a JPEG image, and the third toggles the flash and its icon.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.R;

class WalletCaptureClickListener implements View.OnClickListener {
    final WalletCaptureActivity activity;

    WalletCaptureClickListener(WalletCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.capture_btn1) {
            this.activity.finish();
        } else if (id == R.id.capture_btn2) {
            Intent innerIntent = new Intent("android.intent.action.GET_CONTENT");
            innerIntent.addCategory("android.intent.category.OPENABLE");
            innerIntent.setType("image/jpeg");
            // The picked image comes back to the activity's onActivityResult under request code 0.
            this.activity.startActivityForResult(innerIntent, 0);
        } else if (id == R.id.capture_btn3) {
            try {
                // light() runs before the icon and flag change, so if it throws both stay as they
                // were; isflash true on entry shows the off icon and then becomes false.
                this.activity.light();
                if (this.activity.isflash) {
                    this.activity.btn3.setImageResource(R.drawable.flashOffIcon);
                } else {
                    this.activity.btn3.setImageResource(R.drawable.flashOnIcon);
                }
                this.activity.isflash = !this.activity.isflash;
            } catch (Exception exception) {
            }
        }
    }
}
