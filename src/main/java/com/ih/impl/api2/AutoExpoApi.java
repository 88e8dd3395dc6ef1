/*
 * Wraps each auto-expo server call as one method that fills a fresh string map with that call's
 * parameters. It then hands the map, with a dotted method name, to the inherited ApiBase request.
 * Nothing is returned; results reach the caller through whatever ApiBase does with the request.
 * Calls made for a signed-in user add a sessionid read from preferences at the moment of the call,
 * so a session must already be stored before they run. List calls page with a last_id cursor and a
 * limit, and most come in pairs that send the same keys under two method names.
 */
package com.ih.impl.api2;

import android.content.Context;

import com.ih.impl.api.ApiBase;
import com.ih.impl.api.ApiConfig;
import com.ih.impl.util.PrefsUtil;

import java.util.HashMap;

/**
 * Holds no state of its own; context and configuration go to ApiBase, and this class uses the
 * context only to look up the stored session id.
 */
public class AutoExpoApi extends ApiBase {
	public AutoExpoApi(Context context, ApiConfig apiConfig) {
		super(context, apiConfig);
	}

	/**
	 * 车展 系统初始化
	 */
	public void init() {
		// Sends an empty parameter map, so no session or other user data goes with this call.
		HashMap<String, String> params = new HashMap<String, String>();
		request("ih.autoexpo.sys.init", params);
	}
	
	/**
	 * 车展 发表动态
	 * @param m_type 动态类型
	 * @param title 动态标题
	 * @param content 动态内容
	 * @param pics 图片（,分割）
	 * @param req_param  其他拓展字段
	 */
	public void publishTimeline(String m_type,String title,String content, String pics,String req_param) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The session id is read again on every call rather than cached, so a session stored after
		// this object was built is still picked up.
		params.put("sessionid", PrefsUtil.getSessionId(context));
		params.put("m_type", m_type);
		params.put("title", title);
		params.put("content", content);
		params.put("pics", pics);
		params.put("req_param", req_param);
		request("ih.autoexpo.timeline.publish", params);
	}

	/**
	 * 删除动态
	 * @param tlId 动态Id
	 */
	public void deleteTimeline(String tlId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(context));
		// The timeline id goes under the key tl_id here and in commentTimeline, but under m_id in
		// the two comment-listing calls.
		params.put("tl_id",tlId);
		request("ih.autoexpo.timeline.delete", params);
	}

	/**
	 * 动态评论
	 * @param usercode
	 * @param tlId 动态Id
	 * @param body  评论内容
	 */
	public void commentTimeline(String usercode,String tlId, String body) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(context));
		// The caller supplies usercode separately; the session id is still read from preferences
		// and sent beside it.
		params.put("usercode",usercode);
		params.put("tl_id", tlId);
		params.put("body", body);
		request("ih.autoexpo.timeline.comment", params);
	}
	
	
	/**
	 * 删除自己的评论
	 * @param commentId
	 */
	public void deleteComment(String commentId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(context));
		// Only the comment id and the session are sent; no timeline id is needed to delete a
		// comment.
		params.put("comment_id", commentId);
		request("ih.autoexpo.timeline.deleteComment", params);
	}
	
	/**
	 * 获取评论（获取更多评论）
	 * @param mId 动态ID
	 * @param lastId 当前最后ID
	 * @param limit 每页数据条数
	 */
	public void getCommentLast(String mId, String lastId, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		// No sessionid is put here, so this call carries no user identity. lastId is the cursor
		// and limit the page size, both passed as strings with no checks.
		params.put("m_id", mId);
		params.put("last_id", lastId);
		params.put("limit", limit);
		request("ih.autoexpo.timeline.getCommentLast", params);
	}
	
	/**
	 * 获取评论（获取最新评论）
	 * @param mId 动态ID
	 * @param lastId 当前最后ID
	 * @param limit 每页数据条数
	 */
	public void getCommentLastUp(String mId, String lastId, String limit) {
		// Sends exactly the same keys as getCommentLast; only the method name differs, so the
		// server alone decides which side of the cursor the page comes from.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("m_id", mId);
		params.put("last_id", lastId);
		params.put("limit", limit);
		request("ih.autoexpo.timeline.getCommentLastUp", params);
	}
	
	
	/**
	 * 获取车展圈动态 （根据Last来获取更多）
	 * @param lastId
	 * @param limit
	 */
	public void getTimelineLast(String lastId,String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		// A null lastId or limit is still put, because HashMap accepts null values; what goes out
		// for it then depends on ApiBase.
		params.put("last_id", lastId);
		params.put("limit", limit);
		request("ih.autoexpo.timeline.getLast", params);
	}
	
	/**
	 * 获取车展圈动态 （根据LastUp来往最前追加）
	 * @param lastId
	 * @param limit
	 */
	public void getTimelineLastUp(String lastId,String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastId);
		params.put("limit", limit);
		request("ih.autoexpo.timeline.getLastUp", params);
	}
	
	/**
	 * 获取车展新闻
	 * @param lastId
	 * @param limit
	 */
	public void getNewsLast(String lastId,String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastId);
		params.put("limit", limit);
		request("ih.autoexpo.news.getLast", params);
	}

	/**
	 * 获取车展新闻 （根据LastUp来往最前追加）
	 * @param lastId
	 * @param limit
	 */
	public void getNewsLastUp(String lastId,String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastId);
		params.put("limit", limit);
		request("ih.autoexpo.news.getLastUp", params);
	}
	
	/**
	 * Uses the same server method as getNewsLastUp but leaves the limit key out entirely, so no
	 * page size is sent.
	 */
	public void getNewsLastUpFrom(String lastId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastId);
		request("ih.autoexpo.news.getLastUp", params);
	}
	
	/**
	 * 注册
	 * @param type 账号类型
	 * @param username 类型对应的账号
	 * @param password
	 */
	public void registerUser(String type,String username,String password) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Register and login are the only user calls here that send no sessionid; getUser,
		// setAvatar, updateUser and getUserGallery all add one.
		params.put("type", type);
		params.put("username", username);
		params.put("password", password);
		request("ih.autoexpo.user.register", params);
	}

	/**
	 * 登录
	 * @param username 账号
	 * @param password
	 */
	public void loginUser(String username,String password) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The password travels in the map exactly as given; nothing in this class hashes or masks
		// it.
		params.put("username", username);
		params.put("password", password);
		request("ih.autoexpo.user.login", params);
	}
	
	
	/**
	 * 获取个人信息
	 */
	public void getUser(String usercode) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(context));
		params.put("usercode", usercode);
		request("ih.autoexpo.user.get", params);
	}
	
	/**
	 * 设置头像
	 * @param avatarPath
	 */
	public void setAvatar(String avatarPath) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(context));
		// avatarPath is sent only as a string under avatar_path; no file is read or uploaded here.
		params.put("avatar_path", avatarPath);
		request("ih.autoexpo.user.setAcatar", params);
	}
	
	/**
	 * 更新信息
	 * @param alias
	 * @param gender
	 * @param birthday
	 * @param personalSignature
	 * @param interest
	 * @param phone
	 * @param personal
	 * @param constellation
	 */
	public void updateUser(String alias,String gender,String birthday, String personalSignature, String interest, String phone, String personal, String constellation) {
		HashMap<String, String> params = new HashMap<String, String>();
		// All eight profile fields are put on every call, null or not, so there is no way here to
		// send only the fields that changed.
		params.put("sessionid", PrefsUtil.getSessionId(context));
		params.put("alias", alias);
		params.put("gender", gender);
		params.put("birthday", birthday);
		params.put("personal_signature", personalSignature);
		params.put("interest", interest);
		params.put("phone", phone);
		params.put("personal", personal);
		params.put("constellation", constellation);
		request("ih.autoexpo.user.update", params);
	}
	
	/**
	 * 获取个人相册
	 * @param usercode
	 * @param p_pic_type
	 * @param page
	 * @param page_size
	 */
	public void getUserGallery(String usercode,String p_pic_type,String page,String page_size) {
		// Paged by page number and page_size, unlike the cursor-based lists elsewhere in this
		// class.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", PrefsUtil.getSessionId(context));
		params.put("usercode", usercode);
		params.put("p_pic_type", p_pic_type);
		params.put("page", page);
		params.put("page_size", page_size);
		request("ih.autoexpo.user.getUserGallery", params);
	}
	
	/**
	 * 获取汽车品牌类型(根据LastUpdate获取后面的)
	 * @param lastUpdate
	 * @param limit
	 */
	public void getCarBrandList(String lastUpdate, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The argument is named lastUpdate but goes out under the key last_id, as in every car and
		// video list call below.
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getCarBrandList", params);
	}
	
	/**
	 * 获取汽车品牌类型(根据LastUpdate往前面追加)
	 * @param lastUpdate
	 * @param limit
	 */
	public void getCarBrandListUp(String lastUpdate, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getCarBrandListUp", params);
	}
	
	/**
	 * 获取所有汽车列表(根据LastUpdate获取后面内容)
	 * @param lastUpdate
	 * @param limit
	 */
	public void getCarsList(String lastUpdate, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getCarsList", params);
	}
	
	/**
	 * 获取所有汽车列表(根据LastUpdate往前面追加)
	 * @param lastUpdate
	 * @param limit
	 */
	public void getCarsListUp(String lastUpdate, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getCarsListUp", params);
	}
	
	/**
	 * 根据CarsId获取车辆详情
	 * @param car_id
	 */
	public void getCarDetails(String car_id) {
		// A single car_id selects the car; no session or paging keys are sent.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("car_id", car_id);
		request("ih.autoexpo.car.getCarDetails", params);
	}
	
	/**
	 * 获取推荐车辆列表(根据LastUpdate获取后面内容)
	 * @param lastUpdate
	 * @param limit
	 */
	public void getRecommendedCarsList(String lastUpdate, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getRecommendedCarsList", params);
	}
	
	/**
	 * 获取推荐车辆列表(根据LastUpdate往前面追加)
	 * @param lastUpdate
	 * @param limit
	 */
	public void getRecommendedCarsListUp(String lastUpdate, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getRecommenedCarsListUp", params);
	}
	
	/**
	 * 获取视频列表(根据LastUpdate获取后面内容)
	 * @param lastUpdate
	 * @param limit
	 */
	public void getVideosList(String lastUpdate, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getVideosList", params);
	}
	
	/**
	 * 获取视频列表(根据LastUpdate往前面追加)
	 * @param lastUpdate
	 * @param limit
	 */
	public void getVideosListUp(String lastUpdate, String limit) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getVideosListUp", params);
	}

	/**
	 * 根据品牌Id获取车辆列表
	 * @param lastUpdate
	 * @param limit
	 * @param brandid
	 */
	public void getCarsListByBrand(String lastUpdate, String limit ,String brandid) {
		HashMap<String, String> params = new HashMap<String, String>();
		// brand_id narrows the car list. The arguments arrive in cursor, limit, brand order.
		params.put("brand_id", brandid);
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getCarsListByBrand", params);
	}
	
	/**
	 * 根据品牌Id获取车辆列表(根据LastUpdate往前面追加)
	 * @param brandid
	 * @param limit
	 * @param lastUpdate
	 */
	public void getCarsListByBrandUp(String brandid,String limit ,String lastUpdate) {
		// Arguments here come in brand, limit, cursor order, the reverse of getCarsListByBrand, so
		// positional callers must not swap one call for the other.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("brand_id", brandid);
		params.put("last_id", lastUpdate);
		params.put("limit", limit);
		request("ih.autoexpo.car.getCarsListByBrandUp", params);
	}
	
}
