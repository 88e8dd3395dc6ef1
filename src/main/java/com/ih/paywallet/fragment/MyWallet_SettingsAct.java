/*
 * Hosts SettingsFragment and handles avatar images in three steps. An image picked with request
 * code 1 or 2 is decoded and passed, with the stored phone number, to a SaveBitmapThread. A
 * message reaching the handler then opens a square crop, request 34. The crop result is cut to a
 * circle, saved under phoneTxtName as a png and uploaded by UploadTask. phoneTxtName links these
 * steps, and progressDialog is opened at the pick and dismissed in the handler.
 */
package com.ih.paywallet.fragment;

import com.ih.coffee.util.BitmapUtil;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ImageFileUtils;
import com.ih.paywallet.view.PhotoSelectDialog;

import java.io.File;

public class MyWallet_SettingsAct extends WalletAppFrameAct {
	Dialog progressDialog;
	private static final String IMAGE_UNSPECIFIED = "image/*";
	public static final String headPath = "/mnt/sdcard/test.jpg";
	String phoneTxtName="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// phoneTxtName is restored so that a crop result arriving after the activity is recreated
		// still finds the saved file.
		if (savedInstanceState != null && savedInstanceState.getString("phoneTxtName") != null) {
			phoneTxtName = savedInstanceState.getString("phoneTxtName");
		}
		setContentView(R.layout.wallet_frame);
		toNextFragement(new SettingsFragment(), null);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("phoneTxtName", phoneTxtName);
	}

	/**
	 * The handler reads "phoneTxt" into phoneTxtName and dismisses the dialog opened in
	 * onActivityResult. It starts the crop only if the png file exists. progressDialog must
	 * already be set when a message arrives.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle b = msg.getData();
			phoneTxtName= b.getString("phoneTxt");
			File headfile = ImageFileUtils
					.getImageFile(phoneTxtName+".png", MyWallet_SettingsAct.this);
			progressDialog.dismiss();
			if (headfile.exists()) {
				startPhotoZoom(Uri.fromFile(headfile));
			}
		}

	};

	public void startPhotoZoom(Uri uri) {
		String path = "";
		// The image is copied into MediaStore to get a content URI for the crop intent. A failed
		// load or insert leaves path empty or null, which shows the toast below and stops.
		try {
			Bitmap bitmap = MediaStore.Images.Media.getBitmap(
					getContentResolver(), uri);
			path = MediaStore.Images.Media.insertImage(getContentResolver(),
					bitmap, "", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (path == null || path.length() == 0) {
			DialogUtil.showToast(this, "获取图片失败");
			return;
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.parse(path), IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 350);
		intent.putExtra("outputY", 350);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		// The crop asks for a 1:1, 350×350 result returned in the intent's "data" extra. Request
		// code 34 is matched in onActivityResult.
		startActivityForResult(intent, 34);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 1 and 2 are the pick results resolved by
		// PhotoSelectDialog.getImagePathFromResult.
		if(resultCode == Activity.RESULT_OK && (requestCode==1 || requestCode==2)){
			progressDialog = ProgressDialog.show(this,"", "处理中。。");
			String imgPath =PhotoSelectDialog.getImagePathFromResult(this, requestCode, data);
			Log.i("Upload", "最终选择的图片="+imgPath);
			if(imgPath==null){
				progressDialog.dismiss();
				DialogUtil.showToast(this, "获取图片失败");
			}else{
				Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imgPath);
				// A bitmap that is null or already recycled closes the dialog and stops without a
				// message.
				if (bitmap == null || bitmap.isRecycled()) {
					progressDialog.dismiss();
					return ;
				}
				
				// The stored "phone" value becomes the base of the image file name.
				String phoneTxt = PrefsUtil.getString(this, "phone");
				new SaveBitmapThread(this, phoneTxt, bitmap).start();
			}
		}else if(requestCode==34 && resultCode == Activity.RESULT_OK){
			// This branch runs only for a completed crop. It reuses the progressDialog created in the
			// branch above, or creates one if it is missing.
			File fileOf = ImageFileUtils.getImageFile(phoneTxtName+".png",this);
			// The bitmap in the "data" extra is preferred. If it is missing, the png saved earlier
			// under phoneTxtName is loaded instead.
			Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
			if(bitmap==null){
				bitmap = BitmapUtils.loadBitmapFile(fileOf.toString(), this);
			}
			if(bitmap!=null){
				if(progressDialog==null){
					progressDialog = ProgressDialog.show(this,"", "处理中。。");
				}else{
					progressDialog.show();
				}
				// The circular copy is saved at quality 100 and recycled once written. The png
				// file is then uploaded under the name phoneTxtName.png, and
				// SettingsUploadCallback receives the outcome.
				Bitmap saveBitmap2 = BitmapUtil.cropCircle(bitmap);
				ImageFileUtils.saveBitmapWithQuality(saveBitmap2, phoneTxtName, this, 100);
				if(saveBitmap2!=null){
					saveBitmap2.recycle();
				}
				File f= ImageFileUtils.getImageFile(phoneTxtName+".png",this);
				new UploadTask(new SettingsUploadCallback(this)).execute(f,phoneTxtName+".png");
			}
		}
	}
	
}
