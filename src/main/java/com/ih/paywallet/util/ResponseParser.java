/*
 * Turns JSON responses from the wallet server into bean objects and plain values. Most parsers
 * share one envelope check: an object whose return_code is 0 and which has a data key. After that
 * check, data is read either as an array or as an object holding a named array. Each element's
 * fields are copied through setters only when the key is present and not null. Failure results
 * differ: the account-detail parsers return null, the string and page helpers return "" or 1, and
 * the list and bean parsers return whatever they had built when parsing stopped. Setters often do
 * not match the JSON key, so callers must read each method's key-to-setter mapping to know where a
 * value went.
 */
package com.ih.paywallet.util;

import android.util.Log;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.bean.ApplicationBean;
import com.ih.paywallet.bean.ArticleBean;
import com.ih.paywallet.bean.CouponBean;
import com.ih.paywallet.bean.ItemGroupBean;
import com.ih.paywallet.bean.JsonMessage;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.MerchantInfo;
import com.ih.paywallet.bean.OrderItemBean;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.bean.ProductInfoBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.bean.UserProfileBean;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; each parse call builds fresh JSON objects and beans from its
 * argument.
 */
public final class ResponseParser {

	public final static String NETWORK_ERROR_MESSAGE = "无法与服务器通讯,请连接到移动数据网络或者wifi";
	/**
	 * The methods below compare return_code against the literal 0, the same value as this
	 * constant, so changing the constant does not change their checks.
	 */
	public final static int SUCCESS_CODE = 0;
	public final static int INVALID_INT = Integer.MIN_VALUE;
	public static String defaultFlag = "1";

	/**
	 * Fills a JsonMessage from the envelope without judging success: the code is copied as text
	 * and the message is taken whether the code is 0 or not. Text that is null or blank after
	 * trimming skips parsing and returns the bean untouched. Example:
	 * {"return_code":"3","return_message":"x"} gives code "3" and message "x", because getInt
	 * accepts a numeric string.
	 */
	public static JsonMessage parseJsonMessage(String json) {
		JsonMessage retMessage = new JsonMessage();
		if (json != null && !"".equals(json.trim())) {

			try {
				// The input is parsed twice, once here only to log it and again below; a parse
				// failure at this line already jumps to the catch, so the Json----> line is not
				// logged.
				LogUtil.log("GLBS.json", "Json---->" + new JSONObject(json));
				JSONObject obj = new JSONObject(json);
				if (obj.has("return_code")) {
					// getInt turns 0 into 0 and back into "0", so the equals("0") check below
					// works for both numeric and string codes; a non-numeric code throws
					// JSONException and sends control to the catch.
					retMessage.setCode(obj.getInt("return_code") + "");// 返回码
				}
				if (retMessage.getCode().equals("0")) {
					if (obj.has("return_message")) {
						retMessage.setMessage(obj.getString("return_message") + "");// 返回信息
					}
				} else {
					if (obj.has("return_message")) {
						retMessage.setMessage(obj.getString("return_message") + "");// 返回信息
					}
				}

			} catch (JSONException e) {
				LogUtil.log("GLBS.json", "Json->" + json);
				// On unparseable text the whole raw response is stored as the message, and the
				// code is not set here.
				retMessage.setMessage(json);
			}
		}

		return retMessage;
	}

	/**
	 * Returns the value of any top-level key as text: getString renders numbers and booleans as
	 * text and nested objects or arrays as their JSON form. A missing key and input that is not a
	 * JSON object both yield "", so a caller cannot tell them apart from an empty value.
	 */
	public static String getJsonString(String json, String key) {
		try {
			JSONObject obj = new JSONObject(json);
			return obj.has(key) ? obj.getString(key) : "";
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * Same lookup as getJsonString, fixed to return_code; a numeric 0 comes back as "0", so
	 * compare against the string form.
	 */
	public static String getReturnCode(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			return obj.has("return_code") ? obj.getString("return_code") : "";
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * Same lookup, fixed to return_message; "" covers both a missing key and bad JSON.
	 */
	public static String getReturnMessage(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			return obj.has("return_message") ? obj.getString("return_message") : "";
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * data is returned as text even when it is an object or array, so the result can be fed back
	 * into new JSONObject or new JSONArray; "" means the key is absent or the input is
	 * unparseable.
	 */
	public static String getData(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			return obj.has("data") ? obj.getString("data") : "";
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * Reads data as a top-level array of transaction rows. Unlike most parsers here, it returns
	 * null rather than an empty list when return_code is missing or non-zero, when data is absent,
	 * or when any JSONException occurs. An empty data array gives an empty list, so callers need a
	 * null check before iterating.
	 */
	public static ArrayList<PalmAccountDetail> parseAccountDetails(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {

						// getJSONArray throws if data is an object or string; that lands in the
						// catch, and the method returns null.
						JSONArray jsons = obj.getJSONArray("data");
						ArrayList<PalmAccountDetail> mAccountDetail = new ArrayList<PalmAccountDetail>();
						for (int i = 0; i < jsons.length(); i++) {
							// The list is local to this block, so a failure on a later row
							// discards the rows already parsed instead of returning them.
							JSONObject jsonInfo = jsons.getJSONObject(i);
							PalmAccountDetail bean = new PalmAccountDetail();
							if (!jsonInfo.isNull("transaction_date"))
								bean.setTransaction_date(jsonInfo.getString("transaction_date"));
							if (!jsonInfo.isNull("money"))
								bean.setMoney(jsonInfo.getString("money"));
							if (!jsonInfo.isNull("balance"))
								bean.setBalance(jsonInfo.getString("balance"));
							if (!jsonInfo.isNull("dc_flag"))
								bean.setDc_flag(jsonInfo.getString("dc_flag"));
							if (!jsonInfo.isNull("resume"))
								bean.setResume(jsonInfo.getString("resume"));
							if (!jsonInfo.isNull("transaction_time"))
								bean.setTransaction_time(jsonInfo.getString("transaction_time"));
							mAccountDetail.add(bean);
						}
						return mAccountDetail;
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return null;
	}

	/**
	 * Same envelope and null-on-failure rules as parseAccountDetails, but the shown date is
	 * assembled from create_date and create_time, and transaction_time is never set.
	 */
	public static ArrayList<PalmAccountDetail> parseAccountDetailsWithCreateTime(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {

						JSONArray jsons = obj.getJSONArray("data");
						ArrayList<PalmAccountDetail> mAccountDetail = new ArrayList<PalmAccountDetail>();
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							PalmAccountDetail bean = new PalmAccountDetail();
							if (!jsonInfo.isNull("create_date"))
							{
								// Example: create_date "A" and create_time "B" give "A B". Only
								// create_date is checked, so a row lacking create_time throws here
								// and the whole call returns null.
								String date=jsonInfo.getString("create_date")+" "+jsonInfo.getString("create_time");
								LogUtil.log("date", String.valueOf(date));
								bean.setTransaction_date(date);
							}
							if (!jsonInfo.isNull("money"))
								bean.setMoney(jsonInfo.getString("money"));
							if (!jsonInfo.isNull("balance"))
								bean.setBalance(jsonInfo.getString("balance"));
							if (!jsonInfo.isNull("dc_flag"))
								bean.setDc_flag(jsonInfo.getString("dc_flag"));
							if (!jsonInfo.isNull("resume"))
								bean.setResume(jsonInfo.getString("resume"));
							mAccountDetail.add(bean);
						}
						return mAccountDetail;
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return null;
	}

	/**
	 * Expects data to be an object holding a paychannels array, unlike parsePayChannels, where
	 * data is the array itself. The list is created before the try, so a failure partway returns
	 * the channels already added, and any envelope mismatch returns an empty list.
	 */
	public static ArrayList<LabelBean> parseNestedPayChannels(String json) {
		ArrayList<LabelBean> retLabels = new ArrayList<LabelBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {

						JSONArray jsons = obj.getJSONObject("data").getJSONArray("paychannels");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							LabelBean channel = new LabelBean();
							// Mapping shared by both full channel parsers: paychannel_code to
							// alias, type to nickname, name to mark, limit_desc to note; absent or
							// null keys leave the LabelBean field unset.
							if (!jsonInfo.isNull("paychannel_code"))
								channel.setAlias(jsonInfo.getString("paychannel_code"));
							if (!jsonInfo.isNull("type"))
								channel.setNickname(jsonInfo.getString("type"));
							if (!jsonInfo.isNull("name"))
								channel.setMark(jsonInfo.getString("name"));
							if (!jsonInfo.isNull("limit_desc"))
								channel.setNote(jsonInfo.getString("limit_desc"));
							retLabels.add(channel);
						}
						return retLabels;
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return retLabels;
	}

	/**
	 * Variant of parseNestedPayChannels for responses whose data is the channel array itself; an
	 * object-valued data throws on getJSONArray and yields the empty or partial list.
	 */
	public static ArrayList<LabelBean> parsePayChannels(String json) {
		ArrayList<LabelBean> retLabels = new ArrayList<LabelBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {

						JSONArray jsons = obj.getJSONArray("data");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							LabelBean channel = new LabelBean();
							if (!jsonInfo.isNull("paychannel_code"))
								channel.setAlias(jsonInfo.getString("paychannel_code"));
							if (!jsonInfo.isNull("type"))
								channel.setNickname(jsonInfo.getString("type"));
							if (!jsonInfo.isNull("name"))
								channel.setMark(jsonInfo.getString("name"));
							if (!jsonInfo.isNull("limit_desc"))
								channel.setNote(jsonInfo.getString("limit_desc"));
							retLabels.add(channel);
						}
						return retLabels;
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return retLabels;
	}

	/**
	 * Reads the same data.paychannels shape as parseNestedPayChannels but copies only
	 * paychannel_code and type, so mark and note stay unset on each LabelBean.
	 */
	public static ArrayList<LabelBean> parseBasicPayChannels(String json) {
		ArrayList<LabelBean> retLabels = new ArrayList<LabelBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONArray jsons = obj.getJSONObject("data").getJSONArray("paychannels");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							LabelBean channel = new LabelBean();
							if (!jsonInfo.isNull("paychannel_code"))
								channel.setAlias(jsonInfo.getString("paychannel_code"));
							if (!jsonInfo.isNull("type"))
								channel.setNickname(jsonInfo.getString("type"));
							retLabels.add(channel);
						}
						return retLabels;
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return retLabels;
	}

	/**
	 * Reads data.cards into ArticleBean slots unrelated to their names: paychannel_code to url,
	 * cardname to title, usercode to id, card_logo to date, card_type to content and card_no to
	 * author. Code reading these beans must therefore take the card number from the author field,
	 * and so on. A failure returns the cards parsed so far.
	 */
	public static ArrayList<ArticleBean> parseBankCards(String json) {
		ArrayList<ArticleBean> retCards = new ArrayList<ArticleBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONArray jsons = obj.getJSONObject("data").getJSONArray("cards");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							ArticleBean card = new ArticleBean();
							if (!jsonInfo.isNull("paychannel_code"))
								card.setUrl(jsonInfo.getString("paychannel_code"));
							if (!jsonInfo.isNull("cardname"))
								card.setTitle(jsonInfo.getString("cardname"));
							if (!jsonInfo.isNull("usercode"))
								card.setId(jsonInfo.getString("usercode"));
							if (!jsonInfo.isNull("card_logo"))
								card.setDate(jsonInfo.getString("card_logo"));
							if (!jsonInfo.isNull("card_type"))
								card.setContent(jsonInfo.getString("card_type"));
							if (!jsonInfo.isNull("card_no"))
								card.setAuthor(jsonInfo.getString("card_no"));
							retCards.add(card);
						}
						return retCards;
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return retCards;
	}

	/**
	 * Returns data.upmp_sn as text, or "" when the code is non-zero, data is missing, or data is
	 * not an object with that key, since each of these either skips the return or throws into the
	 * catch.
	 */
	public static String getUpmpSn(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						String upmpSn = obj.getJSONObject("data").getString("upmp_sn");
						LogUtil.log("test", "extra:" + upmpSn);
						return upmpSn;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return "";
	}

	/**
	 * Defaults to 1 page, so a non-zero code, a missing data key or any exception all read as a
	 * single page. The catch takes Exception rather than JSONException, so runtime errors during
	 * the parse also become 1. Example: data {"total_page":"4"} gives 4, because getInt accepts
	 * numeric strings.
	 */
	public static int getTotalPage(String json) {
		try {
			int total_page = 1;
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0) {
					if (obj.has("data")) {
						JSONObject jsons = obj.getJSONObject("data");
						total_page = jsons.getInt("total_page");
					}
				}
			}
			return total_page;
		} catch (Exception e) {
			Log.e("test", "解析json失败", e);
			return 1;
		}
	}

	/**
	 * Identical to getTotalPage except that it reads page_total, for responses that name the count
	 * that way; the same default of 1 applies.
	 */
	public static int getPageTotal(String json) {
		try {
			int page_total = 1;
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0) {
					if (obj.has("data")) {
						JSONObject jsons = obj.getJSONObject("data");
						page_total = jsons.getInt("page_total");
					}
				}
			}
			return page_total;
		} catch (Exception e) {
			Log.e("test", "解析json失败", e);
			return 1;
		}
	}

	/**
	 * Parses data.sign_list into SignBean rows, copying sign_no, card_no, mobile_no and card_type
	 * when non-null; a bad envelope yields an empty list, and a failure partway keeps the earlier
	 * rows.
	 */
	public static ArrayList<SignBean> parseSignList(String json) {
		ArrayList<SignBean> retList = new ArrayList<SignBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONArray jsons = obj.getJSONObject("data").getJSONArray("sign_list");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							SignBean bean = new SignBean();
							if (!jsonInfo.isNull("sign_no"))
								bean.setSign_no(jsonInfo.getString("sign_no"));
							if (!jsonInfo.isNull("card_no"))
								bean.setCard_no(jsonInfo.getString("card_no"));
							if (!jsonInfo.isNull("mobile_no"))
								bean.setMobile_no(jsonInfo.getString("mobile_no"));
							if (!jsonInfo.isNull("card_type"))
								bean.setCard_type(jsonInfo.getString("card_type"));
							retList.add(bean);
						}
						return retList;
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return retList;
	}

	/**
	 * Builds one ItemGroupBean from data.userinfo, plus a list from data.cards. Fields land in
	 * unrelated slots: gesture_pwd to level, usercode to type, orderid to serial, phone to
	 * content, username to extra and custname to subject. The bean is returned even on failure,
	 * holding whatever was set before the exception.
	 */
	public static ItemGroupBean parseUserInfo(String json) {
		ItemGroupBean sect = new ItemGroupBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONObject jsons = obj.getJSONObject("data");
						if (!jsons.isNull("userinfo")) {
							JSONObject jsonInfo = jsons.getJSONObject("userinfo");
							// These checks use has, which is true for a key whose value is JSON
							// null, whereas the other parsers use isNull and skip such keys.
							if (jsonInfo.has("gesture_pwd"))
								sect.setLevel(jsonInfo.getString("gesture_pwd"));
							if (jsonInfo.has("usercode"))
								sect.setType(jsonInfo.getString("usercode"));
							if (jsonInfo.has("orderid"))
								sect.setSerial(jsonInfo.getString("orderid"));
							if (jsonInfo.has("phone"))
								sect.setContent(jsonInfo.getString("phone"));
							if (jsonInfo.has("username"))
								sect.setExtra(jsonInfo.getString("username"));
							if (jsonInfo.has("custname"))
								sect.setSubject(jsonInfo.getString("custname"));
						}

						ArrayList<ApplicationBean> applications = new ArrayList<ApplicationBean>();
						if (!jsons.isNull("cards")) {
							JSONArray jsonfs = jsons.getJSONArray("cards");
							for (int j = 0; j < jsonfs.length(); j++) {
								ApplicationBean book = new ApplicationBean();
								// opt returns the element uncast; an element that is not an object
								// makes this cast throw ClassCastException, which the
								// JSONException handler below does not catch.
								JSONObject jsonmat = (JSONObject) jsonfs.opt(j);
								// Card mapping: card_no to startDate, card_type to endDate,
								// card_pic to region, is_sign to channel, create_time to method,
								// sign_time to reason, cardbin to result, card_logo to memo.
								if (jsonmat.has("card_no"))
									book.setStartDate(jsonmat.getString("card_no"));
								if (jsonmat.has("card_type"))
									book.setEndDate(jsonmat.getString("card_type"));
								if (jsonmat.has("card_pic"))
									book.setRegion(jsonmat.getString("card_pic"));
								if (jsonmat.has("is_sign"))
									book.setChannel(jsonmat.getString("is_sign"));
								if (jsonmat.has("create_time"))
									book.setMethod(jsonmat.getString("create_time"));
								if (jsonmat.has("sign_time"))
									book.setReason(jsonmat.getString("sign_time"));
								if (jsonmat.has("cardbin"))
									book.setResult(jsonmat.getString("cardbin"));
								if (jsonmat.has("card_logo"))
									book.setMemo(jsonmat.getString("card_logo"));

								applications.add(book);
							}
							// Items are set only when cards is present and non-null; otherwise the
							// bean keeps its default item list, and a failure inside the loop also
							// leaves items unset because this line is never reached.
							sect.setItems(applications);
						}
					}
				}

			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return sect;
	}

	/**
	 * Reads data as a top-level array of wallet users, copying username into name along with
	 * phone, usercode, wallet_status and avatar; returns an empty list on an envelope mismatch and
	 * the rows so far on failure.
	 */
	public static ArrayList<PayWalletNameBean> parseWalletNames(String json) {
		ArrayList<PayWalletNameBean> walletName = new ArrayList<PayWalletNameBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONArray jsons = obj.getJSONArray("data");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							PayWalletNameBean bean = new PayWalletNameBean();

							if (!jsonInfo.isNull("username"))
								bean.setName(jsonInfo.getString("username"));
							if (!jsonInfo.isNull("phone"))
								bean.setPhone(jsonInfo.getString("phone"));
							if (!jsonInfo.isNull("usercode"))
								bean.setUsercode(jsonInfo.getString("usercode"));
							if (!jsonInfo.isNull("wallet_status"))
								bean.setWallet_status(jsonInfo.getString("wallet_status"));
							if (!jsonInfo.isNull("avatar"))
								bean.setAvatar(jsonInfo.getString("avatar"));
							walletName.add(bean);
						}
						return walletName;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return walletName;
	}

	/**
	 * Most bill fields land in UserProfileBean slots named for other things, and parseBillDetail
	 * reuses the same slots with partly different keys. For example, bankCard holds content here
	 * but bill_status there, and createdAt holds paychannel here but pay_desc there, so code
	 * showing both must follow each method's mapping.
	 */
	public static ArrayList<UserProfileBean> parseBills(String json) // 解析bill_data（账单列表）
	{
		ArrayList<UserProfileBean> retList = new ArrayList<UserProfileBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONArray jsons = obj.getJSONObject("data").getJSONArray("bill_data");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							UserProfileBean profile = new UserProfileBean();

							if (!jsonInfo.isNull("payment_sn"))
								profile.setCode(jsonInfo.getString("payment_sn"));// 流水号
							if (!jsonInfo.isNull("order_type"))
								profile.setOrderType(jsonInfo.getString("order_type")); // 订单类型
							if (!jsonInfo.isNull("product_code"))
								profile.setHobby(jsonInfo.getString("product_code")); // 产品码
							if (!jsonInfo.isNull("payer"))
								profile.setPayer(jsonInfo.getString("payer")); // 买方
							if (!jsonInfo.isNull("payee"))
								profile.setPayee(jsonInfo.getString("payee")); // 卖方
							if (!jsonInfo.isNull("bill_title"))
								profile.setProvince(jsonInfo.getString("bill_title")); // 账单标题
							if (!jsonInfo.isNull("content"))
								profile.setBankCard(jsonInfo.getString("content")); // 账单摘要
							if (!jsonInfo.isNull("paychannel"))
								profile.setCreatedAt(jsonInfo.getString("paychannel")); // 支付渠道
							// bill_amount wins when both keys are present; amount is used only as
							// a fallback. Example: a row with only amount "12.50" still gets
							// postcode "12.50", while a row with neither key leaves it unset.
							if (!jsonInfo.isNull("bill_amount"))
								profile.setPostcode(jsonInfo.getString("bill_amount"));// 账单金额
							else if (!jsonInfo.isNull("amount"))
								profile.setPostcode(jsonInfo.getString("amount"));// 账单金额
							if (!jsonInfo.isNull("is_enable"))
								profile.setIsEnable(jsonInfo.getString("is_enable"));
							if (!jsonInfo.isNull("create_time"))
								profile.setGender(jsonInfo.getString("create_time")); // 创建时间
							if (!jsonInfo.isNull("order_code"))
								profile.setBirthday(jsonInfo.getString("order_code"));
							if (!jsonInfo.isNull("extra_info"))
								profile.setExtraInfo(jsonInfo.getString("extra_info")); // 附加信息
							if (!jsonInfo.isNull("bill_type"))
								profile.setBankName(jsonInfo.getString("bill_type")); // 账单类型
							if (!jsonInfo.isNull("bill_logo"))
								profile.setIdCard(jsonInfo.getString("bill_logo")); // 账单logo
							if (!jsonInfo.isNull("bill_status"))
								profile.setBillStatus(jsonInfo.getString("bill_status")); // 账单状态
							if (!jsonInfo.isNull("bill_status_info"))
								profile.setBillStatusInfo(jsonInfo.getString("bill_status_info")); // 账单状态描述
							if (!jsonInfo.isNull("username"))
								profile.setRemark(jsonInfo.getString("username")); // 用户昵称
							if (!jsonInfo.isNull("is_replace"))
								profile.setSource(jsonInfo.getString("is_replace")); // 是否允许代付
							if (!jsonInfo.isNull("replace_type"))
								profile.setLevel(jsonInfo.getString("replace_type")); // 代付类型

							retList.add(profile);
						}
						return retList;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return retList;
	}

	/**
	 * Reads data as one bill object into a single UserProfileBean, which is returned even on
	 * failure with the fields set before the exception. A non-zero code or missing data returns an
	 * empty bean, which callers cannot tell apart from a bill with no fields.
	 */
	public static UserProfileBean parseBillDetail(String json) {
		UserProfileBean profile = new UserProfileBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONObject jsonInfo = obj.getJSONObject("data");

						if (!jsonInfo.isNull("bill_status"))
							profile.setBankCard(jsonInfo.getString("bill_status")); // 账单状态
						if (!jsonInfo.isNull("status_desc"))
							profile.setCompany(jsonInfo.getString("status_desc")); // 账单状态描述
						// pay_desc is copied twice, here into payStatusDesc and again below into
						// createdAt, so both getters return the same text.
						if (!jsonInfo.isNull("pay_desc"))
							profile.setPayStatusDesc(jsonInfo.getString("pay_desc"));
						if (!jsonInfo.isNull("pic_list")) {
							// pic_list arrives as URL-encoded text holding a JSON array, so it is
							// decoded before parsing. Example: %5B%7B%22url%22%3A%22a%22%7D%5D
							// decodes to [{"url":"a"}] and yields the list ["a"]. The one-argument
							// decode uses the platform default charset and turns + into a space.
							String picJson = URLDecoder.decode(jsonInfo.getString("pic_list"));
							JSONArray jsonPics = new JSONArray(picJson);
							ArrayList<String> picList = new ArrayList<String>();
							for (int i = 0; i < jsonPics.length(); i++) {
								// Entries lacking url are skipped, so the picture list can be
								// shorter than the array; a non-object entry throws and stops the
								// whole parse.
								if (!jsonPics.getJSONObject(i).isNull("url"))
									picList.add(jsonPics.getJSONObject(i).getString("url")); // 图片列表
							}
							profile.setTags(picList);
						}
						if (!jsonInfo.isNull("payment_sn"))
							profile.setCode(jsonInfo.getString("payment_sn")); // 流水号
						if (!jsonInfo.isNull("bill_amount"))
							profile.setPostcode(jsonInfo.getString("bill_amount"));// 账单金额
						if (!jsonInfo.isNull("bill_logo"))
							profile.setIdCard(jsonInfo.getString("bill_logo")); // 账单logo
						if (!jsonInfo.isNull("bill_phone"))
							profile.setName(jsonInfo.getString("bill_phone")); // 账单人手机
						if (!jsonInfo.isNull("bill_content"))
							profile.setDistrict(jsonInfo.getString("bill_content")); // 账单摘要
						if (!jsonInfo.isNull("bill_usercode"))
							profile.setStatus(jsonInfo.getString("bill_usercode")); // 账单用户号
						if (!jsonInfo.isNull("create_time"))
							profile.setGender(jsonInfo.getString("create_time")); // 创建时间
						if (!jsonInfo.isNull("order_code"))
							profile.setBirthday(jsonInfo.getString("order_code"));
						if (!jsonInfo.isNull("bill_title"))
							profile.setProvince(jsonInfo.getString("bill_title")); // 账单标题
						if (!jsonInfo.isNull("merchant_name"))
							profile.setDepartment(jsonInfo.getString("merchant_name")); // 商户名称
						if (!jsonInfo.isNull("product_name"))
							profile.setMarital(jsonInfo.getString("product_name")); // 产品名称
						if (!jsonInfo.isNull("transfer_type"))
							profile.setEducation(jsonInfo.getString("transfer_type")); // 转账类型
						if (!jsonInfo.isNull("product_code"))
							profile.setHobby(jsonInfo.getString("product_code")); // 产品码
						if (!jsonInfo.isNull("remark"))
							profile.setIncome(jsonInfo.getString("remark")); // 备注信息
						if (!jsonInfo.isNull("bill_username"))
							profile.setRemark(jsonInfo.getString("bill_username"));// 账单用户名
						if (!jsonInfo.isNull("ref_username"))
							profile.setImage(jsonInfo.getString("ref_username"));
						if (!jsonInfo.isNull("ref_phone"))
							profile.setSign(jsonInfo.getString("ref_phone"));
						if (!jsonInfo.isNull("pay_desc"))
							profile.setCreatedAt(jsonInfo.getString("pay_desc"));
						if (!jsonInfo.isNull("payed_amount"))
							profile.setUpdatedAt(jsonInfo.getString("payed_amount"));// 已付金额
						if (!jsonInfo.isNull("replace_type"))
							profile.setLevel(jsonInfo.getString("replace_type"));// 代付类型
						if (!jsonInfo.isNull("is_replace"))
							profile.setSource(jsonInfo.getString("is_replace"));// 是否允许代付

						// Each payer is stored in an OrderItemBean: comment to orderNo, user_phone
						// to goodsName, usercode to quantity, amount to unitPrice, username to
						// totalPrice and avatar to payStatus. parseTransferUsers uses the same
						// slots for phone, usercode, username and avatar.
						if (!jsonInfo.isNull("bill_payers")) {
							ArrayList<OrderItemBean> billPayers = new ArrayList<OrderItemBean>();
							JSONArray jsonPayers = jsonInfo.getJSONArray("bill_payers");
							for (int i = 0; i < jsonPayers.length(); i++) {
								OrderItemBean payers = new OrderItemBean();
								JSONObject jsonPayer = jsonPayers.getJSONObject(i);
								if (!jsonPayer.isNull("comment"))
									payers.setOrderNo(jsonPayer.getString("comment"));
								if (!jsonPayer.isNull("user_phone"))
									payers.setGoodsName(jsonPayer.getString("user_phone"));
								if (!jsonPayer.isNull("usercode"))
									payers.setQuantity(jsonPayer.getString("usercode"));
								if (!jsonPayer.isNull("amount"))
									payers.setUnitPrice(jsonPayer.getString("amount"));
								if (!jsonPayer.isNull("username"))
									payers.setTotalPrice(jsonPayer.getString("username"));
								if (!jsonPayer.isNull("avatar"))
									payers.setPayStatus(jsonPayer.getString("avatar"));
								billPayers.add(payers);
							}
							profile.setOrderItems(billPayers);
						}
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return profile;
	}

	/**
	 * Reads data.transfer_data into OrderItemBean rows holding user fields only, leaving orderNo
	 * and unitPrice unset; an empty list means either no users or an envelope mismatch.
	 */
	public static ArrayList<OrderItemBean> parseTransferUsers(String json) {
		ArrayList<OrderItemBean> retList = new ArrayList<OrderItemBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONArray jsons = obj.getJSONObject("data").getJSONArray("transfer_data");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							OrderItemBean transferUsers = new OrderItemBean();

							if (!jsonInfo.isNull("username"))
								transferUsers.setTotalPrice(jsonInfo.getString("username"));// 用户名
							if (!jsonInfo.isNull("phone"))
								transferUsers.setGoodsName(jsonInfo.getString("phone"));// 手机号
							if (!jsonInfo.isNull("usercode"))
								transferUsers.setQuantity(jsonInfo.getString("usercode"));// 用户号
							if (!jsonInfo.isNull("avatar"))  // 头像
								transferUsers.setPayStatus(jsonInfo.getString("avatar"));
							retList.add(transferUsers);
						}
						return retList;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return retList;
	}
	
	/**
	 * Reads the same data.transfer_data array as parseTransferUsers but keeps the transfer fields
	 * in ProductInfoBean: username to brand, usercode to model, ref_username to color,
	 * ref_usercode to refUsercode, avatar to weight, amount to material, comment to grade,
	 * status_msg to size and create_time to unit.
	 */
	public static ArrayList<ProductInfoBean> parseTransferRecords(String json) {
		ArrayList<ProductInfoBean> retList = new ArrayList<ProductInfoBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				if (obj.getInt("return_code") == 0)
				{
					if (obj.has("data")) {
						JSONArray jsons = obj.getJSONObject("data").getJSONArray("transfer_data");
						for (int i = 0; i < jsons.length(); i++) {
							JSONObject jsonInfo = jsons.getJSONObject(i);
							ProductInfoBean transferUsers = new ProductInfoBean();

							if (!jsonInfo.isNull("username"))
								transferUsers.setBrand(jsonInfo.getString("username"));// 转账用户名
							if (!jsonInfo.isNull("usercode"))
								transferUsers.setModel(jsonInfo.getString("usercode"));// 转账人用户号
							if (!jsonInfo.isNull("ref_username"))
								transferUsers.setColor(jsonInfo.getString("ref_username"));// 收账用户名
							if (!jsonInfo.isNull("ref_usercode"))
								transferUsers.setRefUsercode(jsonInfo.getString("ref_usercode"));// 收账人用户号
							if (!jsonInfo.isNull("avatar"))  // 转账人头像
								transferUsers.setWeight(jsonInfo.getString("avatar"));
							if (!jsonInfo.isNull("ref_avatar")) { // 收账人头像
							}
							if (!jsonInfo.isNull("amount"))  // 金额
								transferUsers.setMaterial(jsonInfo.getString("amount"));
							if (!jsonInfo.isNull("comment"))  // 备注
								transferUsers.setGrade(jsonInfo.getString("comment"));
							if (!jsonInfo.isNull("status_msg"))  //交易状态（中文描述）
								transferUsers.setSize(jsonInfo.getString("status_msg"));
							if (!jsonInfo.isNull("create_time"))  //交易时间
								transferUsers.setUnit(jsonInfo.getString("create_time"));
							retList.add(transferUsers);
						}
						return retList;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return retList;
	}
	
	/**
	 * Unlike the other list parsers, this one never checks return_code; it only needs data to be
	 * an object, and a null or missing pcoupon_info gives an empty list. A JSONException,
	 * including one thrown by parseCoupon for any coupon, is logged by message only and returns
	 * the coupons added before it.
	 */
	public static ArrayList<CouponBean> parseCoupons(String json) {
		ArrayList<CouponBean> couponList=new ArrayList<CouponBean>();
		JSONObject obj;
		try {
			obj = new JSONObject(json);
			if(obj.has("data")){
				obj=obj.getJSONObject("data");
				if(!obj.isNull("pcoupon_info")){
					JSONArray couponArray=obj.getJSONArray("pcoupon_info");
					for(int i=0;i<couponArray.length();i++){
						int count=i;
						couponList.add(parseCoupon(couponArray.getJSONObject(count)));
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return couponList;
	}
	
	/**
	 * Copies each non-null coupon key into the setter of the same name, so here the bean fields
	 * match the JSON keys, unlike the other beans. It throws instead of catching, leaving failure
	 * handling to parseCoupons.
	 */
	private static CouponBean parseCoupon(JSONObject couponobjs) throws JSONException{
		CouponBean coupon=new CouponBean();
		if(!couponobjs.isNull("amount")){
			coupon.setAmount(couponobjs.getString("amount"));
		}
		if(!couponobjs.isNull("coupon_code")){
			coupon.setCoupon_code(couponobjs.getString("coupon_code"));
		}
		if(!couponobjs.isNull("coupon_style")){
			coupon.setCoupon_style(couponobjs.getString("coupon_style"));
		}
		if(!couponobjs.isNull("coupon_type")){
			coupon.setCoupon_type(couponobjs.getString("coupon_type"));
		}
		if(!couponobjs.isNull("created_at")){
			coupon.setCreated_at(couponobjs.getString("created_at"));
		}
		if(!couponobjs.isNull("goods_coupon")){
			coupon.setGoods_coupon(couponobjs.getString("goods_coupon"));
		}
		if(!couponobjs.isNull("image_url")){
			coupon.setImage_url(couponobjs.getString("image_url"));
		}
		if(!couponobjs.isNull("order_amount")){
			coupon.setOrder_amount(couponobjs.getString("order_amount"));
		}
		if(!couponobjs.isNull("remark")){
			coupon.setRemark(couponobjs.getString("remark"));
		}
		if(!couponobjs.isNull("order_sn")){
			coupon.setOrder_sn(couponobjs.getString("order_sn"));
		}
		if(!couponobjs.isNull("rule_order_amount")){
			coupon.setRule_order_amount(couponobjs.getString("rule_order_amount"));
		}
		if(!couponobjs.isNull("rule_type")){
			coupon.setRule_type(couponobjs.getString("rule_type"));
		}
		if(!couponobjs.isNull("scope_id")){
			coupon.setScope_id(couponobjs.getString("scope_id"));
		}
		if(!couponobjs.isNull("scope_type")){
			coupon.setScope_type(couponobjs.getString("scope_type"));
		}
		if(!couponobjs.isNull("status")){
			coupon.setStatus(couponobjs.getString("status"));
		}
		if(!couponobjs.isNull("store_id")){
			coupon.setStore_id(couponobjs.getString("store_id"));
		}
		if(!couponobjs.isNull("title")){
			coupon.setTitle(couponobjs.getString("title"));
		}
		if(!couponobjs.isNull("usage_end")){
			coupon.setUsage_end(couponobjs.getString("usage_end"));
		}
		if(!couponobjs.isNull("usage_start")){
			coupon.setUsage_start(couponobjs.getString("usage_start"));
		}
		if(!couponobjs.isNull("used_at")){
			coupon.setUsed_at(couponobjs.getString("used_at"));
		}
		if(!couponobjs.isNull("validity")){
			coupon.setValidity(couponobjs.getString("validity"));
		}
		if(!couponobjs.isNull("validity_type")){
			coupon.setValidity_type(couponobjs.getString("validity_type"));
		}
		if(!couponobjs.isNull("finish_time")){
			coupon.setFinish_time(couponobjs.getString("finish_time"));
		}
		if(!couponobjs.isNull("merchant_info")){
			// merchant_info must be an array of objects; each element gives one MerchantInfo with
			// merchant_name and branch, and an entry missing both still adds an empty
			// MerchantInfo, so the list length matches the array.
			JSONArray minfoarray = couponobjs.getJSONArray("merchant_info");
			ArrayList<MerchantInfo> minfos = new ArrayList<MerchantInfo>();
			for (int j = 0; j < minfoarray.length(); j++) {
				MerchantInfo minfo = new MerchantInfo();
				JSONObject minfoobjs = minfoarray.getJSONObject(j);
				if (!minfoobjs.isNull("merchant_name")) {
					minfo.setMerchant_name(minfoobjs.getString("merchant_name"));
				}
				if (!minfoobjs.isNull("branch")) {
					minfo.setBranch(minfoobjs.getString("branch"));
				}
				minfos.add(minfo);
			}
			coupon.setMinfos(minfos);
		}
	return coupon;

	}
}
