/*
 * Final registration step, which builds an avatar and saves the nickname and bio. A picked or
 * camera photo (request 17) is rotated by its EXIF angle, scaled to the screen and handed to an
 * upload thread. handler then starts a square crop (request 34), and that result is cut to a
 * circle, saved and uploaded through UploadTask. setImageUrl records the avatar address, and the
 * profile-save reply in httpCallback stores all three values before going home.
 */
package com.ih.paywallet.act;

import com.ih.coffee.util.BitmapUtil;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ih.paywallet.util.ResponseParser;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ImageFileUtils;
import com.ih.paywallet.util.ScreenMetrics;
import com.ih.paywallet.view.PhotoPickDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class RegisterFinish extends WalletAppFrameAct {
	WalletApiClient mHandler;

	ImageView photo_icon;
	EditText userName;
	EditText userMessage;
	private static final String IMAGE_UNSPECIFIED = "image/*";


	// 读取的网络图片
	ImageLoader imageloader;

	@Override
	public void httpCallback(String name, String content) {
		// Only the profile-save reply is handled and its parsed data is not used. The nickname,
		// bio and picUrl are read at reply time, stored in preferences, and then the home screen
		// opens.
		if(ApiEndpoints.USER_AUTH_SET_PROFILE.equals(name))
		{
			ResponseParser.getData(content);
			PrefsUtil.putString(RegisterFinish.this, "userImageUrl", picUrl);
			PrefsUtil.putString(RegisterFinish.this, "UserMessage", userMessage.getText().toString());
			PrefsUtil.putString(RegisterFinish.this, "username", userName.getText().toString());

			CommonUtils.startHomeActivity(RegisterFinish.this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_finish);
		_setHeaderTitle("注册");
		_setRightTxt("完成", listener);
		// The activity itself is the callback, so replies arrive in httpCallback.
		mHandler = new WalletApiClient(this, this);

		imageloader=ImageLoader.getInstance();
		initView();

	}
	String picUrl="";

	View.OnClickListener listener=new RegisterFinishClickListener(this);

	private void initView() {
		//头像
		photo_icon=(ImageView)findViewById(R.id.photo_icon);
		photo_icon.setOnClickListener(listener);
		//用户昵称
		userName=(EditText)findViewById(R.id.user_name);
		//个人简介
		userMessage=(EditText)findViewById(R.id.user_message);
	}



	private Bitmap myBitmap;



	/**
	 * Expects the saved file's base name under the data key phoneTxt. It keeps that name in
	 * phoneTxtName for the crop result, closes the progress dialog and starts cropping that png.
	 */
	Handler handler=new Handler()
	{
		@Override
		public void handleMessage(Message message)
		{
			super.handleMessage(message);
			Bundle d=message.getData();

			phoneTxtName=d.getString("phoneTxt");
			//1 获取File对象
			File imagefile=ImageFileUtils.getImageFile(phoneTxtName+".png", RegisterFinish.this);
			progressDialog.dismiss();
			startPhotoZoom(Uri.fromFile(imagefile));
		}

	};

	String phoneTxtName="";




	Dialog progressDialog;

	/**
	 * picUrl stays empty until this is called, and httpCallback saves whatever value it holds at
	 * that moment.
	 */
	public void setImageUrl(String url) {
		this.picUrl=url;
		imageloader.displayImage(picUrl, photo_icon);

	}

	/**
	 * Decodes the file and inserts it into MediaStore to get a content URL for the crop action. If
	 * decoding throws or the insert yields nothing, a toast is shown and no crop starts.
	 */
	public void startPhotoZoom(Uri uri) {
		String url="";
		try {
			Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
			url = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// url stays empty when an exception was caught, and insertImage returns null when it fails
		// to insert.
		if (url == null || url.length() == 0) {
			DialogUtil.showToast(this, "获取图片失败");
			return;
		}


		// Asks for a 1:1 crop of 350×350 pixels, and the result returns as request code 34.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.parse(url), IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 350);
		intent.putExtra("outputY", 350);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, 34);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		final ContentResolver resolver = this.getContentResolver();
		// Request 17 is the photo pick. It tries a content URI in the result first, then a bitmap
		// in the extras, and with no result intent it loads the camera file.
		if (requestCode == 17) {

			progressDialog=ProgressDialog.show(this, "", "处理中。。");
			int degree = 0;

			try {
				Uri uri;
				if (data != null && (uri = data.getData()) != null
						&& uri.toString().length() > 0) {
					myBitmap = BitmapUtils
							.decodeBytesWithOptions(BitmapUtils.readStreamBytes(resolver
									.openInputStream(Uri.parse(uri.toString()))), null);

				} else if (data != null) {
					// Only the extras and camera-file branches read the EXIF rotation; a content
					// URI keeps degree 0.
					myBitmap = (Bitmap) data.getExtras().get("data");

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

					degree = CommonUtils.getExifRotation(PhotoPickDialog.CAMERA_FILE);

				} else {
					myBitmap = BitmapUtils
							.loadBitmapFile(PhotoPickDialog.CAMERA_FILE, this);
					degree = CommonUtils.getExifRotation(PhotoPickDialog.CAMERA_FILE);
				}
			} catch (Exception e) {
				DialogUtil.showToast(this, "获取图片失败");
			}


			if (myBitmap != null && !myBitmap.isRecycled()) {
				int width = 0, height = 0;

				Matrix matrix = new Matrix();
				matrix.postRotate(degree);	


				width = myBitmap.getWidth();
				height = myBitmap.getHeight();
				float scale;
				// The longer side is scaled to the matching screen dimension. For example, a
				// 2000×1500 photo on a 1080-wide screen gets scale 0.54, which gives 1080×810
				// before rotation.
				if(width>height)
				{
					scale=((float)ScreenMetrics.getScreenWidth(this)/(float)width);
				}else{
					scale=((float)ScreenMetrics.getScreenHeight(this)/(float)height);
				}

				matrix.postScale(scale, scale);	


				Bitmap	myBitmap2 = Bitmap.createBitmap(myBitmap,0, 0, width, height, matrix,
						true);


				// createBitmap can return the source itself when nothing changes, so the source is
				// recycled only when a new bitmap was made.
				if(myBitmap!=null && myBitmap!=myBitmap2)
				{
					myBitmap.recycle();
				}
				// The upload runs off the main thread. The dialog opened above stays up until
				// handler dismisses it, or until the else branch dismisses it when there is no
				// bitmap.
				RegisterAvatarUploadThread thread=new RegisterAvatarUploadThread(RegisterFinish.this, myBitmap2);
				thread.start();

			} else {
				progressDialog.dismiss();
			}

		} else if (requestCode == 34) {
			// Request 34 is the crop result. It reloads the png named by phoneTxtName, which
			// handler set before cropping.
			Bitmap myBitmap2=BitmapUtils.loadBitmapFile(ImageFileUtils.getImageFile(phoneTxtName+".png", this).toString(), this);
			if(myBitmap2!=null)
			{
				// This reuses the dialog object from the request 17 step, so that step must have
				// run earlier in this activity.
				progressDialog.show();

				// The circular image is saved under phoneTxtName and recycled, and then the file
				// phoneTxtName.png is uploaded under that same name.
				Bitmap bitmap=BitmapUtil.cropCircle(myBitmap2);
				ImageFileUtils.saveBitmapWithQuality(bitmap, phoneTxtName, this, 100);
				if(bitmap!=null)
				{
					bitmap.recycle();
				}

				File imagefile=ImageFileUtils.getImageFile(phoneTxtName+".png", RegisterFinish.this);

				UploadTask task=new UploadTask(new RegisterUploadCallback(this));
				task.execute(imagefile,phoneTxtName+".png");

			}
		}
	}






}
