/*
 * Runs the app update screen: it shows the release notes passed in the intent, and as the
 * DownloadCallback for its download task it records the total size, byte progress and file name,
 * then installs the result. Progress and errors become messages for UpdateHandler, which redraws
 * the labels or opens a dialog. A finished download goes to the system package installer only if
 * the file exists and carries this app's package name and signature set; otherwise it is deleted
 * and the retry dialog appears. The update_type extra "2" changes how cancel and back leave the
 * screen.
 */
package com.ih.coffee.update;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.utils.AppUtils;
import com.ih.coffee.view.MessageDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 版本更新界面（用于处理有更新后的逻辑）
 */
public class AppUpdateAct extends OF_AppFrameAct implements DownloadCallback {

	private String TAG = getClass().getName();
	/* 显示SD卡未找到的错误提示信息 */
	public static final int SHOW_TOAST_ERROR_SDCARD_STATE = 1;
	/* 显示SD卡空间不足的错误提示信息 */
	public static final int SHOW_TOAST_ERROR_SDCARD_SIZE = 2;
	/* 显示未知错误 */
	public static final int SHOW_TOAST_ERROR_SDCARD_UNKNOW = 3;
	/* 更新进度 */
	public static final int UPDATE_PROGRESS = 4;

	/* 判断用户是否取消下载 */
	boolean isCancel = false;

	/* 文件总大小 */
	int fileSize = 0;

	/* 已经下载大小 */
	int downloadSize = 0;

	private int progress = 0;

	/**
	 * Empty until onFileName supplies the name; installApk appends it to the APK root path.
	 */
	private String fileName = "";

	/**
	 * Relative to the external storage root; the trailing slash lets a file name be appended
	 * directly.
	 */
	private static final String APK_ROOT_PATH = "/Download/IH/APK/";

	/* SDCard是否可用 */
	static final boolean AVAILABLE = StorageUtils.isExternalStorageMounted();

	private static final int BYTES_PER_KB = 1024;

	/**
	 * Last dialog opened by UpdateHandler; RetryClickListener dismisses it.
	 */
	MessageDialog dialog;

	Button mBtnUpdate;

	TextView mTvProgress, mTvSize;
	ProgressBar mQbProgress;

	private Button mBtnCancel;

	/* 点击按钮事件 */
	private View.OnClickListener mBtnListener = new ButtonClickListener(this);

	/**
	 * Built with the default constructor, so it handles messages on the thread that creates the
	 * activity; all progress and error UI goes through it.
	 */
	Handler mHandler = new UpdateHandler(this);

	/**
	 * Present from the start so the cancel paths can call cancel before any download begins; each
	 * start replaces it, since an AsyncTask instance runs only once.
	 */
	DownloadAsyncTask mDownloadAsyncTask = new DownloadAsyncTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 初始化视图 */
		setupViews();

		getApkRootPath();
	}

	private void setupViews() {
		// 加载布局
		setContentView(R.layout.app_update_act);
		/* 隐藏头 */
		_setHeaderGone();

		String content = getIntent().getStringExtra("content");
		((TextView)findViewById(R.id.app_update_tv_content)).setText(content);

		mQbProgress = (ProgressBar) findViewById(R.id.app_update_pb_progress);
		mTvProgress = (TextView) findViewById(R.id.app_update_tv_progress);
		mTvSize = (TextView) findViewById(R.id.app_update_tv_file_size);
		mBtnCancel = (Button) findViewById(R.id.app_update_btn_cancel);
		mBtnUpdate = (Button) findViewById(R.id.app_update_btn_update);

		String update_type = getIntent().getStringExtra("update_type");
		// Type "2" relabels the cancel button; the same check decides how cancel and back leave
		// the screen.
		if (update_type.equals("2")) {
			mBtnCancel.setText("退出");
		}
		
		/* 绑定按钮点击事件 */
		mBtnCancel.setOnClickListener(mBtnListener);
		mBtnUpdate.setOnClickListener(mBtnListener);

	}

	static String getApkRootPath() {

		String path = Environment.getExternalStorageDirectory().getPath()
				+ APK_ROOT_PATH;

		return path;

	}

	private void installApk() {

		String filePath = getApkRootPath() + fileName;

		File file = new File(filePath);

		// A missing file ends here with no message, leaving the screen open.
		if (file.exists()) {
			if (!isSignedLikeThisApp(file)) {
				// The rejected file is removed before the failure dialog offers a retry.
				file.delete();
				mHandler.sendEmptyMessage(SHOW_TOAST_ERROR_SDCARD_UNKNOW);
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			startActivity(intent);

			// Result code 1 is the same one a normal cancel returns.
			setResult(1);
			finish();

		}

	}

	private boolean isSignedLikeThisApp(File file) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
		// Rejects an archive that cannot be parsed, has no signatures, or names a different
		// package.
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// Signatures are compared as sets, so order and duplicates do not matter, but any
			// extra or missing signature fails.
			return own.signatures != null
					&& new HashSet<Signature>(Arrays.asList(own.signatures))
							.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			// If this package's own info cannot be found, the file is rejected.
			return false;
		}
	}

	@Override
	public void onDownloadPreare() {
	}

	@Override
	public void onChangeProgress(int download) {
		// Stores the byte count; the handler turns it into percent and KB on its own thread.
		downloadSize = download;
		mHandler.sendEmptyMessage(UPDATE_PROGRESS);
	}

	@Override
	public void onCompleted(boolean success, String message) {

		if (success) {
			installApk();
		} else {
			mHandler.sendEmptyMessage(SHOW_TOAST_ERROR_SDCARD_UNKNOW);
		}

	}

	@Override
	public void onFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public boolean onCancel() {
		return isCancel;
	}

	@Override
	public void onDownloadFileSize(int size) {

		File path = Environment.getExternalStorageDirectory();
		StatFs statFs = new StatFs(path.getPath());
		long blockSize = statFs.getBlockSize();
		long blockCount = statFs.getBlockCount();
		long availableBlocks = statFs.getAvailableBlocks();

		// Example: 4096-byte blocks with 1000 free give 4,096,000 bytes, so a 5,000,000-byte file
		// stops the download here and the bar's max is never set.
		if (size > availableBlocks * blockSize) {
			mHandler.sendEmptyMessage(SHOW_TOAST_ERROR_SDCARD_SIZE);
			// From here on onCancel reports true.
			isCancel = true;
			mDownloadAsyncTask.cancel(true);
			return;
		}

		// The bar's max is in bytes, matching the raw byte counts that setProgress later receives.
		mQbProgress.setMax(size);
		fileSize = size;
		mHandler.sendEmptyMessage(UPDATE_PROGRESS);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is always consumed: it cancels any download and leaves the screen.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			isCancel = true;
			mDownloadAsyncTask.cancel(true);
			result = true;
			String update_type = getIntent().getStringExtra("update_type");
			// Type "2" calls AppUtils.exitApp instead of finishing with result 1.
			if (update_type.equals("2")) {
				AppUtils.exitApp();
			}else {
				setResult(1);
				finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
