/*
 * Film-ticket client that reaches two kinds of endpoint. Gateway calls named by a dotted method or
 * an ApiEndpoints constant go through the inherited request. City, cinema, film, seat, QR code and
 * refund calls go through requestUrl to an address made from the base stored under URL_Movie, the
 * method name and ".do?". Most methods also record their map with RequestLogger, and URL calls add
 * a readable URL line via LogUtil. A logged map holding a password or sessionid goes through
 * forLog first, while the original map is what gets sent. Session ids here always come from
 * callers, never from preferences.
 */
package com.ih.impl.api2;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ih.impl.api.ApiEndpoints;
import com.ih.impl.api.ApiBase;
import com.ih.impl.api.ApiConfig;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.util.RequestLogger;

import java.util.HashMap;

/**
 * Keeps no fields beyond what ApiBase holds; URL calls read the URL_Movie base from preferences
 * each time, so a changed base takes effect on the next call.
 */
public class TicketApi extends ApiBase {
	public TicketApi(Context context, ApiConfig apiConfig) {
		super(context, apiConfig);
	}

	/**
	 * Builds the same '^'-joined device string as SysApi.getUserAgent. The TelephonyManager id
	 * lookups need the phone-state permission and throw SecurityException without it.
	 */
	public static String getUserAgent(Context context){
		StringBuilder sBuilder = new StringBuilder();
		TelephonyManager teleMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		sBuilder.append(Build.BRAND).append("^").append(Build.MODEL).append("^")
				.append("Android").append("^").append(Build.VERSION.RELEASE)
				.append("^").append(teleMgr.getDeviceId()).append("^").append(teleMgr.getSubscriberId())
				.append("^").append("30");
		return sBuilder.toString();
	}

	/**
	 * Returns a shallow copy meant only for logging, with the password and sessionid values
	 * replaced by six asterisks where those keys exist. The caller's map is left untouched, so the
	 * real values are still sent. For example, {username=a, password=p} logs as {username=a,
	 * password=******}; a map without those keys is copied unchanged.
	 */
	private static HashMap<String, String> forLog(HashMap<String, String> params) {
		HashMap<String, String> copy = new HashMap<String, String>(params);
		// containsKey guards each put, so masking never adds a password or sessionid key the
		// request did not have.
		if (copy.containsKey("password")) {
			copy.put("password", "******");
		}
		if (copy.containsKey("sessionid")) {
			copy.put("sessionid", "******");
		}
		return copy;
	}
	
	public void login(String username, String password)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ua", getUserAgent(context));
		params.put("username", username);
		params.put("password", password);
		params.put("uuid", "");
		params.put("captcha", "");
		RequestLogger.log(forLog(params));
		
		// Unlike the other gateway calls here, the method name comes from an ApiEndpoints constant
		// rather than a string literal.
		request(ApiEndpoints.FilmTicketMethods.diningUserLogin, params);
	}
	
	// 获取全部城市
	public void getAllCity(){
		HashMap<String, String> params = new HashMap<String, String>();
		RequestLogger.log(params);
		
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getAllCity" + ".do?");
		// requestUrl receives the bare URL ending in "?", a name equal to the method name, the map
		// and null; for a base B the URL is B followed by getAllCity.do?. The base is appended
		// as-is, so it must already end where the method name begins; a null base becomes the text
		// null through String.valueOf.
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getAllCity").append(".do?").toString(), "getAllCity", params, null);
	}
	
	// 获取城市对象信息
	public void getCityDetail(String cityName) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cityName", cityName);
		RequestLogger.log(params);
		// paramStr only feeds the log line below; the requested URL still ends at "?", and the
		// value travels in params. Values are joined as-is without URL encoding, so city X logs as
		// getCityDetail.do?cityName=X.
		String paramStr = new StringBuilder("cityName=").append(params.get("cityName")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getCityDetail" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getCityDetail").append(".do?").toString(), "getCityDetail", params, null);
	}
	
	// 获取热门城市列表
	public void getHotCityList(){
		HashMap<String, String> params = new HashMap<String, String>();
		RequestLogger.log(params);
		
		LogUtil.log("train", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getHotCityList" + ".do?");
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getHotCityList").append(".do?").toString(), "getHotCityList", params, null);
	}
	
	// 根据影院id获取影院信息
	public void getCinemaDetailById(String cinemaId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cinemaId", cinemaId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("cinemaId=").append(params.get("cinemaId")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getCinemaDetailById" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getCinemaDetailById").append(".do?").toString(), "getCinemaDetailById", params, null);
	}
	
	// 根据城市id获取售票影院列表
	public void getTicketCinemaByCityId(String cityId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cityId", cityId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("cityId=").append(params.get("cityId")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getTicketCinemaByCityId" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getTicketCinemaByCityId").append(".do?").toString(), "getTicketCinemaByCityId", params, null);
	}
	
	// 获取城市下所有影院列表
	public void getAllCinemaByCityId(String cityId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cityId", cityId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("cityId=").append(params.get("cityId")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getAllCinemaByCityId" + ".do?" + paramStr);
		// Sends the same single cityId key as getTicketCinemaByCityId; only the path segment
		// differs, so which cinemas come back is decided by the server.
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getAllCinemaByCityId").append(".do?").toString(), "getAllCinemaByCityId", params, null);
	}
	
	// 根据影片id、影院id获取待播列表
	public void getWaitingByFilmAndCinema(String filmId, String cinemaId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("filmId", filmId);
		params.put("cinemaId", cinemaId);
		RequestLogger.log(params);
		// The query for the log is written by hand in filmId-then-cinemaId order rather than taken
		// from the HashMap, whose order is not fixed. Film F and cinema C log as
		// filmId=F&cinemaId=C.
		String paramStr = new StringBuilder("filmId=").append(params.get("filmId")).append("&cinemaId=").append(params.get("cinemaId")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getWaitingByFilmAndCinema" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getWaitingByFilmAndCinema").append(".do?").toString(), "getWaitingByFilmAndCinema", params, null);
	}
	
	// 根据影片id获取待播列表（某城市下所有影院在播）
	public void getWaitingByFilmId(String filmId, String cityId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("filmId", filmId);
		params.put("cityId", cityId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("filmId=").append(params.get("filmId")).append("&cityId=").append(params.get("cityId")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getWaitingByFilmId" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getWaitingByFilmId").append(".do?").toString(), "getWaitingByFilmId", params, null);
	}
	
	// 根据影片id,城市id获取正在放此影片的影院信息
	public void getCinemaInfoList(String filmId, String cityId){
		// Sends the same filmId and cityId keys as getWaitingByFilmId; only the path segment after
		// the base differs.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("filmId", filmId);
		params.put("cityId", cityId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("filmId=").append(params.get("filmId")).append("&cityId=").append(params.get("cityId")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getCinemaInfoList" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getCinemaInfoList").append(".do?").toString(), "getCinemaInfoList", params, null);
	}
	
	// 根据影院id,城市id获取正在放的影片列表
	public void getWaitingByCinemaId(String cinemaId, String cityId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cinemaId", cinemaId);
		params.put("cityId", cityId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("cinemaId=").append(params.get("cinemaId")).append("&cityId=").append(params.get("cityId")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getWaitingByCinemaId" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getWaitingByCinemaId").append(".do?").toString(), "getWaitingByCinemaId", params, null);
	}
	
	// 根据影片id获取影片详情
	public void getFilmDetailById(String filmId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("filmId", filmId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("filmId=").append(params.get("filmId")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getFilmDetailById" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getFilmDetailById").append(".do?").toString(), "getFilmDetailById", params, null);
	}
	
	// 获取待上映影片
	public void getWillFilms(){
		// The map stays empty, so the request carries no filter, and the logged URL ends in ".do?"
		// with nothing after it.
		HashMap<String, String> params = new HashMap<String, String>();
		RequestLogger.log(params);
		
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getWillFilms" + ".do?");
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getWillFilms").append(".do?").toString(), "getWillFilms", params, null);
	}
	
	// 待播列表热门下的电影
	public void getHotFilms(){
		HashMap<String, String> params = new HashMap<String, String>();
		RequestLogger.log(params);
		
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getHotFilms" + ".do?");
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getHotFilms").append(".do?").toString(), "getHotFilms", params, null);
	}
	
	//根据排期id查询已锁座位
	public void getSeatStateByWaitNo(String waitNo){
		HashMap<String, String> params = new HashMap<String, String>();
		// waitNo is the same key that lockSeat and submitOrder send, so all three name the same
		// item by that value.
		params.put("waitNo", waitNo);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("waitNo=").append(params.get("waitNo")).toString();
		LogUtil.log("movie", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getSeatStateByWaitNo" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getSeatStateByWaitNo").append(".do?").toString(), "getSeatStateByWaitNo", params, null);
	}
	
	// 锁座
	public void lockSeat(final String seatNo, final String waitNo, final String handPhone, final String price, final String userId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("seatNo", seatNo);
		params.put("waitNo", waitNo);
		params.put("handPhone", handPhone);
		params.put("price", price);
		params.put("userId", userId);
		// Logged without forLog: the map has no password or sessionid key, so masking would change
		// nothing.
		RequestLogger.log(params);
		
		// The logged query lists seatNo, waitNo, handPhone, price and userId in this fixed order,
		// joined with '&'. price stays a string with no numeric check.
		String paramStr = new StringBuilder("seatNo=").append(params.get("seatNo"))
				.append("&waitNo=").append(params.get("waitNo"))
				.append("&handPhone=").append(params.get("handPhone"))
				.append("&price=").append(params.get("price"))
				.append("&userId=").append(params.get("userId")).toString();
		LogUtil.log("train", "url = " + PrefsUtil.getString(context, "URL_Movie") + "lockSeat" + ".do?" + paramStr);
		
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("lockSeat").append(".do?").toString(), "lockSeat", params, null);
	}
	
	/**
	 * 订单列表
	 * @param sessionId sessionId
	 * @param userCode userCode
	 * @param chanCode 频道码
	 */
	public void getOrders(String sessionId,String userCode,String chanCode){
		// Goes to the gateway rather than URL_Movie; userCode travels under the key userId and
		// chanCode under channel_code.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("userId", userCode);
		params.put("channel_code", chanCode);
		
		RequestLogger.log(forLog(params));
		
		request("ih.filmticket.query.getOrders", params);
	}	
	
	/**
	 * 出票二维码
	 * @param orderId 订单号
	 * @param userId userCode
	 */
	public void handoutQrcode(String orderId,String userId){
		// Takes the URL path even though it names an order and a user; no session id is included.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("userId", userId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("orderId=").append(params.get("orderId"))
				.append("&userId=").append(params.get("userId")).toString();
		LogUtil.log("train", "url = " + PrefsUtil.getString(context, "URL_Movie") + "handoutQrcode" + ".do?" + paramStr);
		
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("handoutQrcode").append(".do?").toString(), "handoutQrcode", params, null);
	}
	
	// 退款
	public void returnTicket(final String orderId,final String userId, final String reason){
		// reason is passed through as free text, and like the other URL values it appears
		// unencoded in the logged line.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("userId", userId);
		params.put("reason", reason);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("orderId=").append(params.get("orderId"))
				.append("&userId=").append(params.get("userId"))
				.append("&reason=").append(params.get("reason")).toString();
		LogUtil.log("train", "url = " + PrefsUtil.getString(context, "URL_Movie") + "returnTicket" + ".do?" + paramStr);
		
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("returnTicket").append(".do?").toString(), "returnTicket", params, null);
	}
	
	
	/**
	 * Calls the same gateway method as getOrders but sends only sessionid and userId, without
	 * channel_code.
	 */
	public void getOrdersByUser(String sessionId, String userCode){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("userId", userCode);
		RequestLogger.log(forLog(params));
		String paramStr = new StringBuilder("sessionid=").append(params.get("sessionid")).append("&userId=").append(params.get("userId")).toString();
		
		request("ih.filmticket.query.getOrders", params);
	}
	
	/**
	 * 获取抵用券
	 * @param sessionId sessionId
	 * @param userCode userCode
	 * @param chanCode 频道码
	 */
	public void getCoupons(String sessionId,String userCode,String chanCode){
		// Sends the same three keys as getOrders and getTickets; only the gateway method name
		// tells them apart.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("userId", userCode);
		params.put("channel_code", chanCode);
		
		RequestLogger.log(forLog(params));
		String paramStr = new StringBuilder("sessionid=").append(params.get("sessionid")).append("&userId=").append(params.get("userId")).toString();
		
		request("ih.filmticket.query.getCoupons", params);
	}	
	
	/**
	 * 订单详情
	 * @param sessionId sessionId
	 * @param orderId 订单号
	 */
	public void getOrderDetails(String sessionId,String orderId){
		// Identifies the order by orderId and session alone, with no userId.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("orderId", orderId);
		
		RequestLogger.log(forLog(params));
		
		request("ih.filmticket.query.getOrderDetails", params);
	}	
	
	/**
	 * 抵用券列表
	 * @param sessionId sessionId
	 * @param userCode userCode
	 * @param chanCode 频道码
	 */
	public void getTickets(String sessionId,String userCode,String chanCode){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("userId", userCode);
		params.put("channel_code", chanCode);
		
		RequestLogger.log(forLog(params));
		String paramStr = new StringBuilder("sessionid=").append(params.get("sessionid")).append("&userId=").append(params.get("userId")).toString();
		
		request("ih.filmticket.query.getTickets", params);
	}	
	
	/**
	 * 提交订单
	 * @param sessionId
	 * @param userCode
	 * @param seatNo
	 * @param waitNo
	 * @param telPhone
	 * @param chanCode
	 * @param price
	 * @param payWay
	 */
	public void submitOrder(String sessionId,String userCode,String seatNo,String waitNo,String telPhone,String chanCode,String price,String payWay){
		// Not logged at all, unlike most calls here. userCode goes under userId, and price and
		// payWay go as plain strings.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("userId", userCode);
		params.put("seatNo", seatNo);
		params.put("waitNo", waitNo);
		params.put("telPhone", telPhone);
		params.put("channel_code", chanCode);
		params.put("price", price);
		params.put("payWay", payWay);
		
		request("ih.filmticket.pay.submitOrder", params);
	}
	
	/**
	 * 提交抵用券
	 * @param sessionId
	 * @param userCode
	 * @param certId
	 * @param count
	 * @param telPhone
	 * @param channelCode
	 */
	public void bookCoupon(String sessionId,String userCode,String certId,String count,String telPhone,String channelCode){
		// certId and count go as strings; count is not checked here, so zero or negative values
		// reach the server unchanged.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("userId", userCode);
		params.put("certId", certId);
		params.put("count", count);
		params.put("telPhone", telPhone);
		params.put("channel_code", channelCode);
		
		request("ih.filmticket.pay.bookCoupon", params);
	}
	
	/**
	 * 取消订单
	 * @param sessionId
	 * @param userId
	 * @param orderId
	 */
	public void cancelOrder(String sessionId,String userId,String orderId){
		// Logged through forLog, so the session id shows masked while userId and orderId appear as
		// given.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("userId", userId);
		params.put("orderId", orderId);
		RequestLogger.log(forLog(params));
		String paramStr = new StringBuilder("sessionid=").append(params.get("sessionid")).append("&userId=").append(params.get("userId")).toString();
		request("ih.filmticket.pay.cancelOrder", params);
	}
	
	/**
	 * 查询订单状态
	 * @param sessionId
	 * @param orderId
	 */
	public void getOrderStatus(String sessionId,String orderId){
		// Sends the same two keys as getOrderDetails under a pay method name, and makes no log
		// entry.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("orderId", orderId);
		
		request("ih.filmticket.pay.getOrderStatus", params);
	}	
	
	/**
	 * 根据cinemaId获取有优惠券的影院列表
	 * @param cinemaId
	 */
	public void getCoinCertificateList(String cinemaId){
		// Back on the URL path: cinemaId alone selects the list, with no session.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cinemaId", cinemaId);
		RequestLogger.log(params);
		String paramStr = new StringBuilder("cinemaId=").append(params.get("cinemaId")).toString();
		LogUtil.log("train", "url = " + PrefsUtil.getString(context, "URL_Movie") + "getCoinCertificateList" + ".do?" + paramStr);
		requestUrl(new StringBuilder(String.valueOf(PrefsUtil.getString(context, "URL_Movie"))).append("getCoinCertificateList").append(".do?").toString(), "getCoinCertificateList", params, null);
	}
	
	/**
	 * 余额支付
	 * @param sessionId
	 * @param password
	 * @param paymentSn
	 */
	
	public void payBalance(String sessionId,String password,String paymentSn){
		// The password is sent as given and masked only in the logged copy; the method shares the
		// ih.boss.smtpay group with submitPayment.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("password", password);
		params.put("payment_sn", paymentSn);
		
		RequestLogger.log(forLog(params));
		
		request("ih.boss.smtpay.balancepay",params);
	}
	
	/**
	 * 提交支付
	 * @param sessionId
	 * @param orderCode
	 * @param payChannel
	 * @param productCode
	 */
	public void submitPayment(String sessionId,String orderCode,String payChannel,String productCode){
		// order_code, pay_channel and product_code go as given; only sessionid is masked in the
		// log, since no password key is present.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", sessionId);
		params.put("order_code", orderCode);
		params.put("pay_channel", payChannel);
		params.put("product_code", productCode);
		
		RequestLogger.log(forLog(params));
		
		request("ih.boss.smtpay.submit",params);
	}
}
