package com.ih.paywallet.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The secure number keypad of the amount and phone fields: a popup at the bottom of the screen
 * with the digits in a new random order each time it is built. The key and touch listeners
 * beside this class share its static state.
 */
public class SecureKeypad {

	/** The keypad replaces the system keyboard while this is set. */
	public static boolean enabled = true;

	/** Called by the confirm key. */
	public interface ActionListener {
		void btnAction();
	}

	static ActionListener actionListener;
	/** Shown again whenever the keypad opens. */
	static View anchorView;
	/** Blank space added below the fields so that the keypad does not cover them. */
	static View keypadView;
	static boolean hidden = true;
	static boolean pendingDismiss = false;
	/** Id of the field whose keypad is open, or -1. */
	static int selectedIndex = -1;

	/**
	 * One label per key; digit keys have none. 10 is the dot, 11 hides the keypad, 12 deletes
	 * one character, 13 clears the text before the caret and 14 confirms.
	 */
	static final String[] keyLabels = { "", "", "", "", "", "", "", "", "", "", ".", "隐藏", "删除",
			"清空", "确定" };
	/** Key order, row by row. */
	private static final int[][] ROWS = { { 0, 1, 2, 12 }, { 3, 4, 5, 13 }, { 6, 7, 8, 11 }, { 10, 9, 14 } };

	/** Gives the field the keypad; it opens in the window of anchorLayoutId, which sits in a ScrollView. */
	public static void showKeyboard(Activity activity, EditText editText, int anchorLayoutId,
			boolean hintEnabled, View outsideView, boolean hintColorEnabled) {
		PopupWindow popupWindow = install(activity, editText, hintEnabled);
		LinearLayout layout = (LinearLayout) popupWindow.getContentView();
		editText.setOnFocusChangeListener(new KeypadFocusListener(activity, editText, layout, popupWindow,
				hintEnabled, hintColorEnabled));
		editText.setOnTouchListener(new KeypadTouchListener(activity, editText, anchorLayoutId, popupWindow,
				outsideView));
	}

	/** Like showKeyboard, for screens whose fields need no scrolling and show no hint colours. */
	public static void showKeyboardAlt(Activity activity, EditText editText, int anchorLayoutId,
			boolean hintEnabled, View outsideView, boolean hintColorEnabled) {
		PopupWindow popupWindow = install(activity, editText, hintEnabled);
		LinearLayout layout = (LinearLayout) popupWindow.getContentView();
		editText.setOnFocusChangeListener(new FocusListenerNoHint(activity, editText, layout, popupWindow,
				hintEnabled, hintColorEnabled));
		editText.setOnTouchListener(new KeypadTouchNoScrollListener(activity, editText, anchorLayoutId,
				popupWindow, outsideView));
	}

	private static PopupWindow install(Activity activity, EditText editText, boolean appendDot) {
		ScreenMetrics.cacheScreenMetrics(activity);
		editText.setShowSoftInputOnFocus(false);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.parseColor("#d9dde3"));
		PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOnDismissListener(new KeypadDismissListener2());
		prepareKeypad(activity, editText, layout, popupWindow, appendDot);
		return popupWindow;
	}

	/** Builds the keys into layout, with the digits shuffled. */
	static void prepareKeypad(Activity activity, EditText editText, LinearLayout layout,
			PopupWindow popupWindow, boolean appendDot) {
		layout.removeAllViews();
		String[] digits = SecureKeyboard.indicesToLabels(SecureKeyboard.shuffledIndices(10));
		int keyHeight = SecureKeyboard.dpToPx(activity, 50);
		for (int[] row : ROWS) {
			LinearLayout rowLayout = new LinearLayout(activity);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			for (int key : row) {
				Button button = new Button(activity);
				button.setText(key < 10 ? digits[key] : keyLabels[key]);
				button.setTextColor(key < 11 ? Color.BLACK : Color.parseColor("#1a6fd1"));
				button.setTextSize(18);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, keyHeight, key == 14 ? 2 : 1);
				button.setOnClickListener(new KeyClickListener(key, editText, popupWindow, digits,
						key < 10 ? key : 0, appendDot));
				rowLayout.addView(button, params);
			}
			layout.addView(rowLayout);
		}
	}

	/** Removes the blank space below the fields and forgets the open field. */
	static void resetKeypad() {
		if (keypadView != null && keypadView.getParent() instanceof ViewGroup) {
			((ViewGroup) keypadView.getParent()).removeView(keypadView);
		}
		keypadView = null;
		selectedIndex = -1;
		hidden = true;
	}

	public static void setAnchorView(View view) {
		anchorView = view;
	}

	public static void setActionListener(ActionListener listener) {
		actionListener = listener;
	}

	/** Height of the system navigation bar, 0 when there is none. */
	public static int getNavigationBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}
}
