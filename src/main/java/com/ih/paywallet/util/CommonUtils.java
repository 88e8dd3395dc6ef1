/*
 * Static helpers for an Android wallet app: they launch screens whose classes are resolved by name
 * at run time, validate and format money amounts held as strings, convert between decimal amounts
 * and whole hundredths, hash and hex-encode text, check date ranges, look up entries in a bundled
 * plist.xml asset, and resolve contact phone numbers and file paths from content URIs. Each method
 * works only from its arguments, Android system services, assets and a few app-level helpers such
 * as PrefsUtil and ClassNameResolver, so calls need no particular order. The launch helpers catch
 * ClassNotFoundException and only print it, so a name that does not resolve to a class results in
 * no navigation.
 */
package com.ih.paywallet.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.DocumentsContract;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Video;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.coffee.view.MessageDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public final class CommonUtils {
    private static LinkedList<Activity> activities;

    public CommonUtils() {
    }

    /**
     * Configures the process-wide ImageLoader singleton once; the isInited guard turns later calls
     * into no-ops, and a null context skips setup. The settings give loader threads priority 3 and
     * a memory cache of 2097152 bytes, keep one decoded size per image in memory, name disk cache
     * files by an MD5 of the image key, and process queued tasks last-in-first-out so the most
     * recently requested image loads first.
     */
    public static void initImageLoader(Context context) {
        if (context != null && !ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPriority(3)
                    .memoryCacheSize(2097152)
                    .denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .build();
            ImageLoader.getInstance().init(config);
        }
    }

    /**
     * Draws each character independently and uniformly from the 36 uppercase letters and digits
     * using SecureRandom, so length 6 might give "Q7K2A9"; a length of zero or less returns an
     * empty string.
     */
    public static String randomString(int length) {
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new SecureRandom();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            buffer.append(base.charAt(number));
        }

        return buffer.toString();
    }

    /**
     * Resolves the main screen's class name through ClassNameResolver and starts it with
     * FLAG_ACTIVITY_CLEAR_TOP, so if that screen already sits in the task, every activity above it
     * is finished and it comes to the front.
     */
    public static void startHomeActivity(Activity activity) {
        try {
            Class loginClass = activity.getClassLoader().loadClass(ClassNameResolver.getMainActivityName(activity));
            Intent intent = new Intent(activity, loginClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns null when the class cannot be loaded, so callers must check the result before
     * passing it to startActivity.
     */
    public static Intent createClearTopIntent(Activity activity, String className) {
        Intent intent = null;

        try {
            Class targetClass = activity.getClassLoader().loadClass(className);
            intent = new Intent(activity, targetClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

        return intent;
    }

    /**
     * Starts the login screen named by ClassNameResolver with a plain intent carrying no flags or
     * extras.
     */
    public static void startConfiguredActivity(Context context) {
        try {
            Class intentClass = context.getClassLoader().loadClass(ClassNameResolver.getLoginClassName(context));
            Intent intent = new Intent(context, intentClass);
            context.startActivity(intent);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads the application label from the PackageManager entry for this package; an empty string
     * is returned if the package lookup fails.
     */
    public static String getAppName(Activity activity) {
        String lable = "";

        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            ApplicationInfo appInfo = info.applicationInfo;
            lable = appInfo.loadLabel(activity.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        return lable;
    }

    /**
     * Hides all but the last character behind a single star, whatever the length: "abcd" gives
     * "*d". Null and empty input give an empty string.
     */
    public static String maskLastChar(String str) {
        String value = "";
        if (str != null) {
            int length = str.length();
            value = length >= 1 ? "*" + str.substring(length - 1, length) : "";
        }

        return value;
    }

    /**
     * Keeps the first three and last four characters and puts four stars between them, so
     * "13812345678" gives "138****5678"; null input gives an empty string.
     */
    public static String maskMiddle(String str) {
        String value = "";
        if (str != null) {
            int length = str.length();
            if (length >= 1) {
                String postfix = str.substring(0, 3);
                postfix = postfix + "****";
                postfix = postfix + str.substring(str.length() - 4, str.length());
                value = postfix;
            } else {
                value = "";
            }
        }

        return value;
    }

    // True when the amount is empty, malformed, or has more than 9 integer or 2 fraction digits.
    public static boolean isInvalidAmount(String amount) {
        boolean invalid = false;
        if (amount.length() == 0) {
            invalid = true;
        } else if ((!amount.endsWith(".") || !amount.substring(0, amount.length() - 1).contains("."))
                && !amount.startsWith(".")
                && (amount.length() <= 1 || !amount.startsWith("0") || amount.startsWith("0."))) {
            // Reaching this branch means the text has no second dot at its end, does not start
            // with a dot, and has no leading zero except in the "0." form: "012" and "00" fail,
            // while "0", "0.5" and "5." pass on to the length checks.
            if (amount.contains(".")) {
                String[] amountSplit = amount.split("\\.");
                // A single trailing dot is accepted because "5.".split gives only ["5"], so the
                // fraction check is skipped; "123.456" fails because its fraction "456" has three
                // digits, and "1234567890.1" fails on its ten integer digits.
                if (amountSplit[0].length() > 9 || amountSplit.length > 1 && amountSplit[1].length() >= 3) {
                    invalid = true;
                }
            } else if (amount.length() > 9) {
                invalid = true;
            }
        } else {
            invalid = true;
        }

        return invalid;
    }

    /**
     * Returns true when stored user info differs from the "___no_data___" marker. Otherwise it
     * opens the login screen for a result with request code 51 and returns false; a login class
     * that fails to load also leaves the result false.
     */
    public static boolean redirectIfNoData(Activity activity) {
        boolean redirect = false;

        try {
            String userJson = PrefsUtil.getUserInfo(activity);
            if (!userJson.equals("___no_data___")) {
                redirect = true;
            } else {
                Class loginClass = activity.getClassLoader().loadClass(ClassNameResolver.getLoginClassName(activity));
                Intent intent = new Intent(activity, loginClass);
                activity.startActivityForResult(intent, 51);
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

        return redirect;
    }

    /**
     * Opens the login screen with FLAG_ACTIVITY_CLEAR_TOP and a boolean "finish" extra set to
     * true, for the receiving screen to read.
     */
    public static void startActivityFinishFlag(Activity activity) {
        try {
            Class intentClass = activity.getClassLoader().loadClass(ClassNameResolver.getLoginClassName(activity));
            Intent intent = new Intent(activity, intentClass);
            intent.putExtra("finish", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

    }

    // Closes the given screen, e.g. the pay screen once its result dialog is confirmed.
    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void startActivity(Activity activity, Class<?> targetClass) {
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
    }

    /**
     * Copies every entry of the bundle into the intent before starting the target screen.
     */
    public static void startActivityWithExtras(Activity activity, Class<?> targetClass, Bundle extras) {
        Intent intent = new Intent(activity, targetClass);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    /**
     * Cuts the text into groups of four separated by two spaces: "6222021234567890" gives "6222
     * 0212  3456  7890". The loop stops once four or fewer characters remain, so "12345678" gives
     * "1234  5678" with no trailing spaces, and null gives an empty string.
     */
    public static String formatWithSpaces(String value) {
        StringBuilder builder = new StringBuilder();
        if (value != null) {
            String remaining = value;
            for (; remaining.length() > 4; remaining = remaining.substring(4, remaining.length())) {
                builder.append(remaining.substring(0, 4)).append("  ");
            }

            builder.append(remaining);
        }

        return builder.toString();
    }

    /**
     * Passes showHeader as the boolean "hasHeader" extra for the target screen to read.
     */
    public static void startActivityWithHeader(Activity activity, Class<? extends Activity> targetClass, boolean showHeader) {
        Intent intent = new Intent(activity, targetClass);
        intent.putExtra("hasHeader", showHeader);
        activity.startActivity(intent);
    }

    /**
     * peekDecorView returns null until the window's decor view has been created; in that case
     * there is no window token to use, and the call does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View decorView = activity.getWindow().peekDecorView();
        if (decorView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }

    }

    public static void startActivityClearTop(Activity activity, Class<?> targetClass) {
        Intent intent = new Intent(activity, targetClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Parses through BigDecimal, which throws NumberFormatException on malformed text. It then
     * formats with at least one integer digit and exactly two decimals, so "3.5" gives "3.50" and
     * ".5" gives "0.50"; null or empty input gives an empty string.
     */
    public static String formatAmount(String amount) {
        String formatted = "";
        if (amount == null) {
            return formatted;
        } else if (amount.length() > 0) {
            double value = new BigDecimal(amount).doubleValue();
            DecimalFormat df = new DecimalFormat("##0.00");
            String result = df.format(value);
            return result;
        } else {
            return formatted;
        }
    }

    /**
     * Same two-decimal pattern as formatAmount, applied directly to a Double: 7.0 gives "7.00".
     */
    public static String formatDecimal(Double amount) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(amount);
    }

    public static String hashString(String input) {
        String output;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(input.getBytes());
            byte[] b = md.digest();
            output = bytesToHex(b);
        } catch (NoSuchAlgorithmException ex) {
            output = input;
        }

        return output;
    }

    /**
     * Measures the whole text as one line with the view's own Paint, so its typeface and text size
     * apply. Padding and line wrapping are ignored, and the pixel width is truncated to an int.
     */
    public static int measureTextWidth(TextView textView) {
        Paint paint = textView.getPaint();
        String text = textView.getText().toString();
        return (int) paint.measureText(text);
    }

    /**
     * Scales by 100 as a double, then rounds to two places with BigDecimal rounding mode 5
     * (ROUND_HALF_DOWN) before truncating to an integer. That step absorbs binary error: "0.29"
     * times 100 is 28.999999999999996, which rounds to 29.00 and yields "29", where plain
     * truncation would give 28.
     */
    public static String yuanToFen(String amount) {
        Double fen = Double.parseDouble(amount) * 100.0D;
        BigDecimal big = new BigDecimal(fen);
        big = big.setScale(2, 5);
        BigInteger bigInteger = big.toBigInteger();
        return bigInteger.toString();
    }

    /**
     * Builds the BigDecimal from the string, so there is no binary error before rounding, then
     * rounds to two places with mode 4 (ROUND_HALF_UP): "2.345" gives 2.35 and "2.344" gives 2.34.
     */
    public static Double roundToCents(String amount) {
        BigDecimal big = new BigDecimal(amount);
        big = big.setScale(2, 4);
        Double value = big.doubleValue();
        return value;
    }

    /**
     * Going through Double.toString uses each double's shortest decimal form, so 0.1 plus 0.2
     * gives 0.3 rather than 0.30000000000000004.
     */
    public static double addDecimal(double amount1, double amount2) {
        BigDecimal big1 = new BigDecimal(Double.toString(amount1));
        BigDecimal big2 = new BigDecimal(Double.toString(amount2));
        return big1.add(big2).doubleValue();
    }

    /**
     * Uses the same decimal conversion as addDecimal, so 1.0 minus 0.9 gives 0.1 rather than
     * 0.09999999999999998.
     */
    public static double subtractDecimal(double amount1, double amount2) {
        BigDecimal big1 = new BigDecimal(Double.toString(amount1));
        BigDecimal big2 = new BigDecimal(Double.toString(amount2));
        return big1.subtract(big2).doubleValue();
    }

    /**
     * Returns the SHA-1 digest as 40 lowercase hex characters. getBytes uses the platform default
     * charset, so non-ASCII input hashes by that encoding; if SHA-1 is unavailable, the input is
     * returned unchanged.
     */
    public static String sha1Hex(String input) {
        String output;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] b = md.digest(input.getBytes());
            output = bytesToHex(b);
        } catch (NoSuchAlgorithmException ex) {
            output = input;
        }

        return output;
    }

    /**
     * Pre-sizes the builder at two characters per byte. Masking with 255 turns the signed byte
     * into 0 to 255, so byte -1 becomes "ff", and single-digit values get a leading zero, so 10
     * becomes "0a".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);

        for (byte aByte : bytes) {
            String hex = Integer.toHexString(255 & aByte);
            if (hex.length() == 1) {
                hexString.append("0");
            }

            hexString.append(hex);
        }

        return hexString.toString();
    }

    /**
     * Passes content and keyName to RsaEncryptor.encrypt and upper-cases the result unless it is
     * empty, in which case the empty string is returned as is.
     */
    public static String lookupUpperCase(String content, String keyName) {
        String returnValue = "";
        RsaEncryptor encryptor = new RsaEncryptor();
        returnValue = encryptor.encrypt(content, keyName);
        return !returnValue.equals("") ? returnValue.toUpperCase() : returnValue;
    }

    /**
     * Joins brand, model, the literal "Android", the OS release, the device ID, the subscriber ID
     * and the literal "1" with "^" separators, and logs the result. Reading both IDs needs the
     * READ_PHONE_STATE permission.
     */
    public static String getDeviceInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        TelephonyManager tManager = (TelephonyManager) context.getSystemService("phone");
        builder.append(Build.BRAND).append("^").append(Build.MODEL).append("^").append("Android").append("^").append(Build.VERSION.RELEASE).append("^").append(tManager.getDeviceId()).append("^").append(tManager.getSubscriberId()).append("^").append("1");
        String deviceInfo = builder.toString();
        LogUtil.log("TestDemo", "" + deviceInfo);
        return deviceInfo;
    }

    /**
     * Compares every character with the first one and returns false at the first difference, so
     * "aaaa" is true and "aab" is false. A single character is true, but an empty string is false
     * because the loop body never runs.
     */
    public static boolean isAllSameChar(String string) {
        boolean allSame = false;
        char[] chars = string.toCharArray();

        for (int i = 0; i < string.length(); ++i) {
            if (string.charAt(0) != chars[i]) {
                return false;
            }

            allSame = true;
        }

        return allSame;
    }

    /**
     * Pull-parses assets/plist.xml. At each start tag, the second attribute is compared with
     * dictName, and the first attribute and the element's text are kept as attr and key. At the
     * matching end tag, matchByValue returns key when attr equals value; otherwise attr is
     * returned when key equals value. With no match or on any exception, value comes back
     * unchanged.
     */
    public static String findPlistKey(Context context, String value, String dictName, Boolean matchByValue) {
        String returnValue = value;

        try {
            InputStream is = context.getAssets().open("plist.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            int event = parser.getEventType();
            String attr = "";
            String key = "";
            String compareName = "";

            // Event 1 is END_DOCUMENT in XmlPullParser.
            while (event != 1) {
                switch (event) {
                    // Event 2 is START_TAG. Once an element's second attribute has equalled
                    // dictName, compareName keeps that value for the rest of the parse.
                    case 2:
                        String attValue = parser.getAttributeValue(1);
                        if (dictName.equals(attValue)) {
                            compareName = dictName;
                        }

                        attr = parser.getAttributeValue(0);
                        key = parser.nextText();
                        event = parser.getEventType();
                        // nextText has already moved the parser onto this element's END_TAG, so
                        // continue skips parser.next() and handles that end tag on the next pass
                        // instead of stepping past it.
                        continue;
                    case 0:
                    default:
                        break;
                    // Event 3 is END_TAG; here attr and key still hold the first attribute and
                    // text of the element that just closed.
                    case 3:
                        if (matchByValue) {
                            if (dictName.equals(compareName) && attr.equals(value)) {
                                returnValue = key;
                                is.close();
                                return returnValue;
                            }
                        } else if (dictName.equals(compareName) && key.equals(value)) {
                            returnValue = attr;
                            is.close();
                            return returnValue;
                        }
                }

                event = parser.next();
            }

            is.close();
        } catch (Exception ex) {
            LogUtil.error("", "", ex);
        }

        return returnValue;
    }

    /**
     * Parses both dates as yyyy-MM-dd and rejects, with a toast, an end before the begin or a span
     * of more than 90 whole days. The day count uses integer division of milliseconds, so 90 days
     * apart passes and 91 fails. A parse failure returns false without a toast.
     */
    public static boolean checkDateRange(Context context, String dateFrom, String dateTo) {
        boolean valid = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date begin = simpleDateFormat.parse(dateFrom);
            Date end = simpleDateFormat.parse(dateTo);
            long between = (end.getTime() - begin.getTime()) / 86400000L;
            if (end.getTime() - begin.getTime() < 0L) {
                DialogUtil.showToast(context, "结束日期不能小于开始日期");
                return valid;
            }

            if (between > 90L) {
                DialogUtil.showToast(context, "结束日期和开始日期范围不能大于3个月");
                return valid;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return valid;
        }

        valid = true;
        return valid;
    }

    /**
     * Takes the part before the first space and splits it on "-". For "yyyy-mm-dd hh:mm", slot 0
     * becomes "yyyymm" and slot 1 "dd", while slot 2 is never filled. Null input returns an array
     * of three nulls.
     */
    public static String[] splitYearMonthDay(String date) {
        String[] strings = new String[3];
        if (date != null) {
            String[] array = date.trim().split(" ");
            String[] array2 = array[0].split("-");
            strings[0] = array2[0] + "" + array2[1] + "";
            strings[1] = array2[2];
        }

        return strings;
    }

    /**
     * Calendar field 2 is MONTH and 5 is DAY_OF_MONTH, and the month offset is applied first. A
     * 31st plus one month is clamped to the last day of the shorter month before the day offset is
     * added. Negative offsets move back in time, formatted with the caller's pattern.
     */
    public static String formatDateOffset(String dateFormat, int month, int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        Calendar c = Calendar.getInstance();
        c.add(2, month);
        c.add(5, day);
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * Runs the same checks and toasts as checkDateRange, with the Context as the last argument.
     */
    public static boolean checkDateRangeArgs(String dateFrom, String dateTo, Context context) {
        boolean valid = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date begin = simpleDateFormat.parse(dateFrom);
            Date end = simpleDateFormat.parse(dateTo);
            long between = (end.getTime() - begin.getTime()) / 86400000L;
            if (end.getTime() - begin.getTime() < 0L) {
                DialogUtil.showToast(context, "结束日期不能小于开始日期");
                return valid;
            }

            if (between > 90L) {
                DialogUtil.showToast(context, "结束日期和开始日期范围不能大于3个月");
                return valid;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return valid;
        }

        valid = true;
        return valid;
    }

    /**
     * Runs only when external storage reports "mounted". It deletes each direct entry of
     * ApiEndpoints.IMAGE_DIR, ignoring each delete's boolean result, so a non-empty subdirectory
     * stays. A toast is shown in each of the three outcomes.
     */
    public static void clearSdCardCache(Context context) {
        String status = Environment.getExternalStorageState();
        if (status.equals("mounted")) {
            String sdCard = ApiEndpoints.IMAGE_DIR;
            LogUtil.log("DemoTest", "sdCard---->" + sdCard);

            File file = new File(sdCard);
            if (!file.exists()) {
                DialogUtil.showToast(context, "");
            } else {
                File[] files = file.listFiles();

                for (File waitDelete : files) {
                    waitDelete.delete();
                }

                DialogUtil.showToast(context, "");
            }
        } else {
            DialogUtil.showToast(context, "");
        }

    }

    /**
     * Returns the text before the first space: "a b c" gives "a". A leading space gives an empty
     * string, because split puts "" first.
     */
    public static String firstWord(String value) {
        String modified = value;
        if (value.contains(" ")) {
            modified = value.split(" ")[0];
        }

        return modified;
    }

    /**
     * Divides the cent value by 100 and formats with grouping and two decimals in the default
     * locale: "123456" gives "1,234.56". Null or empty input gives an empty string.
     */
    public static String formatCents(String centValue) {
        String formatted = "";
        if (centValue != null && centValue.length() >= 1) {
            double value = Double.parseDouble(centValue);
            value /= 100.0D;
            DecimalFormat df = new DecimalFormat("#,##0.00");
            formatted = df.format(value);
        }

        return formatted;
    }

    /**
     * Multiplies by 100 and casts to int, which truncates toward zero instead of rounding: "12.5"
     * gives "1250" and "1.239" gives "123". Null or empty input gives an empty string.
     */
    public static String toCents(String yuan) {
        String formatted = "";
        if (yuan != null && yuan.length() >= 1) {
            double value = Double.parseDouble(yuan);
            int temp = (int) (value * 100.0D);
            formatted = temp + "";
        }

        return formatted;
    }

    // Returns the text of the matching <string> in the named <dict>, or its name attribute when matching by text.
    public static String findPlistValue(Context context, String value, String dictName, Boolean matchByValue) {
        InputStream is = null;
        String returnValue = value;

        try {
            is = context.getAssets().open("plist.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            String name = "";
            boolean isString = false;
            String key = "";

            // Loops until END_DOCUMENT (1). key holds the name attribute of the most recent dict
            // start tag and persists until the next dict opens.
            while (parser.getEventType() != 1) {
                if (parser.getEventType() == 2) {
                    String tag = parser.getName();
                    if ("dict".equals(tag)) {
                        key = parser.getAttributeValue((String) null, "name");
                    }

                    if ("string".equals(tag)) {
                        isString = true;
                        name = parser.getAttributeValue((String) null, "name");
                    }
                }

                // Event 4 is TEXT. Only the first text event after a string start tag is compared,
                // because isString is cleared after a non-matching check; a match breaks out with
                // returnValue set.
                if (parser.getEventType() == 4 && isString) {
                    if (matchByValue) {
                        if (value.equals(name) && key.equals(dictName)) {
                            returnValue = parser.getText();
                            break;
                        }
                    } else if (value.equals(parser.getText()) && key.equals(dictName)) {
                        returnValue = name;
                        break;
                    }

                    isString = false;
                }

                parser.next();
            }
        } catch (Exception ex) {
            Log.e("", "", ex);
            return value;
        }

        // The stream is closed here after a normal exit, whether the loop ended by break or at end
        // of document.
        try {
            is.close();
        } catch (Exception ex) {
            Log.e("", "", ex);
        }

        return returnValue;
    }

    /**
     * Checks run in order: empty input, a leading or trailing dot or a leading "00", too many
     * integer or fraction digits, and finally a zero value. The first failing check sets the
     * message, so "1.234" reports the fraction rule and "0.00" the invalid-amount message. Unlike
     * isInvalidAmount, this accepts "01" but rejects "5." and zero. Any message, even an empty
     * one, opens a MessageDialog and returns false.
     */
    public static boolean validateAmount(String input, Activity activity) {
        String message = null;
        if (input.length() == 0) {
            message = "";
        } else if (input.startsWith(".")
                || input.endsWith(".")
                || input.startsWith("00")) {
            message = "请输入有效金额";
        } else if (input.contains(".")) {
            String[] split = input.split("\\.");
            if (split[0].length() > 9) {
                message = "你输入金额的整数不能多于9位";
            } else if (split[1].length() >= 3) {
                message = "你输入金额的小数不能多于2位";
            } else if (Double.parseDouble(input) == 0.0D) {
                message = "请输入有效金额";
            }
        } else if (input.length() > 9) {
            message = "你输入金额的整数不能多于9位";
        } else if (input.length() > 0 && Double.parseDouble(input) == 0.0D) {
            message = "请输入有效金额";
        }

        if (message != null) {
            MessageDialog dialog = new MessageDialog(activity, "", message);
            dialog.show();
            return false;
        } else {
            return true;
        }
    }

    public static boolean isEmptyString(String checkString) {
        String regEx = "";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(checkString);
        return m.matches();
    }

    /**
     * matches requires the whole string to fit, so only exactly 11 digits starting with 1 pass, as
     * in "13800138000"; a leading plus sign, spaces or dashes fail.
     */
    public static boolean isMobileNumber(String checkString) {
        Pattern p = Pattern.compile("1[0-9]{10}");
        Matcher m = p.matcher(checkString);
        return m.matches();
    }

    /**
     * Appends one SecureRandom digit from 0 to 9 to the formatted current time and logs both.
     */
    public static String generateOrderNo() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("");
        Date date = new Date(System.currentTimeMillis());
        String str = dateFormat.format(date);
        Random random = new SecureRandom();
        int num = random.nextInt(10);
        str = str + num;
        LogUtil.log("TestDemo", "" + num + "--->str---->" + str);
        return str;
    }

    /**
     * Loads the capture screen by its fully qualified name and starts it for a result with request
     * code 3.
     */
    public static void startCaptureActivity(Activity activity) {
        try {
            Class cls = activity.getClassLoader().loadClass("com.ih.paywallet.act.WalletCaptureActivity");
            Intent intent = new Intent(activity, cls);
            activity.startActivityForResult(intent, 3);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Asks ActivityManager for one running task and compares its top activity's package with this
     * app's package.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        String currentPackageName = ((RunningTaskInfo) runningTaskInfos.get(0)).topActivity.getPackageName();
        return !TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName());
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 3 gives 180, 6 gives 90 and 8 gives 270.
     * Normal, mirrored or missing values, and a file that cannot be read, all give 0.
     */
    public static int getExifRotation(String imageFilepath) {
        int rotation = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(imageFilepath);
            int orientation = exifInterface.getAttributeInt("Orientation", 1);
            switch (orientation) {
                case 1:
                default:
                    break;
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return rotation;
    }

    /**
     * Opens the system contact picker. The chosen contact's URI comes back in onActivityResult
     * under requestCode, and getContactPhone reads the contact id from its last path segment.
     */
    public static void pickContact(Activity activity, int requestCode) {
        Intent contactPickerIntent = new Intent();
        contactPickerIntent.setAction("android.intent.action.PICK");
        contactPickerIntent.setData(Contacts.CONTENT_URI);
        activity.startActivityForResult(contactPickerIntent, requestCode);
    }

    /**
     * Takes the contact id from the last path segment of the returned URI. It queries the Data
     * table for the display name, then the Phone table for every number, and returns the first
     * number or an empty string. The literals "display_name", "data1" and "contact_id" are the
     * ContactsContract column names for the display name, the phone number and the owning contact.
     */
    public static String getContactPhone(Intent intent, Activity activity) {
        String phone = "";
        if (intent == null) {
            return "";
        } else {
            String contactId = intent.getData().getLastPathSegment();
            String PHONES_DISPLAY_NAME = "display_name";
            String PHONES_NUMBER = "data1";
            String PHONES_CONTACT_ID = "contact_id";
            String[] PHONES_PROJECTION = new String[]{PHONES_CONTACT_ID, PHONES_DISPLAY_NAME};
            Cursor cursor = null;
            cursor = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, PHONES_PROJECTION, PHONES_CONTACT_ID + "=?", new String[]{contactId}, (String) null);
            String contact = "";
            if (cursor.moveToFirst()) {
                contact = cursor.getString(cursor.getColumnIndex(PHONES_DISPLAY_NAME));
            }

            Cursor phoneCursor = activity.getContentResolver().query(Phone.CONTENT_URI, (String[]) null, PHONES_CONTACT_ID + " = ?", new String[]{contactId}, (String) null);
            List<String> contactPhone = new ArrayList();
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String arrayPhone = phoneCursor.getString(phoneCursor.getColumnIndex(PHONES_NUMBER));
                    contactPhone.add(arrayPhone);
                }
            }

            CharSequence[] items = new CharSequence[contactPhone.size()];
            String[] names = new String[1];
            names[0] = contact;

            for (int j = 0; j < items.length; ++j) {
                items[j] = (CharSequence) contactPhone.get(j);
            }

            if (items.length > 1) {
                phone = items[0].toString();
            } else if (items.length == 1) {
                phone = items[0].toString();
            }

            return phone;
        }
    }

    /**
     * For document URIs on API 19 and later, it branches on the authority. Primary external
     * storage ids such as "primary:Pictures/a.jpg" map to that path under the external storage
     * directory, and other volumes give null. Downloads ids are appended to the public_downloads
     * URI, and their _data column is read. Other content URIs read _data directly, file URIs
     * return their path, and any other scheme gives null.
     */
    @TargetApi(19)
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // Long.valueOf throws NumberFormatException if the downloads provider returns a
                // non-numeric id.
                String id = DocumentsContract.getDocumentId(uri);
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue());
                filePath = getDataColumn(context, contentUri, (String) null, (String[]) null);
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = Audio.Media.EXTERNAL_CONTENT_URI;
                }

                filePath = getDataColumn(context, contentUri, "", new String[0]);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = getDataColumn(context, uri, (String) null, (String[]) null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }

        return filePath;
    }

    /**
     * Reads the first row's _data column and returns null for a null cursor or an empty result.
     * The finally block closes the cursor on every path, including exceptions, and
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider has no _data column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = new String[]{column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, (String) null);
            String path;
            if (cursor == null) {
                path = null;
                return path;
            } else if (!cursor.moveToFirst()) {
                path = null;
                return path;
            } else {
                path = cursor.getString(cursor.getColumnIndexOrThrow(column));
                return path;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * This and the next two checks recognise the document authorities of the external storage,
     * downloads and media providers; a null authority simply yields false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Whole numbers lose their decimals, so "5.0" and "5.00" give "5". Fractional values come back
     * exactly as given, so "5.50" stays "5.50". Null or empty input gives an empty string, and
     * non-numeric text throws NumberFormatException.
     */
    public static String formatIntegerIfWhole(String value) {
        String formatted = "";
        if (value != null && value.length() > 0) {
            double decimal = Double.valueOf(value).doubleValue();
            if (isWholeNumber(decimal)) {
                DecimalFormat df = new DecimalFormat("##0");
                formatted = df.format(decimal);
            } else {
                formatted = value;
            }
        }

        return formatted;
    }

    /**
     * A zero remainder after modulo 1 means there is no fractional part: 3.0 is true and 3.5
     * false. Infinity and NaN give a NaN remainder and so return false.
     */
    public static boolean isWholeNumber(double value) {
        return value % 1.0D == 0.0D;
    }
}
