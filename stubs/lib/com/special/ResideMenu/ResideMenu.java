// Stand-in for the ResideMenu slide menu (com.special.ResideMenu), which no registry serves: a
// frame put between the activity's window and its content. The left menu (layoutLeftMenu, filled
// by the app) lies behind the content; openMenu moves the content aside and scales it down, a
// tap on the moved content or a swipe closes it, and a swipe to the right opens it while the
// static canscroll lets it.
package com.special.ResideMenu;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ResideMenu extends FrameLayout {
	/** Views of the app clear this while they handle a horizontal drag themselves. */
	public static boolean canscroll = true;

	private static final int DIRECTION_LEFT = 0;

	/** The app adds its menu view here. */
	public LinearLayout layoutLeftMenu;

	private View content;
	private float scaleValue = 0.5f;
	private boolean shadowVisible = true;
	private boolean opened;
	private OnMenuListener menuListener;
	private final List<Integer> disabledDirections = new ArrayList<Integer>();
	private float downX;
	private float downY;
	private boolean swiping;

	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}

	public ResideMenu(Activity activity) {
		super(activity);
		layoutLeftMenu = new LinearLayout(activity);
		layoutLeftMenu.setOrientation(LinearLayout.VERTICAL);
		addView(layoutLeftMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layoutLeftMenu.setVisibility(View.GONE);
	}

	public void setBackground(int resId) {
		setBackgroundResource(resId);
	}

	/** Moves the window's content into this frame, above the menu. */
	public void attachToActivity(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setShadowVisible(boolean visible) {
		shadowVisible = visible;
	}

	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	/** No swipe opens or closes the menu of this side (0 left, 1 right). */
	public void setSwipeDirectionDisable(int direction) {
		disabledDirections.add(direction);
	}

	/** Only the left menu exists; it shows beside the content, moved right and scaled down. */
	public void openMenu(int direction) {
		if (content == null)
			return;
		layoutLeftMenu.setVisibility(View.VISIBLE);
		content.setPivotX(0);
		content.setPivotY(getHeight() / 2f);
		content.setScaleX(scaleValue);
		content.setScaleY(scaleValue);
		content.setTranslationX(getWidth() * 0.6f);
		content.setElevation(shadowVisible ? 24f : 0f);
		opened = true;
		if (menuListener != null)
			menuListener.openMenu();
	}

	public void closeMenu() {
		if (content == null)
			return;
		content.setScaleX(1f);
		content.setScaleY(1f);
		content.setTranslationX(0);
		content.setElevation(0f);
		layoutLeftMenu.setVisibility(View.GONE);
		opened = false;
		if (menuListener != null)
			menuListener.closeMenu();
	}

	public boolean isOpened() {
		return opened;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			// a tap on the moved content closes the menu
			if (opened && content != null && ev.getX() >= content.getTranslationX()) {
				closeMenu();
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
			if (!swiping && canscroll && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy) * 2) {
				if (dx > 0 && !opened && !disabledDirections.contains(DIRECTION_LEFT)) {
					swiping = true;
					openMenu(DIRECTION_LEFT);
				} else if (dx < 0 && opened) {
					swiping = true;
					closeMenu();
				}
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
