/*
 * Moves data between the app and local storage. A bundled SQLite asset can be copied byte for byte
 * into the app's databases folder, and objects can be serialized to ".obj" files under the
 * AppUtils picture save path and read back. The database copy reads the context field, which must
 * be set first, and copyDatabaseFromAssets hands the opened asset stream to copyStream, which
 * writes and closes it. loadObject returns a fresh SaveData instead of null when reading fails.
 */
package com.ih.mallstore.util;

import android.content.Context;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.SaveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 数据库及用户文件夹相关操作
 */

public class DataStorage {

	/**
	 * 数据库文件名
	 */
	public static final String databaseFileName = "EnterpriseBank.sqlite";
	
	/**
	 * 上下文
	 */
	public Context context;
	
	/**
	 * 拷贝数据库
	 */
	private void copyDatabaseFromAssets(){
		// Reads the context field, so it must be assigned first. mkdir creates only the last
		// folder, which depends on dataDir already existing. Any failure, including a missing
		// asset, is printed and logged rather than thrown.
		try {
			// 组建拼接数据库路径
			String path = context.getApplicationInfo().dataDir
					+ "/databases/";			
			File f = new File(path);
			if (!f.exists()) {
				f.mkdir();
			}
			InputStream is = context.getResources().getAssets()
					.open(databaseFileName);
			copyStream(is, path);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("TEST", "DataCopy  startCopy  is exception");
		}
	}
	
	/**
	 * 拷贝流
	 * @param is 输入流
	 * @param path 文件路径
	 * @throws Exception
	 */
	private void copyStream(InputStream is, String path) throws Exception {
		LogUtil.log("TEST", "DataCopy  copyFile  is start");
		// Writes path/EnterpriseBank.sqlite and replaces any existing file. It reads 1024-byte
		// chunks until read gives no positive count, then closes both streams, so the caller's
		// input stream is consumed and closed here.
		File desFile = new File(path, databaseFileName);
		FileOutputStream fos = new FileOutputStream(desFile);
		int lenght;
		byte[] buffer = new byte[1024];
		while ((lenght = is.read(buffer)) > 0) {// writing to local
			fos.write(buffer, 0, lenght);
		}
		fos.flush();
		fos.close();
		is.close();
		LogUtil.log("TEST", "DataCopy  copyFile  is end");
	}
	
	/**
	 * 保存Object
	 * @param obj
	 * @param fileName
	 * @param context
	 */
    public static void saveObject(Object obj, String fileName, Context context){
    	// The target is <picture save path>/<fileName>.obj, and the directory is created first so
    	// FileOutputStream can create the file. If obj is not serializable, writeObject throws an
    	// IOException, which is printed and not rethrown.
    	File file = new File(AppUtils.getPicSavePath(context), fileName+".obj");
		ImageDownloader.createDirectory(AppUtils.getPicSavePath(context));
    	FileOutputStream fos = null;
    	try {
			fos = new FileOutputStream(file);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
			oos.flush();
			fos.close();
			oos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} // new FileOutputStream方法将自动创建文件
    }
    
    /**
     * 打开Object
     * @param fileName
     * @param context
     * @return
     */
    public static SaveData loadObject(String fileName, Context context){
    	// Reads the file that saveObject wrote for the same name. A missing file, a corrupt stream
    	// or an unknown class is printed and gives a new SaveData(). A stored object of another
    	// type throws ClassCastException, which is not caught here.
    	File file = new File(AppUtils.getPicSavePath(context), fileName+".obj");
    	SaveData car = null;
    	FileInputStream fis = null;
    	try {
			fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis);
			car = (SaveData) ois.readObject();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(car==null){
			return new SaveData();
		}
		return car;
    }
	
	
}
