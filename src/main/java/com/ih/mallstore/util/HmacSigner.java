/*
 * Computes an HMAC-SHA1 of data keyed by secret, both taken as UTF-8 bytes. It returns the digest
 * as Base64 text from Base642 with each "\r\n" removed, so the signature is a single line.
 */
package com.ih.mallstore.util;

import com.ih.paywallet.upyun.Base642;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 
 * 生成 HmacSHA1 签名（Base64）
 * 
 */
public class HmacSigner
{
    private static final String HMAC_ALGORITHM = "HmacSHA1";
    private static final String CHARSET_NAME = "UTF-8";
    private static final String EMPTY_STRING = ""; 
    private static final String LINE_BREAK = "\r\n";

    public static String sign(String data, String secret) throws Exception
    {
    	return hmacSha1(data, secret );
    }

    private static String hmacSha1(String data, String secret)
        throws Exception
    {

        SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(CHARSET_NAME), HMAC_ALGORITHM);
        Mac mac = Mac.getInstance( HMAC_ALGORITHM );
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(data.getBytes(CHARSET_NAME));
        String result = new String(Base642.encode(rawHmac));
        // Only the CRLF pair is stripped. Any exception from key setup, Mac lookup or encoding
        // propagates to the caller of sign.
        return result.replace(LINE_BREAK, EMPTY_STRING);
    }

}
