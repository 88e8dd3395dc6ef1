/*
 * Byte-copying helpers for local files. One copies an Android raw resource to a file, one copies a
 * file to another file, and one extracts the first entry of a zip stored in assets. Each reads
 * through a fixed buffer, catches I/O failures and reports the outcome through its return value.
 */
package com.ih.mallstore.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.ih.impl.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

public class FileUtil {

	/**
	 * 从原始资源copy文件
	 * 
	 * @param id
	 *            原始资源id
	 * @param targetFile
	 *            目标文件
	 * @param context
	 */
	public static boolean copyRawResourceToFile(int id, File targetFile, Context context) {
		// Overwrites targetFile (append is false) in 8192-byte chunks and returns false on any
		// IOException. The finally block closes out only when in was opened, so the two streams
		// are released together.
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(context.getResources().openRawResource(id));
			out = new BufferedOutputStream(new FileOutputStream(targetFile, false));
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf, 0, buf.length)) != -1) {
				out.write(buf, 0, len);
			}
			out.flush();
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (in != null) {
				try {
					if (out != null) {
						out.close();
					}
					in.close();
				} catch (IOException e) {
					// only log this exception, no break.
				}
			}
		}
	}

	/**
	 * 文件copy
	 * 
	 * @param fromFile
	 *            源文件
	 * @param toFile
	 *            目标文件
	 */
	public static boolean copyFile(File fromFile, File toFile) {
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		LogUtil.log("test", "download finish!!!");
		// Returns false without touching toFile when fromFile does not exist. Otherwise an
		// existing toFile is deleted first, then written in 8192-byte chunks.
		if (!fromFile.exists()) {
			return false;
		}
		if (toFile.exists()) {
			toFile.delete();
		}
		try {
			in = new BufferedInputStream(new FileInputStream(fromFile));
			out = new BufferedOutputStream(new FileOutputStream(toFile, false));
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf, 0, buf.length)) != -1) {
				out.write(buf, 0, len);
			}
			out.flush();
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (in != null) {
				try {
					if (out != null) {
						out.close();
					}
					in.close();
				} catch (IOException e) {
					// only log this exception, no break.
				}
			}
		}
	}

	/**
	 * 解压assets中zip的第一个条目到指定文件
	 * 
	 * @param zipFileString
	 *            ZIP的名称
	 * @param outPathString
	 *            解压目标文件路径
	 */
	public static int unzipAssetToFile(Context context,String outPathString,String zipFileString) {
		// Returns 1 on success and -1 on any exception. Only the first zip entry is written to
		// outPathString. If the archive has no entries, getNextEntry gives null, read returns -1
		// at once, and the result is an empty file with a return value of 1.
		ZipInputStream inZip = null;
		FileOutputStream out = null;
		try{
			AssetManager am=context.getAssets();
			inZip = new ZipInputStream(am.open(zipFileString));
			out=new FileOutputStream(outPathString);
			inZip.getNextEntry();
			byte[] buffer = new byte[1024];
			int count=0;
			while((count=inZip.read(buffer))>0){
				out.write(buffer, 0, count);
				 
			}
			out.flush();
			out.close();
			inZip.close();
			return 1;
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// Closing a second time after the success path has no effect. When an exception
			// stopped the copy midway, this is where the streams are released.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignore
				}
			}
			if (inZip != null) {
				try {
					inZip.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}

		return -1;
	}

}
