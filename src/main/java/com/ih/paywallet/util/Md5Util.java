/*
 * Returns the MD5 digest of a string as a 32-character lowercase hex string.
 */
package com.ih.paywallet.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	/**
	 * MD5摘要
	 * @param val 原始字符串
	 * @return 十六进制摘要字符串
	 */
	public static String md5(String val) {

		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");

			// getBytes uses the platform default charset, which is UTF-8 on Android, so the digest
			// depends on that encoding.
			md5.update(val.getBytes());
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
		}

		byte[] m = md5.digest();

		return getString(m);
	}

	private static String getString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// b & 0xff turns a signed byte such as -1 into 255. Bytes below 0x10 get a leading
			// zero, so 0x0a prints as "0a".
			if ((b[i] & 0xff) < 0x10) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(b[i] & 0xff));
		}
		return sb.toString();
	}

}
