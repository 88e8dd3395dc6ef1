/*
 * Static helpers that report free and total bytes of the internal data partition and of external
 * storage, plus whether external storage is mounted; each size is block size times block count
 * from StatFs.
 */
package com.ih.coffee.update;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

	/**
	 * 获得数据盘可用空间
	 */
	public static long getDataAvailableBytes() {
		File pathFile = Environment.getDataDirectory();
		StatFs statFs = new StatFs(pathFile.getPath());
		long blockSize = statFs.getBlockSize();
		long availableBlocks = statFs.getAvailableBlocks();
		// Multiplied as long, so large volumes do not overflow int: 4096-byte blocks times
		// 1,000,000 blocks is 4,096,000,000 bytes.
		return blockSize * availableBlocks;
	}

	/**
	 * 获得数据盘空间
	 */
	public static long getDataTotalBytes() {
		File pathFile = Environment.getDataDirectory();
		StatFs statFs = new StatFs(pathFile.getPath());
		long blockSize = statFs.getBlockSize();
		long totalBlocks = statFs.getBlockCount();
		return blockSize * totalBlocks;
	}

	/**
	 * 获取外存储可用空间
	 */
	public static long getExternalAvailableBytes() {
		// Stays 0 when external storage is not mounted, so 0 means either unmounted or full.
		long availableBytes = 0;
		if (isExternalStorageMounted()) {
			File pathFile = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(pathFile.getPath());
			long blockSize = statFs.getBlockSize();
			long availableBlocks = statFs.getAvailableBlocks();
			availableBytes = blockSize * availableBlocks;
		}
		return availableBytes;
	}

	/**
	 * 获取外存储空间
	 */
	public static long getExternalTotalBytes() {
		long totalBytes = 0;
		if (isExternalStorageMounted()) {
			File pathFile = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(pathFile.getPath());
			long blockSize = statFs.getBlockSize();
			long totalBlocks = statFs.getBlockCount();
			totalBytes = blockSize * totalBlocks;
		}
		return totalBytes;
	}

	/**
	 * 判断外存储是否可用
	 */
	public static boolean isExternalStorageMounted() {
		String extStoragState = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts; a read-only mount returns false.
		if (Environment.MEDIA_MOUNTED.equals(extStoragState)) {
			return true;
		}
		return false;
	}

}
