/*
 * Static helpers for the mall screens: starting activities by class or by class names from
 * ClassNameResolver, formatting and checking prices, amounts, dates and e-mail, hashing and
 * signing strings, and looking up entries in the assets file plist.xml. Several read stored values
 * through PrefsUtil and treat the "___no_data___" marker as nothing stored. Two image path values
 * are cached in static fields after their first read. activityStack keeps the shown activities in
 * the order setCurrent last saw them.
 */
package com.ih.mallstore.util;

import com.ih.paywallet.util.DialogUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Xml;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ih.coffee.view.MessageDialog;
import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.yoox.GridList_GoodAct_Horizontal;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 * 一些工具方法
 * 
 */
public final class AppUtils {

	// 暂存对象
	private static LinkedList<Activity> activityStack;
	/**
	 * Cache for getPicPlusPath; null means the stored value has not been read yet, and setting it
	 * back to null makes the next call read it again.
	 */
	public static String picPlusPath = null;

	/**
	 * 跳转到主页面
	 */
	public static void openMainActivity(final Activity activity) {
		// Loads the main activity by the class name ClassNameResolver gives;
		// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of it. If the
		// class cannot be loaded, only the stack trace is printed and nothing opens.
		try {
			Class<?> clz = activity.getClassLoader().loadClass(
					ClassNameResolver.getMainActivityName(activity));
			Intent intent = new Intent(activity, clz);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when user info is stored. When it equals the "___no_data___" marker, it
	 * opens the setup activity named by ClassNameResolver with the fromCode and returnCode extras
	 * and returns false, so callers go on only on true; a missing setup class also gives false.
	 */
	public static boolean launchSetupIfNeeded(Context activity) {// 跳转参数完整性页面
		boolean result = false;
		try {
			if (PrefsUtil.getUserInfo(activity).equals(
					"___no_data___")) {
				Class<?> clz = activity.getClassLoader().loadClass(
						ClassNameResolver.getSetupActivityName(activity));
				Intent intent = new Intent(activity, clz);
				intent.putExtra("fromCode", true);
				intent.putExtra("returnCode", true);
				activity.startActivity(intent);
			} else {
				result = true;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void openWalletCapture(final Activity activity) {// 跳转到钱包页面
		try {
			Class<?> clz = activity.getClassLoader().loadClass(
					"com.ih.paywallet.act.WalletCaptureActivity");
			Intent intent = new Intent(activity, clz);
			// The result comes back to this activity's onActivityResult with request code 1; a
			// missing wallet class only prints a stack trace.
			activity.startActivityForResult(intent, 1);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** Records the activity now in front; each one stands once in activityStack, the latest last. */
	public static void setCurrent(Context context) {
		if (activityStack == null) {
			activityStack = new LinkedList<Activity>();
		}
		activityStack.remove(context);
		// The cast throws ClassCastException for a context that is not an Activity, after the
		// remove has already run.
		activityStack.add((Activity) context);
	}

	/** Drops a destroyed activity from activityStack, so that the list does not keep it. */
	public static void removeCurrent(Context context) {
		if (activityStack != null) {
			activityStack.remove(context);
		}
	}

	/** The first-open hint of the YOOX mall: what its bottom tabs hold. */
	public static void showGuide(Activity activity) {
		new MessageDialog(activity, "提示", "底部标签依次为推荐、活动、分类和购物车，点击即可切换").show();
	}

	/**
	 * Configures the ImageLoader singleton once per process; later calls, and calls with a null
	 * context, do nothing. The memory cache holds 2 MB, each image is kept in one size only, disk
	 * file names are MD5 hashes, and LIFO order loads the most recently requested images first.
	 */
	public static void initImageLoader(Context context) { // 初始化图片类库
		if (context != null) {
			if(!ImageLoader.getInstance().isInited()) {
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
						context)
						.threadPriority(3)
						.memoryCacheSize(1024 * 1024 * 2)
						.denyCacheImageMultipleSizesInMemory()
						.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
						.diskCache(DensityUtil.diskCache(context))
						.tasksProcessingOrder(QueueProcessingType.LIFO).build();
				ImageLoader.getInstance().init(config);
			}
		}
	}

	/**
	 * 跳转到目的页面
	 * 
	 * @param source
	 * @param dest
	 */
	public static void startActivity(Activity source, Class<?> dest) {
		source.startActivity(new Intent(source, dest));
	}

	/**
	 * 将全角字符转换为半角字符
	 * 
	 * @param str
	 */
	public static String toHalfWidth(String str) {

		char[] c = str.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// Full-width space 12288 becomes an ASCII space; the other full-width forms 65281 to
			// 65374 shift down by 65248, e.g. 'Ａ' 65313 becomes 'A' 65.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}

			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);

	}

	/**
	 * 加划线
	 * 
	 * @param Price
	 *            商品价格
	 * @param ProPrice
	 *            商品专场价
	 * @param PriceTv
	 *            控件
	 */
	public static void showStrikePrice(String Price, String ProPrice,
			TextView PriceTv) {
		// Hidden when both prices match or ProPrice is empty; setFlags adds strike-through to the
		// paint's other flags.
		if (Price.equals(ProPrice) || ProPrice.length() <= 0) {
			PriceTv.setVisibility(View.GONE);
		} else {
			PriceTv.setText("\uffe5" + ProPrice);
			PriceTv.getPaint().setFlags(PriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 原价划线
			PriceTv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取默认图片
	 * 
	 * @param context
	 */
	public static int getDefaultImageRes(Context context) {
		String defaultImg = PrefsUtil.getString(context, "defaultImg");
		String is_start = PrefsUtil.getString(context, "is_start");
		// Falls back to R.drawable.default_image when no image is stored or is_start is "1";
		// otherwise the stored text must be a decimal resource id, or Integer.valueOf throws
		// NumberFormatException.
		if (defaultImg.equals("___no_data___") || is_start.equals("1")) {
			defaultImg = String.valueOf(R.drawable.default_image);
			return Integer.valueOf(defaultImg);
		} else {
			return Integer.valueOf(defaultImg);
		}
	}

	/**
	 * 用于生成数据存储时的Key前缀
	 * 
	 * @param context
	 */
	public static String getAppPrefix(Context context) {
		return "ih.allcmall.";
	}

	/**
	 * 跳转到目的页面并带上数据
	 * 
	 * @param source
	 * @param dest
	 * @param bundle
	 */
	public static void startActivityWithExtras(Activity source,
			Class<?> dest, Bundle bundle) {
		Intent intent = new Intent(source, dest);
		intent.putExtras(bundle);
		source.startActivity(intent);
	}

	/**
	 * 跳转到目的页面并带上是否显示标题栏
	 * 
	 * @param source
	 * @param dest
	 * @param hasHeader
	 */
	public static void startActivityWithHeader(Activity source,
			Class<? extends Activity> dest, boolean hasHeader) {
		Intent intent = new Intent(source, dest);
		intent.putExtra("hasHeader", hasHeader);
		source.startActivity(intent);
	}

	/**
	 * 跳转到目的页面：适用于返回首页
	 * 
	 * @param source
	 * @param dest
	 */
	public static void startActivityClearTop(Activity source, Class<?> dest) {
		Intent intent = new Intent(source, dest);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		source.startActivity(intent);
	}

	/**
	 * 格式化金额：保留两位小数位
	 * 
	 * @param Price
	 */
	public static String formatPrice(Double Price) {
		// DecimalFormat rounds half-even and takes its decimal separator from the default locale:
		// 12.5 gives "12.50", 0.125 gives "0.12", and 1234.5 gives "1234.50" with no grouping.
		DecimalFormat df = new DecimalFormat("##0.00");// 小数点2位
		return df.format(Price);
	}

	/**
	 * 格式化金额：保留两位小数位
	 * 
	 * @param Price
	 */
	public static String formatPriceTwoDecimals(String Price) {
		// Null or empty input gives the "暂未获取" text instead of a number; text that is not a number
		// throws NumberFormatException from Double.valueOf.
		String FormatPrice = "暂未获取";
		if (Price != null && Price.length() > 0) {
			DecimalFormat df = new DecimalFormat("##0.00");// 小数点2位
			Double Dprice = Double.valueOf(Price);
			FormatPrice = df.format(Dprice);
		}
		return FormatPrice;
	}

	/**
	 * 格式化金额：保留一位小数位
	 * 
	 * @param Price
	 */
	public static String formatPriceOneDecimal(String Price) {
		String FormatPrice = "暂未获取";
		if (Price != null && Price.length() > 0) {
			// Half-even to one place: "3.25" gives "3.2", while "3.35", a double just above 3.35,
			// gives "3.4".
			DecimalFormat df = new DecimalFormat("##0.0");// 小数点1位
			Double Dprice = Double.valueOf(Price);
			FormatPrice = df.format(Dprice);
		}
		return FormatPrice;
	}

	/**
	 * 格式化金额：去除小数点位
	 * 
	 * @param Price
	 */
	public static String formatPriceInteger(String Price) {
		String FormatPrice = "暂未获取";
		if (Price != null && Price.length() > 0) {
			// Half-even to whole units: "2.5" gives "2" and "3.5" gives "4"; null or empty again
			// gives "暂未获取".
			DecimalFormat df = new DecimalFormat("##0");// 无小数点
			Double Dprice = Double.valueOf(Price);
			FormatPrice = df.format(Dprice);
		}
		return FormatPrice;
	}

	public static String md5(String src) {
		try {
			// Hashes src's bytes in the default charset, UTF-8 on Android, to 32 hex digits; if
			// MD5 is unavailable, src itself is returned unhashed.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(src.getBytes());
			byte[] b = md.digest();
			return toHex(b);
		} catch (NoSuchAlgorithmException e) {
			return src;
		}
	}

	public static String sha1(String src) {
		try {
			// Same scheme as md5, giving 40 hex digits; src comes back unchanged if SHA-1 is
			// unavailable.
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte[] b = md.digest(src.getBytes());
			return toHex(b);
		} catch (NoSuchAlgorithmException e) {
			return src;
		}
	}

	/**
	 * b & 0xFF turns the signed byte into 0..255 and a single digit gets a leading zero, so byte
	 * 10 gives "0a" and byte -1 gives "ff": always two lowercase digits per byte.
	 */
	private static String toHex(byte[] buffer) {
		StringBuilder sb = new StringBuilder(buffer.length * 2);
		for (byte b : buffer) {
			String str = Integer.toHexString(b & 0xFF);
			if (str.length() == 1) {
				sb.append("0");
			}
			sb.append(str);
		}
		return sb.toString();
	}
	/**
	 * Upper-cases the text RsaEncryptor.encryptWithLengthPrefix makes from value and key; an empty
	 * result stays empty.
	 */
	public static String sign(String value, String key) {
		String sig = new RsaEncryptor().encryptWithLengthPrefix(value, key);
		if (sig != "") {
			sig = sig.toUpperCase();
		}
		return sig;
	}

	/**
	 * @description：手机基本属性
	 * @param context
	 */
	public static String getDeviceUserAgent(Context context) {
		StringBuilder ua = new StringBuilder();
		// 客户端类型
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		// Fields are joined by '^' as brand^model^Android^release^deviceId^subscriberId^1; a null
		// id is appended as the text "null", and getDeviceId and getSubscriberId need the
		// READ_PHONE_STATE permission.
		ua.append(android.os.Build.BRAND).append("^").append(android.os.Build.MODEL)
				.append("^").append("Android").append("^").append(android.os.Build.VERSION.RELEASE).append("^")
				.append(tm.getDeviceId()).append("^").append(tm.getSubscriberId()).append("^").append("1");

		String return_ua = ua.toString();
		LogUtil.log("TestDemo", "ua---->" + return_ua);
		return return_ua;
	}

	/**
	 * 判断一个字符串是否由同一个字符组成
	 * 
	 * @param str
	 */
	public static boolean isAllSameChar(String str) {
		// Empty input returns false because flag only turns true inside the loop; "aaa" returns
		// true and "aab" returns false at index 2.
		boolean flag = false;
		char[] chars = str.toCharArray();
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(0) == chars[i]) {
				flag = true;
			} else {
				return false;
			}
		}
		return flag;
	}

	/**
	 * 数字字典转换
	 * 
	 * @param context
	 * @param plistName
	 *            反转时为要查找的键(name)，否则为要查找的值
	 * @param plistRoot
	 *            字典名
	 * @param reverse
	 *            反转键值获取
	 * @return 找到的值或键，找不到时返回plistName
	 */
	public static String findPlistValue(Context context, String plistName,
			String plistRoot, Boolean reverse) {
		// Returns plistName when nothing matches or anything throws, such as a tag with fewer than
		// two attributes; the stream is closed in finally either way.
		InputStream is = null;
		try {
			String values = "", root = "", keys = "";
			is = context.getAssets().open("plist.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (plistRoot.equals(parser.getAttributeValue(1)))
						root = plistRoot;
					// nextText reads the tag's text and leaves the parser on its end tag; continue
					// skips parser.next so that END_TAG is handled next with this tag's keys and
					// values. root keeps plistRoot once any tag's attribute 1 has equaled it.
					keys = parser.getAttributeValue(0);
					values = parser.nextText();
					eventType = parser.getEventType();
					continue;
				case XmlPullParser.END_TAG:
					// reverse looks up plistName as a key and returns its value; otherwise
					// plistName is a value and its key is returned. Both need root set to
					// plistRoot.
					if (reverse) {
						if (plistRoot.equals(root) && keys.equals(plistName)) {
							return values;
						}
					} else {
						if (plistRoot.equals(root) && values.equals(plistName)) {
							return keys;
						}
					}
					break;
				}
				eventType = parser.next();
			}
			is.close();
		} catch (Exception e) {
			LogUtil.error("GLBS.error", "数字字典转换失败", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					LogUtil.error("GLBS.error", "数字字典转换失败", e);
				}
			}
		}
		return plistName;
	}

	public static String getPicPlusPath(Context context) {
		if(picPlusPath == null) {
			picPlusPath = PrefsUtil.getString(context, "CMALL_PIC_PLUS");
			return picPlusPath;
		} else {
			return picPlusPath;
		}
	}

	/**
	 * 判定字符串中字符的连续性(如abcdefg,34567,XYZ)
	 * @param str
	 */
	public static boolean isSequentialBytes(String str) {
		// True only when each byte differs from the one before by exactly 1 either way: "abc",
		// "cba" and "1212" pass, "ace" fails, and strings under two bytes give false. A non-ASCII
		// character adds several bytes from the default charset.
		boolean flag = false;
		byte[] bytes = str.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			if(i < (bytes.length) && i != 0) {
				if((bytes[i] - bytes[i-1] == 1) || (bytes[i] - bytes[i-1] == -1)) {
					flag = true;
				} else {
					return false;
				}
			}
		}
		return flag;
	}

	/**
	 * 验证开始结束日期
	 * @param context
	 * @param StartDate
	 * @param endDate
     */
	public static boolean isValidDateRange(Context context, String StartDate, String endDate) {
		// Parsing uses the default time zone and SimpleDateFormat is lenient, so day 30 of
		// February rolls into March instead of failing; equal start and end dates give 0 days and
		// pass.
		SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date beginTime = myFmt.parse(StartDate);
			Date endTime = myFmt.parse(endDate);
			long TimeValue = endTime.getTime() - beginTime.getTime();
			// Whole days, truncated: 90 days passes and 91 fails. An unparseable date is printed
			// and the method returns false.
			long TimeDay = TimeValue / (24 * 60 * 60 * 1000);
			if (endTime.getTime() - beginTime.getTime() < 0) {
				DialogUtil.showToast(context, "结束日期不能小于开始日期");
				return false;
			} else if (TimeDay > 90) {
				DialogUtil.showToast(context, "结束日期和开始日期范围不能大于3个月");
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 删除pic目录文件
	 * @param context
     */
	public static void clearPicDirectory(Context context) {
		// File.delete removes only an empty directory, so the first delete succeeds only for an
		// empty folder; otherwise its files are deleted, and subfolders lose only their direct
		// files while the folders stay. Nothing happens unless external storage is mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String sdCard = getPicSavePath(context);
			LogUtil.log("DemoTest", "sdCard---->" + sdCard);
			File dirFile = new File(sdCard);
			dirFile.delete();
			if (dirFile.exists()) { // 目录非空时删除其中的文件
				File[] files = dirFile.listFiles();
				for (int j = 0;j < files.length; j++) {
					if (files[j].isDirectory()) {
						File[] caches = (new File(files[j].getAbsolutePath()))
								.listFiles();
						for (File cache : caches) {
							cache.delete();
						}
					} else {
						files[j].delete();
					}
				}
			}
		}
	}

	/**
	 * 分割字符串，去除第一个空格后面的字符串
	 * @param value
     */
	public static String firstWord(String value) {
		// Returns the text before the first space: "red apple" gives "red", a leading space gives
		// an empty string, and text without spaces comes back as is.
		if (value.contains(" ")) {
			String[] valuesLineOne = value.split(" ");
			value = valuesLineOne[0];
		}
		return value;
	}

	/**
	 * 格式化金额:分转元展现
	 * @param number
     */
	public static String formatCents(String number) {
		// Null or empty gives ""; otherwise cents become yuan with grouping, e.g. "123456" gives
		// "1,234.56". Non-numeric text throws NumberFormatException.
		String payMoney = "";
		if (number != null && number.length() >= 1) {
			double total = Double.parseDouble(number) / 100;
			DecimalFormat df = new DecimalFormat("#,##0.00");
			payMoney = df.format(total);
			return payMoney;
		}
		return payMoney;
	}

	/**
	 * 元转分
	 * @param number
     */
	public static String toCents(String number) {
		int payMoney;
		if (number != null && number.length() >= 1) {
			// E.g. "19.99" times 100 is 1998.9999999999998, which the rounding below turns into
			// 1999. Math.round gives a long that is narrowed to int, so only results up to
			// 2147483647 cents keep their value.
			double total = Double.parseDouble(number) * 100;
			// 四舍五入，避免浮点误差少算一分
			payMoney = (int) Math.round(total);
			return String.valueOf(payMoney);
		}
		return "";
	}

	/**
	 * 数字字典转换
	 * @param context
	 * @param plistValue
	 *            反转时为要查找的键(name)，否则为要查找的值
	 * @param plistName
	 *            字典名
	 * @param reverse
	 *            反转键值获取
     * @return 找到的值或键，找不到时返回plistValue
     */
	public static String findPlistEntry(Context context, String plistValue,String plistName, Boolean reverse) {
		InputStream is = null;
		String nodeText = plistValue;
		try {
			boolean labelFlag = false;
			String TempString = "",TempStringString = "";
			is = context.getAssets().open("plist.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");

			// A dict start tag sets the current dictionary name from its name attribute, a string
			// start tag sets the current key and arms labelFlag, and only the next text event is
			// compared before labelFlag is cleared.
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					String TagName = parser.getName();
					if ("dict".equals(TagName)) {
						TempStringString = parser.getAttributeValue(null,"name");
					}

					if ("string".equals(TagName)) {
						TempString = parser.getAttributeValue(null,"name");
						labelFlag = true;
					}
				}
				if (parser.getEventType() == XmlPullParser.TEXT) {
					if (labelFlag) {

						// reverse matches plistValue against the key and returns the text;
						// otherwise it matches the text and returns the key. The first match ends
						// the scan; no match or any exception gives plistValue back.
						if (reverse) {
							if (plistValue.equals(TempString)&& TempStringString.equals(plistName)) {
								nodeText = parser.getText();
								break;
							}
						} else {
							if (plistValue.equals(parser.getText())&& TempStringString.equals(plistName)) {
								nodeText = TempString;
								break;
							}
						}
						labelFlag = false;
					}
				}
				parser.next();
			}
		} catch (Exception e) {
			nodeText = plistValue;
			LogUtil.error("GLBS.error", "数字字典转换失败", e);
			return nodeText;
		}
		try {
			is.close();
		} catch (Exception e) {
			LogUtil.error("GLBS.error", "数字字典转换失败", e);
		}
		return nodeText;
	}
	
	/**
	 * 验证金额，不合法时提示用户
	 * 
	 * @param amountText
	 * @param context
	 * @return 金额是否合法
	 */
	public static boolean validateAmount(String amountText,Context context) {
		String amountMessage = null;
		// The checks run in order and the first failing one sets the toast message. Ruling out a
		// leading or trailing '.' first means split yields a non-empty fraction part: "0.5" and
		// "100" pass, "00", "0", "0.00" and "1.234" fail. Without a dot, text that is not a number
		// throws NumberFormatException from Double.parseDouble.
		boolean flag = true;
		// 校验金额
		if(amountText.length()==0) {
			amountMessage = "请输入有效金额";
		} else if(amountText.startsWith(".") || amountText.endsWith(".") || amountText.startsWith("00")) {
			amountMessage = "请输入有效金额";
		} else if(amountText.contains(".")) {
			String amounts[] = amountText.split("\\.");
			if(amounts[0].length() > 9) {
				amountMessage = "你输入金额的整数不能多于9位";
			} else if(amounts[1].length() >= 3) {
				amountMessage = "你输入金额的小数不能多于2位";
			} else if(amountText.matches("[0.]+")) {
				amountMessage = "请输入有效金额";
			}
		} else if(amountText.length() > 9) {
			amountMessage = "你输入金额的整数不能多于9位";
		} else if(amountText.length() >0&& Double.parseDouble(amountText)==0) {
			amountMessage = "请输入有效金额";
		}

		if(amountMessage!=null) {
			DialogUtil.showToast(context, amountMessage);
			flag =  false;
		}
		return flag;
	}

	/**
	 * 邮箱正则判断
	 * @param email 邮箱账号
	 * @return 邮箱正则判断
	 */
	public static boolean isValidEmail(String email) {
		String emailRegEx = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";   
		Pattern pattern = Pattern.compile(emailRegEx);   
		Matcher matcher = pattern.matcher(email);   
		return matcher.matches();
	}

	/**
	 * @description:获取图片存在路径
	 */
	public static String getPicSavePath(Context context){
		String path = PrefsUtil.getString(context, "picSavePath");
		// Nothing stores a path of its own: a "pic" folder in the app's files folder is used then,
		// so that clearPicDirectory empties only that.
		return path.equals("___no_data___") ? new File(context.getFilesDir(), "pic").getPath() : path;
	}

	/**
	 *	@desc 判断网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context or no active network gives false; getActiveNetworkInfo needs the
		// ACCESS_NETWORK_STATE permission.
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}

	/*
	 * 保存临时SP中的produce_code
	 */
	public static void saveProduceCodeTmp(Context context) {
		PrefsUtil.putString(context, "Produce_code_Tmp",
				PrefsUtil.getString(context, "Produce_code"));
	}

	/**
	 * 判断保存的Produce_code是否为1085、1077、2100、2102、3078中的一个
	 * 
	 * @return true还是false
	 */
	public static boolean isSpecialProduceCode(Context context) {
		// Exact string match against five codes, so "01077" or "1077 " give false;
		// isSpecialProduceCodeValue does the same for a passed string.
		String produce_code = PrefsUtil.getString(context, "Produce_code");
		return (produce_code.equals("1077") || produce_code.equals("1085")
				|| produce_code.equals("2100") || produce_code.equals("3078")
				|| produce_code.equals("2102")) ? true : false;
	}

	/**
	 * 判断produce_code是否为1085、1077、2100、2102、3078中的一个
	 * 
	 * @param produce_code
	 * @return true还是false
	 */
	public static boolean isSpecialProduceCodeValue(String produce_code) {
		return (produce_code.equals("1077") || produce_code.equals("1085")
				|| produce_code.equals("2100") || produce_code.equals("3078")
				|| produce_code.equals("2102"))? true : false;
	}
	


	/**
	 * 获取图片需要拼接的基础地址，图片地址已是http地址时返回空串
	 * 
	 * @return 基础地址
	 */
	public static String getPicBaseUrl(Context context, String imgUrl) {
		// A URL starting with http gives ""; a relative path such as "img/a.jpg" gives the stored
		// CMALL_PIC_PATH value plus "/".
		return (imgUrl.startsWith("http") || imgUrl.startsWith("https") ? ""
				: getPicBasePath(context));
	}

	/**
	 * 获取图片的基础访问地址
	 * @return 图片地址
	 */
	private static String getPicBasePath(Context context) {
		// Read once and kept in picPath with a trailing "/"; a later change to the stored value is
		// not seen while picPath stays set.
		if(picPath == null) {
			picPath = PrefsUtil.getString(context, "CMALL_PIC_PATH") + "/";
		}
		return picPath;
	}
	
	public static String picPath = null;

	/**
	 * @description 隐藏键盘
	 * @param activity
	 */
	public static void hideKeyboard(Activity activity){
		// peekDecorView returns null before the window has a decor view, and then nothing is
		// hidden.
		View view = activity.getWindow().peekDecorView();//此处Activity为要关闭键盘的Activity
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	/**
	 * 构建列表页面的Intent
	 * @param style	类型
	 */
	public static Intent buildListIntent(Context context, String style){
		// "card" and "list" both open the vertical grid, with oneColumns true and false; "slide"
		// opens the horizontal one; any other style returns an intent with no target class.
		Intent intent = new Intent();
		if(style.equals("card")){
			intent.setClass(context, GridList_GoodAct_Vertical.class);
			intent.putExtra("oneColumns", true);
		} else if(style.equals("list")) {
			intent.setClass(context, GridList_GoodAct_Vertical.class);
			intent.putExtra("oneColumns", false);
		} else if(style.equals("slide")) {
			intent.setClass(context, GridList_GoodAct_Horizontal.class);
		}
		return intent;
	}
}
