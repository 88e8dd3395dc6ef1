/*
 * Signs a string with HMAC-SHA1 over the UTF-8 bytes of both data and key, passes the 20-byte
 * digest to Base642.encode and returns the result as text; sign only forwards to the private
 * helper.
 */
package com.ih.paywallet.util;

import com.ih.paywallet.upyun.Base642;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {
    private static final String ALGORITHM = "HmacSHA1";
    private static final String LINE_BREAK = "\r\n";
    private static final String CHARSET = "UTF-8";
    private static final String EMPTY = "";
    
    public static String sign(
            String data, String key) throws Exception
    {
        return hmacSha1Base64(data, key);
    }

    private static String hmacSha1Base64(
            String data, String key) throws Exception
    {
        SecretKeySpec sk = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(sk);
        // Every CRLF pair in the encoder output is removed so the signature is one line; a bare LF
        // would stay.
        return new String(Base642.encode(mac.doFinal(data
                .getBytes(CHARSET)))).replace(LINE_BREAK, EMPTY);
    }
    
}
