/*
 * Saves, loads and copies image files, frees ImageView bitmaps and unpacks a zip asset.
 * saveBitmap, saveBitmapWithQuality and loadBitmap append ".png" to the given name and resolve it
 * through getImageFile. That method uses IMAGE_DIR, creating it first, when external storage is
 * mounted, and the app cache directory otherwise. So a file saved under one storage state is not
 * found by loadBitmap under the other. I/O errors are not thrown: save and copy return false, and
 * extractZipFromAssets returns -1.
 */
package com.ih.paywallet.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.ih.impl.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public class ImageFileUtils {
	
	/**
	 * 保存bitmap到本地
	 * @param name	Default with '.png' 
	 */
	public static boolean saveBitmap(Bitmap b, String name, Context context) {
		boolean result = true;
		// When the target path exists as a directory, nothing is written and true is still
		// returned.
		File lala = getImageFile(name+".png", context);
		if(!lala.isDirectory()){
			FileOutputStream out;
			try {
				out = new FileOutputStream(lala);
				// The result is compress's own return value; any exception, including one from a
				// null bitmap, turns it into false.
				result = b.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 保存bitmap（压缩）到本地
	 * @param name	Default with '.png' 
	 * @param quality 压缩比
	 */
	public static boolean saveBitmapWithQuality(Bitmap b, String name, Context context, int quality){
		boolean result = true;
		File lala = getImageFile(name+".png", context);
		if(!lala.isDirectory()){
			FileOutputStream out;
			try {
				out = new FileOutputStream(lala);
				// For PNG, Bitmap.compress ignores the quality argument because the format is
				// lossless, so the output matches saveBitmap.
				result = b.compress(Bitmap.CompressFormat.PNG, quality, out);
				out.flush();
				out.close();
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 获取将要保存的图片文件对象
	 * @param fileName 文件名称
	 * @return file 文件目录
	 */
	public static File getImageFile(String fileName, Context context) {
		File file;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			createDirectory(ApiEndpoints.IMAGE_DIR);
			file = new File(ApiEndpoints.IMAGE_DIR, fileName);
		} else {
			// getCacheDir returns an app-private directory that already exists, so no
			// createDirectory call is made here.
			file = new File(context.getCacheDir(), fileName);
		}
		return file;
	}
	
	/**
	 * 创建文件目录
	 * @param path 目录
	 */
	public static void createDirectory(String path){
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	
	/**
	 * 拷贝文件
	 *
	 * @param srFile
	 *            源文件
	 * @param dtFile
	 *            目标文件
	 */
	public static boolean copyFile(File srFile, File dtFile) {
		boolean result = false;
		LogUtil.log("test", "download finish!!!");
		if (!srFile.exists()) {
			return false;
		}
		// An existing target is removed first. The stream below also opens with append false, so
		// either way the copy starts from an empty file.
		if (dtFile.exists()) {
			dtFile.delete();
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new BufferedInputStream(new FileInputStream(srFile));
			out = new BufferedOutputStream(new FileOutputStream(dtFile, false));
			byte[] buffer = new byte[8 * 1024];
			int count;
			while ((count = in.read(buffer, 0, buffer.length)) != -1) {
				out.write(buffer, 0, count);
			}
			out.flush();

			// Set only after every chunk is written and flushed, so a copy that fails partway
			// returns false.
			result = true;
		} catch (IOException e) {
			if (null != in) {
				try {
					if (null != out) {
						out.close();
					}
					// in is nulled after closing so the finally block does not close both streams
					// again.
					in.close();
					in = null;
				} catch (IOException e1) {
					// 关闭失败时忽略
				}
			}
		} finally {
			if (null != in) {
				try {
					if (null != out) {
						out.close();
					}
					in.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}
		return result;
	}
	
	/**从本地获取图片,默认以'.png'格式存储
	 */
	public static Bitmap loadBitmap(String name, Context context){
		// decodeFile returns null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(getImageFile(name+".png", context).toString());
	}
	/**在不用时recycleImageView从View中移除图像
	 */
	public static void recycleImageView(ImageView view) {
		if (view != null) {
			if (view.getDrawable() instanceof BitmapDrawable) {
				BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
				Bitmap bitmap = drawable.getBitmap();
				if (bitmap != null) {
					// recycle frees the pixels, so any other view or code still holding this
					// Bitmap must not draw it afterwards; the view is cleared next.
					bitmap.recycle();
				}
			}
			view.setImageDrawable(null);
		}
	}

	public static int extractZipFromAssets(Context context,String path, String fileName){
		ZipInputStream inZip = null;
		FileOutputStream fileOutputStream = null;
		try{
			AssetManager assetManager = context.getAssets();
			inZip = new ZipInputStream(assetManager.open(fileName));
			fileOutputStream = new FileOutputStream(path);
			// Only the first entry is copied. For a zip with no entries, getNextEntry returns null
			// and read returns -1 at once, so an empty file is written and 1 is returned.
			inZip.getNextEntry();
			byte[] buffer = new byte[1024];
			int length;
			while((length = inZip.read(buffer)) > 0){
				fileOutputStream.write(buffer,0,length);
			}
			fileOutputStream.flush();
			fileOutputStream.close();
			inZip.close();
			return 1;
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}finally{
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				if (inZip != null) {
					inZip.close();
				}
			} catch (IOException e) {
				// 关闭失败时忽略
			}
		}
	}

}
