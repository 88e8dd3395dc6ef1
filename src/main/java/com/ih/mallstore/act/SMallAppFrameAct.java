/*
 * Base activity for store screens: it sets a shared frame holding a header bar (back button, home
 * button, title) and a content area, and the overridden setContentView inflates each subclass
 * layout into that content area. Header colors and icons come from stored preferences, where 0
 * means "keep the layout default". The activity registers itself with AppUtils on create and
 * resume and removes itself on destroy. While the "is_start" preference is "1", resume, focus
 * changes and touch down/up each restart the TimerUtil timer. The static MallData collections are
 * written to and read back from the saved instance state.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.util.TimerUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.view.StatusBarUtil;

import java.util.ArrayList;

public abstract class SMallAppFrameAct extends FragmentActivity {
	/**
	 * Set to true by _setLeftBackGone and _setRightHomeGone, to false by _setRightHomeShown, or
	 * set directly through _setFlag.
	 */
	protected boolean flag = false;
	/**
	 * onActivityResult rewrites this after every returned result.
	 */
	protected boolean needRefresh = true;

	private NavClickListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBarUtil.setStatusBarColor2(this, getResources().getColor(R.color.status_bar));

		// Calls super to skip this class's override, which looks up content_fragment; that view
		// only exists once this frame layout is set, so subclasses must call super.onCreate before
		// their own setContentView.
		super.setContentView(R.layout.activity_content_fragment);

		AppUtils.setCurrent(this);

		// One listener serves both nav buttons and tells them apart by view id.
		listener = new NavClickListener();
		app_home = (ImageButton) findViewById(R.id.app_home);
		app_home.setOnClickListener(listener);
		app_back = (ImageButton) findViewById(R.id.app_back);
		app_back.setOnClickListener(listener);

		header_title = (TextView) findViewById(R.id.header_title);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);

		// A stored value of 0 counts as unset, so a color value of 0 can never be applied from
		// preferences.
		int header_layout_color = PrefsUtil.getInt(this, "header_layout_color", 0);
		if (header_layout_color != 0)
			headerLayout.setBackgroundColor(header_layout_color);
		int headerTitleColor = PrefsUtil.getInt(this, "header_title_color", 0);
		if (headerTitleColor != 0) {
			header_title.setTextColor(headerTitleColor);
		}
		int home_icon = PrefsUtil.getInt(this, "app_home_icon", 0);
		if (home_icon != 0) {
			app_home.setImageResource(home_icon);
		}
		int back_icon = PrefsUtil.getInt(this, "app_back_icon", 0);
		if (back_icon != 0) {
			app_back.setImageResource(back_icon);
		}
	}

	/**
	 * Replaces the default back behaviour (finish) with the caller's listener.
	 */
	protected void _setLeftBackListener(View.OnClickListener clickListener) {
		((ImageButton) findViewById(R.id.app_back)).setOnClickListener(clickListener);
	}

	@Override
	public void setContentView(int layoutResID) {
		FrameLayout contentFrame = (FrameLayout) findViewById(R.id.content_fragment);
		// Inflating with a null root drops the layout's own root params; MATCH_PARENT params are
		// applied instead.
		View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResID, null);
		// Index -1 appends to the end, so a second call stacks another layout over the first
		// rather than replacing it.
		contentFrame.addView(view, -1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	protected void _setHeaderTitle(String text) {
		TextView titleView = (TextView) findViewById(R.id.header_title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(text);
	}

	protected View _setHeaderVisible() {
		LinearLayout header = (LinearLayout) findViewById(R.id.header_layout);
		header.setVisibility(View.VISIBLE);
		return header;
	}

	protected void _setHeaderBackground(int resId) {
		// Adds a 3dp top padding before applying the background drawable.
		headerLayout.setPadding(0, DensityUtil.dpToPx(this, 3f), 0, 0);
		headerLayout.setBackgroundResource(resId);
	}

	protected View _setHeaderGone() {
		headerLayout.setVisibility(View.GONE);
		return headerLayout;
	}
	protected View _setHeaderBackgroundResource(int resId) {
		headerLayout.setBackgroundResource(resId);
		return headerLayout;
	}

	protected void _setContentTitle(String text) {
		TextView titleView = (TextView) findViewById(R.id.content_title_tv);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(text);
	}

	/**
	 * INVISIBLE keeps the button's space in the header, unlike GONE.
	 */
	protected void _setLeftBackGone() {
		((ImageButton) findViewById(R.id.app_back)).setVisibility(View.INVISIBLE);
		flag = true;
	}

	protected void _setRightHomeGone() {
		((ImageButton) findViewById(R.id.app_home)).setVisibility(View.INVISIBLE);
		flag = true;
	}

	protected void _setFlag(Boolean f) {
		flag = f;
	}
	ImageButton app_back;
	ImageButton app_home;
	LinearLayout headerLayout;
	TextView header_title;

	protected void _setRightHome(int iconResId, View.OnClickListener clickListener) {
		ImageButton homeButton = (ImageButton) findViewById(R.id.app_home);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(clickListener);
		homeButton.setImageResource(iconResId);
	}

	public void _setRightText(String text, View.OnClickListener clickListener) {
		TextView rightText = (TextView) findViewById(R.id.tv_app_right);
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(clickListener);
		rightText.setText(text);
		// The text takes over the right-side slot, so the home button is hidden.
		app_home.setVisibility(View.INVISIBLE);

	}

	protected void _setRightSearch() {
		// Reuses the home button slot to show a search icon that opens search.
		_setRightHome(R.drawable.icon_search, new OpenSearchClickListener(this));
	}

	protected void _setRightHomeShown() {
		((ImageButton) findViewById(R.id.app_home)).setVisibility(View.VISIBLE);
		flag = false;
	}

	protected void _setShowToast(String text) {
		DialogUtil.showToast(this, text);
	}

	protected void clickShow() {
	}

	private final class NavClickListener implements View.OnClickListener {
		private NavClickListener() {
		}

		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.app_home)
				AppUtils.openMainActivity(SMallAppFrameAct.this);
            else if (id == R.id.app_back)
                finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtils.setCurrent(this);
		// Restarts the timer each time the screen returns to the foreground.
		if (PrefsUtil.getString(this, "is_start").equals("1")) {
			clazzTime();
			LogUtil.log("DemoTest", "small is_start");
		}
	}

	// Restarts the timer while "is_start" is set
	private void clazzTime() {
		TimerUtil.getInstance(this, 5).start();
	}

	@Override
	protected void onDestroy() {
		AppUtils.removeCurrent(this);
		super.onDestroy();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		LogUtil.log("DemoTest", "onAttachedToWindow  is start....");
	}

	/**
	 * Integer.MIN_VALUE cannot collide with ordinary positive menu item ids.
	 */
	protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;

	public void ViewAnimationTop(final View view) {
		/********* 移动 *******/
		AnimationSet animationSetTop = new AnimationSet(true);
		// Moves the view vertically from half its own height below its place up to its place; for
		// a 200px view it starts 100px lower.
		TranslateAnimation translateAnimationTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.0F);
		translateAnimationTop.setDuration(300);
		animationSetTop.addAnimation(translateAnimationTop);
		// Without fillAfter the view would jump back to the start offset when the 300ms run ends.
		animationSetTop.setFillAfter(true); // 动画执行完后停止在最后的状态

		view.startAnimation(animationSetTop);
		animationSetTop.setAnimationListener(new TopAnimationListener(this));
	}

	public void BtnAnimationIn(final View view) {
		/********* 移动 *******/
		AnimationSet animationSetTop = new AnimationSet(true);
		// Starts the view two of its own widths to the right and slides it in horizontally; a
		// 100px button starts 200px to the right.
		final TranslateAnimation t2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		t2.setDuration(300);
		animationSetTop.addAnimation(t2);
		animationSetTop.setFillAfter(true); // 动画执行完后停止在最后的状态
		view.startAnimation(animationSetTop);

		animationSetTop.setAnimationListener(new BtnAnimationListener(this));
	}

	@Override
	public void onSaveInstanceState(final Bundle bundle) {
		// MallData holds these collections in static fields, so they are stored here to survive
		// the activity being recreated.
		bundle.putSerializable("cart", MallData.cart);
		bundle.putSerializable("recent", MallData.recent);
		bundle.putSerializable("addressList", MallData.addressList);
		bundle.putSerializable("addressInvoice", MallData.addressInvoice);
		super.onSaveInstanceState(bundle);
	}

	@Override
	public void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// cart and addressList get new list references from the bundle.
		MallData.cart = (ArrayList) savedInstanceState.getSerializable("cart");

		// recent and addressInvoice are cleared and refilled in place, so code already holding
		// those list objects sees the restored contents.
		MallData.recent.clear();
		MallData.recent.addAll((ArrayList) savedInstanceState.getSerializable("recent"));

		MallData.addressList = (ArrayList) savedInstanceState.getSerializable("addressList");

		MallData.addressInvoice.clear();
		MallData.addressInvoice.addAll((ArrayList) savedInstanceState.getSerializable("addressInvoice"));

	}

	@Override
	public void onWindowFocusChanged(boolean flag) {
		super.onWindowFocusChanged(flag);
		// Gaining or losing window focus also restarts the timer.
		if (PrefsUtil.getString(this, "is_start").equals("1")) {
			clazzTime();
		}

		LogUtil.log("DemoTest", "onWindowFocusChanged--");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only DOWN and UP restart the timer; MOVE and other actions fall through.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (PrefsUtil.getString(this, "is_start").equals("1")) {
				clazzTime();
			}
			LogUtil.log("DemoTest", "onTouchEvent--");
			break;
		}
		// The event is always passed on, so the timer check never consumes touches.
		return super.dispatchTouchEvent(event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent or one without the "needRefresh" extra, such as a cancelled result, sets
		// needRefresh to false.
		if (data != null && data.hasExtra("needRefresh")) {
			needRefresh = true;
		} else {
			needRefresh = false;
		}
	}
}
