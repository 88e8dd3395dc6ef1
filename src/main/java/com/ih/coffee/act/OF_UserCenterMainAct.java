/*
 * User centre screen. On every resume it shows the logged-in phone and level from preferences, or
 * a login prompt. It loads the stored avatar URL once. Avatar changes run in steps.
 * onActivityResult decodes a gallery (result code 153) or camera (136) image, rotates and scales
 * it to the screen, and passes it with the phone to AvatarSaveThread. When handler gets a message
 * carrying "phoneTxt", it opens the system crop screen with request 102. The crop result is
 * rounded, saved as a PNG named after the phone, and uploaded by UploadTask with
 * AvatarUploadCallback.
 */
package com.ih.coffee.act;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.http.CoffeeApi;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.ImageFileUtils;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.progress;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.DialogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 *@description :个人中心
 */
public class OF_UserCenterMainAct extends OF_AppFrameAct {

	private static final String IMAGE_UNSPECIFIED = "image/*";
	Dialog progressDialog;
	private TextView myPhone_tv;
	private TextView myCent_tv;
	private TextView myMoney_tv;
	private ImageView camares_img;
	private RelativeLayout mShop_rel, mMenu_rel, mWallet_rel, mOut_rel;
	private RelativeLayout fixPassword_rel, fix_payPassword_rel, resetPay_rel,
			resetHand_rel;
	private Bitmap resizeBmp;
	private Bitmap myBitmap;

	CoffeeApi mHandler, mHandler2;

	TextView user_level;
	ImageView head_Img;
	String order_type = "";
	String picUrl = "";
	/**
	 * Once set, later resumes no longer reload the remote avatar, even if the stored URL changes.
	 */
	private boolean setImage = false;
	ImageLoader imageloader;
	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_center);
		imageloader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().build();

		initHandle();
		initView();
		initData();
	}

	
	private void initView() {
		_setHeaderTitle("个人中心");
		progressDialog = progress.getProgressDialog(this, "数据加载中...");
		camares_img = (ImageView) findViewById(R.id.img_camers);
		myPhone_tv = (TextView) findViewById(R.id.user_my_phone);
		myPhone_tv.setOnClickListener(listener);
		myCent_tv = (TextView) findViewById(R.id.user_my_cent);
		myMoney_tv = (TextView) findViewById(R.id.user_my_money);
		user_level = (TextView) findViewById(R.id.user_level);
		head_Img = (ImageView) findViewById(R.id.photo_icon);
		head_Img.setOnClickListener(listener);
		findViewById(R.id.menu_relat).setOnClickListener(listener);
		findViewById(R.id.out_relat).setOnClickListener(listener);
		findViewById(R.id.shop_relat).setOnClickListener(listener);
		findViewById(R.id.manage_relat).setOnClickListener(listener);
		findViewById(R.id.wallet_relat).setOnClickListener(listener);
		findViewById(R.id.fix_relat).setOnClickListener(listener);
		findViewById(R.id.fix_pay_relat).setOnClickListener(listener);
		findViewById(R.id.reset_relat).setOnClickListener(listener);
		findViewById(R.id.hand_relat).setOnClickListener(listener);
		_setRightHome(R.drawable.icon_set, new OpenSettingsListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		String phone = PrefsUtil.getString(this, "phone");
		String imageUrl = PrefsUtil.getString(this, "userImageUrl");
		String level = PrefsUtil.getString(this, "userLevel");
		String token = PrefsUtil.getToken(this);
		// A missing value comes back as the "___no_data___" marker; if either the phone or the
		// token is missing, the screen treats the user as logged out.
		if (phone.equals("___no_data___") || token.equals("___no_data___")) {
			myPhone_tv.setText("点击登录");
			myPhone_tv.setTextSize(18);
			user_level.setVisibility(View.GONE);
		} else {
			myPhone_tv.setText(phone);
			myPhone_tv.setTextSize(18);
			user_level.setText(level);
			user_level.setVisibility(View.VISIBLE);
			// The image is loaded only when a stored URL exists, and only on the first logged-in
			// resume.
			if (!setImage && !imageUrl.equals("___no_data___")) {
				setImage = true;
				picUrl = imageUrl;
				imageloader.displayImage(picUrl, head_Img, options);
			}
		}
	}

	
	private void initData() {

		myCent_tv.setText("109");
		myMoney_tv.setText("1002");
		head_Img.setBackgroundResource(R.drawable.icon_head);

	}

	View.OnClickListener listener = new UserCenterClickListener(this);

	String phoneTxtName = "";

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs on the UI
	 * thread, where it can dismiss the dialog and start the crop activity.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle b = msg.getData();
			String str = b.getString("phoneTxt");
			// Saved for the request-102 branch, which names the saved and uploaded file after it.
			phoneTxtName = str;
			File icon = ImageFileUtils.getImageFile(phoneTxtName + ".png",
					OF_UserCenterMainAct.this);
			progressDialog.dismiss();
			startPhotoZoom(Uri.fromFile(icon));
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A gallery result (153) with no data is skipped. A camera result (136) may have no data,
		// because it falls back to the file at headPath.
		if (data != null || resultCode != 153) {
			int degree = 0;
			ContentResolver resolver = getContentResolver();
			// The result code, not the request code, decides gallery or camera here. The crop
			// reply is handled only when the result code is neither 136 nor 153.
			if ((resultCode == 136) || (resultCode == 153)) {

				progressDialog.show();
				try {
					if (resultCode == 153) {

						Uri originalUri = Uri.parse(data.getData().toString());
						myBitmap = getPicFromBytes(
								readStream(resolver
										.openInputStream(originalUri)), null);
						// A landscape gallery image is turned upright by a fixed 90 degrees; for
						// example, 1600×1200 gives degree 90.
						if (myBitmap.getWidth() > myBitmap.getHeight()) {
							degree = 90;

						}
					} else if (resultCode == 136) {
						if (data == null) {
							myBitmap = BitmapFactory
									.decodeFile(OF_UserSelectPhonoAct.headPath);
						} else {
							Bundle extras = data.getExtras();
							myBitmap = (Bitmap) extras.get("data");

							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							myBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
									baos);
						}

						// Camera images take their angle from the EXIF data of the file at
						// headPath, whichever source the bitmap came from.
						if (resultCode == 136)
							degree = readPictureDegree(OF_UserSelectPhonoAct.headPath);

					}
				} catch (Exception e) {
					progressDialog.dismiss();
					DialogUtil.showToast(OF_UserCenterMainAct.this, "获取图片失败");
				}

				if (myBitmap != null) {

					// 旋转并按屏幕尺寸缩放图片
					Matrix matrix = new Matrix();
					matrix.postRotate(degree);
					int mBitmapWidth = myBitmap.getWidth();
					int mBitmapHeight = myBitmap.getHeight();

					// The longer side is scaled to match the screen, measured before rotation. For
					// example, 2000×1000 with a screen width of 1080 gives a scale of 0.54; after
					// a 90-degree turn the result is 540×1080.
					if (mBitmapWidth > mBitmapHeight) {
						float wsize = ((float) ScreenUtils
								.getScreenWidth(getApplicationContext())) / mBitmapWidth;
						matrix.postScale(wsize, wsize);
					} else {
						float wsize = ((float) ScreenUtils
								.getScreenHeight(getApplicationContext())) / mBitmapHeight;
						matrix.postScale(wsize, wsize);
					}

					Bitmap mBitmapXY = Bitmap.createBitmap(myBitmap, 0, 0,
							mBitmapWidth, mBitmapHeight, matrix, true);
					// createBitmap can return the source itself when nothing changes, so the
					// source is recycled only when a new bitmap was made.
					if (mBitmapXY != myBitmap) myBitmap.recycle();
					myBitmap = null;

					String mPhone = PrefsUtil
							.getString(OF_UserCenterMainAct.this, "phone");
					AvatarSaveThread thread = new AvatarSaveThread(
							OF_UserCenterMainAct.this, mPhone, mBitmapXY);
					thread.start();

					// The progress dialog is left showing here; handleMessage dismisses it.
					return;
				}
				// Reached when no bitmap could be decoded, so the dialog opened above is closed
				// here.
				progressDialog.dismiss();

			} else if (requestCode == 102) {

				// Reads the "data" extra that the crop request asked for with return-data.
				Bundle extras = data != null ? data.getExtras() : null;
				if (extras != null) {
					progressDialog.show();
					Bitmap resizeBmp1 = extras.getParcelable("data");

					resizeBmp1 = toRoundCorner(resizeBmp1, 15);
					Bitmap newBit = resizeBmp1;
					ImageFileUtils.saveBitmap(newBit, phoneTxtName,
							OF_UserCenterMainAct.this);
					// The file named phoneTxtName + ".png" is uploaded under that same name.
					File icon = ImageFileUtils.getImageFile(phoneTxtName + ".png",
							OF_UserCenterMainAct.this);

					AvatarUploadCallback callback = new AvatarUploadCallback(
							OF_UserCenterMainAct.this);
					UploadTask task = new UploadTask(callback);
					task.execute(icon, phoneTxtName + ".png");
				}

			}
		}

	}

	/**
	 * @description 裁剪图片
	 */
	public void startPhotoZoom(Uri uri) {

		// Asks for a square crop of 350×350 returned inline as "data". The result comes back to
		// onActivityResult with request code 102.
		Intent intent = new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 350);
		intent.putExtra("outputY", 350);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, 102);

	}

	/**
	 * @description 读取文件流
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		// Copies the stream in 1024-byte chunks until read returns -1; the finally block closes
		// the input even if reading fails.
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		try {
			while ((len = inStream.read(buffer)) != -1) {
				outSteam.write(buffer, 0, len);
			}
			byte[] data = outSteam.toByteArray();
			outSteam.close();
			return data;
		} finally {
			inStream.close();
		}
	}

	/**
	 * @description 将字节流转成图片
	 */
	public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
		// Null input gives null; options are used only when given.
		if (bytes != null)
			if (opts != null) {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
						opts);
			} else {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		return null;
	}

	private void initHandle() {
		mHandler = new CoffeeApi(this, new UserCenterResponseHandler(this, this,
				true));
		mHandler2 = new CoffeeApi(this, new AvatarUpdateResponseHandler(this,
				this, false));
	}

	/**
	 * For the 350×350 crop output, x and y are 0 and rect covers the whole image.
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, float pixel) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int x;
		int y;
		if (width <= height) {
			x = 0;
			y = height - width;
			height = width;
		} else {
			x = width - height;
			y = 0;
		}
		final Rect rect = new Rect(x, y, height, height);
		final RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// Starts from a fully transparent canvas, so everything outside the drawn shape stays
		// clear.
		canvas.drawARGB(0, 0, 0, 0);
		// Half the diagonal: for a side of 350 this is sqrt(245000)/2 ≈ 247, more than half the
		// side.
		final int radius = (int) (Math.sqrt(height * height * 2.0) / 2.0);
		canvas.drawRoundRect(rectF, radius, radius, paint);

		// With SRC_IN, the bitmap is kept only where the shape was painted; the rest stays
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/*
	 * 旋转图片 @param angle
	 * 
	 * @param bitmap @return Bitmap
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();

		// The angle is applied about the origin, and createBitmap returns a new, filtered bitmap
		// of the rotated size.
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * @param imagePath
	 *            图片的路径
	 * @return int 旋转角度
	 */
	public static int readPictureDegree(String imagePath) {
		// Maps the EXIF orientation tag to 0, 90, 180 or 270. Any other value, such as a flip, and
		// any IOException give 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(imagePath);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

}
