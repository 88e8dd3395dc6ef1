/*
 * Encrypts a short string with RSA, using a caller-supplied modulus given as hex and the public
 * exponent 65537. Each encrypt method builds a block from a two-byte length header, the input and
 * random filler; the block is 128 bytes for ASCII input. It reads the block as a positive
 * BigInteger, raises it to the exponent modulo the key, and returns lowercase hex left-padded with
 * zeros to 256 digits. The three methods differ only in the header and in whether length counts
 * bytes or chars. The last block is kept in instance fields, so each instance carries state from
 * its latest call.
 */
package com.ih.paywallet.util;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RsaEncryptor {

	private static final SecureRandom RANDOM = new SecureRandom();
	
	/**
	 * 随机填充
	 */
	// 填充数据
	private String randomPadding(int inputLength) {

		String fillStr = "";
		byte rand_byte;
		int r = 65;
		int t = 57;

		for (int i = 0; i < inputLength; i++) {
			// nextFloat is in [0,1), so (int) f1 ranges over 0..56 and each filler byte over
			// 65..121, always a single ASCII character.
			float f1 = RANDOM.nextFloat() * t;
			rand_byte = new Integer((int) f1 + r).byteValue();
			fillStr = fillStr + (new String(new byte[] { rand_byte }));
		}
		return fillStr;
	}

	
	BigInteger publicExponent;	
	int keySize ;
	byte[] paddedBytes;
	BigInteger paddedMessage;
	BigInteger modulus;
	
	public RsaEncryptor(){
		publicExponent = new BigInteger("65537");
		keySize = 128;
	}
	
	public void reset(){
		keySize = 128;
		publicExponent = new BigInteger("65537");
	}
	
	/**
	 * Returns null instead of throwing when BigInteger.modPow raises ArithmeticException, as it
	 * does for a non-positive modulus.
	 */
	private BigInteger modPowSafe(BigInteger block,BigInteger s, BigInteger n){
		BigInteger result = null;
		try{
			result = block.modPow(s, n);
		}catch(ArithmeticException e){
			
		}
		return result;
	}
	/*
	 * return: null 表示输入过长 否则为加密结果
	 */
	public String encrypt(String inputStr, String base10KeyStr) {

		int length = inputStr.getBytes().length;
		// The header takes two bytes, so input must be at most 125 bytes; longer input returns
		// null.
		if (length >= (keySize - 2)){
			return null;
		}
		String fillStr;
		// 长度加密数在前两位(必定小于126), 然后是业务逻辑数据, 再然后是填充数据, 最终补齐到128位
		Integer i1 = new Integer(length / 10 + 48);
		Integer i2 = new Integer(length % 10 + 48);
		// Two ASCII digits of the length: for 5 bytes, 5/10+48 and 5%10+48 give '0' and '5'. The
		// first byte stays below 0x80, so the BigInteger is positive.
		String s0 = new String(new byte[] { i1.byteValue(), i2.byteValue() });
		// Filler takes the rest of the block: 5 input bytes get 128-5-2 = 121 random bytes.
		fillStr = randomPadding((keySize - length - 2));
		String lStr = s0 + inputStr + fillStr;
		paddedBytes = lStr.getBytes();
		paddedMessage = new BigInteger(paddedBytes);
		BigInteger keyModulus = new BigInteger(base10KeyStr, 16);

		BigInteger encryptedData = modPowSafe(paddedMessage,publicExponent,
				keyModulus);
		String lResult = encryptedData.toString(16);

		// 256 hex digits equal 128 bytes. A shorter result gets leading zeros; a longer one is
		// left as is.
		int diff = 256 - lResult.length();

		if (diff > 0) {
			String prepand = "";
			int tmp = 0;
			while (tmp < diff) {
				prepand = prepand + "0";
				tmp++;
			}
			lResult = prepand + lResult;
		}
		return lResult;
	}
	
	public String encryptLengthPrefixed(String inputStr, String base10KeyStr) {

		// Counts chars, not bytes, so a non-ASCII string can pass the limit and still encode to a
		// block longer than 128 bytes.
		int length = inputStr.length();
		if (length >= (keySize - 2)){
			return null;
		}
		String fillStr;
		// 长度加密数在前两位(必定小于126), 然后是业务逻辑数据, 再然后是填充数据, 最终补齐到128位
		Integer i1 = new Integer(length / 10 + 48);
		Integer i2 = new Integer(length % 10 + 48);
		String s0 = new String(new byte[] { i1.byteValue(), i2.byteValue() });
		fillStr = randomPadding((keySize - length - 2));
		String lStr = s0 + inputStr + fillStr;
		paddedBytes = lStr.getBytes();
		paddedMessage = new BigInteger(paddedBytes);
		BigInteger keyModulus = new BigInteger(base10KeyStr, 16);

		BigInteger encryptedData = modPowSafe(paddedMessage,publicExponent,
				keyModulus);
		String lResult = encryptedData.toString(16);

		int diff = 256 - lResult.length();

		if (diff > 0) {
			String prepand = "";
			int tmp = 0;
			while (tmp < diff) {
				prepand = prepand + "0";
				tmp++;
			}
			lResult = prepand + lResult;
		}
		return lResult;
	}
	
	public String encryptZeroPrefixed(String inputStr, String base10KeyStr) {

		int length = inputStr.length();
		if (length >= (keySize - 2)){
			return null;
		}
		String fillStr;
		// 前两个字节为0和长度(必定小于126), 然后是业务逻辑数据, 再然后是填充数据, 最终补齐到128位
		Integer i1 = new Integer(0);
		// The header is a zero byte followed by the raw length. For 5 chars the bytes are 0 and 5,
		// and the leading zero keeps the number positive.
		Integer i2 = new Integer(length);
		String s0 = new String(new byte[] { i1.byteValue(), i2.byteValue() });
		fillStr = randomPadding((keySize - length - 2));
		String lStr = s0 + inputStr + fillStr;
		paddedBytes = lStr.getBytes();
		paddedMessage = new BigInteger(paddedBytes);
		BigInteger keyModulus = new BigInteger(base10KeyStr, 16);

		BigInteger encryptedData = modPowSafe(paddedMessage,publicExponent,
				keyModulus);
		String lResult = encryptedData.toString(16);

		int diff = 256 - lResult.length();

		if (diff > 0) {
			String prepand = "";
			int tmp = 0;
			while (tmp < diff) {
				prepand = prepand + "0";
				tmp++;
			}
			lResult = prepand + lResult;
		}
		return lResult;
	}

}
