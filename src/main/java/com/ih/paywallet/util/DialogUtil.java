/*
 * Shows toasts, a progress dialog and confirm or alert dialogs built from the shared dialog
 * layout. Each dialog method first dismisses the current one and then stores the new one in the
 * static field. Because the listener classes dismiss that same field, only the most recently shown
 * dialog is tracked.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;
import com.ih.paywallet.R;

public class DialogUtil {

	/**
	 * This field is package-visible so that CloseDialogListener and DismissDialogListener can
	 * dismiss the current dialog.
	 */
	static Dialog dialog;

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String msg, int time) {
		Toast.makeText(context, msg, time).show();
	}

	private static LayoutInflater inflater = null;
	private static View toastView = null;
	private static TextView toastText = null;
	private static Toast toast = null;

	public static void showCustomToast(Context context, int msgId) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		toastView = inflater.inflate(R.layout.custom_toast, null);
		toastText = (TextView) toastView
				.findViewById(R.id.toastMessage);
		toastText.setText(msgId);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		// The toast sits at the top of the screen, 43dp down, converted by dpToPx.
		toast.setGravity(Gravity.TOP, 0, dpToPx(context, 43));
		toast.setView(toastView);
		toast.show();

	}

	private static ProgressDialog progressDialog = null;

	/**
	 * 显示进度对话框
	 */
	public static void showProgress(Context context, String text) {
		// Any earlier progress dialog is dismissed first, so at most one tracked progress dialog
		// shows at a time.
		dismissProgress();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(text);
		progressDialog.show();
	}

	/**
	 * 关闭进度对话框
	 */
	public static void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static int dpToPx(Context context, float dp) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		// Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 43dp gives
		// 64.5 + 0.5 = 65px.
		int px = (int) (displayMetrics.density * dp + 0.5f);
		return px;
	}

	/**
	 * Unlike the Activity overloads, this one does not check isFinishing, and keeps the cancel
	 * button.
	 */
	public static void showConfirmDialog(Context context, String title,
			String content, OnClickListener onClickListener) {
		dismissDialog();
		dialog = new Dialog(context, R.style.dialogTheme);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog,
				null);
		((TextView) view.findViewById(R.id.dialogTitle))
				.setText(title);
		((TextView) view.findViewById(R.id.dialogContent))
				.setText(content);

		view.findViewById(R.id.dialogConfirm).setOnClickListener(
				onClickListener);

		view.findViewById(R.id.dialogCancel).setOnClickListener(
				new DismissDialogListener());

		dialog.setContentView(view);
		// A non-cancelable dialog ignores the back key, so only the dialog's buttons close it.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 显示对话框
	 */
	public static void showAlertDialog(Activity context, String title,
			String sb) {
		// Skipping a finishing activity avoids opening a dialog window for a screen that is
		// closing.
		if (context.isFinishing())
			return;
		dismissDialog();
		dialog = new Dialog(context, R.style.dialogTheme);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog,
				null);
		((TextView) view.findViewById(R.id.dialogTitle))
				.setText(title);
		((TextView) view.findViewById(R.id.dialogContent)).setText(sb);
		// With cancel hidden, the confirm button alone closes the alert, through
		// CloseDialogListener.
		view.findViewById(R.id.dialogCancel).setVisibility(
				View.GONE);
		view.findViewById(R.id.dialogConfirm).setOnClickListener(
				new CloseDialogListener());
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Calls that pass an Activity resolve to this overload rather than the Context one. Because
	 * the cancel button is hidden, the ok listener is the only way out and must dismiss the dialog
	 * itself, for example with dismissDialog.
	 */
	public static void showConfirmDialog(Activity context, String title,
			String sb, OnClickListener ok) {
		if (context.isFinishing())
			return;
		dismissDialog();
		dialog = new Dialog(context, R.style.dialogTheme);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog,
				null);
		((TextView) view.findViewById(R.id.dialogTitle))
				.setText(title);
		((TextView) view.findViewById(R.id.dialogContent)).setText(sb);
		view.findViewById(R.id.dialogCancel).setVisibility(
				View.GONE);
		view.findViewById(R.id.dialogConfirm).setOnClickListener(ok);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 关闭对话框
	 */
	public static void dismissDialog() {
		// The reference is kept after dismissal, so later calls find a non-showing dialog and do
		// nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
