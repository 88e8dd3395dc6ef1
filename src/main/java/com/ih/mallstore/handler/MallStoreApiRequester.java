/*
 * Builds request parameters for the mall-store HTTP endpoints and passes each set to sendRequest.
 * sendRequest checks connectivity, reads the base URL from preferences, logs the call and starts a
 * MallStoreHttpAsyncTask with this requester as its handler. Most methods add the session id read
 * through PrefsUtil, but the init, category, province, city, district and notice requests do not.
 * Each method returns at once, and the response arrives later. The callback given at construction
 * is passed to ApiBase.
 */
package com.ih.mallstore.handler;

import android.app.Activity;

import com.ih.impl.api.ApiBase;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.util.RequestLogger;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;

import java.util.HashMap;

public class MallStoreApiRequester extends ApiBase {
	/**
	 * Used for preference lookups, the network check, the offline dialog and as the context of
	 * each async task.
	 */
	private Activity activity;

	public MallStoreApiRequester(Activity activity, MallStoreHttpCallback cb) {
		super(activity, cb);
		this.activity = activity;
	}

	public void requestInitData(){
		// Sends an empty map with no session id to the export-area endpoint.
		HashMap<String, String> params = new HashMap<String, String>();
		sendRequest(ApiConstants.baseExportAreaApi, params);
	}
	
	/**
	 * 根据时间查询用户订单
	 * @param startTime
	 * @param endTime
	 */
	public void requestByDateRange(String startTime, String endTime){
		HashMap<String, String> params = new HashMap<String, String>();
		// This endpoint gets the session under the key session_id, while every other
		// session-bearing method here uses sessionid.
		params.put("session_id", PrefsUtil.getSessionId(activity));
		params.put("start_date", startTime);
		params.put("end_date", endTime);
		sendRequest(ApiConstants.mallOrderListApi, params);
	}

	/**
	 * 按类型获取订单
	 * @param orderType
	 * @param page
	 */
	public void requestOrderList(String orderType, String page){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("order_type", orderType);
		// Page size is fixed at 10 rows, so callers choose only the page number, which is passed
		// through as a string.
		params.put("page_size", "10");   // 每页条数
		params.put("page", page);   // 列表页数
		sendRequest(ApiConstants.mallOrderListByTypeApi, params);
	}
	
	/**
	 * 查询订单详情
	 * @param orderCode
	 */
	public void requestOrderDetail(String orderCode){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("order_code", orderCode);   // 订单号
		sendRequest(ApiConstants.mallOrderDetailApi, params);
	}

	/**
	 * 取消订单
	 * @param orderCode
	 */
	public void requestOrderConfirm(String orderCode){
		// Posts the order code to the cancel-order endpoint.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("order_code", orderCode);   // 订单号
		sendRequest(ApiConstants.mallCancelOrderApi, params);
	}

	/**
	 * 添加收藏
	 * @param objType 对象类型
	 * @param objId 对象标识
	 * @param actType 行为类型
	 * @param remark 备注
	 */
	public void submitBehavior(String objType, String objId, String actType, String remark){
		// Posts to the add-collect endpoint, and remark is put into the map as given, even when it
		// is null.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("obj_type", objType);
		params.put("obj_id", objId);
		params.put("act_type", actType);
		params.put("remark", remark);
		sendRequest(ApiConstants.mallAddCollectApi, params);
	}

	/**
	 * 获取收藏
	 * @param objType
	 */
	public void requestObjectType(String objType){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("obj_type", objType);
		sendRequest(ApiConstants.mallGetCollectApi, params);
	}

	/**
	 * @param objType
	 * @param objId
	 * @param actType
	 */
	public void requestBehaviorList(String objType, String objId, String actType){
		// Uses the same fields as submitBehavior without remark, and sends them to the add-like
		// endpoint.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("obj_type", objType);
		params.put("obj_id", objId);
		params.put("act_type", actType);
		sendRequest(ApiConstants.mallAddLikeApi, params);
	}
	
	/**
	 * 获取邮寄地址
	 */
	public void requestSessionData(){
		// Sends only the session id and asks for the shipping and mailing addresses.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.baseShippingMailingAddressApi, params);
	}

	/**
	 * 添加邮寄地址，城市和区县为空时不提交
	 */
	public void addAddress(String userName, String province_id, String cityId, String  districtId,
						   String address, String token, String memberCode, String mobile,
						   String is_default, String receipt_time){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("username", userName);
		params.put("province_id", province_id);
		// City and district are left out of the map when they are null or zero-length, so a cityId
		// of "" sends only province_id.
		if(cityId!=null && cityId.length()>0){
			params.put("city_id", cityId);
		}
		if(districtId!=null && districtId.length()>0)
			params.put("district_id",  districtId);
		params.put("address", address);
		// Parameters map by position: token is sent as zipcode, memberCode as tel and mobile as
		// phone.
		params.put("zipcode", token);
		params.put("tel", memberCode);
		params.put("phone", mobile);
		params.put("is_default", is_default);
		params.put("receipt_time", receipt_time);
		sendRequest(ApiConstants.baseAddMailingAddressApi, params);
	}

	public void updateAddress(String id, String userName, String province_id, String cityId, String  districtId,
							  String address, String token, String memberCode, String mobile,
							  String is_default, String receipt_time){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("id", id);
		params.put("username", userName);
		params.put("province_id", province_id);
		// Unlike addAddress, city and district are always put into the map, even when they are
		// null or empty.
		params.put("city_id", cityId);
		params.put("district_id",  districtId);
		params.put("address", address);
		params.put("zipcode", token);
		params.put("tel", memberCode);
		params.put("phone", mobile);
		params.put("is_default", is_default);
		params.put("receipt_time", receipt_time);
		sendRequest(ApiConstants.baseModifyMailingAddressApi, params);
	}

	public void deleteAddress(String id){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("id", id);
		sendRequest(ApiConstants.baseDelMailingAddressApi, params);
	}

	public void requestAddress(String id){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("id", id);
		// Marks the address with this id as the default through the set-default endpoint.
		sendRequest(ApiConstants.baseSetDefaultMailingAddressApi, params);
	}

	public void requestItemDetail(String id){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("id", id);
		// Sends the id to the invoice-default endpoint.
		sendRequest(ApiConstants.baseInvoiceDefaultApi, params);
	}

	public void requestCartList(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		// Fetches from the invoice-get endpoint with only the session id.
		sendRequest(ApiConstants.baseInvoiceGetApi, params);
	}

	/**
	 * @param id
	 * @param content
	 */
	public void updateComment(String id, String content){
		// Together with submitComment and deleteComment, this works on invoice entries: content
		// carries the text and id names the entry.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("id", id);
		params.put("content", content);
		sendRequest(ApiConstants.baseInvoiceModifyApi, params);
	}

	public void submitComment(String content){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("content", content);
		sendRequest(ApiConstants.baseInvoiceAddApi, params);
	}

	public void deleteComment(String id){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		params.put("id", id);
		sendRequest(ApiConstants.baseInvoiceDelApi, params);
	}

	public void requestCategories(){
		HashMap<String, String> params = new HashMap<String, String>();
		sendRequest(ApiConstants.baseInvoiceCategoryApi, params);
	}

	public void requestBrands(){
		HashMap<String, String> params = new HashMap<String, String>();
		// Requests the province list with no parameters, and requestCities and requestDistricts
		// then narrow it by province_id and city_id.
		sendRequest(ApiConstants.baseProvinceListApi, params);
	}

	public void requestCities(String provinceId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("province_id", provinceId);
		sendRequest(ApiConstants.baseCityListApi, params);
	}

	public void requestDistricts(String cityId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("city_id", cityId);
		sendRequest(ApiConstants.baseDistrictListApi, params);
	}

	public void requestNotices(String page){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		// Sends only the page number to the system-notice endpoint, with no session id.
		sendRequest(ApiConstants.cbsSysNoticeApi, params);
	}

	public void submitOrderProduct(String productCode, String orderCous){
		HashMap<String, String> params = new HashMap<String, String>();
		// The app key is read from preferences under app_key, and orderCous is sent as order_code.
		params.put("appkey", PrefsUtil.getString(activity, "app_key"));
		params.put("product_code", productCode);
		params.put("order_code", orderCous);
		params.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.bossUnionpaySubmitAltApi, params);
	}

	@Override
	protected void sendRequest(String api, HashMap<String, String> params) {
		// When the device is offline, no task starts and an alert is shown instead, so no request
		// is made.
		if (AppUtils.isNetworkAvailable(activity)) {

			// The base URL is read under url_api on every call, so a changed value applies to the
			// next request.
			String URL = PrefsUtil.getString(activity, "url_api");

			// show请求参数
			RequestLogger.log(activity, URL, api, params);
			
			// The task reads its arguments by position: base URL, api name, parameter map, an
			// empty string and false. MallStoreHttpAsyncTask takes index 1 as the method name.
			new MallStoreHttpAsyncTask(activity, this).execute(
					new Object[] { URL, api, params, "", false });
		} else {
			DialogUtil.showAlertDialog(activity, "提示", "抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}
}
