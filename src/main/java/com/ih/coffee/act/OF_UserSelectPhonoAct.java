/*
 * Picks an image for its caller. btnPhoto opens the camera with request code 1 and has it write to
 * headPath, btnImages opens a JPEG picker with request code 0, and onActivityResult maps each
 * outcome to its own result code and then finishes. A touch that no child view consumes also
 * finishes the activity. The static helpers decode bytes to a Bitmap and read a stream fully into
 * bytes, and bitmaptoString turns a Bitmap into Base64 text.
 */
package com.ih.coffee.act;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.ih.coffee.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * 选择图片文件
 *
 */
@SuppressLint("NewApi")
@TargetApi(9)
public class OF_UserSelectPhonoAct  extends Activity {
	/** 拍照图片的保存路径 */
	public static final String headPath = new File(Environment.getExternalStorageDirectory(), "test.jpg").getPath();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_select_phono);

		initData();
	}

	/**************************************
	 * Description: 初始化函数
	 *************************************/
	public void initData() {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		this.getContentResolver();
		  
		// Picker results always return 0x0099 with the picker's Intent, whether cancelled or not.
		// Camera results return 0x0077 when cancelled and 0x0088 otherwise.
		if (requestCode == 0) {
			setResult(0x0099, data);
			finish();
		} else if(requestCode == 1){
			if (resultCode == Activity.RESULT_CANCELED) {
				setResult(0x0077, data);
			} else {
				setResult(0x0088, data);
			}
			finish();
		}
	}
	
	/**************************************
	 * Description: 将字节数组解码为Bitmap
	 *************************************/
	public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
		// Null bytes give null, and null opts decode with default options.
		if (bytes != null)
			if (opts != null) {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,opts);
			} else {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		return null;
	} 
	
	/**
	  * InputStream->byte[] 
	  */
	public static byte[] readStream(InputStream is) throws Exception {  
		// Reads 1024-byte chunks until read returns -1, then closes both the buffer and the
		// caller's stream.
		byte[] buffer = new byte[1024]; 
		int len = -1; 
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		while ((len = is.read(buffer)) != -1) { 
			baos.write(buffer, 0, len); 
		} 
		byte[] data = baos.toByteArray(); 
		baos.close(); 
		is.close(); 
		return data; 
	}
	/** 从照相机拍摄照片 */
	public void btnPhoto(View view) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera is asked to write its full image to headPath on external storage.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(headPath)));
		startActivityForResult(intent, 1);
	}
	/** 从相册获取图片 */
	public void btnImages(View view) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// Only "image/jpeg" content is requested from the picker.
		intent.setType("image/jpeg");
		startActivityForResult(intent, 0);
		
	}
	/** 按钮Cancal */
	public void btnCancal(View view) {
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	/**
	 * bitmap--string
	 */
	public String bitmaptoString(Bitmap bitmap, int bitmapQuality) {
		// 将Bitmap转换成字符串
		String string = null;
		try {
			ByteArrayOutputStream bStream = new ByteArrayOutputStream();
			// PNG is lossless, so bitmapQuality does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, bitmapQuality, bStream);
			byte[] bytes = bStream.toByteArray();
			// Base64.DEFAULT inserts line breaks into the text. Any exception, including one from
			// a null bitmap, leaves the returned string null.
			string = Base64.encodeToString(bytes, Base64.DEFAULT);
		} catch (Exception e) {
		}
		return string;
	}
}
