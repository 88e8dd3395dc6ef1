/*
 * Tests whether a query occurs as a contiguous run in a text. A Hangul initial consonant in the
 * query matches any precomposed syllable that starts with it, and every other character must match
 * exactly. matchesChosung scans with a restarting search, and the helpers classify characters and
 * derive a syllable's initial.
 */
package com.ih.mallstore.yoox;

public class KoreanChosungMatcher {
	private final static char HANGUL_FIRST = '가';
	private final static char HANGUL_LAST = '힣';
	/**
	 * Each initial consonant covers 588 syllables (21 vowels × 28 finals), so dividing a
	 * syllable's offset from 가 by 588 gives its index in CHOSUNG_JAMO.
	 */
	private final static char JAMO_PER_CHOSUNG = 588;

	private final static char[] CHOSUNG_JAMO = { 'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ',
			'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ' };

	public static boolean matchesChosung(String words, String chosung) {
		if (words == null) {
			return false;
		}

		if (chosung == null) {
			return false;
		}
		if (chosung.length() > words.length()) {

			return false;

		}

		boolean find = false;

		int j = 0, i = 0;

		do {

			if (isHangul(words.charAt(i)) && isChosung(chosung.charAt(j))) {
				if (chosung.charAt(j) == chosungOf(words.charAt(i))) {
					i++;
					j++;
				} else if (j > 0) {
					// After a partial match fails, the scan restarts one character past where that
					// attempt began: for example, i=5 and j=2 give i=4.
					i = i - j + 1;
					j = 0;
				} else {
					i++;
				}

			} else if (chosung.charAt(j) == words.charAt(i)) {

				i++;
				j++;
			} else if (j > 0) {
				i = i - j + 1;
				j = 0;
			} else {
				i++;
			}
		} while (i < words.length() && j < chosung.length());

		if (j == chosung.length()) {
			find = true;
		}

		return find;
	}

	private static boolean isHangul(char ch) {
		return HANGUL_FIRST <= ch && ch <= HANGUL_LAST;
	}

	private static boolean isChosung(char ch) {
		boolean result = false;
		for (char jamo : CHOSUNG_JAMO) {
			if (ch == jamo) {
				result = true;
				break;
			}
		}
		return result;
	}

	private static char chosungOf(char ch) {
		return CHOSUNG_JAMO[(ch - HANGUL_FIRST) / JAMO_PER_CHOSUNG];
	}
}
