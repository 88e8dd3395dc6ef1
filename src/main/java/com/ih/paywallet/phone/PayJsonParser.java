/*
 * Turns service JSON replies into beans. Each method accepts a reply only when it has return_code
 * 0 and a data field; otherwise the list comes back unchanged or the order detail comes back
 * empty. Fields that are missing or JSON null are skipped and keep the bean's default. A
 * JSONException is logged and ends parsing, and whatever was already built is kept.
 */
package com.ih.paywallet.phone;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayJsonParser {

	/**
	 * The return_code value that marks a successful reply.
	 */
	public static final int SUCCESS_CODE = 0;

	/**
	 * 解析json串转换成java数据对象 :订单列表
	 * 
	 * @param json
	 * @param list
	 * @return
	 */
	public static ArrayList<TicketOrdersBean> parseTicketOrders(String json, ArrayList<TicketOrdersBean> list) {
		// Appends one TicketOrdersBean per element of the data array to the given list and returns
		// that same list, so callers can use either the argument or the result.
		try {
			JSONObject res = new JSONObject(json);
			if (res.has("return_code") && res.getInt("return_code") == SUCCESS_CODE) {
				if (res.has("data")) {
					JSONArray jsonArr = res.getJSONArray("data");
					for (int i = 0; i < jsonArr.length(); i++) {
						JSONObject jo = jsonArr.getJSONObject(i);
						TicketOrdersBean bean = new TicketOrdersBean();
						// 实际支付
						if (!jo.isNull("actualPay")) {
							bean.setActualPay(jo.getString("actualPay"));
						}
						// 购买者手机
						if (!jo.isNull("buyerPhone")) {
							bean.setBuyerPhone(jo.getString("buyerPhone"));
						}
						// 订单id
						if (!jo.isNull("id")) {
							bean.setId(jo.getString("id"));
						}
						// 订单名称
						if (!jo.isNull("orderName")) {
							bean.setOrderName(jo.getString("orderName"));
						}
						// 订单状态
						if (!jo.isNull("orderStatus")) {
							bean.setOrderStatu(jo.getString("orderStatus"));
						}
						// 订单时间
						if (!jo.isNull("orderTime")) {
							bean.setOrderTime(jo.getString("orderTime"));
						}
						// 价格
						if (!jo.isNull("price")) {
							bean.setPrice(jo.getString("price"));
						}
						// 将订单时间拆分为年月、日和时间
						if (!jo.isNull("orderTime")) {
							String time = jo.getString("orderTime");
							String[] times = time.split(" ");
							String[] dates = times[0].split("-");
							bean.setDate(dates[0] + "年" + dates[1] + "月");
							bean.setDay(dates[2]);
							bean.setTime(times[1]);
						}
						// Beans added before a failing element stay in the list, since the
						// exception leaves the loop.
						list.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return list;
	}

	/**
	 * 解析json串转换成java数据对象 :充值产品列表
	 * 
	 * @param json
	 * @param list
	 * @return
	 */
	public static ArrayList<PayPhone_ProductListBean> parseProductList(String json, ArrayList<PayPhone_ProductListBean> list) {
		// Follows the same rules as parseTicketOrders, appending one product bean per data element
		// to the given list. Callers that want a fresh list must clear it first, as
		// MainRequestHandler does.
		try {
			JSONObject res = new JSONObject(json);
			if (res.has("return_code") && res.getInt("return_code") == SUCCESS_CODE) {
				if (res.has("data")) {
					JSONArray jsonArr = res.getJSONArray("data");
					for (int i = 0; i < jsonArr.length(); i++) {
						JSONObject jo = jsonArr.getJSONObject(i);
						PayPhone_ProductListBean bean = new PayPhone_ProductListBean();
						// 产品内容
						if (!jo.isNull("prodContent")) {
							bean.setProdContent(jo.getString("prodContent"));
						}
						// 产品生效次数
						if (!jo.isNull("prodDelayTimes")) {
							bean.setProdDelayTimes(jo.getString("prodDelayTimes"));
						}
						// 产品ID
						if (!jo.isNull("prodId")) {
							bean.setProdId(jo.getString("prodId"));
						}
						// 产品运营商类型
						if (!jo.isNull("prodIspType")) {
							bean.setProdIspType(jo.getString("prodIspType"));
						}
						// 产品价格
						if (!jo.isNull("prodPrice")) {
							bean.setProdPrice(jo.getString("prodPrice"));
						}
						// 省份ID
						if (!jo.isNull("prodProvinceid")) {
							bean.setProdProvinceid(jo.getString("prodProvinceid"));
						}
						// 产品类型
						if (!jo.isNull("prodType")) {
							bean.setProdType(jo.getString("prodType"));
						}
						
						list.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return list;
	}

	/**
	 * 解析json串转换成java数据对象 :订单详情
	 * 
	 * @param json
	 * @return
	 */
	public static PayPhone_OrderDetail parseOrderDetail(String json) {
		// Created before parsing, so a non-null detail is returned even for a failed or
		// unsuccessful reply, with its fields left unset.
		PayPhone_OrderDetail stageDetail = new PayPhone_OrderDetail();
		try {
			JSONObject res = new JSONObject(json);
			if (res.has("return_code") && res.getInt("return_code") == SUCCESS_CODE) {
				if (res.has("data")) {
					// Here data is a single object, not an array.
					JSONObject jo = res.getJSONObject("data");
					// 实际支付
					if (!jo.isNull("actualPay")) {
						stageDetail.setActualPay(jo.getString("actualPay"));
					}
					// 购买数量
					if (!jo.isNull("buyCount")) {
						stageDetail.setBuyCount(jo.getString("buyCount"));
					}
					// 购买者id
					if (!jo.isNull("buyerId")) {
						stageDetail.setBuyerId(jo.getString("buyerId"));
					}
					// 购买者手机
					if (!jo.isNull("buyerPhone")) {
						stageDetail.setBuyerPhone(jo.getString("buyerPhone"));
					}
					// 订单id
					if (!jo.isNull("id")) {
						stageDetail.setId(jo.getString("id"));
					}
					// 订单来源
					if (!jo.isNull("orderFrom")) {
						stageDetail.setOrderFrom(jo.getString("orderFrom"));
					}
					// 订单状态
					if (!jo.isNull("orderStatus")) {
						stageDetail.setOrderStatus(jo.getString("orderStatus"));
					}
					// 订单时间
					if (!jo.isNull("orderTime")) {
						stageDetail.setOrderTime(jo.getString("orderTime"));
					}
					// 订单过期时间
					if (!jo.isNull("overTime")) {
						stageDetail.setOverTime(jo.getString("overTime"));
					}
					// 价格
					if (!jo.isNull("price")) {
						stageDetail.setPrice(jo.getString("price"));
					}
					// 应该支付金额
					if (!jo.isNull("shouldPay")) {
						stageDetail.setShouldPay(jo.getString("shouldPay"));
					}
				}
			}

		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return stageDetail;
	}
}
