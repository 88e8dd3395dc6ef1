/*
 * Touch handling for one key of the symbol board that SecureKeyboard.buildSymbolKeys builds. A
 * press records the touch point and, for the 28 character keys, adds a floating preview of the
 * character through the window manager. Moving past the slop, lifting or cancelling removes that
 * preview, and the pressed flag makes sure each added preview is removed only once. On release,
 * the key's view id minus 133 picks the action: delete before the caret, switch to the number or
 * letter board, or insert the character at the caret.
 */
package com.ih.paywallet.util;

import com.ih.impl.util.LogUtil;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.Editable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.paywallet.R;

final class KeyTouchListener implements View.OnTouchListener {
	final EditText inputField;
	final PopupWindow popup;
	final int keyCode;
	final Activity activity;
	final Button keyButton;
	private View previewView;
	private int touchSlop;
	private float downX;
	private float downY;
	private boolean pressed;
	private WindowManager windowManager;
	final int previewWidth;
	final int previewHeight;
	final View anchorView;


	KeyTouchListener(Activity activity, int keycode, Button keyButton,
			EditText editText, View containerView, PopupWindow popup,
			int previewWidth, int previewHeight) {
		this.activity = activity;
		this.keyCode = keycode;
		this.keyButton = keyButton;
		this.inputField = editText;
		this.anchorView = containerView;
		this.popup = popup;
		this.previewWidth = previewWidth;
		this.previewHeight = previewHeight;
		// The slop is 10 dp converted to pixels; moving further than this from the press point
		// drops the preview.
		this.touchSlop = SecureKeyboard.dpToPx(this.activity, 10);
		this.windowManager = (WindowManager) this.activity
				.getSystemService(Context.WINDOW_SERVICE);
		this.pressed = false;
	}

	public boolean onTouch(View v, MotionEvent event) {

		LogUtil.log("DemoTest",
				"action= " + event.getAction());

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			downX = event.getX();
			downY = event.getY();
			// Only indices below 28 have an entry in symbolChars, so the control keys at 28 to 31
			// get no preview.
			if (keyCode < 28) {
				String key = "" + SecureKeyboard.symbolChars[keyCode];
				showPreview(keyButton, key);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (previewView != null && pressed == true) {
				pressed = false;
				windowManager.removeView(previewView);
			}

			LogUtil.log("DemoTest","a----> key released");
			
			// buildSymbolKeys gives key i the id i + 133, so k1 is the key's index; for example,
			// id 161 gives 28.
			int k1 = v.getId() - 133;
			
			switch (k1)
			{
			case 28:
				int carretPosition = inputField.getSelectionStart();
				if (carretPosition > 0) {
					Editable editable = inputField.getText();
					editable.delete(carretPosition - 1, carretPosition);
				}
				break;
			case 29:
				// Rebuilds the same shared board as the shuffled number pad.
				SecureKeyboard.buildNumberKeys(activity, inputField, anchorView, popup, false);
				break;
			case 30: 
				break;
			case 31: 
				SecureKeyboard.buildLetterKeys(activity, inputField, anchorView, popup);
				break;
			default:

				int start = inputField.getSelectionStart();

				Editable editable = inputField.getText();

				// Inserts at the caret rather than appending, so typing into the middle of the
				// text keeps its position.
				editable.insert(start, "" + SecureKeyboard.symbolChars[k1]);

				break;
		
			}

			break;
		case MotionEvent.ACTION_MOVE:
			// Straight-line distance in pixels from the press point; for example, down at (10, 10)
			// and a move to (16, 18) gives 10, which keeps the preview when the slop is 20 px.
			double dist = Math.sqrt(Math.pow((downX - event.getX()), 2)
					+ Math.pow((downY - event.getY()), 2));

			if (dist > touchSlop) {
				if (pressed && previewView != null) {
					pressed = false;
					windowManager.removeView(previewView);
				}

			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (previewView != null && pressed == true) {
				pressed = false;
				windowManager.removeView(previewView);
			}
			break;
		}

		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}

	private void showPreview(TextView tv, String labelt) {

		int[] location = new int[2];
		tv.getLocationOnScreen(location);

		// A new preview view is built on every press and kept in previewView, so the later events
		// remove that same view.
		previewView = SecureKeyboard.createPreviewView(this.activity);

		TextView preview = (TextView) previewView
				.findViewById(0x12B);

		preview.setTextColor(Color.BLACK);
		preview.setText(labelt);
		preview.setGravity(Gravity.CENTER);
		preview.setTextSize(15);

		preview.setBackgroundResource(R.drawable.close_keyboard);

		// The cast holds because createPreviewView gives this TextView RelativeLayout parameters.
		RelativeLayout.LayoutParams keySize = (RelativeLayout.LayoutParams) preview
				.getLayoutParams();

		// On a 1080 px wide screen, the bubble is 120 px wide and 154 px high.
		keySize.width = ScreenMetrics.screenWidth / 9;
		keySize.height = ScreenMetrics.screenWidth / 7;

		// Places the bubble 2 dp left of and 80 dp above the key's on-screen corner. The window is
		// previewWidth by previewHeight, which buildSymbolKeys passes as the screen size.
		keySize.setMargins(location[0] - SecureKeyboard.dpToPx(this.activity, 2),
				location[1] - SecureKeyboard.dpToPx(this.activity, 80), 0, 0);

		preview.setLayoutParams(keySize);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				previewWidth, previewHeight);
		params.format = PixelFormat.RGBA_8888;
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		windowManager.addView(previewView, params);
	}
}
