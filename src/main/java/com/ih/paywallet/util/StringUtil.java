/*
 * Null and emptiness checks for strings, arrays and edit fields, positional placeholder
 * formatting, and text width measuring.
 */
package com.ih.paywallet.util;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

public class StringUtil {
	public static boolean isNotEmpty(String str){
		return !isEmpty(str);
	}

	/**
	 * 判断一个对象是否含有文本. <br>
	 * <br>
	 * @param obj - 要判断的对象
	 * @return 只要含有文本就返回true, 否则返回false.
	 * <br>
	 */
	public static boolean isNotEmpty(Object obj) {
		// Only a String can equal "", "null" or " ", so for any other object this is just a null
		// check.
		return (obj != null && !"".equals(obj) && !"null".equals(obj) && !" ".equals(obj));
	}
	public static boolean isNotEmpty(String[] strs) {
		return !isEmpty(strs);
	}

	/**
	 * 判断一个字符串是否为空, 为空时返回true,否则返回false. <br>
	 * <br>
	 * @param str - 要判断的字符串
	 * @return 为空时返回true,否则返回false,
	 * <br>
	 */
	public static boolean isEmpty(String str) {
		// Exactly a single space counts as empty, but two spaces do not. Use isBlank for
		// whitespace of any length.
		return (str == null || "".equals(str) || "null".equals(str) || " ".equals(str) || str.length() <= 0);
	}
	public static boolean isNull(Object obj){
		return obj == null;
	}

	/**
	 * 判断一个数组是否为空, 为空时返回true.<br>
	 * <br>
	 * @param list - 需要判断的数组
	 * @return 数组为空时返回true,否则返回false.
	 * <br>
	 */
	public static boolean isEmpty(String[] list) {
		return (list == null || list.length == 0);
	}

	/**
	 * null 或 "null" 时返回空串, 否则返回去除首尾空白的字符串
	 */
	public static String trimOrEmpty(String str){
		if( str == null || "null".equals(str)){
			return "";
		}
		return str.trim();
	}
	/**
	 * 获取string[] 中可能为空的值, 越界或数组为null时返回null
	 */
	public static String getOrNull(String[] strings, int index){
		// Only the upper bound is checked, so a negative index throws
		// ArrayIndexOutOfBoundsException.
		if( strings == null || strings.length <= index){
			return null;
		}
		return strings[index];
	}

	public static boolean isEmpty(EditText editText) {
		String str = editText.getText().toString();
		return (str == null || "".equals(str) || "null".equals(str) || " ".equals(str) || str.length() <= 0);
	}

	/**
	 * 字符串非空白判断 为null或只含空白时返回false 否则true
	 */
	public static boolean isNotBlank(String str){
		return !(str == null || "".equals(str.trim()));
	}
	/**
	 * 字符串是否为null或只含空白
	 */
	public static boolean isBlank(String str){
		return (str == null || "".equals(str.trim()));
	}

	public static String format(String pattern, Object... args){
		int index = 0;
		for (Object object : args) {
			// Placeholders are replaced in argument order, and every occurrence is replaced. For
			// example, format("{0}-{1}", "a", 2) gives "a-2". Text from an earlier argument that
			// contains a later placeholder is replaced too. A null argument throws
			// NullPointerException.
			pattern = pattern.replace("{"+(index++)+"}", object.toString());
		}
		return pattern;
	}

	public static int measureTextWidth(TextView tv){
		// A new Paint copies only the text size, not the view's typeface, so the width can differ
		// from what is drawn. The result is truncated to an int.
		Paint paint = new Paint();
		paint.setTextSize(tv.getTextSize());
		float w = paint.measureText(tv.getText().toString());
		return (int)w;
	}
}
