/*
 * Opens the custom keyboard popup when the field is tapped. On ACTION_DOWN it hides the system
 * keyboard, moves the cursor to the end and clears the shared spacer reference. On ACTION_UP it
 * shows the popup at the bottom of the layout, adds a spacer view so the content can scroll, and
 * posts ScrollToFieldRunnable to lift the field above the keyboard. It then lets a touch on the
 * anchor view close the popup.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import com.ih.impl.util.LogUtil;

final class KeyboardTouchListener implements OnTouchListener {

	final Activity activity;
	final EditText editText;
	final int layoutId;
	final PopupWindow popup;
	final View anchorView;

	KeyboardTouchListener(Activity activity, EditText editText, int layoutId,
			PopupWindow popup, View anchorView) {
		this.activity = activity;
		this.editText = editText;
		this.layoutId = layoutId;
		this.popup = popup;
		this.anchorView = anchorView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			SecureKeyboard.hideSoftKeyboard(activity);
			editText.setSelection(editText.getText().length());
			SecureKeyboard.popupView = null;
			break;
		case MotionEvent.ACTION_UP:
			// When no layout with layoutId exists, the popup is not shown, but the anchor listener
			// below is still installed.
			LinearLayout layout = (LinearLayout) activity.findViewById(layoutId);
			if (layout != null) {

				popup.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				
				if (null == SecureKeyboard.popupView) {
					int[] l = new int[2];
					editText.getLocationInWindow(l);
					// Spacer at the bottom of the layout so the field can scroll above the keyboard
					SecureKeyboard.popupView = new View(activity);

					android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							ScreenMetrics.screenHeight / 21 * 10);

					SecureKeyboard.popupView.setLayoutParams(param);

					layout.addView(SecureKeyboard.popupView);

					// The layout's parent must be a ScrollView, or the cast throws
					// ClassCastException.
					final ScrollView pView = (ScrollView) layout.getParent();

					// dy is the distance from the field's bottom to the screen bottom. A field at
					// y 1200 with height 100 on a 1920px screen gives 620.
					final int dy = ScreenMetrics.screenHeight
							- (editText.getHeight() + l[1]);
					LogUtil.log("DEMO", "edpos: " + dy
							+ "  y: " + l[1]);

					Handler ha = new Handler();
					// The 100ms delay gives the layout time to lay out the new spacer before the
					// scroll.
					ha.postDelayed(new ScrollToFieldRunnable(this, pView, l, dy), 100);

				}

			}
			anchorView.setOnTouchListener(new DismissOnTouchListener(this));
			break;
		}

		return false;
	}

}
