package com.ih.mallstore.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Builds the views of the screens that lay out their rows in code. Sizes above zero are dp;
 * DEFAULT_SIZE (-1) fills the parent and -2 wraps the content.
 */
public class ViewUtil {

	public static final int DEFAULT_SIZE = -1;

	private static int size(Context context, int value) {
		return value < 0 ? value : DensityUtil.dpToPx(context, value);
	}

	public static LinearLayout.LayoutParams createLinearParams(Context context, int width, int height) {
		return new LinearLayout.LayoutParams(size(context, width), size(context, height));
	}

	public static RelativeLayout.LayoutParams createRelativeParams(Context context, int width, int height) {
		return new RelativeLayout.LayoutParams(size(context, width), size(context, height));
	}

	/** A text of the given size in sp and colour resource. */
	public static TextView createTextView(Context context, String text, int textSize, int colorId) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTextSize(textSize);
		textView.setTextColor(context.getResources().getColor(colorId));
		return textView;
	}

	public static CheckBox createCheckBox(Context context, String text, int textSize, int colorId) {
		CheckBox checkBox = new CheckBox(context);
		checkBox.setText(text);
		checkBox.setTextSize(textSize);
		checkBox.setTextColor(context.getResources().getColor(colorId));
		return checkBox;
	}

	/** A one-pixel grey line across a vertical layout. */
	public static void addDivider(LinearLayout layout) {
		View line = new View(layout.getContext());
		line.setBackgroundColor(Color.LTGRAY);
		layout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
	}

	/** A one-pixel grey line between the items of a horizontal layout. */
	public static void addSeparator(LinearLayout layout) {
		View line = new View(layout.getContext());
		line.setBackgroundColor(Color.LTGRAY);
		layout.addView(line, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
	}
}
