/*
 * Displays a payment QR code for a membership card, along with the user's name, phone number and
 * photo. setCode builds the code text from a time-based password plus the stored app key and the
 * card's QR value, and setQrcode shows it as text and as a bitmap. A java.util.Timer runs a
 * QrcodeTickTask once a second. That task is cancelled in onStop, replaced in onRestart, and the
 * timer itself is cancelled in onDestroy. While the screen is in the foreground it is kept on and
 * set to full brightness, and both are restored in onPause.
 */
package com.ih.coffee.page;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.CardInfo;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.act.QrCodeFragment;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

public class Coffee_MemberQrcode extends OF_AppFrameAct{
	
	/**
	 * Holds the window brightness read in onResume so that onPause can write it back.
	 */
	Float older = 0f;
	private ImageView qrcodeImg;
	private TextView qrcodeTxt;
	private CardInfo info;
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;
	ProgressBar progress;//进度条
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coffee__member_qrcode);
		info = (CardInfo) getIntent().getSerializableExtra("CardInfo");
		_setHeaderTitle("我的二维码");
		initView();
		startTimer();// 启动定时器
		
		//设置屏幕常亮
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is only created here. It is acquired in onResume and released in onPause,
		// so each acquire has a matching release.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
	}

	Handler handler = new Handler();
	private Timer timer = new Timer();
	private TimerTask task;
	/**
	 * MaxTime is the progress bar's maximum, which initView sets.
	 */
	int MaxTime = 60;
	int currentTime = 0;

	private void initView() {
		// 进度条
		progress = (ProgressBar) findViewById(R.id.my_wallet_qrcode_seekbar);
		progress.setMax(MaxTime);
		qrcodeImg = (ImageView) findViewById(R.id.qrcodeImg);
		qrcodeTxt = (TextView) findViewById(R.id.qrcodeTxt);
		setCode();
		// 姓名
		TextView userName = (TextView) findViewById(R.id.user_my_name);
		userName.setText("姓名：" + info.getUsername());

		// 手机号
		TextView userPhone = (TextView) findViewById(R.id.user_my_phone);
		userPhone.setText("手机号：" + (String) PrefsUtil.getString(this, "phone"));

		ImageView photo = (ImageView) findViewById(R.id.photo_icon);
		ImageLoader.getInstance().loadImage(
				PrefsUtil.getString(this, "userImageUrl"),
				new QrcodeImageListener(this, photo));

	}
	private void setQrcode(String code) {
		qrcodeTxt.setText(code);
		try {
			// A WriterException from encoding is only logged, so the new text is shown while the
			// previous bitmap stays in place.
			qrcodeImg.setImageBitmap(BitmapUtils.createQrCode(this, code));
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The password seed is the SHA-1 hex of totp_key followed by deviceid and sessionid_wallet.
	 * computeTotp turns that seed into the time-dependent part, so the shown code only changes
	 * when setCode runs again.
	 */
	final void setCode() {
		String mkey = (String) PrefsUtil.getString(this, "totp_key");
		String factor = PrefsUtil.getString(this, "deviceid")
				+ PrefsUtil.getString(this, "sessionid_wallet");
		String tpassword = CommonUtils.sha1Hex(mkey + factor);
		// 二维码＝动态密码＋app_key#卡二维码
		String payQrcode = QrCodeFragment.computeTotp(tpassword);
		String qrCode = payQrcode + (String) PrefsUtil.getString(this, "app_key") + "#"
				+ info.getQr_code();

		setQrcode(qrCode);
	}
 
	@Override
	public void onResume() {
		super.onResume();
		wakeLock.acquire();
		WindowManager.LayoutParams layout = getWindow().getAttributes();		
		older = layout.screenBrightness;// 读取当前系统亮度				
		// screenBrightness is a fraction from 0 to 1, and 255 × 0.003921569 ≈ 1.0, so the window
		// goes to full brightness whatever the system setting is.
		layout.screenBrightness = 255.f * 0.003921569f;// 拿到亮度值，并转换
		getWindow().setAttributes(layout);			
	}

	@Override
	public void onPause() {
		super.onPause();
		WindowManager.LayoutParams layout = getWindow().getAttributes();		
		layout.screenBrightness = older;//还原亮度
		getWindow().setAttributes(layout);
		wakeLock.release();
	}

	private void startTimer() {
		task = new QrcodeTickTask(this);
		// The first run starts at once and then repeats every 1000 ms on the timer's own thread.
		timer.scheduleAtFixedRate(task, 0, 1000);
	}

	@Override
	public void onStop() {
		super.onStop();
		// task is set by startTimer in onCreate and onRestart. Cancelling it stops further ticks
		// once the screen is no longer visible.
		if (task != null) {
			stopTimer();
		}
	}

	private void stopTimer() {
		task.cancel();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// A cancelled TimerTask cannot be scheduled again, so startTimer makes a fresh
		// QrcodeTickTask on the same timer each time the activity comes back from being stopped.
		startTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After Timer.cancel no task can be scheduled on this timer again.
		timer.cancel();
	}
}
