/*
 * Drives one key of the letter keyboard from raw touches. On ACTION_DOWN it shows a floating
 * preview of the key's letter in its current case. Lifting, cancelling or dragging past the slop
 * removes the preview. On ACTION_UP it performs the key's action: shift, backspace, switch to
 * numbers or symbols, or insert a letter. The shared SecureKeyboard.shifted flag decides upper or
 * lower case for both preview and input.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.Editable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.R;

final class KeyPadTouchListener implements OnTouchListener {

	final Activity activity;
	/**
	 * index selects the letter shown in the preview. The key acted on at ACTION_UP comes from the
	 * view id instead.
	 */
	final int index;
	final Button button;
	final EditText editText;
	final View view;
	final PopupWindow popup;
	final int previewWidth;
	final int previewHeight;

	private View preview;
	private WindowManager windowManager;
	private float downX;
	private float downY;
	private boolean pressed;
	private int touchSlop;

	KeyPadTouchListener(Activity activity, int index, Button button,
			EditText editText, View view, PopupWindow popup, int previewWidth,
			int previewHeight) {
		this.activity = activity;
		this.index = index;
		this.button = button;
		this.editText = editText;
		this.view = view;
		this.popup = popup;
		this.previewWidth = previewWidth;
		this.previewHeight = previewHeight;
		this.touchSlop = SecureKeyboard.dpToPx(activity, 10.0f);
		this.windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		this.pressed = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		LogUtil.log("DemoTest", "onTouch");
		LogUtil.log("DemoTest", "action= " + event.getAction());
		LogUtil.log("DemoTest", "pointers= " + event.getPointerCount());
		// getAction is compared unmasked, so secondary-pointer events match no case and are
		// ignored.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			downX = event.getX();
			downY = event.getY();
			String preText;
			if (SecureKeyboard.shifted) {
				preText = SecureKeyboard.letterKeys[index].toUpperCase();
			} else {
				preText = SecureKeyboard.letterKeys[index].toLowerCase();
			}
			// Keys with an empty letterKeys entry, such as function keys, get no preview.
			if (!preText.equals("")) {
				showPreview(button, preText);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (preview != null && pressed) {
				pressed = false;
				windowManager.removeView(preview);
			}
			LogUtil.log("DemoTest", "a---->");
			// The view id minus 33 is the key number. For example, id 52 gives 19, the shift key,
			// which flips the case and rebuilds the letter keys so their labels change.
			int mindex = v.getId() - 33;
			switch (mindex) {
			case 19:
				SecureKeyboard.shifted = !SecureKeyboard.shifted;
				SecureKeyboard.buildLetterKeys(activity, editText, view, popup);
				break;
			case 27:
				int start = editText.getSelectionStart();
				if (start > 0) {
					editText.getText().delete(start - 1, start);
				}
				break;
			case 28:
				SecureKeyboard.buildNumberKeys(activity, editText, view, popup,
						false);
				break;
			case 30:
				SecureKeyboard.buildSymbolKeys(activity, editText, view, popup);
				break;
			default:
				int ss = editText.getSelectionStart();
				Editable et = editText.getText();
				if (SecureKeyboard.shifted) {
					et.insert(ss,
							SecureKeyboard.letterKeys[mindex].toUpperCase());
				} else {
					et.insert(ss,
							SecureKeyboard.letterKeys[mindex].toLowerCase());
				}
				break;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			double distance = Math.sqrt(Math.pow(downX - event.getX(), 2)
					+ Math.pow(downY - event.getY(), 2));
			// Dragging past the slop only removes the preview. The key still fires on the
			// following ACTION_UP.
			if (distance > touchSlop) {
				if (pressed && preview != null) {
					pressed = false;
					windowManager.removeView(preview);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (preview != null && pressed) {
				pressed = false;
				windowManager.removeView(preview);
			}
			break;
		}
		return false;
	}

	private void showPreview(TextView source, String text) {

		int[] location = new int[2];
		source.getLocationOnScreen(location);

		// A fresh preview view is created on each press. Its text view is found by the fixed id
		// 299.
		preview = SecureKeyboard.createPreviewView(activity);
		TextView previewTextView = (TextView) preview
				.findViewById(299);
		previewTextView.setTextColor(Color.BLACK);
		previewTextView.setBackgroundResource(R.drawable.key_preview_background);
		previewTextView.setText(text);
		previewTextView.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) previewTextView
				.getLayoutParams();
		// The bubble is a ninth of the screen width wide and a seventh tall. On a 1080px-wide
		// screen that is 120 by 154 after integer division.
		rlp.width = ScreenMetrics.screenWidth / 9;
		rlp.height = ScreenMetrics.screenWidth / 7;
		// The margins place the bubble 2dp left of the key's screen x and 80dp above its screen y,
		// so it appears over the pressed key.
		rlp.setMargins(location[0] - SecureKeyboard.dpToPx(activity, 2),
				location[1] - SecureKeyboard.dpToPx(activity, 80), 0, 0);
		previewTextView.setLayoutParams(rlp);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				previewWidth, previewHeight);
		params.format = PixelFormat.RGBA_8888;
		// Assigning the flags replaces the window defaults with only keep-screen-on.
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

		windowManager.addView(preview, params);
	}

}
