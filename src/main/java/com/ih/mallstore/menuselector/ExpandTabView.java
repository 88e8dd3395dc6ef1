package com.ih.mallstore.menuselector;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

/**
 * Bar of filter tabs; a tap on a tab drops its panel down below the bar, a second tap (or Back)
 * closes it.
 */
public class ExpandTabView extends LinearLayout {

	private final ArrayList<ToggleButton> tabs = new ArrayList<ToggleButton>();
	private final ArrayList<View> panels = new ArrayList<View>();
	private PopupWindow popupWindow;
	private int selectedIndex = -1;

	public ExpandTabView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/** One tab per text, each opening the panel at the same index. */
	public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
		removeAllViews();
		tabs.clear();
		panels.clear();
		for (int i = 0; i < textArray.size() && i < viewArray.size(); i++) {
			final int index = i;
			ToggleButton tab = new ToggleButton(getContext());
			tab.setText(textArray.get(i));
			tab.setTextOn(textArray.get(i));
			tab.setTextOff(textArray.get(i));
			tab.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle(index);
				}
			});
			addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			tabs.add(tab);
			panels.add(viewArray.get(i));
		}
	}

	/** Shows title on the tab at position. */
	public void setTitle(String title, int position) {
		if (position >= 0 && position < tabs.size()) {
			ToggleButton tab = tabs.get(position);
			tab.setTextOn(title);
			tab.setTextOff(title);
			tab.setText(title);
		}
	}

	private void toggle(int index) {
		boolean wasOpen = selectedIndex == index;
		onPressBack();
		if (wasOpen) {
			return;
		}
		View panel = panels.get(index);
		if (panel.getParent() instanceof ViewGroup) {
			((ViewGroup) panel.getParent()).removeView(panel);
		}
		popupWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.showAsDropDown(this);
		tabs.get(index).setChecked(true);
		if (panel instanceof Toggleable) {
			((Toggleable) panel).show();
		}
		selectedIndex = index;
	}

	/**
	 * Closes the open panel. Returns true when one was open, so Back is consumed by the menu.
	 */
	public boolean onPressBack() {
		if (selectedIndex < 0) {
			return false;
		}
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		View panel = panels.get(selectedIndex);
		if (panel instanceof Toggleable) {
			((Toggleable) panel).hide();
		}
		tabs.get(selectedIndex).setChecked(false);
		selectedIndex = -1;
		return true;
	}
}
