/*
 * Converts between parameter maps and query strings, encodes and decodes values as UTF-8, and
 * downloads a bitmap over HTTP. Two styles coexist: mapToQuery and appendQuery form-encode each
 * key and value, while toRawQueryString, toPlainString and toByteArrayEntity join entries as given
 * and leave any encoding to the caller. The static block sets up the RFC 3986 rewrites used by
 * encodeRfc3986 and the error text shared by urlEncode and urlDecode.
 */
package com.ih.coffee.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.ByteArrayEntity;

public class UrlUtils {

    private static final String ENCODING_ERROR_MESSAGE;
    private static final String EMPTY = "";
    private static final Set<Replacement> REPLACEMENTS;

    private static final String PARAM_SEPARATOR = "&";
    private static final String KEY_VALUE_SEPARATOR = "=";

    private static final String CHARSET = "UTF-8";
    private static final char QUERY_SEPARATOR = '?';

    static {
        // The three rewrites touch disjoint text, so the unordered HashSet gives the same result
        // in any order.
        Set<Replacement> replacements = new HashSet<Replacement>();
        replacements.add(new Replacement("*", "%2A"));
        replacements.add(new Replacement("+", "%20"));
        replacements.add(new Replacement("%7E", "~"));
        REPLACEMENTS = Collections.unmodifiableSet(replacements);
        ENCODING_ERROR_MESSAGE = String.format("Cannot find specified encoding: %s", CHARSET);
    }

    public static String mapToQuery(Map<String, String> parameters) {
        // An empty map yields an empty string instead of reaching buildQueryString, whose
        // substring(1) needs at least one entry.
        if (parameters.size() <= 0) {
            return EMPTY;
        }

        return buildQueryString(parameters);
    }

    private static String buildQueryString(Map<String, String> parameters) {

        StringBuffer stringBuffer = new StringBuffer(parameters.size() * 20);
        // Every key is written with a leading &, which the final substring drops; a null value
        // writes the key alone, so {a=1, b=null} gives a=1&b in the map's order.
        for (String key: parameters.keySet()) {
            stringBuffer.append(PARAM_SEPARATOR)
                    .append(urlEncode(key));
            if (parameters.get(key) != null) {
                stringBuffer.append(KEY_VALUE_SEPARATOR)
                        .append(urlEncode(parameters.get(key)));
            }
        }

        return stringBuffer.toString().substring(1);
    }

    /**
     * 将Map结构的请求参数转换成不经过URLEncoder的字符串，用以签名，不包含？
     */
    public static String toRawQueryString(Map<String, String> params) {
        // Keys and values are appended unencoded in the map's iteration order, so a TreeMap yields
        // sorted output such as a=1&b=2; the trailing & is then removed, and an empty map gives an
        // empty string.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            sb.append(p.getKey()).append('=').append(p.getValue()).append('&');
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1); // last &
        }

        return sb.toString();
    }

    public static com.lidroid.xutils.http.RequestParams toByteArrayEntity(
            Map<String, String> params) {
        com.lidroid.xutils.http.RequestParams paramEntity = new com.lidroid.xutils.http.RequestParams();

        String queryString = UrlUtils.toRawQueryString(params);

        // The body is the unencoded raw string in the platform default charset, labelled as form
        // data.
        ByteArrayEntity entity = new ByteArrayEntity(queryString.getBytes());
        entity.setContentType("application/x-www-form-urlencoded");
        paramEntity.setBodyEntity(entity);
        return paramEntity;
    }

    /**
     * After form encoding, space, * and ~ are put in RFC 3986 form: "a b*~" becomes a+b*%7E and
     * then a%20b%2A~.
     */
    public static String encodeRfc3986(String value) {
        value = urlEncode(value);
        for (Replacement replacement: REPLACEMENTS) {
            value = replacement.apply(value);
        }

        return value;
    }

    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(ENCODING_ERROR_MESSAGE, e);
        }
    }

    public static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(ENCODING_ERROR_MESSAGE, e);
        }
    }

    public static String appendQuery(String url, Map<String, String> parameters) {
        String query = mapToQuery(parameters);
        if (query.equals(EMPTY)) {
            return url;
        }
        // Uses & when the url already holds a ?, so /p?x=1 with {y=2} gives /p?x=1&y=2, while /p
        // gives /p?y=2.
        url += url.indexOf(QUERY_SEPARATOR) != -1 ? PARAM_SEPARATOR : QUERY_SEPARATOR;
        url += query;

        return url;
    }

    /**
     * Unlike mapToQuery, nothing is encoded and a null value is written as the text null; the
     * trailing & is cut, and an empty map gives an empty string.
     */
    public static String toPlainString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();

        for (String key : params.keySet()) {
            sb.append(key).append(KEY_VALUE_SEPARATOR);

            sb.append(params.get(key)).append(PARAM_SEPARATOR);
        }

        if (sb.length() == 0) {
            return EMPTY;
        }

        return sb.toString().substring(0, sb.length() - 1);
    }

    /**
     * One literal, non-regex substring rewrite; apply replaces every occurrence.
     */
    private static final class Replacement {
        private final String value;
        private final String replacement;

        Replacement(String value, String replacement) {
            this.value = value;
            this.replacement = replacement;
        }

        String apply(String value) {
            return value.replace(this.value, this.replacement);
        }
    }

    /**
     * 将query 转成键值对参数
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<String, String>();
        if (query != null && query.length() > 0) {
            // Each pair is split on =, so only the text up to a second = is kept as the value
            // (a=b=c maps a to b); a pair with no value maps to an empty string, and a repeated
            // key keeps its last value.
            String[] parts = query.split("&");

            for (String part : parts) {
                String[] kv = part.split("=");
                map.put(urlDecode(kv[0]), kv.length > 1 ? urlDecode(kv[1]) : "");
            }
        }

        return map;
    }

    public static SoftReference<Bitmap> downloadBitmap(String url) {
        // Returns null if building the URL, connecting or reading fails, and a reference to null
        // when the stream does not decode to an image.
        SoftReference<Bitmap> bitmap = null;
        try {
            URL uri = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = new SoftReference<Bitmap>(BitmapFactory.decodeStream(is));
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
