package com.ih.coffee.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

/**
 * Base of the coffee screens: a common header (back, title, right button or text) above the
 * screen's own layout, which setContentView puts into content_fragment.
 */
public abstract class OF_AppFrameAct extends FragmentActivity {
	/**
	 * Records that a header button was hidden.
	 */
	protected boolean flag = false;
	/**
	 * Starts true so the first load refreshes; after a result it holds whether the result asked
	 * for a refresh.
	 */
	protected boolean needRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_content_fragment);
		findViewById(R.id.app_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyBoardCancle();
				finish();
			}
		});
	}

	@Override
	public void setContentView(int layoutResID) {
		FrameLayout content = (FrameLayout) findViewById(R.id.content_fragment);
		View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResID, null);
		content.addView(view, -1, new FrameLayout.LayoutParams(-1, -1));
	}

	protected void _setHeaderTitle(String title) {
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setVisibility(View.VISIBLE);
		headerTitle.setText(title);
	}

	protected View _setHeaderGone() {
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		headerLayout.setVisibility(View.GONE);
		return headerLayout;
	}

	protected void _setLeftBackGone() {
		findViewById(R.id.app_back).setVisibility(View.INVISIBLE);
		flag = true;
	}

	protected void _setLeftBackListener(View.OnClickListener listener) {
		findViewById(R.id.app_back).setOnClickListener(listener);
	}

	protected void _setRightHomeGone() {
		findViewById(R.id.app_home).setVisibility(View.INVISIBLE);
		flag = true;
	}

	protected void _setRightHome(int iconResId, View.OnClickListener listener) {
		ImageButton home = (ImageButton) findViewById(R.id.app_home);
		home.setVisibility(View.VISIBLE);
		home.setOnClickListener(listener);
		home.setImageResource(iconResId);
	}

	/**
	 * The text takes the home button's place; the one-argument form only changes the text.
	 */
	public void _setRightHomeText(String text, View.OnClickListener listener) {
		_setRightHomeText(text);
		findViewById(R.id.tv_app_right).setOnClickListener(listener);
	}

	public void _setRightHomeText(String text) {
		TextView rightText = (TextView) findViewById(R.id.tv_app_right);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(text);
		findViewById(R.id.app_home).setVisibility(View.INVISIBLE);
	}

	protected void _setShowToast(String msg) {
		DialogUtil.showToast(this, msg);
	}

	public void KeyBoardCancle() {
		CommonUtils.hideSoftKeyboard(this);
	}

	/**
	 * The screen itself, for code in inner classes.
	 */
	public Context ByClient() {
		return this;
	}

	/**
	 * Opens the dialer with the number.
	 */
	protected void phone(String number) {
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace(" ", ""))));
	}

	/**
	 * Logs a server message under the screen's name.
	 */
	protected void bullet(String message) {
		LogUtil.log(getClass().getSimpleName(), message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		needRefresh = data != null && data.hasExtra("needRefresh");
	}
}
