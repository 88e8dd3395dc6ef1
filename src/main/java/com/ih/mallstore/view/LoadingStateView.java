/*
 * Shows one state at a time, centred in a caller-supplied RelativeLayout: a spinner, a message
 * with a retry button, or an empty-text label. Each show call first removes whatever currentView
 * holds, so the container carries at most one of these views. With the GetData constructor,
 * startLoading and the retry button show the spinner and then ask the callback for data;
 * loadFinish then clears the state or shows the server's message.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.R;
import com.ih.paywallet.util.ResponseParser;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


/***
 * 加载状态信息
 *
 */
public class LoadingStateView {
	private RelativeLayout container;
	private RelativeLayout.LayoutParams layoutParams;
	private Context context;

	private ProgressBar progressBar;
	private TextView emptyText;
	private LinearLayout messageLayout;
	private TextView messageText;
	private Button retryButton;
	private GetData getData;

	/**
	 * Loads a screen's data: 1 when the user taps retry, 2 when startLoading() begins a load.
	 */
	public interface GetData {
		void onSuccess(int preres);
	}

	public LoadingStateView(Context context, RelativeLayout container,
			View.OnClickListener clickListener) {
		this.container = container;
		this.context = context;
		// Shared by all three state views to centre them in the container.
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		initViews(clickListener);
	}

	/**
	 * The retry button and startLoading() call getData back.
	 */
	public LoadingStateView(Context context, RelativeLayout container, GetData getData) {
		// The cast selects the OnClickListener overload for null; the retry listener is replaced
		// right after.
		this(context, container, (View.OnClickListener) null);
		this.getData = getData;
		retryButton.setOnClickListener(new RetryClickListener(this));
	}

	private static class RetryClickListener implements View.OnClickListener {
		final LoadingStateView owner;

		RetryClickListener(LoadingStateView owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// The spinner goes up before the data request, so a loadFinish reached from the
			// callback removes it instead of being hidden by it.
			owner.showLoading();
			owner.getData.onSuccess(1);
		}
	}

	private void initViews(View.OnClickListener clickListener) {
		progressBar = new ProgressBar(context);
		progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.loading_progress));
		emptyText = new TextView(context);
		emptyText.setTextColor(Color.GRAY);
		emptyText.setTextSize(16f);
		messageLayout = new LinearLayout(context);
		messageLayout.setOrientation(LinearLayout.VERTICAL);
		messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		messageText = new TextView(context);
		messageText.setTextColor(Color.GRAY);
		messageText.setTextSize(12f);
		messageText.setPadding(0, 0, 0, 30);
		retryButton = new Button(context);
		retryButton.setOnClickListener(clickListener);
		retryButton.setBackgroundResource(R.drawable.retry_button_bg);
		retryButton.setTextColor(Color.GRAY);
		retryButton.setTextSize(14f);
		retryButton.setText("点击重试");
		messageLayout.addView(messageText);
		messageLayout.addView(retryButton);
	}
	
	/**
	 * The one state view now in container, or null.
	 */
	private View currentView = null;
	public void showLoading() {
		// Removes the previous view first, since addView rejects a view that still has a parent.
		removeCurrent();
		container.addView(progressBar, layoutParams);
		currentView = (View) progressBar;
	}
	
	public void showMessage(String message) {
		removeCurrent();
		messageText.setText(message);
		container.addView(messageLayout, layoutParams);
		currentView = (View) messageLayout;
	}
	
	public void showEmpty(String message) {
		removeCurrent();
		emptyText.setText(message);
		container.addView(emptyText, layoutParams);
		currentView = (View) emptyText;
	}

	public void removeCurrent() {
		// Repeated calls do nothing once currentView is null.
		if (currentView != null) {
			container.removeView(currentView);
			currentView = null;
		}
	}

	/**
	 * Shows the progress and asks getData for the data.
	 */
	public void startLoading() {
		// getData is set only by the GetData constructor; with the other constructor it is null
		// here.
		showLoading();
		getData.onSuccess(2);
	}

	/**
	 * Ends a load with the server's answer: a return_code of "0" clears the state view, any other
	 * shows its message with the retry button.
	 */
	public void loadFinish(String json) {
		if (ResponseParser.getReturnCode(json).equals("0")) {
			removeCurrent();
		} else {
			showMessage(ResponseParser.getReturnMessage(json));
		}
	}
}
