/*
 * Hosts the main fragment under a sliding side menu, and ties that menu to the account display,
 * support contacts, QR scan results and head-photo changes. Building the menu in initMenuSlide
 * runs initCenter and then initHandle, which create the progress dialog and the CoffeeApi
 * requesters, so onCreate's service-list request depends on that call coming first. A new head
 * photo goes through three steps. First, onActivityResult decodes, rotates, scales and hands the
 * picture to a BitmapSaveThread. Next, SavedImageCropHandler opens the cropper on the saved file.
 * Last, onActivityResult with request 102 rounds, saves and uploads the crop. Back presses use a
 * static flag, reset by ExitFlagResetHandler, so quitting takes two presses.
 */
package com.ih.coffee.scene;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ih.coffee.R;
import com.ih.coffee.act.CM_MessageListAct;
import com.ih.coffee.act.FeedBackAct;
import com.ih.coffee.act.OF_UserSelectPhonoAct;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.login.LoginApiRequester;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.coffee.utils.AppUtils;
import com.ih.paywallet.util.ImageFileUtils;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.ToastUtils;
import com.ih.coffee.utils.progress;
import com.ih.coffee.view.ConfirmDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.view.StatusBarUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.special.ResideMenu.ResideMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import com.ih.impl.util.LogUtil;
import com.ih.mallstore.util.ScreenInfo;

public class CoffeeMain extends FragmentActivity {

	/**
	 * The single MainFragment instance; onActivityResult reaches into its isOutTake and httpClient
	 * when a source 3 QR code is scanned.
	 */
	MainFragment frg = new MainFragment();
	
	boolean toService = false;
	LocationClient mLocationClient = null;

	/**
	 * Static, so every instance shares it; it is set on the first back press and cleared by the
	 * delayed message sent to exithandler.
	 */
	static boolean isExit = false;
	Handler exithandler = new ExitFlagResetHandler(this);
	ImageLoader imageloader;
	DisplayImageOptions options;
	ResideMenu resideMenu;

	private ResideMenu.OnMenuListener menuListener = new ResideMenuCloseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarColor2(this, getResources().getColor(
				R.color.hard_gray));
		View mainView = LayoutInflater.from(this).inflate(
				R.layout.coffee_main_act, null);
		
		if(ScreenUtils.isTallScreen(CoffeeMain.this)){
			// Height is the screen height plus the status-bar height plus 24, for example 1920 +
			// 72 + 24 = 2016.
			setContentView(mainView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils
							.getScreenHeight(this)
							+ ScreenUtils.getStatusBarHeight(this) + 24));
		}else{
			setContentView(mainView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils
							.getScreenHeight(this)
							+ ScreenUtils.getStatusBarHeight(this) + 24));
		}
		
		ScreenInfo.cacheScreenMetrics(this);
		imageloader = ImageLoader.getInstance();
		options = BitmapUtils.createDisplayOptions(R.drawable.icon_head1);

		// initMenuSlide must run before the token check below, because it reaches initHandle,
		// which creates mHandler.
		changeFragment(frg);
		initMenuSlide();
		
		// init location client
		initLocation();
		
		// The service list is requested only when the stored token differs from the
		// "___no_data___" marker.
		tokenid = PrefsUtil.getString(CoffeeMain.this, TokenId);
		if (!tokenid.equals("___no_data___")) {
			mHandler.getServiceList();
		}
	}

	String tokenid;

	private void initLocation() {
		mLocationClient = new LocationClient(this);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(500);// 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
		
		option.setIsNeedAddress(true);
		mLocationClient.setLocOption(option);

		mLocationListener = new LocationListener(this);
		mLocationClient.registerLocationListener(mLocationListener);
		// requestLocation is sent only when start has left the client in the started state.
		mLocationClient.start();
		if (mLocationClient != null && mLocationClient.isStarted())
			mLocationClient.requestLocation();
	}

	private LocationListener mLocationListener;

	@Override
	protected void onDestroy() {
		// Unregisters the listener registered in initLocation and then stops the client; the null
		// check covers a destroy before initLocation ran.
		if (mLocationClient != null) {
			mLocationClient.unregisterLocationListener(mLocationListener);
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	private void initMenuSlide() {

		resideMenu = new ResideMenu(this);
		resideMenu.setBackground(R.color.white);
		resideMenu.attachToActivity(this);
		resideMenu.setShadowVisible(false);
		resideMenu.setScaleValue(0.8f);
		resideMenu.setMenuListener(menuListener);
		resideMenu.setSwipeDirectionDisable(1);
		
		View centerview = LayoutInflater.from(this).inflate(
				R.layout.coffee_center_slide, null);
		// The center slide layout goes into the menu's left panel, and initCenter then wires its
		// rows.
		resideMenu.layoutLeftMenu.addView(centerview);
		initCenter(centerview);
	}

	public void openSlideMenu() {
		resideMenu.openMenu(0);
	}

	/**
	 * Replaces whatever is in main_fragment with the target under the tag "fragment"; onCreate
	 * calls it once, with frg.
	 */
	private void changeFragment(Fragment targetFragment) {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.main_fragment, targetFragment, "fragment")
				.setTransitionStyle(4099)
				.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, returning false without calling super: an open menu is closed,
		// otherwise exit decides whether to quit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (resideMenu.isOpened()) {
				resideMenu.closeMenu();
			} else {
				exit();
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * The first press sets isExit, shows a toast and schedules message 0 for 2000 ms later to
	 * clear the flag. A second press inside that window releases the image loader, exits the app
	 * and finishes. For example, presses at 0 ms and 1500 ms quit, while presses at 0 ms and 2500
	 * ms only show the toast twice.
	 */
	private void exit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			exithandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			com.ih.mallstore.util.AppUtils.initImageLoader(CoffeeMain.this);
			imageloader.clearMemoryCache();
			imageloader.destroy();

			AppUtils.exitApp();
			finish();
		}
	}

	/**
	 * Binds the menu header and rows. The destination, business and service rows go to listener
	 * and the rest to listener2. progressDialog is created here because onActivityResult and
	 * SavedImageCropHandler show and dismiss it.
	 */
	private void initCenter(View thirdview) {
		progressDialog = progress.getProgressDialog(CoffeeMain.this, "数据加载中...");

		camares_img = (ImageView) thirdview.findViewById(R.id.img_camers);
		myPhone_tv = (TextView) thirdview.findViewById(R.id.user_my_phone);
		thirdview.findViewById(R.id.left_destination_layout).setOnClickListener(
				listener);

		myCent_tv = (TextView) thirdview.findViewById(R.id.user_my_cent);
		myMoney_tv = (TextView) thirdview.findViewById(R.id.user_my_money);
		user_level = (TextView) thirdview.findViewById(R.id.user_level);
		head_Img = (ImageView) thirdview.findViewById(R.id.photo_icon);

		thirdview.findViewById(R.id.menu_relat).setOnClickListener(listener2);
		thirdview.findViewById(R.id.out_relat).setOnClickListener(listener2);
		thirdview.findViewById(R.id.shop_relat).setOnClickListener(listener2);
		thirdview.findViewById(R.id.manage_relat).setOnClickListener(listener2);
		thirdview.findViewById(R.id.service_icon).setOnClickListener(listener2);
		thirdview.findViewById(R.id.vip_relat).setOnClickListener(listener2);
		thirdview.findViewById(R.id.settings_relat)
				.setOnClickListener(listener2);
		thirdview.findViewById(R.id.about_relat).setOnClickListener(listener2);
		thirdview.findViewById(R.id.business_relat).setOnClickListener(
				listener);
		thirdview.findViewById(R.id.service_relat).setOnClickListener(listener);
		initHandle();

	}

	
	/**
	 * When com.avoscloud.leanchatlib.a.c.a() returns non-null, the message list opens. Otherwise
	 * the stored image URL, phone and user name are passed to AppUtils.saveCurrentUser and a toast
	 * asks the user to try again.
	 */
	final void setToService(){
		if(com.avoscloud.leanchatlib.a.c.a() != null){
			Intent intent = new Intent(this, CM_MessageListAct.class);
			startActivity(intent);
		} else {
			String name = PrefsUtil.getString(CoffeeMain.this,"userImageUrl");
			String phone = PrefsUtil.getString(CoffeeMain.this,"phone");
			String userName = PrefsUtil.getString(CoffeeMain.this,"username");
			AppUtils.saveCurrentUser(CoffeeMain.this, name, phone, userName);
			ToastUtils.showShortToast(CoffeeMain.this, "服务启动中，请稍后再试");
		}
	}

	/**
	 * The view whose click is replayed through listener2 when an activity returns result code 51.
	 */
	View pressView = null;

	View.OnClickListener listener = new MenuNavigationListener(this);

	String order_type = "";
	View.OnClickListener listener2 = new MainMenuClickListener(this);


	String scoffeeInfo = "";

	CoffeeApi mHandler;
	CoffeeApi mHandler2;
	final private static String TokenId = "tokenid";

	Dialog progressDialog;
	private ImageView camares_img;
	ImageView head_Img;
	private static final String IMAGE_UNSPECIFIED = "image/*";

	private Bitmap myBitmap;
	private TextView myCent_tv, myMoney_tv;
	TextView myPhone_tv;
	TextView user_level;
	String phoneTxtName = "";
	private Bitmap resizeBmp;

	/**
	 * Launches the system crop action on uri with a 1:1 aspect and a 350×350 output returned
	 * inline as the "data" extra. The result arrives in onActivityResult as request 102, which
	 * rounds, saves and uploads it.
	 */
	public void startPhotoZoom(Uri uri) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		
		intent.putExtra("outputX", 350);
		intent.putExtra("outputY", 350);
		
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 102);
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, closes both streams and returns
	 * the bytes. Read errors propagate; the caller in onActivityResult then shows a failure toast.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	/**
	 * Returns null for null bytes; otherwise decodes with opts when they are given, or with
	 * default options.
	 */
	public static Bitmap getPicFromBytes(byte[] bytes,
			BitmapFactory.Options opts) {
		if (bytes != null)
			if (opts != null) {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
						opts);
			} else {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		return null;
	}

	LoginApiRequester baseHandler;

	private void initHandle() {
		baseHandler = new LoginApiRequester(this,
				new LoginResponseHandler(this, this, false));
		mHandler2 = new CoffeeApi(this,
				new OrderResponseHandler(this, this, true));
		mHandler = new CoffeeApi(this, new ProfileUpdateHandler(this, this,
				false));
	}
	
	/**
	 * Draws a circle in the centered square of the bitmap onto a transparent canvas of the same
	 * size, then draws with SRC_IN so the bitmap shows only inside that circle.
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, float roundPX) {
	    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);
	    final Paint paint = new Paint();
	    int i = 0;
	    int j = 0;
	    int k = bitmap.getWidth();
	    int m = bitmap.getHeight();
	    // For 300×400, i = (400 − 300) / 2 = 50 and m = 300, so rect is (0, 50, 300, 350); for
	    // 400×300, j = 50 and rect is (50, 0, 350, 300).
	    if (k <= m) {
			i =(m - k) / 2;
	        m=k;
	    } else {
	         j=(k-m) / 2;
			
	    }
	    final Rect rect = new Rect(j, i, j + m, i + m);
	    final RectF rectF = new RectF(rect);

	    paint.setAntiAlias(true);
	    canvas.drawARGB(0, 0, 0, 0);
	    // The radius is half the square's diagonal, about 212 for a 300 side; that exceeds half
	    // the side, so the rounded rectangle comes out as a circle.
	    int radio = (int) (Math.sqrt(m * m * 2.0) / 2.0);
	    canvas.drawRoundRect(rectF, radio, radio, paint);
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect, rect, paint);
	    return output;
	  }

	/**
	 * Returns a filtered copy of bitmap rotated by angle degrees, with the copy sized to the
	 * rotated bounds.
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();

		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 1 with result 1 carries a scanned code in the "id" extra.
		if (requestCode == 1 && resultCode == 1) {

			String result = data.getStringExtra("id");
			LogUtil.log("qrcode", result);

			// Codes holding both source= and id= are dispatched by source. For example,
			// "…?source=2&id=77" gives source "2" and id "77", which opens Goods_DetailAct with
			// Produce_code 1085. Source 1 opens SGoods_DetailAct with 1100, source 3 loads the
			// goods in frg, and any other source opens the whole code as a URL.
			if (result.contains("source=") && result.contains("id=")) {
				String source = result.split("source=", -1)[1].split("&")[0];
				String id = result.split("id=", -1)[1].split("&")[0];

				if (source.equals("1")) {
					final Intent intent = new Intent(this,
							SGoods_DetailAct.class);
					intent.putExtra("id", id);
					PrefsUtil.putString(this, "Produce_code", "1100");
					com.ih.mallstore.util.AppUtils.saveProduceCodeTmp(this);
					startActivityForResult(intent, 0);
				} else if (source.equals("2")) {
					Intent intent = new Intent(this, Goods_DetailAct.class);
					intent.putExtra("id", id);
					PrefsUtil.putString(this, "Produce_code", "1085");
					com.ih.mallstore.util.AppUtils.saveProduceCodeTmp(this);
					startActivityForResult(intent, 0);
				} else if (source.equals("3")) {
					frg.isOutTake = false;
					frg.httpClient.getGoodsView(id);
				} else {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(result);
					intent.setData(content_url);
					startActivity(intent);
				}
			} else {
				// Without source and id, a table= value, such as "abc" from "…table=abc&x=1", is
				// stored as QRTableCode and used to look up the merchant; an empty value only
				// shows a toast.
				if (result.contains("table=")) {// 店内二维码
					String table = result.split("table=", -1)[1].split("&", -1)[0];
					if (table != null && table.length() > 0) {
						PrefsUtil.putString(this, "QRTableCode", table);
						mHandler2.getMerchantByTable(table);
					} else {
						ToastUtils.showShortToast(CoffeeMain.this, "未识别该二维码");
					}
				} else {
					// Other codes are tried as JSON: an object whose type is "table" supplies its
					// code as the table. Text that is not JSON goes to SGoods_DetailAct as a goods
					// code with fromMain set.
					String json;
					try {
						JSONObject obj = new JSONObject(result);
						json = obj.toString();
					} catch (JSONException e) {
						com.lidroid.xutils.util.LogUtils.e(e.getMessage(), e.getCause());
						json = null;
					}
					if (json != null) {
						if (JsonParser.getStringField(json, "type").equals(
								"table")) {
							String table = JsonParser.getStringField(json,
									"code");
							PrefsUtil.putString(this, "QRTableCode",
									table);
							mHandler2.getMerchantByTable(table);
						}
					} else {
						final Intent intent = new Intent(this,
								SGoods_DetailAct.class);
						intent.putExtra("code", result);
						intent.putExtra("fromMain", true);
						PrefsUtil.putString(this, "Produce_code", "1100");
						com.ih.mallstore.util.AppUtils.saveProduceCodeTmp(this);
						startActivityForResult(intent, 0);
					}
				}

			}
		}
		// Result code 51 replays the last menu click, whatever the request code was.
		if (resultCode == 51 && pressView != null) {
			listener2.onClick(pressView);
		}

		// The photo handling runs for every result except 153 without data; result codes other
		// than 136 and 153 matter here only for the crop request 102.
		if (data != null || resultCode != 153) {
			ContentResolver resolver = getContentResolver();

			if (resultCode != 136 && resultCode != 153) {
				if (requestCode == 102) // 切图修改头像
				{
					if (data != null) {
						Bundle extras = data.getExtras();
						if (extras != null) {
							
							progressDialog.show();

							// The cropped bitmap is the "data" extra requested by startPhotoZoom.
							// It is rounded, saved as phoneTxtName + ".png", and that same file is
							// uploaded under that name; SavedImageCropHandler set phoneTxtName
							// before opening the cropper.
							Bitmap photo = toRoundCorner(
									(Bitmap) extras.getParcelable("data"),15);

							ImageFileUtils.saveBitmap(photo, phoneTxtName, CoffeeMain.this);
							File file = ImageFileUtils.getImageFile(phoneTxtName + ".png",
									CoffeeMain.this);
							new UploadTask(new PicUploadListener(CoffeeMain.this)).execute(
									file, phoneTxtName + ".png");

						}
					}
				}
			} else {
				// Result codes 136 and 153 deliver a raw photo that still needs orienting, scaling
				// and the crop step.
				progressDialog.show();

				int degree = 0;
				// Result 153 carries a content URI: the bytes are read and decoded, and a
				// landscape image (width greater than height) is turned 90 degrees, while a
				// portrait or square one stays at 0.
				if (resultCode == 153) {
					try {
						byte[] mContent = readStream(resolver
								.openInputStream(Uri.parse(data.getData()
										.toString())));
						myBitmap = getPicFromBytes(mContent, null);
						int r_w = myBitmap.getWidth();
						int r_h = myBitmap.getHeight();

						if (r_w > r_h) {
							degree = 90;
						} else {
							degree = 0;
						}
					} catch (Exception e) {
						progressDialog.dismiss();
						DialogUtil.showToast(CoffeeMain.this,"获取图片失败");
					}

				} else {
					try {
						// For 136, the bitmap comes from the file at
						// OF_UserSelectPhonoAct.headPath when there is no data, otherwise from the
						// "data" extra; in both cases the angle is read from that file's EXIF
						// orientation.
						if (data == null) {
							myBitmap = BitmapFactory
									.decodeFile(OF_UserSelectPhonoAct.headPath);

						} else {
							myBitmap = (Bitmap) data.getExtras().get("data");
							ByteArrayOutputStream out1 = new ByteArrayOutputStream();
							myBitmap.compress(Bitmap.CompressFormat.JPEG,
									100, out1);
						}

						degree = readPictureDegree(OF_UserSelectPhonoAct.headPath);

					} catch (Exception e) {
						progressDialog.dismiss();
						DialogUtil.showToast(CoffeeMain.this,"获取图片失败");
					}

				}

				if (myBitmap != null) {

					Matrix matrix = new Matrix();
					matrix.postRotate(degree);
					// Width/Height
					int oWidth = myBitmap.getWidth();
					int oHeight = myBitmap.getHeight();
					float factor;
					// Scales the longer side to the matching screen side. A 4000×3000 image on a
					// 1080-wide screen gets factor 1080 / 4000 = 0.27, giving about 1080×810, or
					// 810×1080 when degree is 90.
					if (oWidth > oHeight) {
						factor = (float) ScreenUtils
								.getScreenWidth(getApplicationContext())
								/ (float) oWidth;
					} else {
						factor = (float) ScreenUtils
								.getScreenHeight(getApplicationContext())
								/ (float) oHeight;
					}
					// 缩放值
					matrix.postScale(factor, factor);
					Bitmap newBitmap = Bitmap.createBitmap(myBitmap, 0, 0,
							oWidth, oHeight, matrix, true);
					// createBitmap can return the source itself, so the source is recycled only
					// when a new bitmap was made.
					if (newBitmap != myBitmap) myBitmap.recycle();
					myBitmap = null;
					String phone = PrefsUtil.getString(CoffeeMain.this,
							"phone");
					new BitmapSaveThread(CoffeeMain.this, phone, newBitmap)
							.start();
				}

			}
		}
	}

	/**
	 * Maps the file's EXIF orientation tag to 90, 180 or 270 degrees; normal, mirrored or missing
	 * orientation and any IOException give 0.
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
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
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * Receives messages whose data bundle holds phoneTxt; see SavedImageCropHandler.
	 */
	Handler handler = new SavedImageCropHandler(this);

	String picUrl = "";
	/**
	 * picUrl and setImage let onResume skip reloading the head image when the stored URL has not
	 * changed since it was last shown.
	 */
	boolean setImage = false;

	@Override
	protected void onResume() {
		super.onResume();

		String userName = PrefsUtil
				.getString(CoffeeMain.this, "username");
		// Falls back to the phone number when no user name is stored or the stored one is empty.
		if (userName.equals("___no_data___") || userName.length() == 0) {
			userName = PrefsUtil.getString(CoffeeMain.this,
					"phone");
		}

		String headpicUrl = PrefsUtil.getString(CoffeeMain.this,
				"userImageUrl");
		String userGrand = PrefsUtil.getString(CoffeeMain.this,
				"UserMessage");

		// With a token other than the marker, the name, level and head image are shown; otherwise
		// a login prompt replaces the name and the level is hidden.
		String tokenid = PrefsUtil.getToken(CoffeeMain.this);
		if (!tokenid.equals("___no_data___")) {
			myPhone_tv.setText(userName);
			myPhone_tv.setTextSize(18);
			user_level.setText(userGrand);
			user_level.setVisibility(View.VISIBLE);

			if (!headpicUrl.equals("___no_data___")) {
				if (!headpicUrl.equals(picUrl) || !setImage) {
					setImage = true;
					picUrl = headpicUrl;
					imageloader.displayImage(picUrl, head_Img, options);
				}
			} else {
				head_Img.setImageResource(R.drawable.icon_head1);
			}
		} else {
			myPhone_tv.setText("点击登录");
			myPhone_tv.setTextSize(18);
			user_level.setVisibility(View.GONE);
			
		}

	}

	/**
	 * id is a string resource that names the chosen support option; ids not listed do nothing.
	 */
	public void getOption(int id) {
		switch (id) {
		case R.string.str_main_bottom_weixin_kefu:
			ClipboardManager cm = (ClipboardManager) this
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies a fixed text to the clipboard, then shows a ConfirmDialog built with a
			// WeChatOpener.
			cm.setText("example_service");
			ConfirmDialog dialog = new ConfirmDialog(this, new WeChatOpener(
					this));
			dialog.show();
			break;
		case R.string.str_main_bottom_qq_kefu:
			Intent intent2 = new Intent();
			// Builds a chat URI from the number in str_introduction_free_qq_s; if no app handles
			// it, startActivity throws and a toast asks the user to check that the app is
			// installed.
			try {
				String qqNumber = getResources().getString(
						R.string.str_introduction_free_qq_s);
				intent2.setAction("android.intent.action.VIEW");
				String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
				Uri content_url = Uri.parse(url);
				intent2.setData(content_url);
				startActivity(intent2);
			} catch (Exception e) {
				LogUtil.log("QQ Status", e.toString());
				Toast.makeText(this, "请查看是否安装QQ应用", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.string.str_main_bottom_tel_kefu:
			Intent intent = new Intent();
			String phone = getResources().getString(
					R.string.str_introduction_free_tel);
			try {
				intent.setAction("android.intent.action.DIAL");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Spaces are stripped before dialing, so "12 34" becomes "tel:1234". The DIAL
				// action only fills in the number; if it fails to start, the SIM state is logged
				// and a toast is shown.
				Uri data = Uri.parse("tel:" + phone.replace(" ", ""));
				intent.setData(data);
				startActivity(intent);
			} catch (Exception e) {
				LogUtil.log("SIM STATUS", AppUtils.getSimStateText(this));
				Toast.makeText(this, "该设备不支持拨打电话", Toast.LENGTH_SHORT)
						.show();
			}
			
			break;
		case R.string.str_main_bottom_feedback:
			Intent feedback = new Intent(CoffeeMain.this, FeedBackAct.class);
			startActivity(feedback);
			break;
		}
	}

	/**
	 * Any message this handler processes clears the static isExit flag, which ends the two-press
	 * exit window.
	 */
	static class ExitFlagResetHandler extends Handler {
		final CoffeeMain activity;

		ExitFlagResetHandler(CoffeeMain main) {
			super();
			activity = main;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CoffeeMain.isExit = false;
		}
	}

	/**
	 * Takes phoneTxt from the message bundle, records it as phoneTxtName for the later crop
	 * result, dismisses the loading dialog and opens the cropper on phoneTxt + ".png" from
	 * ImageFileUtils.
	 */
	static class SavedImageCropHandler extends Handler {
		final CoffeeMain activity;

		SavedImageCropHandler(CoffeeMain main) {
			super();
			activity = main;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle b = msg.getData();
			String phoneTxt = b.getString("phoneTxt");
			activity.phoneTxtName = phoneTxt;
			File offsHeadImgFile = ImageFileUtils.getImageFile((phoneTxt + ".png"),
					activity);
			activity.progressDialog.dismiss();
			activity.startPhotoZoom(Uri.fromFile(offsHeadImgFile));
		}
	}
}
