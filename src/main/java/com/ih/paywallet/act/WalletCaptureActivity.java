/*
 * Scans a QR code from the live camera preview or from a picked image, and returns the decoded
 * text as the "id" extra with RESULT_FIRST_USER before finishing. Live decoding starts with a
 * CaptureActivityHandler that initCamera creates once the preview surface exists; handleDecode
 * takes a live result. Picked images are read on the main thread, decoded with ZXing on a
 * DecodeThread, and delivered to resultHandler. Without a camera the screen finishes at once with
 * RESULT_CANCELED and an ERROR_INFO extra.
 */
package com.ih.paywallet.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ih.paywallet.R;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;
import com.zbar.lib.decode.CaptureActivityHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 扫描二维码页面
 */
public class WalletCaptureActivity extends Activity implements SurfaceHolder.Callback {

	private CaptureActivityHandler handler;
	/**
	 * True from surfaceCreated until surfaceDestroyed; onResume uses it to choose between starting
	 * the camera at once and waiting for surfaceCreated.
	 */
	private boolean hasSurface;
	private com.zbar.lib.decode.c inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private static final float BEEP_VOLUME = 0.50f;
	private boolean vibrate;
	/**
	 * Crop rectangle in the coordinates initCamera works with, exposed through the getters and
	 * setters below. All four stay 0 until initCamera succeeds.
	 */
	private int x = 0;
	private int y = 0;
	private int cropWidth = 0;
    private int cropHeight = 0;
    boolean isflash = false;
    private FrameLayout mContainer = null;
    private View mCropLayout = null;
    /**
     * Set true by a successful initCamera and not reset anywhere in this class.
     */
    private boolean isNeedCapture = false;
    private ImageView btn1,btn2;
    ImageView btn3;
    /**
     * Holds 200 dp in pixels once onCreate has run on a device with a camera; otherwise it stays
     * -1.
     */
    private int dis = -1;
    
    public boolean isNeedCapture() {
		return isNeedCapture;
	}

	public void setNeedCapture(boolean isNeedCapture) {
		this.isNeedCapture = isNeedCapture;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getCropWidth() {
		return cropWidth;
	}

	public void setCropWidth(int cropWidth) {
		this.cropWidth = cropWidth;
	}

	public int getCropHeight() {
		return cropHeight;
	}

	public void setCropHeight(int cropHeight) {
		this.cropHeight = cropHeight;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_capture);
		try {

			// On a device without a camera, cancelRequest finishes right away and nothing else is
			// set up, so inactivityTimer stays null, which onDestroy checks for.
			if (!isCameraAvailable()) {
				cancelRequest();
			} else {
				com.zbar.lib.b.c.a(getApplication());

				hasSurface = false;

				inactivityTimer = new com.zbar.lib.decode.c(this);
				
				// zbar 二维码 扫面
				mContainer = (FrameLayout) findViewById(R.id.capture_container);//矩形部分
				mCropLayout = findViewById(R.id.capture_crop_layout);//扫描框部分
				
				// The scan frame is a square half the screen width on each side, for example 540
				// by 540 on a 1080 px wide screen. initCamera uses the same half width.
				int mCropWidth = this.getResources().getDisplayMetrics().widthPixels;//屏幕宽度
		        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCropLayout.getLayoutParams();
		        params.width = mCropWidth/2;
		        params.height = mCropWidth/2;
		        mCropLayout.setLayoutParams(params);
				
				ImageView imageView = (ImageView) findViewById(R.id.capture_scan_line);
				// 扫描线上下往返移动
				TranslateAnimation animation = new TranslateAnimation(
						Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
						Animation.RELATIVE_TO_PARENT, 0f,
						Animation.RELATIVE_TO_PARENT, 0.9f);
				// The scan line moves from the top of its parent to 90% of its height in 1.5 s,
				// then back, and repeats without end.
				animation.setDuration(1500);
				animation.setRepeatCount(-1);
				animation.setRepeatMode(Animation.REVERSE);
				animation.setInterpolator(new LinearInterpolator());
				
				imageView.setAnimation(animation);
				// 选择相册分享 点亮和关闭
				btn1 = (ImageView) findViewById(R.id.capture_btn1);
				btn2 = (ImageView) findViewById(R.id.capture_btn2);
				btn3 = (ImageView) findViewById(R.id.capture_btn3);
				btn1.setOnClickListener(click);
				btn2.setOnClickListener(click);
				btn3.setOnClickListener(click);
				
				dis = DialogUtil.dpToPx(this, 200);
			}

		} catch (Exception e) {
			// Any failure during setup shows a short notice and ends the screen.
			Toast.makeText(this, "打开摄像头失败", 500).show();
			finish();
		}

	}
	
	/**
	 * 开启关闭闪光灯
	 */
	boolean flag = true;
	/**
	 * flag starts true, so the first call takes the first branch, and each later call alternates
	 * between the two.
	 */
	protected void light() {
		if (flag == true) {
			flag = false;
			// 开启闪光灯
			com.zbar.lib.b.c.a().f();
		} else {
			flag = true;
			// 关闭闪光灯
			com.zbar.lib.b.c.a().g();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// SurfaceView预备
		SurfaceView surfaceView = (SurfaceView) this
				.findViewById(R.id.capture_preview);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// Activity从pause->resume执行这里
			initCamera(surfaceHolder);
		} else {
			// Activity最开始启动，执行这里
			surfaceHolder.addCallback(this);
			// SURFACE_TYPE_PUSH_BUFFERS is required for camera preview before Android 3.0 and
			// ignored on later versions.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// 声音资源设定
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes turn the beep off; vibration stays on in every mode.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// 初始化声音
		initBeepSound();
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Nulling the handler lets initCamera create a fresh one after the next resume.
		if (handler != null) {
			handler.a();
			handler = null;
		}
		com.zbar.lib.b.c.a().c();
	}

	@Override
	protected void onDestroy() {
		// The null checks cover onCreate exiting early, and a beep that was never loaded.
		if (inactivityTimer != null) {
			inactivityTimer.b();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * 获取二维码图片的信息(处理线程返回的)
	 * 
	 * @param obj
	 */
	public void handleDecode(String obj) {
		inactivityTimer.a();
		playBeepSoundAndVibrate();

		// Same result code and extra as the picked-image path, so the caller reads both results
		// the same way.
		Intent intent = new Intent();
		intent.putExtra("id", obj);
		// 操作成功
		setResult(RESULT_FIRST_USER, intent);
		finish();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			com.zbar.lib.b.c.a().a(surfaceHolder);
			Point point = com.zbar.lib.b.c.a().b();
			int width = point.y;
			int height = point.x;
			
	        // Example: with a 1080 x 1920 screen and width 1080, height 1920 here, cMargin = (1080
	        // - 540) / 2 = 270, x = 1080 * 270 / 1080 = 270 and y = 1920 * 690 / 1920 = 690.
	        // Multiplying before dividing keeps integer division from losing the scale, while the
	        // crop size set below stays in screen pixels.
	        int cMargin = (this.getResources().getDisplayMetrics().widthPixels-this.getResources().getDisplayMetrics().widthPixels/2)/2;
	        int x = width * cMargin / this.getResources().getDisplayMetrics().widthPixels;
	        int y = height * ((this.getResources().getDisplayMetrics().heightPixels-this.getResources().getDisplayMetrics().widthPixels/2)/2) / this.getResources().getDisplayMetrics().heightPixels ;
	        
	        setX(x);
            setY(y);
            setCropWidth(this.getResources().getDisplayMetrics().widthPixels/2);
            setCropHeight(this.getResources().getDisplayMetrics().widthPixels/2);
            setNeedCapture(true);
            
		} catch (IOException ioe) {
			// If the camera cannot be opened, no handler is created and no live decoding starts.
			return;
		} catch (RuntimeException e) {
			return;
		}
		
		if (handler == null) {
			handler = new CaptureActivityHandler(this);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public Handler getHandler() {
		return handler;
	}

	private void initBeepSound() {
		// Built at most once per instance and only when the beep is enabled. If loading the sound
		// fails, mediaPlayer stays null and playBeepSoundAndVibrate skips the sound.
		if (playBeep && mediaPlayer == null) {
			// The volume on STREAM_SYSTEM is not adjustable, and users found it
			// too loud,
			// so we now play on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				// MediaPlayer keeps its own copy of the descriptor, so the asset file can be
				// closed right after setDataSource.
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;

	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	private final MediaPlayer.OnCompletionListener beepListener = new WalletCaptureCompletionListener(this);

	public boolean isCameraAvailable() {
		PackageManager pm = getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public void cancelRequest() {

		Intent intent = new Intent();
		intent.putExtra("ERROR_INFO", "Camera unavailable");
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	View.OnClickListener click = new WalletCaptureClickListener(this);

	//扫描本地二维码，调用相册，获取图片资源
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with returned data is handled; a cancelled pick brings null data and
		// does nothing.
		if (requestCode == 0 && data != null) {
			try {
				Uri uri = data.getData();
				//图库返回的是content URI，无法直接按文件路径读取，所以直接读取数据流
				InputStream is = getContentResolver().openInputStream(Uri.parse(uri.toString()));
				// The whole image is read into memory on the main thread; only the decoding moves
				// to DecodeThread.
				byte[] buf = readStream(is);
				dialog = new ProgressDialog(WalletCaptureActivity.this);
				// The dialog cannot be cancelled, so it stays up until resultHandler dismisses it
				// on the decode_local message.
				dialog.setCancelable(false);
				dialog.setMessage("解析中请稍后");
				dialog.show();
				DecodeThread decodeThread = new DecodeThread(buf);
				decodeThread.start();

			} catch (Exception e) {
				Log.e("totp", "解析失败", e);
				Toast.makeText(WalletCaptureActivity.this, "没有检测出二维码", 500).show();
			}
		}
	}

	/**
	 * Copies the stream in 1 KB chunks until read returns -1, then closes both streams; an empty
	 * stream gives an empty array.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception{
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while((len=inStream.read(buffer)) != -1){
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	/**
	 * 在后台线程中解析图片里的二维码，结果发送给resultHandler
	 */
	public class DecodeThread extends Thread{
		byte[] data;
		public DecodeThread(byte[] data){
			this.data = data;
		}
		@Override
		public void run() {
			super.run();
			// isQrcode2 returns an empty string, never null, when nothing is found.
			String id = isQrcode2(data);
			Message m = new Message();
			m.what = R.id.decode_local;
			m.obj = id;
			resultHandler.sendMessage(m);
		}
	}

	ProgressDialog dialog;
	/**
	 * Built during construction on the main thread, so it runs on the main looper and may touch
	 * views. Its work happens in dispatchMessage after super, which reaches the empty default
	 * handleMessage.
	 */
	private Handler resultHandler = new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			if (msg.what == R.id.decode_succeeded){
				Log.i("test", "txm: " + (String) msg.obj);
				Intent intent = new Intent();
				intent.putExtra("id", (String) msg.obj);
				// RESULT_CANCELED + 1 equals RESULT_FIRST_USER, the code handleDecode uses.
				setResult(RESULT_CANCELED + 1, intent);
				WalletCaptureActivity.this.finish();
			}else if (msg.what == R.id.decode_failed){

			}else if (msg.what == R.id.decode_local){
				if (dialog != null){
					dialog.dismiss();
				}
				String s = (String) msg.obj;
				// An empty string is how DecodeThread reports that no code was found.
				if (!TextUtils.isEmpty(s)) {
					//解析成功
					Log.i("test", "txm: " + s);
					//把这个图片的二维码传返回去
					Intent intent = new Intent();
					intent.putExtra("id", s);
					setResult(RESULT_CANCELED + 1, intent);
					WalletCaptureActivity.this.finish();
				}else{
					Toast.makeText(WalletCaptureActivity.this, "没有检测出二维码", 500).show();
				}
			}
		}
	};

	/**
	 * 解析二维码图片
	 * @param data
	 * @return
	 */
	private String isQrcode2(byte[] data) {

		BitmapFactory.Options opt= new BitmapFactory.Options();
		// The first decode reads only the image size and allocates no pixels.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opt);
		int bmpWidth = opt.outWidth;
		int bmpHeight = opt.outHeight;
		opt.inJustDecodeBounds = false;
		// The sample size is the pixel count in whole multiples of 1024 x 1024, with a minimum of
		// 1. A 4000 x 3000 image gives 12000000 / 1048576 = 11, which the decoder may round down
		// to a power of two. Bytes that are not an image give a size of -1 by -1, a sample size of
		// 1 and a null bitmap.
		int size = bmpWidth * bmpHeight / (1024 * 1024);
		if(size < 1){
			opt.inSampleSize = 1;
		} else {
			opt.inSampleSize = size;
		}
		Log.i("totp", "sampesize: " + opt.inSampleSize);

		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);

		String result = scanLocal(bitmap);
		// A null from scanLocal, whether from a missing bitmap or from no code found, becomes an
		// empty string.
		if(result == null){
			return "";
		}
		return result;
	}

	public String scanLocal(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// The pixels are copied out and the bitmap is recycled at once, so callers must not use
		// the bitmap after this call.
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		bitmap.recycle();
		bitmap = null;
		RGBLuminanceSource source = new RGBLuminanceSource(width, height,
				pixels);
		// HybridBinarizer turns luminance into black and white block by block, and
		// MultiFormatReader without hints tries each format it supports.
		BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
		MultiFormatReader reader = new MultiFormatReader();
		Result result;
		try {
			// decode throws when no code is found; the exception is caught below and reported as
			// null.
			result = reader.decode(bitmap1);
			return result != null ? result.getText() : null;
		} catch (Exception e) {
			Log.e("QRCODE", "decode exception", e);
		}
		return null;
	}

}
