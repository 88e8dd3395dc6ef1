/*
 * Builds an on-screen keyboard inside a PopupWindow for an EditText and keeps the system keyboard
 * from opening for that field. show() creates the popup's content box with TOOLBAR_ID, masks the
 * field, attaches its focus and touch listeners and fills the box with the number or letter board.
 * Each builder later clears that same box, adds a toolbar row and lays out its keys, so a key
 * listener can swap boards by calling another builder. Key sizes come from ScreenMetrics, which
 * every builder refreshes first. hostActivity, containerId, popupView and shifted are static, so
 * every keyboard in the process shares them.
 */
package com.ih.paywallet.util;

import com.ih.impl.util.LogUtil;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.paywallet.R;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

public class SecureKeyboard {

	public static boolean enabled = true;
	/**
	 * Holds the layout id from the last show() call; dismissPreview uses it to look up the
	 * container in hostActivity.
	 */
	private static int containerId = 0;

	public static void initialize() {
	}

	private final static int CONTAINER_ID = 0xC7;
	private final static int TOOLBAR_ID = 0x63;
	/**
	 * Must equal the id KeyTouchListener looks up (0x12B) to find the preview's TextView.
	 */
	private final static int PREVIEW_ID = 0x12B;
	private final static int ROW_LENGTH = 10;
	private static Activity hostActivity = null;

	/**
	 * Letter board labels in 31 slots, laid out as rows 0–9, 10–18, 19–27 and 28–30. The empty
	 * entries at 19 and 27 are the shift and action keys, and buildLetterKeys sets the labels of
	 * 28 to 30 itself.
	 */
	final static String[] letterKeys = { "q", "w", "e", "r", "t", "y", "u",
			"i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "", "z",
			"x", "c", "v", "b", "n", "m", "", "", "", "" };
	/**
	 * One character per symbol key. An index here is both the key's position in buildSymbolKeys
	 * and the code KeyTouchListener inserts or previews, so reordering this array moves the keys.
	 */
	final static char[] symbolChars = { '¥', '>', '&', '%', '+', '£', ')', ';',
			'=', '~', '}', '/', '-', '.', '|', '^', '`', '#', '_', '€', '<',
			'*', '$', ']', '(', '{', '[', '"' };

	/**
	 * Number pad layout in 21 slots. Each empty entry takes the next shuffled digit label, and the
	 * slots with text keep it, except index 17, whose text is never set.
	 */
	final static String[] symbolKeys = { "/", "?", "!", ":", "abc", "", "", "",
			"@", "", "", "", "", "", "", "", "", "x", ",", ".", "符" };

	/**
	 * Read by buildLetterKeys, only while it builds, to choose upper or lower case labels.
	 */
	static boolean shifted = false;

	static View popupView = null;

	/**
	 * 
	 * @param activity
	 *            Activity that containing the component
	 * @param component
	 *            Component that will get the keyboard
	 * @param layoutId
	 *            layout ID of this activity
	 */
	public static void show(Activity activity, EditText component,
			int layoutId, boolean useNumbers, View containerView) 
	{
		// Remembered so dismissPreview can find the container; dismissPreview resets it once it
		// succeeds.
		hostActivity = activity;
		popupView = null;

		SecureKeyboard.containerId = layoutId;
		LinearLayout box = new LinearLayout(activity);
		box.removeAllViews();
		box.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The builders find this box again with findViewById(TOOLBAR_ID). show passes the box
		// itself as containerView, which still matches because findViewById also checks the view
		// it is called on.
		box.setId(TOOLBAR_ID);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER_VERTICAL);
		box.setBackgroundResource(R.drawable.key_toolbarbg);

		PopupWindow keyboardWindow = new PopupWindow(box,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		keyboardWindow.setBackgroundDrawable(new BitmapDrawable());
		keyboardWindow.setFocusable(false);
		keyboardWindow.setOutsideTouchable(false);
		keyboardWindow.setOnDismissListener(new DismissListener());
		// Hides the typed characters and, with TYPE_NULL, stops the field from asking for an input
		// method.
		component.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		component.setInputType(android.text.InputType.TYPE_NULL);
		// prevent raising the default system keyboard
		if (android.os.Build.VERSION.SDK_INT > 10) {
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// The method is looked up by reflection; if the lookup or the call throws, the stack
			// trace is printed and setup continues with only the soft input mode hidden.
			try {
				Method setShowSoftInputOnFocus = EditText.class.getMethod(
						"setSoftInputShownOnFocus", boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(component, false);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// Both listeners receive the same popup and content box that the builder below fills.
		component
				.setOnFocusChangeListener(new EditTextFocusListener(useNumbers,
						activity, component, box, keyboardWindow));
		component.setOnTouchListener(new KeyboardTouchListener(activity,
				component, layoutId, keyboardWindow, containerView));

		if (useNumbers) {
			buildNumberKeys(activity, component, box, keyboardWindow, useNumbers);
		} else {
			buildLetterKeys(activity, component, box, keyboardWindow);
		}


	}



	/**
	 * Removes popupView from the container that containerId names in hostActivity. It does nothing
	 * unless both statics are set and the container exists, and on success it resets both, so a
	 * second call does nothing.
	 */
	static void dismissPreview() {
		if (popupView != null && hostActivity != null) {
			LinearLayout containerView = (LinearLayout) hostActivity
					.findViewById(containerId);
			if (containerView != null) {
				containerView.removeView(popupView);
				popupView = null;
				hostActivity = null;
			}
		}
	}


	public static void buildLetterKeys(Activity activity, EditText component,
			View containerView, 
			PopupWindow keyboardWindow) 
	{

		// Refresh before reading ScreenMetrics so rotation gives current sizes.
		updateScreenMetrics(activity);
		// Example: width 1080 at density 2.625 gives padding 32 and key width 104; a height of
		// 1920 gives key height 160.
		int height = ScreenMetrics.screenHeight;
		int width = ScreenMetrics.screenWidth;
		int padding = dpToPx(activity, 12);
		int keyWidth = (width - padding) / 10;
		int keyHeight = height / 12;
		int id = 33;
		LinearLayout rowLayout = null;

		LinearLayout board = (LinearLayout) containerView
				.findViewById(TOOLBAR_ID);
		board.removeAllViews();
		addToolbar(board, activity, keyboardWindow);

		for (int i = 0; i < letterKeys.length; i++) {


			if (i == 10) {
				keyWidth = (width - padding) / 10;
			}

			// The bottom row holds three keys, each a third of the usable width and 5 px shorter;
			// with the numbers above, that is 349 by 155.
			if (i == 28) {
				keyWidth = (width - padding) / 3;
				keyHeight -= 5;
			}

			// Rows start at 0, 10, 19 and 28 and are attached to the board at 9, 18, 27 and 30,
			// the last index of letterKeys. This gives rows of 10, 9, 9 and 3 keys.
			if (i == 0 || i == 10 || i == 19 || i == 28) 
			{
				rowLayout = new LinearLayout(activity);
				rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				rowLayout.setGravity(Gravity.CENTER);
				rowLayout.setPadding(3, keyHeight / 6, 3, 3);
			}

			Button key = new Button(activity);
			key.getPaint().setFakeBoldText(true);
			key.setLayoutParams(new LinearLayout.LayoutParams(keyWidth,
					keyHeight));
			// The shift and action keys are one and a half keys wide, so 104 becomes 156.
			if (i == 19 || i == 27) {
				key.setLayoutParams(new LinearLayout.LayoutParams(
						(int) (keyWidth * 1.5), keyHeight));
			}

			key.setId(id++);
			key.setGravity(Gravity.CENTER);

			key.setTextSize(15);

			if( SecureKeyboard.shifted ){
				key.setText(letterKeys[i].toUpperCase());
			} else {
				key.setText(letterKeys[i].toLowerCase());
			}

			if (i == 19) {
				key.setBackgroundResource(R.drawable.key_shift);
			} else if (i == 27) {
				key.setBackgroundResource(R.drawable.key_action);
			} else if (i == 28) {
				key.setText(".?123");
				key.setTextColor(Color.WHITE);
				key.setBackgroundResource(R.drawable.key_special);
			} else if (i == 29) {
				key.setText("");
				key.setTextColor(Color.WHITE);
				key.setBackgroundResource(R.drawable.key_del);
			} else if (i == 30) {
				key.setText("#=+");
				key.setTextColor(Color.WHITE);
				key.setBackgroundResource(R.drawable.key_special);
			} else {
				key.setBackgroundResource(R.drawable.key);
			}

			// The final id is i + 33.
			key.setId(i + 33);
			rowLayout.addView(key);

			if (i == 9 || i == 18 || i == 27 || i == letterKeys.length - 1) {
				board.addView(rowLayout);
			}

			key.setOnTouchListener(new KeyPadTouchListener(activity, i, key,
					component, containerView, keyboardWindow, width,
					height));

			if (i == 27) {
				key.setOnLongClickListener(new ClearBeforeCursorLongClickListener(
						component));
			}

		}

	}
	
	

	public static void buildNumberKeys(Activity activity,
			EditText component, View containerView,
			PopupWindow keyboardWindow, boolean isForNumber) {
		
		// Digits 0–9 in a SecureRandom order, so their positions on the pad change on every build.
		int[] indexes = shuffledIndices(10);
		String[] shuffledNumbers = indicesToLabels(indexes);
		
		int size_table_keys_number = 4;
		int padding = dpToPx(activity, 6);
		updateScreenMetrics(activity);
		
		int height = ScreenMetrics.screenHeight;
		int width =  ScreenMetrics.screenWidth;
		
		// Sizes are counted in units of a twenty-third of the usable width and a fiftieth of the
		// height. For example, 1080 by 1920 at density 2.625 gives padding 16, units of 46 and 38,
		// and first-column keys of 184 by 152.
		int kerKeySizeY1 = height / 50;
		int kerKeySizeX1 = (width - padding) / 23;

		int keyWidth = size_table_keys_number * kerKeySizeX1;
		int keyHeight = size_table_keys_number * kerKeySizeY1;
		LinearLayout rowLayout = null;

		LinearLayout board = (LinearLayout) containerView
				.findViewById(TOOLBAR_ID);
		board.removeAllViews();
		addToolbar(board, activity, keyboardWindow);

		// Keys go into vertical columns, placed side by side in this horizontal row.
		LinearLayout clayout = new LinearLayout(activity);
		clayout.setOrientation(LinearLayout.HORIZONTAL);
		board.addView(clayout);

		int counter_shuffledNumbers = 0;

		for (int i = 0; i < symbolKeys.length; i++) {

			// Columns start at 0, 5, 9, 13 and 17, giving columns of 5, 4, 4, 4 and 4 keys.
			if (i == 0 || i == 5 || i == 9 || i == 13 || i == 17) {
				rowLayout = new LinearLayout(activity);
				rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				rowLayout.setOrientation(LinearLayout.VERTICAL);
				clayout.addView(rowLayout);
			}

			Button key = new Button(activity);
			key.getPaint().setFakeBoldText(true);

			// From index 5 on, keys grow to five units, 230 by 190 in the example; index 17 goes
			// back to four units wide but keeps the taller height.
			if (i == 5) {
				keyWidth = kerKeySizeX1 * (size_table_keys_number + 1);
				keyHeight = kerKeySizeY1 * (size_table_keys_number + 1);
			} else if (i == 17) {
				keyWidth = kerKeySizeX1 * size_table_keys_number;
			}

			key.setLayoutParams(new LinearLayout.LayoutParams(keyWidth,
					keyHeight));

			if (i > 4 && i < 16) {
				key.setBackgroundResource(R.drawable.key);
			} else if (i == 16) {
				key.setText("");
				key.setBackgroundResource(R.drawable.key_del);
			} else if (i == 17) {
				key.setBackgroundResource(R.drawable.key_action);
			} else {
				key.setTextColor(Color.WHITE);
				key.setBackgroundResource(R.drawable.key_special);
			}

			key.setTextSize(18);
			// label index before this key consumes a shuffled number
			int labelIndex = counter_shuffledNumbers;
			// Eleven entries of symbolKeys are empty. The first ten take digits 0 to 9 in shuffled
			// order, and the eleventh, index 16, takes one of the empty padding labels.
			if (symbolKeys[i].equals("")) {
				key.setText(shuffledNumbers[counter_shuffledNumbers++]);
			} else if (i != 17) {
				key.setText(symbolKeys[i]);
			}
			key.setId(i + 33);

			key.setOnClickListener(new KeyPadClickListener(i, isForNumber,
					activity, component, containerView, keyboardWindow,
					shuffledNumbers, labelIndex));
			rowLayout.addView(key);

			key.setOnTouchListener(new DragPreviewTouchListener(activity));

			if (i == 17) {
				key.setOnLongClickListener(new ClearBeforeCursorLongListener(
						component));
			}

			key.setOnLongClickListener(new KeyPadLongClickListener(i, component));

		}

	}


	public static void buildSymbolKeys(Activity activity,
			EditText component, View containerView,
			PopupWindow keyboardWindow) {

		updateScreenMetrics(activity);
		int height = ScreenMetrics.screenHeight;
		int width = ScreenMetrics.screenWidth;
		int padding = dpToPx(activity, 12);
		int keyWidth = (width - padding) / 10;
		int keyHeight = height / 12;
		int id = 5 + 28;
		LinearLayout rowLayout = null;

		LinearLayout board = (LinearLayout) containerView
				.findViewById(TOOLBAR_ID);
		board.removeAllViews();
		addToolbar(board, activity, keyboardWindow);

		// There are 28 symbol keys plus four control keys at 28 to 31; the + 4 must match the
		// cases KeyTouchListener handles.
		for (int i = 0; i < symbolChars.length + 4; i++) {
			// Index 28 is a seventh of the width; from 29 on, keys are a third wide and 5 px
			// shorter.
			if (i == 28) {
				keyWidth = (width - padding) / 7;
			}

			if (i == 29) {
				keyWidth = (width - padding) / 3;
				keyHeight -= 5;
			}

			// Rows begin at 0, 10, 20 and 29 but are attached at 9, 18, 27 and 30, so keys 19, 28
			// and 31 join a row that is already on the board.
			if (i == 0 || i == 10 || i == 20 || i == 29) {
				rowLayout = new LinearLayout(activity);
				rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				rowLayout.setGravity(Gravity.CENTER);
				rowLayout.setPadding(3, keyHeight / 6, 3, 3);
			}

			Button key = new Button(activity);
			key.getPaint().setFakeBoldText(true);
			key.setLayoutParams(new LinearLayout.LayoutParams(keyWidth,
					keyHeight));

			key.setId(id++);
			key.setGravity(Gravity.CENTER);
			key.setTextSize(18);

			if (i < 28) {
				key.setText(String.valueOf(symbolChars[i]));
			}

			// Index 28 is the key KeyTouchListener treats as delete-before-caret, and its long
			// press clears up to the caret.
			if (i == 28) {
				key.setBackgroundResource(R.drawable.key_action);
			} else if (i == 29) {
				key.setText(".?123");
				key.setTextColor(Color.WHITE);
				key.setBackgroundResource(R.drawable.key_special);
			} else if (i == 30) {
				key.setText("");
				key.setBackgroundResource(R.drawable.key_del);
			} else if (i == 31) { // ABC
				key.setText("abc");
				key.setTextColor(Color.WHITE);
				key.setBackgroundResource(R.drawable.key_special);
			} else {
				key.setBackgroundResource(R.drawable.key);
			}

			// KeyTouchListener subtracts 133 from this id to get the key index back, so the two
			// offsets must stay equal.
			key.setId(i + 133);
			rowLayout.addView(key);

			if (i == 9 || i == 18 || i == 27 || i == letterKeys.length - 1) {
				board.addView(rowLayout);
			}

			key.setOnTouchListener(new KeyTouchListener(activity, i, key,
					component, containerView, keyboardWindow, width,
					height));

			if (i == 28) {
				key.setOnLongClickListener(new ClearLongClickListener(component));
			}
		}
	}

	private static void addToolbar(LinearLayout board, Activity activity,
			PopupWindow keyboardWindow) {

		// Every caller refreshes ScreenMetrics first. This bar is screen height / 16.
		int heightToolbar = ScreenMetrics.screenHeight / 16;

		RelativeLayout toolbarCont = new RelativeLayout(activity);
		LinearLayout.LayoutParams layoutC = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		toolbarCont.setPadding(5, 5, 5, 5);

		// The left button closes the popup through DismissClickListener, which also clears the key
		// preview.
		Button btnCancel = new Button(activity);
		btnCancel.setTextColor(Color.WHITE);
		btnCancel.setBackgroundResource(R.drawable.key_special);
		btnCancel.setText("取消");
		btnCancel.setOnClickListener(new DismissClickListener(keyboardWindow));

		RelativeLayout.LayoutParams rLayoutCancel = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, heightToolbar);
		toolbarCont.addView(btnCancel, rLayoutCancel);

		Button btnClose = new Button(activity);
		btnClose.setText("完成");
		btnClose.setOnClickListener(new DismissOnClickListener(keyboardWindow));
		btnClose.setTextColor(Color.WHITE);
		btnClose.setBackgroundResource(R.drawable.key_special);
		RelativeLayout.LayoutParams rLayoutClose = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, heightToolbar);
		rLayoutClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		toolbarCont.addView(btnClose, rLayoutClose);

		board.addView(toolbarCont, layoutC);
	}

	/**
	 * Fisher–Yates shuffle using SecureRandom: step i swaps slot i with a random slot from i to
	 * count − 1. For example, count 3 with draws of 2, 0, 0 turns 0,1,2 into 2,1,0. A count of 0
	 * returns an empty array, and a negative count throws.
	 */
	public static int[] shuffledIndices(int count) {
		int[] shuffledIndices = new int[count];
		for (int i = 0; i < count; i++) {
			shuffledIndices[i] = i;
		}

		Random random = new SecureRandom();
		for (int i = 0; i < count; ++i) {
			int r = i + random.nextInt(count - i);
			int temp = shuffledIndices[i];
			shuffledIndices[i] = shuffledIndices[r];
			shuffledIndices[r] = temp;
		}

		return shuffledIndices;
	}

	/**
	 * Returns 15 labels: slots 0 to 9 hold the given indices as text and slots 10 to 14 are empty
	 * strings. Callers pass exactly ten indices; more than 15 would overrun the array.
	 */
	public static String[] indicesToLabels(int[] indices) {
		int count = 15, padding = 5;
		String[] labels = new String[count];
		for (int j = 0; j < indices.length; j++) {
			labels[j] = "" + indices[j];
		}

		for (int j = 0; j < padding; j++) {
			labels[10 + j] = "";
		}

		return labels;
	}

	/**
	 * Acts only when the window already has a decor view, then asks the input method manager to
	 * hide any keyboard for that window's token.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		View view = activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Picks a fixed pair from the display height alone: up to 486 gives 50 and 55, 800 or more
	 * gives 80 and 85, and anything between, such as 600, gives 60 and 65. The width is only
	 * logged.
	 */
	public static int[] computeKeySizes(Activity activity) {
		int[] results = new int[2];

		Display display = activity.getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();

		if (h <= 486) {
			results[0] = 50;
			results[1] = 55;
		} else if (h >= 800) {
			results[0] = 80;
			results[1] = 85;
		} else {
			results[0] = 60;
			results[1] = 65;
		}

		LogUtil.log("DEMO", "w=" + w + ", h=" + h);
		return results;
	}


	/**
	 * The preview TextView gets RelativeLayout parameters and the id PREVIEW_ID, which
	 * KeyTouchListener relies on to cast and restyle it.
	 */
	public static View createPreviewView(Activity activity) {
		RelativeLayout previewView = new RelativeLayout(activity);
		previewView.removeAllViews();
		previewView.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		previewView.setId(CONTAINER_ID);

		TextView preview = new TextView(activity);
		preview.setId(PREVIEW_ID);
		RelativeLayout.LayoutParams keySize = new RelativeLayout.LayoutParams(
				70, 70);

		preview.setLayoutParams(keySize);

		preview.setGravity(Gravity.CENTER);
		preview.setBackgroundResource(R.drawable.key_previewleft);
		preview.setFocusable(true);
		preview.setFocusableInTouchMode(true);
		preview.setClickable(true);

		previewView.addView(preview);

		return previewView;
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 12 dp at density
	 * 2.625 is 31.5 + 0.5, which gives 32.
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * Writes the shared ScreenMetrics sizes that the builders and addToolbar read.
	 */
	private static void updateScreenMetrics(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		ScreenMetrics.screenWidth = display.getWidth();
		ScreenMetrics.screenHeight = display.getHeight();
	}

}
