/*
 * Converts a string to lowercase, toneless pinyin with pinyin4j, writing ü as v. Each character
 * from U+4E00 to U+9FA5 becomes the first reading pinyin4j returns, and every other character is
 * copied unchanged.
 */
package com.ih.mallstore.yoox;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ChinesePinyin {

	// 汉字转换为汉语拼音
	public static String toPinyin(String input) {

		char[] charusenew = input.toCharArray();
		String[] strpinyin = new String[charusenew.length];
		String myallpinyin = "";

		// 配置拼音输出格式
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat pinyinfrmt = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		pinyinfrmt.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		pinyinfrmt.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		pinyinfrmt
				.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);

		try {
			for (int i = 0; i < charusenew.length; i++) {
				if (charusenew[i] >= '\u4e00' && charusenew[i] <= '\u9fa5') {
					strpinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(
							charusenew[i], pinyinfrmt);

					// Only the first reading is kept, so a character with several readings always
					// gets its first one.
					myallpinyin += strpinyin[0];

				} else {
					myallpinyin += java.lang.Character.toString(charusenew[i]);
				}

			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// A format exception ends the loop at the failing character, and the pinyin built so
			// far is still returned.
			e.printStackTrace();
		}

		return myallpinyin;

	}
}
