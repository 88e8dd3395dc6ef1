/*
 * Performs raw RSA public-key encryption of a short string. It builds a 128-byte block from a
 * two-byte length header, the message bytes and random printable padding, raises the block to the
 * public exponent 65537 modulo a hex modulus, and returns the result as hex of at least 256
 * digits. The three encrypt methods differ only in how the header is encoded. Each call overwrites
 * the paddedMessage and message fields, so concurrent calls on one instance would overwrite each
 * other's state.
 */
package com.ih.mallstore.util;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * RSA 公钥加密
 */

public class RsaEncryptor {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * reset restores these defaults. keyByteLength 128 sets both the block size and the message
     * limit of at most 125 bytes.
     */
    BigInteger publicExponent = new BigInteger("65537");
    BigInteger modulus;
    int keyByteLength = 128;
    byte[] paddedMessage;
    BigInteger message;
    
    private String generateRandomPadding(int size) {
      byte[] padding = new byte[size];
      for (int i = 0; i < size; i++) {
        // Each byte is 65 plus a value in 0..56, an ASCII code from 65 'A' to 121 'y', so every
        // padding character encodes as one byte.
        padding[i] = (byte) (RANDOM.nextInt(57) + 65);
      }
      return new String(padding);
    }

    /**
     * Restores keyByteLength and publicExponent only. modulus and the per-call fields keep their
     * values.
     */
    public void reset() {
      keyByteLength = 128;
      publicExponent = new BigInteger("65537");
    }
    
    /**
     * Returns null instead of throwing when n is not positive. The encrypt methods then call
     * toString on that null and fail with NullPointerException.
     */
    private BigInteger modPow(BigInteger m, BigInteger e, BigInteger n) {
      BigInteger result = null;
      try {
        result = m.modPow(e, n);
      } catch (ArithmeticException ae) {
        // 模数非正时返回 null
      }
      return result;
    }

    public String encryptWithLengthPrefix(String message, String modulusHex) {
      // The length counts bytes in the platform default charset. It must be below keyByteLength -
      // 2 (126) to leave room for the header; otherwise null is returned.
      int msgLength = message.getBytes().length;
      if (msgLength >= keyByteLength - 2) {
        //maxMessageLength
        return null;
      }
      // The header is two ASCII digits. For "abc" (3 bytes), 3/10+48 = 48 '0' and 3%10+48 = 51
      // '3', giving "03". Lengths of 100 or more push the first byte past '9'.
      Integer bigLength = msgLength / 10 + 48;
      Integer littleLength = msgLength % 10 + 48;
      byte[] lengthPrefix = new byte[2];
      lengthPrefix[0] = bigLength.byteValue();
      lengthPrefix[1] = littleLength.byteValue();
      String lengthPrefixString = new String(lengthPrefix);
      // The padding fills the block to exactly keyByteLength bytes, so "abc" gets 128 - 3 - 2 =
      // 123 random bytes.
      int paddingLength = keyByteLength - msgLength - 2;
      //createPadding
      String padding = generateRandomPadding(paddingLength);
      // The block's first byte is below 0x80, so the two's-complement BigInteger built from it is
      // positive. An invalid hex modulus throws NumberFormatException, which is not caught.
      paddedMessage = (lengthPrefixString + message + padding).getBytes();

      //msg->BigInteger
      this.message = new BigInteger(paddedMessage);
      //modulus->BigInteger
      BigInteger modBI = new BigInteger(modulusHex, 16);
      //result->BigInteger
      BigInteger resultBI = modPow(this.message, this.publicExponent, modBI);
      //result->s
      String result = resultBI.toString(16);
      // toString(16) drops leading zeros, so the result is left-padded with '0' to 256 hex digits,
      // the width of a 128-byte value. A longer result is returned unchanged.
      int resultLength = result.length();
      if (resultLength < 256) {
        int cc = 256 - resultLength;
        String zero = "";
        for (int i = 0; i < cc; i++) {
          zero += "0";
        }
        result = zero + result;
      }
      return result;
    }
    
    /**
     * Performs the same steps and gives the same output as encryptWithLengthPrefix, step for step.
     */
    public String encryptWithLengthPrefixAlt(String message, String modulusHex) {
      int msgLength = message.getBytes().length;
      if (msgLength >= keyByteLength - 2) {
        //maxMessageLength
        return null;
      }
      Integer bigLength = msgLength / 10 + 48;
      Integer littleLength = msgLength % 10 + 48;
      byte[] lengthPrefix = new byte[2];
      lengthPrefix[0] = bigLength.byteValue();
      lengthPrefix[1] = littleLength.byteValue();
      String lengthPrefixString = new String(lengthPrefix);
      int paddingLength = keyByteLength - msgLength - 2;
      //createPadding
      String padding = generateRandomPadding(paddingLength);
      paddedMessage = (lengthPrefixString + message + padding).getBytes();

      //msg->BigInteger
      this.message = new BigInteger(paddedMessage);
      //modulus->BigInteger
      BigInteger modBI = new BigInteger(modulusHex, 16);
      //result->BigInteger
      BigInteger resultBI = modPow(this.message, this.publicExponent, modBI);
      //result->s
      String result = resultBI.toString(16);
      int resultLength = result.length();
      if (resultLength < 256) {
        int cc = 256 - resultLength;
        String zero = "";
        for (int i = 0; i < cc; i++) {
          zero += "0";
        }
        result = zero + result;
      }
      return result;
    }
    
    public String encryptWithZeroPrefix(String message, String modulusHex) {
      int msgLength = message.getBytes().length;
      if (msgLength >= keyByteLength - 2) {
        //maxMessageLength
        return null;
      }
      // This header is binary: a zero byte, then the length itself. "abc" gives bytes 0x00 0x03
      // instead of the digits "03". The leading zero byte keeps the number positive.
      Integer bigLength = 0;
      Integer littleLength = msgLength;
      byte[] lengthPrefix = new byte[2];
      lengthPrefix[0] = bigLength.byteValue();
      lengthPrefix[1] = littleLength.byteValue();
      String lengthPrefixString = new String(lengthPrefix);
      int paddingLength = keyByteLength - msgLength - 2;
      //createPadding
      String padding = generateRandomPadding(paddingLength);
      paddedMessage = (lengthPrefixString + message + padding).getBytes();

      //msg->BigInteger
      this.message = new BigInteger(paddedMessage);
      //modulus->BigInteger
      BigInteger modBI = new BigInteger(modulusHex, 16);
      //result->BigInteger
      BigInteger resultBI = modPow(this.message, this.publicExponent, modBI);
      //result->s
      String result = resultBI.toString(16);
      int resultLength = result.length();
      if (resultLength < 256) {
        int cc = 256 - resultLength;
        String zero = "";
        for (int i = 0; i < cc; i++) {
          zero += "0";
        }
        result = zero + result;
      }
      return result;
    }
    
}
