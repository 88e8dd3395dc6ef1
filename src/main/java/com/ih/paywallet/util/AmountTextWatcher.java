/*
 * Converts a typed amount into its Chinese uppercase money form while the user edits a field.
 * afterTextChanged reads the text, removes the last character when CommonUtils rejects it, and
 * otherwise writes toChineseAmount's result into the output view. toChineseAmount splits the text
 * at the decimal point and normalises the integer part. It then joins chineseInteger and
 * chineseFraction, which both index the shared digit and unit tables by digit position.
 */
package com.ih.paywallet.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigInteger;

public class AmountTextWatcher implements TextWatcher {

	private double value;
	private static final String[] digits = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
	/**
	 * units[k] is the unit for the digit k places left of the ones digit, so its 16 entries cap
	 * the integer part at 16 digits.
	 */
	private static final String[] units = { "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万", "拾", "佰", "仟" };
	private static final String[] fractionUnits = { "角", "分", "厘" };
	private EditText input;
	private TextView output;

	public AmountTextWatcher(double value, EditText input, TextView output) {
		this.value = value;
		this.input = input;
		this.output = output;
	}

	public AmountTextWatcher(String value, EditText input, TextView output) {
		this.value = Double.parseDouble(value);
		this.input = input;
		this.output = output;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString();
		if (str.length() == 0) {
			if (( output != null)) {
				output.setText("");
			}
		} else {
			// deleteLastChar edits input rather than s. When input is the watched field, the edit
			// fires afterTextChanged again, which repeats until the text is valid or empty.
			if (CommonUtils.isInvalidAmount(str)) {
				deleteLastChar();
			} else {

				if ( output != null ) {
					output.setText(toChineseAmount(str));
				}


			}
		}
	}

	private void deleteLastChar(){
		int length = input.getText().length();
		if( length > 0){
			input.getText().delete(length - 1, length);
		}
	}

	/**
	 * 转换中文数字
	 */
	public static String toChineseAmount(String strOrg) {
		String str = strOrg.replaceAll(",", "");// 去除千分位
		int x = str.indexOf(".");// 小数点坐标
		String l_int = "";
		String l_fra = "";
		// 得出整数
		if (x > 0) {
			l_int = str.substring(0, str.indexOf("."));
		} else if (x == 0) {
			l_int = "";
		} else {
			l_int = str;
		}
		// 得出小数
		if (x >= 0) {
			l_fra = str.substring(str.indexOf(".") + 1);
		} else {
			l_fra = "";
		}
		// 格式化整数前面的0
		if (!l_int.equals("")) {
			// BigInteger drops leading zeros, so "007" becomes "7". An all-zero part becomes
			// empty, so "0.50" yields only the fraction with no ones unit. A non-digit character
			// makes this throw NumberFormatException.
			l_int = new BigInteger(l_int).toString();
			if (l_int.equals("0")) {
				l_int = "";
			}
		}
		// With more than 16 integer digits, the method prints a message and returns the
		// comma-stripped text unchanged.
		if (l_int.length() > units.length) {
			System.out.println(str + ":超出处理能力");
		} else {
			int[] int_ns = toDigits(l_int);
			boolean isMethod = hasNonZeroHigherPart(l_int);
			int[] fra_ns = toDigits(l_fra);
			// Example "1,005.20": the integer digits [1,0,0,5] give digits[1]+units[3], nothing
			// for the first zero, digits[0] for the second zero because 5 follows, and then
			// digits[5]+units[0]. The fraction [2,0] adds digits[2]+fractionUnits[0].
			str = chineseInteger(int_ns, isMethod) + chineseFraction(fra_ns);
		}
		return str;
	}

	private static int[] toDigits(String str) {
		int[] ns = new int[str.length()];
		for (int i = 0; i < str.length(); i++) {
			ns[i] = Integer.parseInt(str.substring(i, i + 1));
		}
		return ns;
	}

	private static String chineseInteger(int[] ns, boolean isMethod) {
		StringBuffer result = new StringBuffer("");

		int ns_len = ns.length;
		for (int i = 0; i < ns_len; i++) {
			String u = "";
			if (ns[i] == 0) {
				// ns_len - i is the 1-based place counted from the right. A zero at place 13, 9 or
				// 1 still emits its group unit, and so does a zero at place 5 when the group above
				// holds a nonzero digit.
				if ((ns_len - i) == 13) {// 兆
					u = units[4];
				} else if ((ns_len - i) == 9) {// 亿
					u = units[8];
				} else if ((ns_len - i) == 5 && isMethod) {// 万
					u = units[4];
				} else if ((ns_len - i) == 1) {// 元
					u = units[0];
				}
				// 下一位非零时补零
				if ((ns_len - i) > 1 && ns[i + 1] != 0) {
					u += digits[0];
				}
			}
			if (ns[i] != 0) {
				u = digits[ns[i]] + units[ns_len - i - 1];
			}
			result.append(u);

		}
		return result.toString();
	}

	private static String chineseFraction(int[] ns) {
		StringBuffer result = new StringBuffer("");
		for (int i = 0; i < ns.length; i++) {
			// Digits past the third decimal place are ignored, and zero digits add nothing.
			if (i == 3) break;
			String u = (ns[i] == 0) ? "" : (digits[ns[i]] + fractionUnits[i]);
			result.append(u);
		}
		return result.toString();
	}

	/**
	 * Returns true when the four digits just above the lowest four contain a nonzero. For example,
	 * "100000000" checks "0000" and returns false, so no units[4] is written after the
	 * hundred-million unit.
	 */
	private static boolean hasNonZeroHigherPart(String str) {
		boolean isM = false;
		int int_len = str.length();
		if (int_len > 4) {
			if (int_len > 8) {
				isM = Integer.parseInt(str.substring(int_len - 8, int_len - 4)) > 0;
			} else {
				isM = Integer.parseInt(str.substring(0, int_len - 4)) > 0;
			}
		}
		return isM;
	}


}
