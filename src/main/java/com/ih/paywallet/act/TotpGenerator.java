package com.ih.paywallet.act;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A TOTP/HOTP library class that generates many-digit one-time passwords using
 * the time-based or event-based algorithms.
 *
 */
public class TotpGenerator {
  /**
   * Luhn doubling table: doubledDigits[d] is the digit sum of 2*d. For example, 7 doubles to 14,
   * which gives 5.
   */
  private static final int[] doubledDigits = { 0, 2, 4, 6, 8, 1, 3, 5, 7, 9 };

  /**
   * Indexed by outputDigits, so only 0 to 8 digits are supported; larger values run past the
   * array.
   */
  private static final int[] powersOfTen = {
    1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000,
      };

  private TotpGenerator() {}

  /**
   * Calculate the checksum digit for the input using the Luhn algorithm.
   * This is used to calculate an additional digit expected by the OTP
   * specification.
   * @param input Input numeric string.
   * @return Last digit of the input with the checksum in the next decade.
   */
  public static int luhnCheckDigit(long input, int outputDigits) {
    int sum = 0;
    boolean numberFlag = true;
    // Walks digits from right to left, doubling the rightmost and every second one after it. For
    // 1234 with 4 digits: 8+3+4+1 = 16, so the check digit is 10-6 = 4.
    while (outputDigits-- > 0) {
      int n = (int) (input % 10);
      input /= 10;
      if (numberFlag)
        n = doubledDigits[n];
      sum += n;
      numberFlag = !numberFlag;
    }
    int checksum = sum % 10;
    if (checksum > 0)
      checksum = 10 - checksum;
    return checksum;
  }

  /**
   * Compute the HMAC SHA1 over the given byte input and key.
   * @param key HMAC SHA1 binary key.
   * @param text Input to hash.
   * @return Output hash value.
   */
  public static byte[] hmacSha1(byte[] key, byte[] text)
      throws NoSuchAlgorithmException, InvalidKeyException {
    Mac signer;
    
    try {
        // If both algorithm names are unavailable, the second NoSuchAlgorithmException propagates
        // to the caller.
        signer = Mac.getInstance("HmacSHA1");// (javax)
      } catch (NoSuchAlgorithmException e) {
        // fall back to the alternative algorithm name
        signer = Mac.getInstance("HMAC-SHA-1");
   
      }
      signer.init(new SecretKeySpec(key, "RAW"));

    return signer.doFinal(text);
  }

  /**
   * Generate an OTP value for the given key and counter.
   * @param key Secret key in binary format.
   * @param counter Moving factor. This is the number of time steps
   *                since the start time (for TOTP) or the event
   *                count (for HOTP).
   * @param outputDigits Number of ten-base digits in the OTP (not
   *                     counting the additional checksum digit).
   * @param addChecksum If true, add an additional checksum digit.
   * @param truncationOffset Byte offset for truncation. If this is
   *                         in the range [0..15] then it specifies the offset; any
   *                         other value causes the offset to be computed from the
   *                         hash value.
   * @return The one-time password as a string of length
   *         {outputDigits + (addChecksum ? 1 : 0)}
   * @throws NoSuchAlgorithmException If no provider makes either HmacSHA1 or
   *                                  HMAC-SHA-1 digest algorithms available.
   * @throws InvalidKeyException The secret key is invalid (null or not the expected length).
   */
  public static String generateOtp(byte[] key, long counter, int outputDigits,
                                   boolean addChecksum, int truncationOffset)
      throws NoSuchAlgorithmException, InvalidKeyException {
    int otpLength = (addChecksum ? (outputDigits + 1) : outputDigits);
    final byte msg[] = new byte[8];
    // Writes the counter big-endian into 8 bytes, so counter 1 becomes seven zero bytes followed
    // by 01.
    for (int i = 8; i-- > 0; counter >>>= 8)
      msg[i] = (byte) counter;
    byte hash[] = hmacSha1(key, msg);

    // put selected bytes into result int
    int offset = hash[hash.length - 1] & 0xf;
    // An explicit offset is used only in 0..hash.length-5 (0..15 for a 20-byte SHA-1 hash), which
    // keeps offset+3 inside the hash.
    if ((truncationOffset >= 0) && (truncationOffset < (hash.length - 4)))
      offset = truncationOffset;
    // Masking the top bit keeps the 31-bit result non-negative before the modulo.
    int binary =
      ((hash[offset] & 0x7f) << 24)
      | ((hash[offset + 1] & 0xff) << 16)
      | ((hash[offset + 2] & 0xff) << 8)
      | (hash[offset + 3] & 0xff);

    // Keeps the low decimal digits. For example, 1,234,567,890 with 6 digits gives 567890.
    int otp = binary % powersOfTen[outputDigits];
    if (addChecksum)
      otp = (otp * 10) + luhnCheckDigit(otp, outputDigits);
    String result = Integer.toString(otp);
    // Left-pads with zeros to the full length. For example, 4321 at length 6 becomes "004321".
    while (result.length() < otpLength)
      result = "0" + result;
    return result;
  }
}
