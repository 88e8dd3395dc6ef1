/*
 * Shows the user's payment QR code and regenerates it every 30 seconds. onCreateView renders the
 * first code and starts a one-second Timer. Each tick posts a RefreshRunnable to the Handler,
 * which advances the progress bar and calls refreshCode once progress reaches period. While the
 * fragment is resumed it holds a full wake lock and forces full brightness, and onPause undoes
 * both; onStart and onStop restart and cancel the timer task.
 */
package com.ih.paywallet.act;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigInteger;
import java.util.Timer;
import java.util.TimerTask;

public class QrCodeFragment extends Fragment {

	private MyWallet_RegisterOnlineAct.RegisterCallback callBack;

	private ImageView qrImage;
	private TextView codeView, nameView;

	ProgressBar progressBar;
	/**
	 * Bound to the looper of the thread that constructs the fragment. Timer ticks arrive on the
	 * Timer thread and are posted here so that view updates run on that looper.
	 */
	Handler handler = new Handler();
	private TimerTask refreshTask;
	private Timer timer = new Timer();

	private PageListener listener = new PageListener();

	/**
	 * Tick count per refresh, used both as the progress-bar maximum and by RefreshRunnable as the
	 * reset point; progress counts the ticks since the last refresh.
	 */
	int period = 30;
	int progress = 0;
	private Activity activity;

	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;
	Float savedBrightness = 0f;

	public QrCodeFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {

		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) this
				.getActivity();
		if (act != null) {
			callBack = act.getCallBack();
		}
		View view = inflater.inflate(R.layout.fragment_qrcode, container, false);

		this.progressBar = (ProgressBar) view.findViewById(R.id.qrcode_progress);

		this.progressBar.setMax(this.period);

		// qrcode view
		this.qrImage = (ImageView) view.findViewById(R.id.qrcode_image);

		this.nameView = (TextView) view.findViewById(R.id.qrcode_info_text);

		this.codeView = (TextView) view.findViewById(R.id.qrcode_text);

		((TextView) view.findViewById(R.id.user_name_text)).setText("姓名："
				+ PrefsUtil.getString(getActivity(), "username"));
		((TextView) view.findViewById(R.id.user_phone_text)).setText("手机号："
				+ PrefsUtil.getString(getActivity(), "phone"));

		// 设置头像
		ImageView img = ((ImageView) view.findViewById(R.id.user_avatar));
		ImageLoader.getInstance().loadImage(
				PrefsUtil.getString(getActivity(), "userImageUrl"),
				new AvatarLoadListener(this, img));
		// Uses the parent activity when the host is embedded in one, so the wake lock and
		// brightness apply to the outer window; otherwise it uses the host itself.
		activity = this.getActivity().getParent();
		if (activity == null) {
			activity = this.getActivity();
		}

		powerManager = (PowerManager) activity.getSystemService(this
				.getActivity().POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "My Lock");

		// Drawn once before the timer starts, so a code is visible immediately rather than after
		// the first 30 ticks.
		this.refreshCode(); // 显示二维码

		this.startTimer(); // 启动计时器

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		wakeLock.acquire();

		// 获得窗口句柄
		final WindowManager.LayoutParams attributes = activity.getWindow()
				.getAttributes();
		// 设置程序亮度值，亮度值应在[0~1f]之间，如需要最大亮度度值为255
		savedBrightness = attributes.screenBrightness;
		// 255 times 1/255 gives 1.0, the top of the 0-to-1 range, so the window is at full
		// brightness while the code is shown.
		attributes.screenBrightness = Float.valueOf(255) * (1f / 255f);
		activity.getWindow().setAttributes(attributes);

	}

	@Override
	public void onPause() {
		super.onPause();

		// 获得窗口句柄
		final WindowManager.LayoutParams attributes = activity.getWindow()
				.getAttributes();
		// 恢复原来的亮度值
		attributes.screenBrightness = savedBrightness;
		activity.getWindow().setAttributes(attributes);

		wakeLock.release();

	}

	/**
	 * 刷新二维码 重新生成二维码
	 */
	final void refreshCode() {

		// The secret is the SHA-1 hex of totp_key, deviceid and sessionid_wallet concatenated in
		// that order.
		String result = computeTotp(CommonUtils.sha1Hex(PrefsUtil.getString(getActivity(),
				"totp_key") + PrefsUtil.getString(getActivity(), "deviceid")
				+ PrefsUtil.getString(getActivity(), "sessionid_wallet")));

		// The final text is the OTP, then app_key, a '#', then usercode; the same string is both
		// encoded in the image and shown as text.
		String code = result + PrefsUtil.getString(getActivity(), "app_key") + "#"
				+ PrefsUtil.getString(getActivity(), "usercode");

		this.showQrCode(code);

		codeView.setText(code);
	}

	// interface action listen
	class PageListener implements android.view.View.OnClickListener,
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> adapterview, View view,
				int i, long l) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterview) {
		}

		@Override
		public void onClick(View view) {
			callBack.onBFragmentReady();
		}

	}

	/**
	 * 根据密钥字符串生成当前时间段(30秒)的一次性密码
	 * 
	 * @param s
	 * @return
	 */
	public static String computeTotp(String s) {
		String otp = new BigInteger(s.getBytes()).toString(16); // 生成totp密钥参数
		long time = (System.currentTimeMillis() / 1000); // 获取当前时间 参数 （秒）
		final long tinit = 0; // 计时起点
		System.out.println("time: " + time);
		time = time - tinit;
		String timeHex;
		try {
			// Number of 30-second steps since the epoch. For example, a time of 119 gives step 3,
			// which is padded to 16 hex digits and parsed back to 3 below.
			timeHex = Long.toHexString(time / 30).toUpperCase();
			while (timeHex.length() < 16) {
				timeHex = "0" + timeHex;
			}
			// The hex key and the hex step count go to the HMAC-SHA1 one-time password, 6 digits.
			byte[] key = new BigInteger("10" + otp, 16).toByteArray();
			// toByteArray of "10"+otp starts with a byte that comes from the prefix, and
			// copyOfRange drops it before the key reaches generateOtp. The -1 selects the
			// hash-derived truncation offset, and false omits the Luhn digit.
			return TotpGenerator.generateOtp(java.util.Arrays.copyOfRange(key, 1, key.length),
					Long.parseLong(timeHex, 16), 6, false, -1);
		} catch (Exception e) {
			System.out.println("Error : " + e);
			// This message is returned in place of a code, so refreshCode encodes it in the QR
			// image and shows it as text.
			return "暂时无法获取二维码";
		}
	}

	private void startTimer() {
		refreshTask = new RefreshTask(this);
		// delay 0seconds and execute task per 1second
		timer.scheduleAtFixedRate(refreshTask, 0, 1000);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onCreateView has already started a task, so this only restarts after onStop has cleared
		// refreshTask. The progress count is kept across the stop.
		if (refreshTask == null && getView() != null) {
			this.startTimer();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (refreshTask != null) {
			this.stopTimer();
		}
	}

	private void stopTimer() {
		refreshTask.cancel();
		refreshTask = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the Timer thread itself; cancelling the task in onStop leaves that thread running.
		timer.cancel();
	}

	private void showQrCode(String code) {
		try {
			qrImage.setImageBitmap(BitmapUtils.createQrCode(getActivity(), code));
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

}
