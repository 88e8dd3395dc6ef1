/*
 * Builds signed request URLs. signRequest adds device, app and replay-guard fields to the caller's
 * map and URL-encodes every value in place with encodeParams. It then signs a sorted copy with
 * HmacSigner using the stored app secret and appends every field plus the signature as a query
 * string. The device fields come from getImsi, getImei and getUserAgent, which prefer values saved
 * through SpUtils over TelephonyManager; md5 and sha1 are separate hex-digest helpers sharing
 * toHex.
 */
package com.ih.coffee.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.util.HmacSigner;

public final class RequestSigner {
    public String value;
    /**
     * 签名请求
     */
    public static String signRequest(Context context, String url, String method, Map<String, String> params) {
        // The caller's map is modified: these fields overwrite entries with the same keys and stay
        // in it after the call.
        params.put("deviceid", PrefsUtil.getString(context, "deviceid"));
        params.put("imsi", getImsi(context));
        params.put("imei", getImei(context));
        params.put("appkey", (String)SpUtils.getValue(context,"app_key","___no_data___"));
        params.put("channel_id", (String)SpUtils.getValue(context,"app_channel","___no_data___"));
        params.put("method", method);
        // When the resolver hands back the method name itself, the version is picked here; for
        // example "ih.base.login" gives "2" and "ih.shop.list" gives "1".
        String api_version = ClassNameResolver.resolve(context,method, "method");
        if(api_version.equals(method)){
            api_version = "1";
            if(method.contains("ih.base.")){
                api_version = "2";
            }
        }
        params.put("api_version", api_version);
        params.put("ua", getUserAgent(context));
        // A fresh random nonce and a timestamp in whole seconds make each signed URL differ even
        // for identical parameters.
        params.put("nonce", UUID.randomUUID().toString());
        params.put("timestamp", (System.currentTimeMillis() / 1000) + "");

        // Must run before the sorted copy is made, because both the signature and the final URL
        // use the encoded values.
        RequestSigner.encodeParams(params);

        // The TreeMap orders keys alphabetically, so the signed string does not depend on the
        // caller's map order; {nonce=x, appkey=y} signs as appkey=y&nonce=x.
        Map<String, String> paramsRaw = new TreeMap<String, String>(params);
        String rawQueryString = UrlUtils.toRawQueryString(paramsRaw);

        String paramToUrl = "";
        String sign;
        try {
            // The signed text is the encoded lowercased URL joined to the encoded raw query, with
            // +, !, ~ and * rewritten to percent form; the signature is encoded once more before
            // it goes into params.
            sign = HmacSigner.sign(
                    (URLEncoder.encode(url.toLowerCase(), "utf-8") + URLEncoder.encode(rawQueryString,
                            "utf-8"))
                            .replaceAll("\\+", "%20").replaceAll("\\!", "%21")
                            .replaceAll("\\~", "%7E").replaceAll("\\*", "%2A"),
                    (String)SpUtils.getValue(context,"app_secret","___no_data___"));
            params.put("sign", URLEncoder.encode(sign, "utf-8"));
            StringBuffer strb = new StringBuffer();
            // This loop follows the caller's map order, not the sorted order used for signing, and
            // includes the sign entry.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                strb.append("&");
                strb.append(entry.getKey());
                strb.append("=");
                strb.append(entry.getValue());
            }
            paramToUrl = strb.toString();
            // Turns the leading separator into the query start, giving url?k1=v1&k2=v2.
            paramToUrl = paramToUrl.replaceFirst("&", "?");
            LogUtil.log("TestDemo", url + paramToUrl);
        } catch (Throwable e) {
            LogUtil.error("GLBS.error", "获取signature失败", e);
        }
        // If signing threw, paramToUrl is still empty and only the bare url comes back.
        return url + paramToUrl;
    }

    /**
     * 按照接口规范，对参数值进行URLEncode
     */
    public static void encodeParams(Map<String, String> params) {
        // Each value is UTF-8 encoded with space turned into %20 and * into %2A; for example "a
        // b~" becomes a%20b%7E.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            LogUtil.log("TestDemo", "param4---->"+key+" * "+value );
            try {
                params.put(key, URLEncoder.encode(value, "utf-8").replaceAll("\\+", "%20")
                        .replaceAll("\\!", "%21").replaceAll("\\~", "%7E")
                        .replaceAll("\\*", "%2A"));
            } catch (Exception e) {
                // A null value makes encode fail, and that failure surfaces as this
                // RuntimeException.
                throw new RuntimeException("编码参数失败，请检查参数是否合法", e);
            }
        }
    }


    /**
     * 获取imsi
     */

    public static String getImsi(Context context) {
        // A saved value wins; the SIM is queried only when none is stored, and only when its state
        // is READY.
        String imsi= (String)SpUtils.getValue(context, "imsi", "");
        if (StringUtil.isEmpty(imsi)){
            TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int sim_state = telephoneManager.getSimState();
            if (sim_state == TelephonyManager.SIM_STATE_READY)
                imsi = telephoneManager.getSubscriberId();
        }

        // Falls back to "0" so the parameter is never empty.
        return StringUtil.isEmpty(imsi) ? "0" : imsi;
    }

    /**
     * 获取imei
     */
    public static String getImei(Context context) {
        String imei= (String)SpUtils.getValue(context, "imei", "");
        if (StringUtil.isEmpty(imei)){
            TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Read from the device only when no value is stored; a null result becomes an empty
            // string.
            imei = telephoneManager.getDeviceId();
        }
        return imei == null ? "" : imei;
    }

    /**
     * 获取UA字符串
     */
    public static String getUserAgent(Context context) {

        StringBuilder sb = new StringBuilder();
        TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 版本号
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fields are joined with '^': brand, model, the literal Android, OS release, device id,
        // subscriber id and app versionCode, which stays 0 if the package lookup fails.
        sb.append(Build.BRAND)// 设备厂商的品牌，对设备能够区分在哪个服务上销售的可选字段。
                .append("^")
                .append(Build.MODEL)
                .append("^")// 品牌的最终型号
                .append("Android")// 固定值Andriod
                .append("^")
                .append(Build.VERSION.RELEASE)// version号
                .append("^")
                .append(telephoneManager.getDeviceId())// 设备认册
                .append("^")
                .append(telephoneManager.getSubscriberId())// 设备标识的最终用户的序列号，SIM卡标识的订户的序列号
                .append("^")
                .append(versionCode);// 版本号

        String bs = sb.toString();
        LogUtil.log("TestDemo", "ua---->"+bs );
        return bs;
    }

    /**
     * MD5
     */
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Returns uppercase hex, while sha1 returns lowercase; both hand back the input
            // unchanged if the algorithm is unavailable.
            return toHex(messageDigest).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
        }
        return s;
    }

    /**
     * SHA1
     */
    public static String sha1(String input) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            byte[] result = mDigest.digest(input.getBytes());
            return toHex(result);
        } catch (NoSuchAlgorithmException e) {
        }
        return input;
    }

    private static String toHex(byte[] buf) {
        StringBuilder strbuf = new StringBuilder(buf.length * 2);
        int i;

        for (byte aBuf : buf) {
            // Masking turns a negative byte into 0..255, so -1 becomes ff, and one-digit values
            // get a leading zero, so 10 becomes 0a; each byte yields two characters.
            i = aBuf & 0xFF;
            String sb = Integer.toHexString(i);
            if (sb.length() == 1) {
                strbuf.append("0");
            }
            strbuf.append(sb);
        }
        return strbuf.toString();
    }
}
