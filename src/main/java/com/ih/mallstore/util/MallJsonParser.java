/*
 * Turns the JSON text of the mall server's responses into bean objects for orders, addresses,
 * invoices, regions, categories, brands, goods, stores, activities, promotions, express traces and
 * the home page. Each public static method builds a new JSONObject from its string argument and
 * checks an envelope before reading: most need return_code 0 plus a data key, many only need a
 * non-null data key, parseExpressTrace needs errCode 0, and a few check nothing. It then copies
 * keys into bean setters, often under setter names unrelated to the key. Methods share no state.
 * Parse errors are caught inside each method, and the caller gets an empty or partly filled bean,
 * a partial list, a default number or null, depending on the method.
 */
package com.ih.mallstore.util;

import android.content.Context;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.ActivityDetailBean;
import com.ih.mallstore.bean.AgencyAddressBean;
import com.ih.mallstore.bean.BannerBean;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.CategoryNode;
import com.ih.mallstore.bean.CollectBean;
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.bean.DesignerCategoryBean;
import com.ih.mallstore.bean.DesignerSubCategory;
import com.ih.mallstore.bean.ExpressBean;
import com.ih.mallstore.bean.ExpressTraceBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.GoodsDetailGroupBean;
import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.mallstore.bean.HomeBean;
import com.ih.mallstore.bean.HomeSectionBean;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.paywallet.bean.JsonMessage;
import com.ih.mallstore.bean.KeyValueBean;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.OrderInfoBean;
import com.ih.mallstore.bean.OrderListByTypeBean;
import com.ih.mallstore.bean.OrderLogBean;
import com.ih.mallstore.bean.ProductDetailBean;
import com.ih.mallstore.bean.ProvinceListOrCityBean;
import com.ih.mallstore.bean.SpecType;
import com.ih.mallstore.bean.StoreBean;
import com.ih.mallstore.bean.SubCategoryBean;
import com.ih.mallstore.bean.TopicBean;
import com.ih.mallstore.bean.TopicData;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.yoox.ChinesePinyin;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析工具
 */
public final class MallJsonParser {

	/**
	 * Success value for return_code. The parsers below compare against the literal 0 rather than
	 * this constant, so changing it does not change how they gate on success.
	 */
	public static final int CODE_SUCCESS = 0;// 成功时返回码

	/**
	 * 无效code
	 */
	public static final int INVALID_CODE = Integer.MIN_VALUE;
	/**
	 * Declared without final, so any code can reassign it, and every reader sees the new value.
	 */
	public static String DEFAULT_VALUE = "1";

	/**
	 * 网络错误提示信息
	 */
	public static final String NETWORK_ERROR_MSG = "无法与服务器通讯,请连接到移动数据网络或者wifi";

	/**
	 * 解析return_code,return_message为对象
	 * 
	 * @param jsonString
	 * @return 数据json
	 */
	public static JsonMessage parseResultMessage(String jsonString) {
		// The JsonMessage is created before any checks, so null, empty or whitespace-only input
		// returns this untouched object without attempting to parse.
		final JsonMessage message = new JsonMessage();
		if (null == jsonString || "".equals(jsonString.trim()))
			return message;
		try {
			// return_code is read with getInt, so a numeric 0 is stored as the string "0". A code
			// that is not numeric throws JSONException, which lands in the catch below.
			final JSONObject jo = new JSONObject(jsonString);
			if(jo.has("return_code")){
				message.setCode("" + jo.getInt("return_code"));
			}
			// Both branches copy return_message the same way, so the message is set whenever the
			// key is present, whatever the code.
			if (message.getCode().equals("0")) {
				if (jo.has("return_message"))
					message.setMessage("" + jo.getString("return_message"));
			} else {
				if (jo.has("return_message"))
					message.setMessage("" + jo.getString("return_message"));
			}
		} catch (JSONException e) {
			// Input that is not a JSON object is kept whole as the message, so plain text from the
			// server still reaches the caller.
			message.setMessage(jsonString);
		}
		return message;
	}
	/**
	 * 根据key返回value
	 * @param jsonString
	 * @param key
	 * @return
	 */
	public static String getJsonString(String jsonString,String key){
		// Returns the empty string both when the key is missing and when the text is not a JSON
		// object, so callers cannot tell the two cases apart. For a number or a nested object,
		// getString returns its text form.
		String value="";
		try {
			final JSONObject jo = new JSONObject(jsonString);
			if(jo.has(key)){
				value = jo.getString(key);
			}
			} catch (JSONException e) {
				
		}
		return value;
	}
	
	/**
	 * 获取code
	 * @param jsonString
	 * @return
	 */
	public static String getReturnCode(String jsonString){
		// Unlike parseResultMessage, the code is read with getString, so it comes back as text
		// such as "0" and is not checked to be numeric. A missing key or bad JSON gives "".
		String value="";
		try {
			final JSONObject jo = new JSONObject(jsonString);
			if(jo.has("return_code")){
				value = jo.getString("return_code");
			}
			} catch (JSONException e) {
				
		}
		return value;
	}
	
	/**
	 * 获取message
	 * @param jsonString
	 * @return
	 */
	public static String getReturnMessage(String jsonString){
		// Same pattern as getReturnCode. The message is returned as stored, and any failure yields
		// the empty string.
		String value="";
		try {
			final JSONObject jo = new JSONObject(jsonString);
			if(jo.has("return_message")){
				value = jo.getString("return_message");
			}
			} catch (JSONException e) {
				
		}
		return value;
	}
	
	/**
	 * 获取data
	 * @param jsonString
	 * @return
	 */
	public static String getDataString(String jsonString){
		// When data holds an object or array, the result is that value serialized back to JSON
		// text, so it can be handed to another parser in this class.
		String value="";
		try {
			final JSONObject jo = new JSONObject(jsonString);
			if(jo.has("data")){
				value = jo.getString("data");
			}
			} catch (JSONException e) {
				
		}
		return value;
	}
	
	/**
	 * 解析我的订单列表(按状态)
	 * @param jsonString 
	 * @return OrderListByTypeBean
	 */
	public static OrderListByTypeBean parseOrderListByType(String jsonString) {
		// The bean is returned even when the envelope check fails, so a non-zero return_code gives
		// a bean with none of its fields set.
		OrderListByTypeBean order=new OrderListByTypeBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			// All three conditions must hold: the key exists, its integer value is 0, and data
			// exists. Because && short-circuits, getInt is never reached when return_code is
			// absent.
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				
				// isNull skips both absent keys and explicit JSON nulls, so those paging fields
				// keep whatever default the bean has.
				if(!jsonObject.isNull("total")){
					order.setTotal(jsonObject.getString("total"));
				}
				if(!jsonObject.isNull("page_total")){
					order.setPage_total(jsonObject.getString("page_total"));
				}
				if(!jsonObject.isNull("current_page")){
					order.setCurrent_page(jsonObject.getString("current_page"));
				}
				// has() is also true for an explicit null order_info. getJSONArray then throws,
				// and the catch returns the bean with only the paging fields filled.
				if(jsonObject.has("order_info")){
					ArrayList<OrderInfoBean> orderInfoBean=new ArrayList<OrderInfoBean>();
					JSONArray jsonArray=jsonObject.getJSONArray("order_info");
					// A non-object element throws and ends the loop. setOrderInfoList runs only
					// after the loop, so in that case no order list is attached at all.
					for(int i=0;i<jsonArray.length();i++){
						OrderInfoBean bean=new OrderInfoBean();
						if(!jsonArray.getJSONObject(i).isNull("code")){
							bean.setCode(jsonArray.getJSONObject(i).getString("code"));
						}
						if(!jsonArray.getJSONObject(i).isNull("amount")){
							// Amounts pass through AppUtils.formatPriceTwoDecimals before storage.
							// Every other order field keeps the server's text as is.
							bean.setAmount(AppUtils.formatPriceTwoDecimals(jsonArray.getJSONObject(i).getString("amount")));
						}
						if(!jsonArray.getJSONObject(i).isNull("timestamp")){
							bean.setTimestamp(jsonArray.getJSONObject(i).getString("timestamp"));
						}
						if(!jsonArray.getJSONObject(i).isNull("status")){
							bean.setStatus(jsonArray.getJSONObject(i).getString("status"));
						}
						if(!jsonArray.getJSONObject(i).isNull("status_desc")){
							bean.setStatus_desc(jsonArray.getJSONObject(i).getString("status_desc"));
						}
						if(!jsonArray.getJSONObject(i).isNull("extm_info")){
							// extm_info holds invoice and delivery details. invoice_info is stored
							// as the invoice title and invoice_content as the invoice type. Any
							// key that is absent or null inside it is skipped one by one.
							JSONObject jsonObject2 = jsonArray.getJSONObject(i).getJSONObject("extm_info");
							if(!jsonObject2.isNull("invoice_info")){
								bean.setInvoice_title(jsonObject2.getString("invoice_info"));
							}
							if(!jsonObject2.isNull("invoice_content")){
								bean.setInvoiceType(jsonObject2.getString("invoice_content"));
							}
							if(!jsonObject2.isNull("consignee")){
								bean.setConsignee(jsonObject2.getString("consignee"));
							}
							if(!jsonObject2.isNull("phone_mob")){
								bean.setPhone_mob(jsonObject2.getString("phone_mob"));
							}
							if(!jsonObject2.isNull("shipping_name")){
								bean.setShipping_name(jsonObject2.getString("shipping_name"));
							}
							if(!jsonObject2.isNull("shipping_type")){
								bean.setShipping_type(jsonObject2.getString("shipping_type"));
							}
							if(!jsonObject2.isNull("address")){
								bean.setAddress(jsonObject2.getString("address"));
							}
							if(!jsonObject2.isNull("phone_tel")){
								bean.setPhone_tel(jsonObject2.getString("phone_tel"));
							}
							if(!jsonObject2.isNull("zipcode")){
								bean.setZipcode(jsonObject2.getString("zipcode"));
							}
							if(!jsonObject2.isNull("shipping_form_code")){
								bean.setShipping_form_code(jsonObject2.getString("shipping_form_code"));
							}
							if(!jsonObject2.isNull("shipping_code")){
								bean.setShipping_code(jsonObject2.getString("shipping_code"));
							}
						}
						orderInfoBean.add(bean);
					}
					order.setOrderInfoList(orderInfoBean);
				}
			}
		} catch (JSONException e) {

		}
		// Exceptions are swallowed without logging here, so an empty bean is the only sign of a
		// bad response.
		return order;
	}
	
	/**
	 * 解析订单详情
	 * @param jsonString 
	 * @return OrderInfoBean
	 */
	public static OrderInfoBean parseOrderDetail(final String jsonString) {
		// Uses the same envelope rule as parseOrderListByType, but data here is one order object
		// rather than a page of orders, and it carries more fields.
		OrderInfoBean bean=new OrderInfoBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				
				if(!jsonObject.isNull("code")){
					bean.setCode(jsonObject.getString("code"));
				}
				if(!jsonObject.isNull("amount")){
					bean.setAmount(AppUtils.formatPriceTwoDecimals(jsonObject.getString("amount")));
				}
				if(!jsonObject.isNull("shipping_id")){
					bean.setShipping_id(jsonObject.getString("shipping_id"));
				}
				if(!jsonObject.isNull("remark")){
					// remark and created_at go to the service-named setters, not to order-named
					// ones.
					bean.setServiceRemark(jsonObject.getString("remark"));
				}
				if(!jsonObject.isNull("created_at")){
					bean.setServiceCreate(jsonObject.getString("created_at"));
				}
				if(!jsonObject.isNull("integral_exchange")){
					bean.setIntegral_exchange(jsonObject.getString("integral_exchange"));
				}
				if(!jsonObject.isNull("exchange_point")){
					bean.setExchange_point(jsonObject.getString("exchange_point"));
				}
				if(!jsonObject.isNull("invoice_id")){
					bean.setInvoice_id(jsonObject.getString("invoice_id"));
				}
				if(!jsonObject.isNull("timestamp")){
					bean.setTimestamp(jsonObject.getString("timestamp"));
				}
				if(!jsonObject.isNull("status")){
					bean.setStatus(jsonObject.getString("status"));
				}
				if(!jsonObject.isNull("status_desc")){
					bean.setStatus_desc(jsonObject.getString("status_desc"));
				}
				if(!jsonObject.isNull("discount")){
					bean.setDiscount(jsonObject.getString("discount"));
				}
				if(!jsonObject.isNull("pay_type")){
					bean.setPay_type(jsonObject.getString("pay_type"));
				}
				if(!jsonObject.isNull("is_use_integral")){
					bean.setIs_use_integral(jsonObject.getString("is_use_integral"));
				}
				if(!jsonObject.isNull("is_use_gift")){
					bean.setIs_use_gift(jsonObject.getString("is_use_gift"));
				}
				if(!jsonObject.isNull("product_code")){
					bean.setProduct_code(jsonObject.getString("product_code"));
				}
				// integral_info is a nested object. Its point, convert_rate and exchange_rate are
				// copied one by one, each only if present and non-null.
				if(!jsonObject.isNull("integral_info")){
					JSONObject jsonObject2=jsonObject.getJSONObject("integral_info");
					if(!jsonObject2.isNull("point")){
						bean.setPoint(jsonObject2.getString("point"));
					}
					if(!jsonObject2.isNull("convert_rate")){
						bean.setConvert_rate(jsonObject2.getString("convert_rate"));
					}
					if(!jsonObject2.isNull("exchange_rate")){
						bean.setExchange_rate(jsonObject2.getString("exchange_rate"));
					}
				}
				if(!jsonObject.isNull("pay_support")){
					String[] payTypes=null;
					// pay_support may be a JSON array or a single value. For an array, getString
					// returns its JSON text, so the '[' test picks the array path. A single value
					// becomes a one-element array, e.g. "1" → {"1"}. A scalar whose text contains
					// '[' also takes the array path, and getJSONArray then throws.
					if(jsonObject.getString("pay_support").toString().contains("[")){
						JSONArray pays=jsonObject.getJSONArray("pay_support");
						payTypes=new String[pays.length()];
						for(int i=0;i<pays.length();i++){
							payTypes[i]=pays.getString(i);
						}
					}else{
						payTypes=new String[]{jsonObject.getString("pay_support")};
					}
					bean.setPayTypes(payTypes);
				}
				if(!jsonObject.isNull("shipping_fee_desc")){
					bean.setShipping_fee_desc(jsonObject.getString("shipping_fee_desc"));
				}
				// Shipping fee is formatted like amount. goods_amount and goods_only_amount are
				// stored unformatted.
				if(!jsonObject.isNull("shipping_fee")){
					bean.setShipping_fee(AppUtils.formatPriceTwoDecimals(jsonObject.getString("shipping_fee")));
				}
				if(!jsonObject.isNull("store_name")){
					bean.setStore_name(jsonObject.getString("store_name"));
				}
				if(!jsonObject.isNull("goods_amount")){
					bean.setGoods_amount(jsonObject.getString("goods_amount"));
				}
				if(!jsonObject.isNull("goods_only_amount")){
					bean.setGoods_only_amount(jsonObject.getString("goods_only_amount"));
				}
				// Same extm_info mapping as in parseOrderListByType: invoice_info is the title and
				// invoice_content is the type.
				if(!jsonObject.isNull("extm_info")){
					JSONObject jsonObject2=jsonObject.getJSONObject("extm_info");
					if(!jsonObject2.isNull("invoice_info")){
						bean.setInvoice_title(jsonObject2.getString("invoice_info"));
					}
					if(!jsonObject2.isNull("invoice_content")){
						bean.setInvoiceType(jsonObject2.getString("invoice_content"));
					}
					if(!jsonObject2.isNull("consignee")){
						bean.setConsignee(jsonObject2.getString("consignee"));
					}
					if(!jsonObject2.isNull("phone_mob")){
						bean.setPhone_mob(jsonObject2.getString("phone_mob"));
					}
					if(!jsonObject2.isNull("shipping_name")){
						bean.setShipping_name(jsonObject2.getString("shipping_name"));
					}
					if(!jsonObject2.isNull("shipping_type")){
						bean.setShipping_type(jsonObject2.getString("shipping_type"));
					}
					if(!jsonObject2.isNull("address")){
						bean.setAddress(jsonObject2.getString("address"));
					}
					if(!jsonObject2.isNull("phone_tel")){
						bean.setPhone_tel(jsonObject2.getString("phone_tel"));
					}
					if(!jsonObject2.isNull("zipcode")){
						bean.setZipcode(jsonObject2.getString("zipcode"));
					}
					if(!jsonObject2.isNull("shipping_form_code")){
						bean.setShipping_form_code(jsonObject2.getString("shipping_form_code"));
					}
					if(!jsonObject2.isNull("shipping_code")){
						bean.setShipping_code(jsonObject2.getString("shipping_code"));
					}
				}
				// Each goods element becomes a GoodsIdsBean. The price goes through
				// formatPriceTwoDecimals, and the other fields are copied only when present and
				// non-null.
				if(jsonObject.has("goods")){
					ArrayList<GoodsIdsBean> goodsIdsBean=new ArrayList<GoodsIdsBean>();
					JSONArray jsonArray=jsonObject.getJSONArray("goods");
					for(int i=0;i<jsonArray.length();i++){
						GoodsIdsBean goods=new GoodsIdsBean();
						if(!jsonArray.getJSONObject(i).isNull("goods_price")){
							goods.setGoods_price(AppUtils.formatPriceTwoDecimals(jsonArray.getJSONObject(i).getString("goods_price")));
						}
						if(!jsonArray.getJSONObject(i).isNull("goods_name")){
							goods.setGoods_name(jsonArray.getJSONObject(i).getString("goods_name"));
						}
						if(!jsonArray.getJSONObject(i).isNull("brand_name")){
							goods.setBrand_name(jsonArray.getJSONObject(i).getString("brand_name"));
						}
						if(!jsonArray.getJSONObject(i).isNull("product_code")){
							goods.setProduct_code(jsonArray.getJSONObject(i).getString("product_code"));
						}
						if(!jsonArray.getJSONObject(i).isNull("goods_id")){
							goods.setGoods_id(jsonArray.getJSONObject(i).getString("goods_id"));
						}
						if(!jsonArray.getJSONObject(i).isNull("shipping_code")){
							goods.setShipping_code(jsonArray.getJSONObject(i).getString("shipping_code"));
						}
						if(!jsonArray.getJSONObject(i).isNull("goods_num")){
							goods.setGoods_num(jsonArray.getJSONObject(i).getString("goods_num"));
						}
						if(!jsonArray.getJSONObject(i).isNull("goods_img")){
							goods.setGoods_img(jsonArray.getJSONObject(i).getString("goods_img"));
						}
						if(!jsonArray.getJSONObject(i).isNull("spec_qty")){
							goods.setSpec_qty(jsonArray.getJSONObject(i).getString("spec_qty"));
						}
						// spec_info holds the chosen specification. spec_v1 and spec_v2 go to
						// goods_spec1 and goods_spec2, spec_id to goods_specId, and the key names
						// spec_k1 and spec_k2 are copied as they are.
						if(!jsonArray.getJSONObject(i).isNull("spec_info")){
							JSONObject jsonObject2 = jsonArray.getJSONObject(i).getJSONObject("spec_info");
							if(!jsonObject2.isNull("spec_v1")){
								goods.setGoods_spec1(jsonObject2.getString("spec_v1"));
							}
							if(!jsonObject2.isNull("spec_v2")){
								goods.setGoods_spec2(jsonObject2.getString("spec_v2"));
							}
							if(!jsonObject2.isNull("spec_id")){
								goods.setGoods_specId(jsonObject2.getString("spec_id"));
							}
							if(!jsonObject2.isNull("spec_k1")){
								goods.setSpec_k1(jsonObject2.getString("spec_k1"));
							}
							if(!jsonObject2.isNull("spec_k2")){
								goods.setSpec_k2(jsonObject2.getString("spec_k2"));
							}
						}
						goodsIdsBean.add(goods);
					}
					bean.setGoodsIdsBeans(goodsIdsBean);
				}
			}
		} catch (JSONException e) {
			// Unlike parseOrderListByType, failures are logged. Fields set before the failing key
			// stay on the returned bean.
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return bean;
	}
	
	/**
	 * 解析收藏
	 * @param jsonString 
	 * @return CollectBean
	 */
	public static CollectBean parseCollectPage(String jsonString) {
		// Paging fields here are checked with has() instead of isNull(), so an explicit JSON null
		// is still passed to getString.
		CollectBean bean=new CollectBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				
				if(jsonObject.has("type")){
					bean.setType(jsonObject.getString("type"));
				}
				if(jsonObject.has("total")){
					bean.setTotal(jsonObject.getString("total"));
				}
				if(jsonObject.has("page_total")){
					bean.setPage_total(jsonObject.getString("page_total"));
				}
				if(jsonObject.has("current_page")){
					bean.setCurrent_page(jsonObject.getString("current_page"));
				}
				if(jsonObject.has("list_info")){
					ArrayList<CollectListInfoBean> collectListInfoBean=new ArrayList<CollectListInfoBean>();
					JSONArray jsonArray=jsonObject.getJSONArray("list_info");
					
					for(int i=0;i<jsonArray.length();i++){
						JSONObject js=jsonArray.getJSONObject(i);
						CollectListInfoBean b=new CollectListInfoBean();
						if(!js.isNull("id")){
							b.setId(js.getString("id"));
						}
						if(!js.isNull("name")){
							b.setName(js.getString("name"));
						}
						if(!js.isNull("remark")){
							b.setRemark(js.getString("remark"));
						}
						// Only the img_z of the first good_photo entry is kept as the small
						// picture. An empty good_photo array makes getJSONObject(0) throw, which
						// ends the loop, and the list is then not attached.
						if(!js.isNull("good_photo")){
							b.setS_pic(js.getJSONArray("good_photo").getJSONObject(0).getString("img_z"));
						}
						if(!js.isNull("price")){
							// Item price is formatted the same way as order amounts.
							b.setPrice(AppUtils.formatPriceTwoDecimals(js.getString("price")));
						}
						collectListInfoBean.add(b);
					}
					bean.setCollectListInfoList(collectListInfoBean);
				}
			}
		} catch (JSONException e) {

		}
		return bean;
	}
	
	/**
	 * 解析收藏(公用)
	 * @param jsonString 
	 * @return CollectBean
	 */
	public static CollectBean parseCollectPageSimple(String jsonString) {
		// Same shape as parseCollectPage, except that items read s_pic directly and also copy
		// product_code. No good_photo lookup is made.
		CollectBean bean=new CollectBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				
				if(jsonObject.has("type")){
					bean.setType(jsonObject.getString("type"));
				}
				if(jsonObject.has("total")){
					bean.setTotal(jsonObject.getString("total"));
				}
				if(jsonObject.has("page_total")){
					bean.setPage_total(jsonObject.getString("page_total"));
				}
				if(jsonObject.has("current_page")){
					bean.setCurrent_page(jsonObject.getString("current_page"));
				}
				if(jsonObject.has("list_info")){
					ArrayList<CollectListInfoBean> collectListInfoBean=new ArrayList<CollectListInfoBean>();
					JSONArray jsonArray=jsonObject.getJSONArray("list_info");
					
					for(int i=0;i<jsonArray.length();i++){
						JSONObject js=jsonArray.getJSONObject(i);
						CollectListInfoBean b=new CollectListInfoBean();
						if(!js.isNull("id")){
							b.setId(js.getString("id"));
						}
						if(!js.isNull("name")){
							b.setName(js.getString("name"));
						}
						if(!js.isNull("remark")){
							b.setRemark(js.getString("remark"));
						}
						if(!js.isNull("product_code")){
							b.setProduct_code(js.getString("product_code"));
						}
						if(!js.isNull("s_pic")){
							b.setS_pic(js.getString("s_pic"));
						}
						if(!js.isNull("price")){
							b.setPrice(AppUtils.formatPriceTwoDecimals(js.getString("price")));
						}
						collectListInfoBean.add(b);
					}
					bean.setCollectListInfoList(collectListInfoBean);
				}
			}
		
		} catch (JSONException e) {

		}
		return bean;
	}
	
	/**
	 * 解析邮寄地址列表
	 * @param jsonString 
	 * @return ArrayList<MailingAddressInfoBean>
	 */
	public static ArrayList<MailingAddressInfoBean> parseMailingAddresses(final String jsonString) {
		// Unlike the order parsers, no return_code is checked: any response with a non-null data
		// array is parsed. The list is created first, so an error returns the addresses read so
		// far.
		ArrayList<MailingAddressInfoBean> addresses=new ArrayList<MailingAddressInfoBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					MailingAddressInfoBean bean=new MailingAddressInfoBean();
					if(!jsonArray.getJSONObject(i).isNull("id")){
						bean.setId(jsonArray.getJSONObject(i).getString("id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("username")){
						bean.setUsername(jsonArray.getJSONObject(i).getString("username"));
					}
					if(!jsonArray.getJSONObject(i).isNull("province")){
						ProvinceListOrCityBean provinceListOrCityBean=new ProvinceListOrCityBean();
						// jsonObject is reused to point at the nested province, then city, then
						// district. The top-level object is not read again after data was taken,
						// so nothing later depends on it.
						jsonObject=jsonArray.getJSONObject(i).getJSONObject("province");
						if(!jsonObject.isNull("id")){
							provinceListOrCityBean.setProvince_id(jsonObject.getString("id"));
						}
						if(!jsonObject.isNull("name")){
							provinceListOrCityBean.setProvince_name(jsonObject.getString("name"));
						}
						bean.setProvince(provinceListOrCityBean);
					}
					// city carries an extra code, stored as the area code. province and district
					// carry only id and name. Each nested level gets its own
					// ProvinceListOrCityBean.
					if(!jsonArray.getJSONObject(i).isNull("city")){
						ProvinceListOrCityBean provinceListOrCityBean=new ProvinceListOrCityBean();
						jsonObject=jsonArray.getJSONObject(i).getJSONObject("city");
						if(!jsonObject.isNull("id")){
							provinceListOrCityBean.setCity_id(jsonObject.getString("id"));
						}
						if(!jsonObject.isNull("code")){
							provinceListOrCityBean.setArea_code(jsonObject.getString("code"));
						}
						if(!jsonObject.isNull("name")){
							provinceListOrCityBean.setCity_name(jsonObject.getString("name"));
						}
						bean.setCity(provinceListOrCityBean);
					}
					if(!jsonArray.getJSONObject(i).isNull("district")){
						ProvinceListOrCityBean provinceListOrCityBean=new ProvinceListOrCityBean();
						jsonObject=jsonArray.getJSONObject(i).getJSONObject("district");
						if(!jsonObject.isNull("id")){
							provinceListOrCityBean.setDistrict_id(jsonObject.getString("id"));
						}
						if(!jsonObject.isNull("name")){
							provinceListOrCityBean.setDistrict_name(jsonObject.getString("name"));
						}
						bean.setDistrict(provinceListOrCityBean);
					}
					if(!jsonArray.getJSONObject(i).isNull("address")){
						bean.setAddress(jsonArray.getJSONObject(i).getString("address"));
					}
					if(!jsonArray.getJSONObject(i).isNull("zipcode")){
						bean.setZipcode(jsonArray.getJSONObject(i).getString("zipcode"));
					}
					if(!jsonArray.getJSONObject(i).isNull("tel")){
						bean.setTel(jsonArray.getJSONObject(i).getString("tel"));
					}
					if(!jsonArray.getJSONObject(i).isNull("phone")){
						bean.setPhone(jsonArray.getJSONObject(i).getString("phone"));
					}
					if(!jsonArray.getJSONObject(i).isNull("is_default")){
						bean.setIs_default(jsonArray.getJSONObject(i).getString("is_default"));
					}
					if(!jsonArray.getJSONObject(i).isNull("receipt_time")){
						bean.setReceipt_time(jsonArray.getJSONObject(i).getString("receipt_time"));
					}
					// The address is added after all its optional keys are checked. Missing keys
					// leave bean defaults rather than skipping the entry.
					addresses.add(bean);
				}
			}
		} catch (JSONException e) {

		}
		return addresses;
	}
	
	/**
	 * 解析获取发票列表
	 * @param jsonString 
	 * @return LinkedList<InvoiceBean>
	 */
	public static LinkedList<InvoiceBean> parseInvoices(final String jsonString) {
		// Returns null, not an empty list, when data is absent or null or when any parse step
		// fails. A partly read list is thrown away on failure, so callers must null-check.
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				LinkedList<InvoiceBean> invoiceBean=new LinkedList<InvoiceBean>();
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					InvoiceBean bean=new InvoiceBean();
					if(!jsonArray.getJSONObject(i).isNull("id")){
						bean.setId(jsonArray.getJSONObject(i).getString("id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("content")){
						// content is stored as the invoice content here. parseInvoiceList maps the
						// same key to the type instead.
						bean.setContent(jsonArray.getJSONObject(i).getString("content"));
					}
					if(!jsonArray.getJSONObject(i).isNull("is_default")){
						bean.setIsDefault(jsonArray.getJSONObject(i).getString("is_default"));
					}
					invoiceBean.add(bean);
				}
				return invoiceBean;
			}
		} catch (JSONException e) {

		}
		return null;
	}

	/**
	 * 解析获取省份列表
	 * @param jsonString 
	 * @return ArrayList<ProvinceListOrCityBean>
	 */
	public static ArrayList<ProvinceListOrCityBean> parseProvinces(final String jsonString) {
		// Reads a flat data array of provinces. Like parseInvoices, it returns null on a missing
		// data key or any failure, and an empty list only for an empty array.
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				ArrayList<ProvinceListOrCityBean> provinceBeans=new ArrayList<ProvinceListOrCityBean>();
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					ProvinceListOrCityBean bean=new ProvinceListOrCityBean();
					if(!jsonArray.getJSONObject(i).isNull("province_id")){
						bean.setProvince_id(jsonArray.getJSONObject(i).getString("province_id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("province_name")){
						bean.setProvince_name(jsonArray.getJSONObject(i).getString("province_name"));
					}
					provinceBeans.add(bean);
				}
				return provinceBeans;
			}
		} catch (JSONException e) {

		}
		return null;
	}
	
	/**
	 * 解析获取城市列表
	 * @param jsonString 
	 * @return ArrayList<ProvinceListOrCityBean>
	 */
	public static ArrayList<ProvinceListOrCityBean> parseCities(final String jsonString) {
		// Each city also records its province_id, which lets callers link cities back to
		// provinces. Failure returns null.
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				ArrayList<ProvinceListOrCityBean> cityBeans=new ArrayList<ProvinceListOrCityBean>();
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					ProvinceListOrCityBean bean=new ProvinceListOrCityBean();
					if(!jsonArray.getJSONObject(i).isNull("city_id")){
						bean.setCity_id(jsonArray.getJSONObject(i).getString("city_id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("city_name")){
						bean.setCity_name(jsonArray.getJSONObject(i).getString("city_name"));
					}
					if(!jsonArray.getJSONObject(i).isNull("province_id")){
						bean.setProvince_id(jsonArray.getJSONObject(i).getString("province_id"));
					}
					cityBeans.add(bean);
				}
				return cityBeans;
			}
		} catch (JSONException e) {

		}
		return null;
	}
	
	/**
	 * 解析获取区县列表
	 * @param jsonString 
	 * @return ArrayList<ProvinceListOrCityBean>
	 */
	public static ArrayList<ProvinceListOrCityBean> parseDistricts(final String jsonString) {
		// District entries carry only district_id and district_name. Null is returned on failure,
		// as in the two methods above.
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				ArrayList<ProvinceListOrCityBean> districtBeans=new ArrayList<ProvinceListOrCityBean>();
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					ProvinceListOrCityBean bean=new ProvinceListOrCityBean();
					if(!jsonArray.getJSONObject(i).isNull("district_id")){
						bean.setDistrict_id(jsonArray.getJSONObject(i).getString("district_id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("district_name")){
						bean.setDistrict_name(jsonArray.getJSONObject(i).getString("district_name"));
					}
					districtBeans.add(bean);
				}
				return districtBeans;
			}
		} catch (JSONException e) {

		}
		return null;
	}
	
	/**
	 * 解析分类列表
	 * 
	 * @param jsonString
	 * @param context
	 * @return
	 */
	public static ArrayList<CategoryBean> parseCategories(final String jsonString, final Context context) {
        // Starts as an empty list, so absent data or a top-level parse error returns an empty list
        // rather than null.
        ArrayList<CategoryBean> lstBeanParent = new ArrayList<CategoryBean>(); // 父类
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("data")) {
				// The whole tree, including nested sub arrays, is built by the recursive
				// parseCategoryArray.
				lstBeanParent = parseCategoryArray(jsonObject.getJSONArray("data"));
			}
		} catch (JSONException e) {
			LogUtil.error("JSON", "解析json失败", e);
		}
		return lstBeanParent;
	}
	
	/**
	 * 解析分类列表(递归解析子分类)
	 * 
	 * @param jsonArray
	 * @return
	 */
    private static ArrayList<CategoryBean> parseCategoryArray(final JSONArray jsonArray) {
		// id, name, store_id and img are read with getString and are required. A missing one
		// throws, stops the loop, and the categories parsed so far are returned.
		ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();
		try {
			for(int i=0;i<jsonArray.length();i++){
				final JSONObject jsonObject = jsonArray.getJSONObject(i);
				final CategoryBean bean=new CategoryBean();

					/* 分类id */
					bean.setId(jsonObject.getString("id"));
					/* 标题 */
					bean.setName(jsonObject.getString("name"));
					bean.setStoreid(jsonObject.getString("store_id"));
					bean.setPic(jsonObject.getString("img"));

					// sub sets the depth. Text starting with '[' is parsed recursively as child
					// categories, e.g. sub:[{...}] gives a one-element sublist. Any other present
					// value sets depth to "-1", and an absent sub leaves both untouched.
					if(jsonObject.has("sub")){
						if (jsonObject.getString("sub").startsWith("[")) {
							// The recursive call has its own catch, so a bad child stops only that
							// level. The parent keeps the children read before the failure and
							// carries on with its own siblings.
							bean.setSublist(parseCategoryArray(jsonObject.getJSONArray("sub")));
						}else{
							bean.setDepth("-1");
						}
					}
					categories.add(bean);
			}
		} catch (JSONException e) {
			LogUtil.error("JSON", "解析json失败", e);
		}
		return categories;
	}


	/**
	 * 解析品牌分类列表
	 * 
	 * @param jsonString
	 * @param context
	 * @return
	 */
	public static ArrayList<CategoryBean> parseBrandCategories(final String jsonString, final Context context) {
		// Returns null when data is absent or null or on any parse error. Partial results are
		// dropped because the list is returned only after the loop.
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("data")) {
				ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				CategoryBean category=new CategoryBean();
				for(int i=0;i<jsonArray.length();i++){
					category = new CategoryBean();
					/* 分类id */
					category.setId(jsonArray.getJSONObject(i).getString("id"));
					/* 标题 */
					category.setName(jsonArray.getJSONObject(i).getString("name"));
					// depth and pic are required here, unlike in the brand index parsers, so an
					// entry missing either throws and the method returns null.
					category.setDepth(jsonArray.getJSONObject(i).getString("depth"));
					category.setPic(jsonArray.getJSONObject(i).getString("pic"));
					// desc is read through a second lookup of data at the same index, which is the
					// same element as jsonArray.getJSONObject(i).
					category.setDesc(jsonObject.getJSONArray("data").getJSONObject(i).getString("desc"));
					categories.add(category);
				}
				return categories;
			}
		} catch (JSONException e) {
		}
		return null;
	}
	
	/** 品牌索引 */
	public static ArrayList<CategoryBean> parseBrandInfo(final String jsonString) {
		// Brands sit under data.brand_info. Each name is also passed through
		// ChinesePinyin.toPinyin into cString, and the logo is copied only when img is present.
		ArrayList<CategoryBean> lstBeanBrand = new ArrayList<CategoryBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("data")) {
				jsonObject=jsonObject.getJSONObject("data");
				if (!jsonObject.isNull("brand_info")) {
					JSONArray jsonArray=jsonObject.getJSONArray("brand_info");
					for(int i=0;i<jsonArray.length();i++){
						CategoryBean beanBrand = new CategoryBean();
						/* 分类id */
						beanBrand.setId(jsonArray.getJSONObject(i).getString("id"));
						/* 标题 */
						beanBrand.setName(jsonArray.getJSONObject(i).getString("name"));
						/* 标题拼音 */
						beanBrand.setcString(ChinesePinyin.toPinyin(jsonArray.getJSONObject(i).getString("name")));
						
						/* logo */
						if (jsonArray.getJSONObject(i).has("img")) {
							beanBrand.setPic(jsonArray.getJSONObject(i).getString("img"));
						}
						// A failing entry ends the loop, but the brands already added are still
						// returned.
						lstBeanBrand.add(beanBrand);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return lstBeanBrand;
	}
	
	/** 品牌索引 */
	public static ArrayList<CategoryBean> parseBrandList(final String jsonString) {
		// Same per-brand mapping as parseBrandInfo, but data itself is the brand array rather than
		// an object holding brand_info.
		ArrayList<CategoryBean> lstBeanBrand = new ArrayList<CategoryBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("data")) {
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					CategoryBean beanBrand = new CategoryBean();
					/* 分类id */
					beanBrand.setId(jsonArray.getJSONObject(i).getString("id"));
					/* 标题 */
					beanBrand.setName(jsonArray.getJSONObject(i).getString("name"));
					/* 标题拼音 */
					beanBrand.setcString(ChinesePinyin.toPinyin(jsonArray.getJSONObject(i).getString("name")));
					
					/* logo */
					if (jsonArray.getJSONObject(i).has("img")) {
						beanBrand.setPic(jsonArray.getJSONObject(i).getString("img"));
					}
					lstBeanBrand.add(beanBrand);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return lstBeanBrand;
	}
	
	/** 品牌索引 */
	public static ArrayList<CategoryBean> parseBrandListFromData(final String jsonString) {
		// Reads data.brand_info without checking it for null. A missing brand_info throws, is
		// logged, and an empty list is returned.
		ArrayList<CategoryBean> lstBeanBrand = new ArrayList<CategoryBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("data")) {
				JSONArray jsonArray=jsonObject.getJSONObject("data").getJSONArray("brand_info");
				for(int i=0;i<jsonArray.length();i++){
					CategoryBean beanBrand = new CategoryBean();
					/* 分类id */
					beanBrand.setId(jsonArray.getJSONObject(i).getString("id"));
					/* 标题 */
					beanBrand.setName(jsonArray.getJSONObject(i).getString("name"));
					/* 标题拼音 */
					beanBrand.setcString(ChinesePinyin.toPinyin(jsonArray.getJSONObject(i).getString("name")));
					/* logo */
					if (jsonArray.getJSONObject(i).has("img")) {
						beanBrand.setPic(jsonArray.getJSONObject(i).getString("img"));
					}
					lstBeanBrand.add(beanBrand);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return lstBeanBrand;
	}

		/**
	 * 解析子分类信息
	 * 
	 * @param jsonString
	 * @return
	 */
	public static ArrayList<SubCategoryBean> parseSubCategories(final String jsonString) {
		// Each entry needs id, name, goods_amount and img. goods_amount is stored as the item
		// count. An empty list is returned when data is absent.
		ArrayList<SubCategoryBean> subCategoryBeans = new ArrayList<SubCategoryBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("data")) {
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				SubCategoryBean subCategoryBean=new SubCategoryBean();
				for(int i=0;i<jsonArray.length();i++){
					subCategoryBean = new SubCategoryBean();
					subCategoryBean.setId(jsonArray.getJSONObject(i).getString("id"));
					subCategoryBean.setName(jsonArray.getJSONObject(i).getString("name"));
					subCategoryBean.setNum(jsonArray.getJSONObject(i).getString("goods_amount"));
					subCategoryBean.setImg(jsonArray.getJSONObject(i).getString("img"));
					subCategoryBeans.add(subCategoryBean);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return subCategoryBeans;
	}
	
	/**
	 * 解析分类商品信息
	 * 
	 * @param jsonString
	 *            分类商品json
	 * @return 分类商品列表
	 */
	public static ArrayList<TopicItemBean> parseGoodsList(final String jsonString) {
		// The catch covers every Exception. A non-object array element, which makes the cast or a
		// getString fail, therefore ends the loop and returns the goods read so far.
		ArrayList<TopicItemBean> topicItemBeans = new ArrayList<TopicItemBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				// goods_info is required once the envelope passes. Without it the method returns
				// an empty list.
				JSONArray jsonArray= jsonObject.getJSONArray("goods_info");
				for(int j=0;j<jsonArray.length();j++){
					TopicItemBean topicItemBean=new TopicItemBean();
					JSONObject jsObject=(JSONObject) jsonArray.opt(j);
					// TopicItemBean fields do not match the keys: id goes to cover, name to
					// description, the formatted price to imageUrl, s_pic to tag, brand_name to
					// price and offer_price to linkUrl. Readers of the list must use the same
					// mapping.
					topicItemBean.setCover(jsObject.getString("id"));
					topicItemBean.setDescription(jsObject.getString("name"));
					topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(jsObject.getString("price")));
					topicItemBean.setTag(jsObject.getString("s_pic"));
					if(!jsObject.isNull("brand_name")){
						topicItemBean.setPrice(jsObject.getString("brand_name"));
					}
					if(!jsObject.isNull("offer_price")){
						topicItemBean.setLinkUrl(jsObject.getString("offer_price"));
					}
					topicItemBeans.add(topicItemBean);
				}
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return topicItemBeans;
	}
	

	/**
	 * 解析商品详情
	 * 
	 * @param jsonString
	 *            商品详情json
	 * @return 商品详情
	 */
	public static GoodDetailBean parseGoodDetail(final String jsonString) {
		// A failed code check, a missing data key or a parse error all return this bean, empty or
		// partly filled.
		GoodDetailBean goodDetailBean = new GoodDetailBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code")){
				// A non-zero code logs the whole response and leaves the bean empty.
				if(jsonObject.getInt("return_code")==0){
					if(jsonObject.has("data")){
						jsonObject=jsonObject.getJSONObject("data");
						if(jsonObject.has("id")){ 
							goodDetailBean.setId(jsonObject.getString("id"));
						}
						if(jsonObject.has("name")){
							goodDetailBean.setName(jsonObject.getString("name"));
						}
						if(jsonObject.has("store_id")){
							goodDetailBean.setStore_id(jsonObject.getString("store_id"));
						}
						if(jsonObject.has("store_name")){
							goodDetailBean.setStore_name(jsonObject.getString("store_name"));
						}
						// price and original_price are both formatted. Every other scalar is
						// copied as the server's text when its key is present.
						if(jsonObject.has("price")){
							goodDetailBean.setPrice(AppUtils.formatPriceTwoDecimals(jsonObject.getString("price")));
						}
						if(jsonObject.has("item_url")){
							goodDetailBean.setWeb_url(jsonObject.getString("item_url"));
						}
						if(jsonObject.has("if_show")){
							goodDetailBean.setIf_show(jsonObject.getString("if_show"));
						}
						if(jsonObject.has("original_price")){
							goodDetailBean.setOriginal_price(AppUtils.formatPriceTwoDecimals(jsonObject.getString("original_price")));
						}
						if(jsonObject.has("desc")){
							goodDetailBean.setDescription(jsonObject.getString("desc"));
						}
						if(jsonObject.has("size_guide")){
							goodDetailBean.setSize_guide(jsonObject.getString("size_guide"));
						}
						// tags may be one string or an array. The '[' test on the getString text
						// picks the branch, e.g. "new" → ["new"] while ["a","b"] → ["a","b"].
						if(jsonObject.has("tags")){
							String value = jsonObject.getString("tags").toString();
							ArrayList<String> tagss= new ArrayList<String>();
							if(!value.contains("[")){
								tagss.add(jsonObject.getString("tags"));
							}else{
								JSONArray tags=jsonObject.getJSONArray("tags");
								for(int i=0;i<tags.length();i++){
									tagss.add(tags.getString(i));
								}
							}
							goodDetailBean.setTags(tagss);
						}

						// Each prop_info entry needs title and content, which are joined with a
						// colon, e.g. title Material and content Cotton → "Material:Cotton".
						if(jsonObject.has("prop_info")){ //商品介绍
							JSONArray jsonArray=jsonObject.getJSONArray("prop_info");
							ArrayList<String> propInfo1=new ArrayList<String>();
							for(int i=0;i<jsonArray.length();i++){
								String pro=jsonArray.getJSONObject(i).getString("title")+":"+jsonArray.getJSONObject(i).getString("content");
								propInfo1.add(pro);
							}
							goodDetailBean.setPropInfo(propInfo1);
						}
						if(jsonObject.has("sold_amount")){
							goodDetailBean.setSold(jsonObject.getString("sold_amount"));
						}
						// product_code is checked with isNull, unlike its neighbours which use
						// has, so an explicit null product_code is skipped.
						if(!jsonObject.isNull("product_code")){
							goodDetailBean.setProduct_code(jsonObject.getString("product_code"));
						}
						if(jsonObject.has("code")){
							goodDetailBean.setCode(jsonObject.getString("code"));
						}
						if(jsonObject.has("brand")){
							goodDetailBean.setBrand(jsonObject.getString("brand"));
						}
						if(jsonObject.has("browse_amount")){
							goodDetailBean.setBrowse_amount(jsonObject.getString("browse_amount"));
						}
						// s_pics, m_pics and l_pics follow the same rule as tags: a single value
						// becomes a one-element list, and an array is copied element by element.
						if(jsonObject.has("s_pics")){
							String value = jsonObject.getString("s_pics").toString();
							ArrayList<String> s_pics= new ArrayList<String>();
							if(!value.contains("[")){
								s_pics.add(jsonObject.getString("s_pics"));
							}else{
								JSONArray s_pic=jsonObject.getJSONArray("s_pics");
								for(int i=0;i<s_pic.length();i++){
									s_pics.add(s_pic.getString(i));
								}
							}
							goodDetailBean.setS_pic(s_pics);
						}
						
						if(jsonObject.has("m_pics")){
							String value = jsonObject.getString("m_pics").toString();
							ArrayList<String> m_pics= new ArrayList<String>();
							if(!value.contains("[")){
								m_pics.add(jsonObject.getString("m_pics"));
							}else{
								JSONArray m_pic=jsonObject.getJSONArray("m_pics");
								for(int i=0;i<m_pic.length();i++){
									m_pics.add(m_pic.getString(i));
								}
							}
							goodDetailBean.setM_pic(m_pics);
						}
						
						if(jsonObject.has("l_pics")){
							String value = jsonObject.getString("l_pics").toString();
							ArrayList<String> l_pics= new ArrayList<String>();
							if(!value.contains("[")){
								l_pics.add(jsonObject.getString("l_pics"));
							}else{
								JSONArray l_pic=jsonObject.getJSONArray("l_pics");
								for(int i=0;i<l_pic.length();i++){
									l_pics.add(l_pic.getString(i));
								}
							}
							goodDetailBean.setL_pic(l_pics);
						}
						if(jsonObject.has("spec_k1")){
							goodDetailBean.setSpec_k1(jsonObject.getString("spec_k1"));
						}
						if(jsonObject.has("spec_k2")){
							goodDetailBean.setSpec_k2(jsonObject.getString("spec_k2"));
						}
						if(jsonObject.has("attrs")){
							goodDetailBean.setAttrs(jsonObject.getString("attrs"));
						}
						if(jsonObject.has("designer_id")){
							goodDetailBean.setDesigner_id(jsonObject.getString("designer_id"));
						}
						if(jsonObject.has("is_collected")){
							goodDetailBean.setIs_collected(jsonObject.getString("is_collected"));
						}
						if(jsonObject.has("add_time")){
							goodDetailBean.setAdd_time(jsonObject.getString("add_time"));
						}
						if(jsonObject.has("designer_name")){
							goodDetailBean.setDesigner_name(jsonObject.getString("designer_name"));
						}
						if(jsonObject.has("collect_amount")){
							goodDetailBean.setCollect_amount(jsonObject.getString("collect_amount"));
						}
						// post_desc is a nested object. Its three text fields are copied only when
						// present.
						if(jsonObject.has("post_desc")){//物流说明
							JSONObject postDesc=jsonObject.getJSONObject("post_desc");
							if(postDesc.has("shipping_desc")){ 
								goodDetailBean.setShipping_desc(postDesc.getString("shipping_desc"));
							}
							if(postDesc.has("shipping_time_desc")){ 
								goodDetailBean.setShipping_time_desc(postDesc.getString("shipping_time_desc"));
							}
							if(postDesc.has("refund_desc")){ 
								goodDetailBean.setRefund_desc(postDesc.getString("refund_desc"));
							}
						}
						if(jsonObject.has("spec_qty")){  //商品规格
							goodDetailBean.setSpec_qty(jsonObject.getString("spec_qty"));
						}
						if(jsonObject.has("is_promotion")){
							goodDetailBean.setIs_promotion(jsonObject.getString("is_promotion"));
						}
						if(jsonObject.has("promotion")){
							goodDetailBean.setPromotion(jsonObject.getString("promotion"));
						}
						if(jsonObject.has("is_show")){
							goodDetailBean.setIs_show(jsonObject.getString("is_show"));
						}
						if(jsonObject.has("notice")){
							goodDetailBean.setNotice(jsonObject.getString("notice"));
						}
						// Every spec entry needs all seven keys. A missing one throws and abandons
						// the rest of the detail, but fields already set stay on the bean.
						if(jsonObject.has("spec")){
							List<SpecType> types=new ArrayList<SpecType>();
							JSONArray jsonArray=jsonObject.getJSONArray("spec");
							for (int i=0;i<jsonArray.length();i++) {
								JSONObject data=jsonArray.getJSONObject(i);
								SpecType type=new SpecType();
								type.setSpec_id(data.getString("spec_id"));
								type.setSpec_v1(data.getString("spec_v1"));
								type.setSpec_v2(data.getString("spec_v2"));
								type.setStock(data.getString("stock"));
								type.setColor_rgb(data.getString("color_rgb"));
								type.setImg(data.getString("img"));
								type.setPrice(AppUtils.formatPriceTwoDecimals(data.getString("price")));
								types.add(type);
							}
							goodDetailBean.setTypes(types);
						}
						// rel_goods entries need id, store_id, store_name, name, s_pic,
						// offer_price, price and brand_name, mapped into TopicItemBean with the
						// same reuse of fields as parseGoodsList.
						if(jsonObject.has("rel_goods")){
							ArrayList<TopicItemBean> topicItemBeans= new ArrayList<TopicItemBean>();
							JSONArray jsonArray=jsonObject.getJSONArray("rel_goods");
							for (int i=0;i<jsonArray.length();i++) {
								JSONObject object=jsonArray.getJSONObject(i);
								TopicItemBean topicItemBean=new TopicItemBean();
								topicItemBean.setCover(object.getString("id"));
								topicItemBean.setStoreId(object.getString("store_id"));
								topicItemBean.setStoreName(object.getString("store_name"));
								topicItemBean.setDescription(object.getString("name"));
								topicItemBean.setTag(object.getString("s_pic"));
								topicItemBean.setLinkUrl(object.getString("offer_price"));
								topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(object.getString("price")));
								topicItemBean.setPrice(object.getString("brand_name"));
								topicItemBeans.add(topicItemBean);
							}
							// recommend_goods is read only when rel_goods is present but empty,
							// e.g. rel_goods [] with two recommend_goods gives two items. When
							// rel_goods is absent, recommend_goods is ignored.
							if(topicItemBeans.size()>0){
								goodDetailBean.setRecommend_goods(topicItemBeans);
							}else{
								if(jsonObject.has("recommend_goods")){
									jsonArray=jsonObject.getJSONArray("recommend_goods");
									for (int i=0;i<jsonArray.length();i++) {
										JSONObject object=jsonArray.getJSONObject(i);
										TopicItemBean topicItemBean=new TopicItemBean();
										topicItemBean.setCover(object.getString("id"));
										topicItemBean.setStoreId(object.getString("store_id"));
										topicItemBean.setStoreName(object.getString("store_name"));
										topicItemBean.setDescription(object.getString("name"));
										topicItemBean.setTag(object.getString("s_pic"));
										topicItemBean.setLinkUrl(object.getString("offer_price"));
										topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(object.getString("price")));
										topicItemBean.setPrice(object.getString("brand_name"));
										topicItemBeans.add(topicItemBean);
									}
									goodDetailBean.setRecommend_goods(topicItemBeans);
								}
							}
						}
						
						// Logs the whole data object each time a detail is parsed successfully.
						LogUtil.log("test", jsonObject.toString());
					}
				}else{
					LogUtil.log("test", "解析json失败:"+jsonObject.toString());
				}
			}
		} catch (JSONException e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return goodDetailBean;
	}

	public static int parsePageTotal(String jsonString){
		// Defaults to 1 page, which is also returned when the envelope fails, page_total is
		// missing or not an integer, or any other exception occurs.
		int pageCount = 1;
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				pageCount=jsonObject.getInt("page_total");
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return pageCount;
	}
	
	public static int parseTotalCount(String jsonString){
		// Defaults to -1 rather than 0, so a caller can tell a failed parse from an empty result
		// with zero records.
		int recCount = -1;
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				recCount=jsonObject.getInt("total");
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return recCount;
	}
	
	public static ArrayList<String> parseHotWords(String jsonString){
		// Expects data to be an object holding a hot_words array. Each element is read with
		// getString, and a failure keeps the words read so far.
		ArrayList<String> hotWords= new ArrayList<String>();
		try {
			JSONObject jo=new JSONObject(jsonString);
			if (!jo.isNull("data")) {
				jo=jo.getJSONObject("data");
				JSONArray hots= jo.getJSONArray("hot_words");
				for (int i=0;i<hots.length();i++) {
					hotWords.add(hots.getString(i));
				}
			}
		} catch (JSONException e) {
		}
		return hotWords;
	}
	
	/**
	 * 解析门店详情
	 * @param jsonString 
	 * @return StoreBean
	 */
	public static StoreBean parseStoreDetail(final String jsonString) {
		// Needs only a non-null data object, with no return_code check. Each scalar field is
		// copied when present and non-null.
		StoreBean bean = new StoreBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				jsonObject = jsonObject.getJSONObject("data");
				if(!jsonObject.isNull("id")){
					bean.setId(jsonObject.getString("id"));
				}
				if(!jsonObject.isNull("name")){
					bean.setName(jsonObject.getString("name"));
				}
				if(!jsonObject.isNull("address")){
					bean.setAddress(jsonObject.getString("address"));
				}
				if(!jsonObject.isNull("image")){
					bean.setImage(jsonObject.getString("image"));
				}
				if(!jsonObject.isNull("logo")){
					bean.setLogo(jsonObject.getString("logo"));
				}
				if(!jsonObject.isNull("phone")){
					bean.setPhone(jsonObject.getString("phone"));
				}
				if(!jsonObject.isNull("desc")){
					bean.setDesc(jsonObject.getString("desc"));
				}
				if(!jsonObject.isNull("notice")){
					bean.setNotice(jsonObject.getString("notice"));
				}
				if(!jsonObject.isNull("introduction")){
					bean.setIntroduction(jsonObject.getString("introduction"));
				}
				if(!jsonObject.isNull("goods_num")){
					bean.setGoodsNum(jsonObject.getString("goods_num"));
				}
				if(!jsonObject.isNull("new_goods_num")){
					bean.setNewGoodsNum(jsonObject.getString("new_goods_num"));
				}
				if(!jsonObject.isNull("promotion_goods_num")){
					bean.setPromotionGoodsNum(jsonObject.getString("promotion_goods_num"));
				}
				// Each topic entry needs topic_id, topic_name and image_url. The cast from opt
				// assumes every element is an object.
				if(!jsonObject.isNull("topic_info")){
					JSONArray jsonArray = jsonObject.getJSONArray("topic_info");
					ArrayList<TopicData> topicDatas = new ArrayList<TopicData>();
					for(int i=0;i<jsonArray.length();i++){
						TopicData topicData = new TopicData();
						JSONObject jsonObject2 = (JSONObject) jsonArray.opt(i);
						topicData.setTopicId(jsonObject2.getString("topic_id"));
						topicData.setTopicName(jsonObject2.getString("topic_name"));
						topicData.setImageUrl(jsonObject2.getString("image_url"));
						topicDatas.add(topicData);
					}
					bean.setTopics(topicDatas);
				}
				// The recommended list is created before the check but attached only when
				// recommended_goods is present.
				ArrayList<TopicItemBean> topicItemBeans = new ArrayList<TopicItemBean>();
				if(!jsonObject.isNull("recommended_goods")){
					JSONArray jsonArray = jsonObject.getJSONArray("recommended_goods");
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2  = jsonArray.getJSONObject(i);
						TopicItemBean topicItemBean = new TopicItemBean();
						// Same TopicItemBean mapping as the rel_goods entries in parseGoodDetail,
						// including the formatted price stored as imageUrl.
						topicItemBean.setCover(jsonObject2.getString("id"));
						topicItemBean.setStoreId(jsonObject2.getString("store_id"));
						topicItemBean.setStoreName(jsonObject2.getString("store_name"));
						topicItemBean.setDescription(jsonObject2.getString("name"));
						topicItemBean.setTag(jsonObject2.getString("s_pic"));
						topicItemBean.setLinkUrl(jsonObject2.getString("offer_price"));
						topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(jsonObject2.getString("price")));
						topicItemBean.setPrice(jsonObject2.getString("brand_name"));
						topicItemBeans.add(topicItemBean);
					}
					bean.setRecommendedGoods(topicItemBeans);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return bean;
	}

	/**
	 * 解析品牌街分类列表
	 * @param jsonString
	 * @param context 不为空时在列表首位加入"所有品牌"
	 * @return
	 */
	public static ArrayList<DesignerCategoryBean> parseCategoriesWithContext(final String jsonString, final Context context) {
		// The list is created first, so a failure returns whatever was added, including the
		// leading all-brands entry when a context was given.
		ArrayList<DesignerCategoryBean> categories=new ArrayList<DesignerCategoryBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("data")) {
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				DesignerCategoryBean category=new DesignerCategoryBean();
				// With a context, index 0 is a synthetic all-brands entry whose status holds the
				// IHMALL_LOGO preference value. Server item i then sits at index i+1, e.g. the
				// first brand is at index 1.
				if(context!=null){
					category.setName("所有品牌");
					String logo=PrefsUtil.getString(context, "IHMALL_LOGO");
					category.setStatus(logo);
					categories.add(category);
				}
				for(int i=0;i<jsonArray.length();i++){
					category=new DesignerCategoryBean();
						// Field names differ from keys: id goes to code, ename to icon, parents to
						// description, initial to parentCode, company to letter, countryid to
						// shortName, url to remark, brandarea to createTime, logo to updateTime
						// and pic to status.
						category.setCode(jsonArray.getJSONObject(i).getString("id"));
						/* 标题 */
						category.setName(jsonArray.getJSONObject(i).getString("name"));
						/* 标题英文 */
						category.setIcon(jsonArray.getJSONObject(i).getString("ename"));
						if(jsonArray.getJSONObject(i).has("parents")){
						/* 父id */
						category.setDescription(jsonArray.getJSONObject(i).getString("parents"));}
						// initial is required, unlike the surrounding optional keys. A missing
						// initial throws and ends the parse.
						category.setParentCode(jsonArray.getJSONObject(i).getString("initial"));
						if(jsonArray.getJSONObject(i).has("company")){
						category.setLetter(jsonArray.getJSONObject(i).getString("company"));}
						if(jsonArray.getJSONObject(i).has("countryid")){
						category.setShortName(jsonArray.getJSONObject(i).getString("countryid"));}
						if(jsonArray.getJSONObject(i).has("url")){
						category.setRemark(jsonArray.getJSONObject(i).getString("url"));}
						if(jsonArray.getJSONObject(i).has("brandarea")){
						category.setCreateTime(jsonArray.getJSONObject(i).getString("brandarea"));}
						if(jsonArray.getJSONObject(i).has("logo")){
						category.setUpdateTime(jsonArray.getJSONObject(i).getString("logo"));}
						if(jsonArray.getJSONObject(i).has("pic")){
						category.setStatus(jsonArray.getJSONObject(i).getString("pic"));}
					categories.add(category);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return categories;
	}


	/**
	 * 解析品牌子分类分类列表
	 * @param jsonString
	 * @return
	 */
	public static ArrayList<DesignerSubCategory> parseDesignerSubCategories(final String jsonString) {
		// Unlike parseCategoriesWithContext, keys map onto setters with matching names, and no
		// leading synthetic entry is added.
		ArrayList<DesignerSubCategory> categories=new ArrayList<>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("data")) {
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				DesignerSubCategory category;

				for(int i=0;i<jsonArray.length();i++){
						category=new DesignerSubCategory();
					// jsonObject is reused for each element. The root is not needed once the data
					// array has been read.
					jsonObject = jsonArray.getJSONObject(i);

					category.setId(jsonObject.getString("id"));
					category.setName(jsonObject.getString("name"));
					category.setEname(jsonObject.getString("ename"));
					if(jsonObject.has("parents")){
						category.setParents(jsonObject.getString("parents"));
					}
					// isshow, priority and initial are required, as are id, name and ename above.
					// The remaining keys are optional.
					category.setIsshow(jsonObject.getString("isshow"));
					category.setPriority(jsonObject.getString("priority"));
					category.setInitial(jsonObject.getString("initial"));
					if(jsonObject.has("directoryid")){
					category.setDirectoryid(jsonObject.getString("directoryid"));
					}
					if(jsonObject.has("brandstory")){
					category.setBrandstory(jsonObject.getString("brandstory"));
					}
					if(jsonObject.has("company")){
					category.setCompany(jsonObject.getString("company"));
					}
					if(jsonObject.has("countryid")){
					category.setCountryid(jsonObject.getString("countryid"));
					}
					if(jsonObject.has("url")){
					category.setUrl(jsonObject.getString("url"));
					}
					if(jsonObject.has("brandarea")){
					category.setBrandarea(jsonObject.getString("brandarea"));
					}
					if(jsonObject.has("logo")){
					category.setLogo(jsonObject.getString("logo"));
					}
					categories.add(category);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return categories;
	}
	


	
	/**
	 * 解析分类商品信息(带图片)
	 * 
	 * @param jsonString
	 *            分类商品json
	 * @return 分类商品列表
	 */
	public static ArrayList<TopicItemBean> parseGoodsWithPhoto(final String jsonString) {
		// Same envelope and field mapping as parseGoodsList, except that the tag comes from the
		// good_photo array and no brand or offer price is read.
		ArrayList<TopicItemBean> topicItemBeans = new ArrayList<TopicItemBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				JSONArray jsonArray= jsonObject.getJSONArray("goods_info");
				for(int j=0;j<jsonArray.length();j++){
					TopicItemBean topicItemBean=new TopicItemBean();
					JSONObject jsObject=(JSONObject) jsonArray.opt(j);
					topicItemBean.setCover(jsObject.getString("id"));
					topicItemBean.setDescription(jsObject.getString("name"));
					topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(jsObject.getString("price")));
					// optString gives the good_photo text, or "" when the key is absent. The tag
					// keeps that text unless the array below yields a picture.
					topicItemBean.setTag(jsObject.optString("good_photo"));
					if(jsObject.has("good_photo")){
						ArrayList<String> tempList=new ArrayList<String>();
						JSONArray photoArray=jsObject.getJSONArray("good_photo");
						// Every photo entry must have img_z. Only the first one is kept as the
						// tag, e.g. two photos → tag is photo 0's img_z.
						for(int i=0;i<photoArray.length();i++){
							tempList.add(photoArray.getJSONObject(i).getString("img_z"));
						}
						if(tempList.size()>0)
							topicItemBean.setTag(tempList.get(0));
					}
					topicItemBeans.add(topicItemBean);
				}
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return topicItemBeans;
	}
	
	/**
	 * 解析活动列表
	 * @param jsonString 
	 * @return ArrayList<ProductDetailBean>
	 */
	public static ArrayList<ProductDetailBean> parseActivityList(String jsonString) {
		// Needs only a non-null data array. An error keeps the activities read so far and is not
		// logged.
		ArrayList<ProductDetailBean> details=new ArrayList<ProductDetailBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				// This first instance is replaced at the top of every pass, so only the
				// per-iteration objects reach the list.
				ProductDetailBean detail=new ProductDetailBean();
				
				JSONArray array=jsonObject.getJSONArray("data");
				for(int i=0;i<array.length();i++){
					jsonObject=array.getJSONObject(i);
					detail=new ProductDetailBean();
					
					/* 活动id */
					detail.setTitle(jsonObject.getString("id"));
					/* 活动名称 */
					detail.setSubtitle(jsonObject.getString("name"));
					/* 活动内容 */
					detail.setImageUrl(jsonObject.getString("content"));
					// id goes to title, name to subtitle, content to imageUrl, img to linkUrl, and
					// the optional obj_type and obj_id to brandName and shopName. The last two are
					// the target type and id.
					if(!jsonObject.isNull("obj_type")){//活动目标类型
						detail.setBrandName(jsonObject.getString("obj_type"));}
					if(!jsonObject.isNull("obj_id")){ 	//活动目标id
						detail.setShopName(jsonObject.getString("obj_id"));}
					/* 宣传图片 */
					detail.setLinkUrl(jsonObject.getString("img"));
					
					details.add(detail);
				}
			}
		} catch (JSONException e) {
		}
		return details;
	}

	/**
	 * 解析活动详情
	 * @param jsonString 
	 * @return ActivityDetailBean
	 */
	public static ActivityDetailBean parseActivityDetail(final String jsonString) {
		// activity_id, activity_name and goods_list are required. If any is missing, the returned
		// bean holds only what was set before the throw.
		ActivityDetailBean detail=new ActivityDetailBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				TopicItemBean topicItemBean=new TopicItemBean();
				
				jsonObject=jsonObject.getJSONObject("data");
				//活动id
				detail.setActivityId(jsonObject.getString("activity_id"));
				//活动名称
				detail.setActivityName(jsonObject.getString("activity_name"));
				//商品信息列表
				JSONArray arrays=jsonObject.getJSONArray("goods_list");
				// Each goods entry needs goods_id, name, price, code and img. goods_id is stored
				// as the cover, the formatted price as imageUrl, code as extraLabel and img as
				// tag.
				ArrayList<TopicItemBean> topicItemBeans=new ArrayList<TopicItemBean>();
				for(int i=0;i<arrays.length();i++){
					jsonObject=arrays.getJSONObject(i);
					topicItemBean=new TopicItemBean();

					/* 商品id */
					topicItemBean.setCover(jsonObject.getString("goods_id"));
					/* 商品名称 */
					topicItemBean.setDescription(jsonObject.getString("name"));
					/* 价格 */
					topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(jsonObject.getString("price")));
					topicItemBean.setExtraLabel(jsonObject.getString("code"));
					topicItemBean.setTag(jsonObject.getString("img"));

					topicItemBeans.add(topicItemBean);
				}
				// The goods list is attached only after the whole loop succeeds, so one bad entry
				// leaves the bean without goods.
				detail.setGoodsList(topicItemBeans);
			}
		} catch (JSONException e) {
		}
		return detail;
	}
	
	/**
	 * 解析获取发票列表
	 * @param jsonString 
	 * @return LinkedList<InvoiceBean>
	 */
	public static LinkedList<InvoiceBean> parseInvoiceList(final String jsonString) {
		// Differs from parseInvoices in mapping: content goes to the type, and the extra title key
		// goes to the content. Null is still returned on failure or when data is missing.
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				LinkedList<InvoiceBean> invoiceBean=new LinkedList<InvoiceBean>();
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				for(int i=0;i<jsonArray.length();i++){
					InvoiceBean bean=new InvoiceBean();
					if(!jsonArray.getJSONObject(i).isNull("id")){
						bean.setId(jsonArray.getJSONObject(i).getString("id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("content")){
						bean.setType(jsonArray.getJSONObject(i).getString("content"));
					}
					if(!jsonArray.getJSONObject(i).isNull("is_default")){
						bean.setIsDefault(jsonArray.getJSONObject(i).getString("is_default"));
					}
					if(!jsonArray.getJSONObject(i).isNull("title")){
						bean.setContent(jsonArray.getJSONObject(i).getString("title"));
					}
					invoiceBean.add(bean);
				}
				return invoiceBean;
			}
		} catch (JSONException e) {

		}
		return null;
	}
	
	
	/**
	 * 解析id/name型key/value列表
	 * @param jsonString 
	 * @return ArrayList<KeyValueBean>
	 */
	public static ArrayList<KeyValueBean> parseNamedItems(final String jsonString,ArrayList<KeyValueBean> lst) {
		// Appends into the caller's list and returns that same list, so earlier contents are kept.
		// Entries added before a failure stay in lst even though null is returned.
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				KeyValueBean keyValueBean;
				for(int i=0;i<jsonArray.length();i++){
					keyValueBean=new KeyValueBean();
					if(!jsonArray.getJSONObject(i).isNull("id")){
						keyValueBean.setKey(jsonArray.getJSONObject(i).getString("id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("name")){
						keyValueBean.setValue(jsonArray.getJSONObject(i).getString("name"));
					}
					// An element missing id or name is still added, with only the fields that were
					// present.
					lst.add(keyValueBean);
				}
				return lst;
			}
		} catch (JSONException e) {

		}
		return null;
	}
	
	/**
	 * 解析订单详情（含物流信息）
	 * @param jsonString 
	 * @return OrderInfoBean
	 */
	public static OrderInfoBean parseOrderDetailWithShipping(final String jsonString) {
		// Envelope and top-level fields follow parseOrderDetail. This variant also reads yunfei,
		// invoice_title, a structured shipping_info address, and a first-photo image per goods
		// item.
		OrderInfoBean bean=new OrderInfoBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				
				if(!jsonObject.isNull("code")){
					bean.setCode(jsonObject.getString("code"));
				}
				if(!jsonObject.isNull("amount")){
					bean.setAmount(AppUtils.formatPriceTwoDecimals(jsonObject.getString("amount")));
				}
				if(!jsonObject.isNull("shipping_id")){
					bean.setShipping_id(jsonObject.getString("shipping_id"));
				}
				if(!jsonObject.isNull("timestamp")){
					bean.setTimestamp(jsonObject.getString("timestamp"));
				}
				// yunfei is stored as the order's freight value, unformatted.
				if(!jsonObject.isNull("yunfei")){
					bean.setOrder_yunfei(jsonObject.getString("yunfei"));
				}
				if(!jsonObject.isNull("status")){
					bean.setStatus(jsonObject.getString("status"));
				}
				if(!jsonObject.isNull("status_desc")){
					bean.setStatus_desc(jsonObject.getString("status_desc"));
				}
				if(!jsonObject.isNull("pay_type")){
					bean.setPay_type(jsonObject.getString("pay_type"));
				}
				// invoice_title here is stored through setInvoiceContent, while invoice_content
				// still goes to the invoice type.
				if(!jsonObject.isNull("invoice_title")){
					bean.setInvoiceContent(jsonObject.getString("invoice_title"));
				}
				if(!jsonObject.isNull("invoice_content")){
					bean.setInvoiceType(jsonObject.getString("invoice_content"));
				}
				// shipping_info becomes a MailingAddressInfoBean. Its province, city and district
				// are nested objects mapped as in parseMailingAddresses, except that the city code
				// is not read.
				if(!jsonObject.isNull("shipping_info")){
					JSONObject shippingInfo=jsonObject.getJSONObject("shipping_info");
					MailingAddressInfoBean m=new MailingAddressInfoBean();
					if(!shippingInfo.isNull("username")){
						m.setUsername(shippingInfo.getString("username"));
					}
					if(!shippingInfo.isNull("tel")){
						m.setTel(shippingInfo.getString("tel"));
					}
					if(!shippingInfo.isNull("id")){
						m.setId(shippingInfo.getString("id"));
					}
					if(!shippingInfo.isNull("address")){
						m.setAddress(shippingInfo.getString("address"));
					}
					if(!shippingInfo.isNull("phone")){
						m.setPhone(shippingInfo.getString("phone"));
					}
					if(!shippingInfo.isNull("zipcode")){
						m.setZipcode(shippingInfo.getString("zipcode"));
					}
					
					if(!shippingInfo.isNull("province")){
						ProvinceListOrCityBean provinceListOrCityBean=new ProvinceListOrCityBean();
						JSONObject jsonObject2=shippingInfo.getJSONObject("province");
						if(!jsonObject2.isNull("id")){
							provinceListOrCityBean.setProvince_id(jsonObject2.getString("id"));
						}
						if(!jsonObject2.isNull("name")){
							provinceListOrCityBean.setProvince_name(jsonObject2.getString("name"));
						}
						m.setProvince(provinceListOrCityBean);
					}
					if(!shippingInfo.isNull("city")){
						ProvinceListOrCityBean provinceListOrCityBean=new ProvinceListOrCityBean();
						JSONObject jsonObject2=shippingInfo.getJSONObject("city");
						if(!jsonObject2.isNull("id")){
							provinceListOrCityBean.setCity_id(jsonObject2.getString("id"));
						}
						if(!jsonObject2.isNull("name")){
							provinceListOrCityBean.setCity_name(jsonObject2.getString("name"));
						}
						m.setCity(provinceListOrCityBean);
					}
					if(!shippingInfo.isNull("district")){
						ProvinceListOrCityBean provinceListOrCityBean=new ProvinceListOrCityBean();
						JSONObject jsonObject2=shippingInfo.getJSONObject("district");
						if(!jsonObject2.isNull("id")){
							provinceListOrCityBean.setDistrict_id(jsonObject2.getString("id"));
						}
						if(!jsonObject2.isNull("name")){
							provinceListOrCityBean.setDistrict_name(jsonObject2.getString("name"));
						}
						m.setDistrict(provinceListOrCityBean);
					}
					bean.setShipping_info(m);
				}
				if(jsonObject.has("goods")){
					ArrayList<GoodsIdsBean> goodsIdsBean=new ArrayList<GoodsIdsBean>();
					JSONArray jsonArray=jsonObject.getJSONArray("goods");
					for(int i=0;i<jsonArray.length();i++){
						GoodsIdsBean goods=new GoodsIdsBean();
						if(!jsonArray.getJSONObject(i).isNull("goods_price")){
							goods.setGoods_price(AppUtils.formatPriceTwoDecimals(jsonArray.getJSONObject(i).getString("goods_price")));
						}
						if(!jsonArray.getJSONObject(i).isNull("goods_name")){
							goods.setGoods_name(jsonArray.getJSONObject(i).getString("goods_name"));
						}
						if(!jsonArray.getJSONObject(i).isNull("goods_id")){
							goods.setGoods_id(jsonArray.getJSONObject(i).getString("goods_id"));
						}
						if(!jsonArray.getJSONObject(i).isNull("shipping_code")){
							goods.setShipping_code(jsonArray.getJSONObject(i).getString("shipping_code"));
						}
						if(!jsonArray.getJSONObject(i).isNull("goods_num")){
							goods.setGoods_num(jsonArray.getJSONObject(i).getString("goods_num"));
						}
						// The goods image is the img_z of the first good_photo entry. An empty
						// array leaves the image unset, and an entry without img_z throws and ends
						// the parse.
						if(jsonArray.getJSONObject(i).has("good_photo")){
							ArrayList<String> tempList=new ArrayList<String>();
							JSONArray mArray=jsonArray.getJSONObject(i).getJSONArray("good_photo");
							for(int j=0;j<mArray.length();j++){
								JSONObject jS = mArray.getJSONObject(j);
								tempList.add(jS.getString("img_z"));
							}
							if(tempList.size()>0)
								goods.setGoods_img(tempList.get(0));
						}
						goodsIdsBean.add(goods);
					}
					bean.setGoodsIdsBeans(goodsIdsBean);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return bean;
	}
	
	/**
	 * 解析品牌分类的活动列表
	 * @param jsonString 
	 * @return ArrayList<ProductDetailBean>
	 */
	public static ArrayList<ProductDetailBean> parseCategoryActivities(final String jsonString) {
		// Needs data to be an object holding a category_info array. Each entry requires all four
		// keys: cagid, title, cagdesc and imageurl.
		ArrayList<ProductDetailBean> lstDetail=new ArrayList<ProductDetailBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				jsonObject=jsonObject.getJSONObject("data");
				ProductDetailBean productDetailBeans=new ProductDetailBean();
				JSONArray jsonArray=jsonObject.getJSONArray("category_info");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject json=jsonArray.getJSONObject(i);
					// cagid is stored as title2, title as subtitle, cagdesc as imageUrl and
					// imageurl as linkUrl.
					productDetailBeans=new ProductDetailBean();
					/* 品牌分类id */
					productDetailBeans.setTitle2(json.getString("cagid"));
					/* 标题 */
					productDetailBeans.setSubtitle(json.getString("title"));
					/* 描述 */
					productDetailBeans.setImageUrl(json.getString("cagdesc"));
					/* 图片 */
					productDetailBeans.setLinkUrl(json.getString("imageurl"));
					lstDetail.add(productDetailBeans);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return lstDetail;
	}
	
	/**
	 * 解析代理点地址列表
	 * @param jsonString 
	 * @return ArrayList<AgencyAddressBean>
	 */
	public static ArrayList<AgencyAddressBean> parseAgencyAddresses(final String jsonString) {
		// Each address entry needs id and address. Failures keep the entries read so far.
		ArrayList<AgencyAddressBean> lstAgencyAddress=new ArrayList<AgencyAddressBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				JSONObject json;
				AgencyAddressBean agenceBean;
				for(int i=0;i<jsonArray.length();i++){
					json=jsonArray.getJSONObject(i);
					agenceBean=new AgencyAddressBean();
					/* 地址id */
					agenceBean.setId(json.getString("id"));
					/* 地址 */
					agenceBean.setAddress(json.getString("address"));
					lstAgencyAddress.add(agenceBean);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return lstAgencyAddress;
	}
	
	/**
	 * 从详情中解析活动
	 * @param jsonString 
	 * @return GoodsDetailGroupBean
	 */
	public static GoodsDetailGroupBean parsePromotion(String jsonString) {
		// No envelope check. data and data.promotion_activity must both be objects, otherwise
		// getJSONObject throws and an empty group bean is returned.
		GoodDetailBean goodDetailBean =null;
		GoodsDetailGroupBean goodDetailGroupBean =new GoodsDetailGroupBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			jsonObject=jsonObject.getJSONObject("data");
			jsonObject=jsonObject.getJSONObject("promotion_activity");
			/* 活动id */
			if(!jsonObject.isNull("id")){
				// Fields go to group setters with unrelated names: id to title, name to subtitle,
				// promotion_value to price, desc to marketPrice, start_time to stock and end_time
				// to brief.
				goodDetailGroupBean.setTitle(jsonObject.getString("id"));}
			/* 活动名称 */
			if(!jsonObject.isNull("name")){
				goodDetailGroupBean.setSubtitle(jsonObject.getString("name"));}
			/* 活动价格 */
			if(!jsonObject.isNull("promotion_value")){
				goodDetailGroupBean.setPrice(jsonObject.getString("promotion_value"));}
			/* 活动描述 */
			if(!jsonObject.isNull("desc")){
				goodDetailGroupBean.setMarketPrice(jsonObject.getString("desc"));}
			/* 活动开始时间 */
			if(!jsonObject.isNull("start_time")){
				goodDetailGroupBean.setStock(jsonObject.getString("start_time"));}
			/* 活动结束时间 */
			if(!jsonObject.isNull("end_time")){
				goodDetailGroupBean.setBrief(jsonObject.getString("end_time"));}
			// Each gift goods entry becomes a GoodDetailBean. The list is attached only after the
			// loop finishes, so one failing entry drops every gift.
			if(!jsonObject.isNull("select_gift_goods")){
				ArrayList<GoodDetailBean> lstGood=new ArrayList<GoodDetailBean>();
				JSONArray jsonArray=jsonObject.getJSONArray("select_gift_goods");
				for(int i=0;i<jsonArray.length();i++){
					// jsonObject is reassigned to the gift entry. Nothing after the loop reads
					// promotion_activity again.
					jsonObject=jsonArray.getJSONObject(i);
					goodDetailBean=new GoodDetailBean();
					if(jsonObject.has("goods_id")){
						goodDetailBean.setId(jsonObject.getString("goods_id"));}
					if(jsonObject.has("gift_price")){
						goodDetailBean.setPrice(jsonObject.getString("gift_price"));}
					if(jsonObject.has("gift_desc")){
						goodDetailBean.setDescription(jsonObject.getString("gift_desc"));}
					if(jsonObject.has("goods_name")){
						goodDetailBean.setName(jsonObject.getString("goods_name"));}
					if(jsonObject.has("spec_qty")){
						goodDetailBean.setSpec_qty(jsonObject.getString("spec_qty"));}
					if(jsonObject.has("spec_k1")){
						goodDetailBean.setSpec_k1(jsonObject.getString("spec_k1"));}
					if(jsonObject.has("spec_k2")){
						goodDetailBean.setSpec_k2(jsonObject.getString("spec_k2"));}
					if(jsonObject.has("s_pic")){
						goodDetailBean.setImg(jsonObject.getString("s_pic"));}
					if(jsonObject.has("spec")){
						List<SpecType> types=new ArrayList<SpecType>();
						JSONArray jArray=jsonObject.getJSONArray("spec");
						for (int m=0;m<jArray.length();m++) {
							JSONObject data=jArray.getJSONObject(m);
							SpecType type=new SpecType();
							type.setSpec_id(data.getString("spec_id"));
							type.setSpec_v1(data.getString("spec_v1"));
							type.setSpec_v2(data.getString("spec_v2"));
							type.setStock(data.getString("stock"));
							type.setImg(data.getString("img"));
							// Every spec's price is the goods-level gift_price, formatted, rather
							// than a per-spec value, so all specs of one gift show the same price.
							type.setPrice(AppUtils.formatPriceTwoDecimals(jsonObject.getString("gift_price")));
							types.add(type);
						}
						goodDetailBean.setTypes(types);
					}
					lstGood.add(goodDetailBean);
				}
				goodDetailGroupBean.setGoodDetails(lstGood);
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return goodDetailGroupBean;
	}
	
	/**
	 * 解析是否有未确认的订单
	 * @param jsonString 
	 * @return boolean
	 */
	public static boolean hasUnconfirmedOrder(String jsonString) {
		// Defaults to false, which is also the result for an empty order_info or any parse
		// failure.
		boolean isUnCofirmedOrder=false;
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			jsonObject=jsonObject.getJSONObject("data");
			JSONArray array=jsonObject.getJSONArray("order_info");
			for(int i=0;i<array.length();i++){
				// Returns true at the first order whose status is not "10", e.g. statuses
				// ["10","20"] → true at index 1. An order without status throws, and the result
				// falls back to false.
				if(!array.getJSONObject(i).getString("status").equals("10")){
					isUnCofirmedOrder=true;
					return isUnCofirmedOrder;
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		
		return isUnCofirmedOrder;
	}
	
	/**
	 * 解析详情页上方滚动活动列表
	 * @param jsonString 
	 * @return ArrayList<ArrayList<BannerBean>>
	 */
	public static ArrayList<ArrayList<BannerBean>> parseDetailPageGroups(String jsonString, int screenWidth, int screenHeight) {
		// Builds one BannerBean list per data element. The screen width scales each image's
		// height, and screenHeight is not read.
		ArrayList<ArrayList<BannerBean>> bannerLists=new ArrayList<ArrayList<BannerBean>>();
		ArrayList<BannerBean> bannerBeans=new ArrayList<BannerBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				JSONArray mArray=jsonObject.getJSONArray("data");
				for(int i=0;i<mArray.length();i++){
					bannerBeans=new ArrayList<BannerBean>();
					jsonObject=mArray.getJSONObject(i);
					// img_list is required in every group. Without it the loop stops, and only the
					// groups already added are returned.
					JSONArray jArray=jsonObject.getJSONArray("img_list");
					for(int j=0;j<jArray.length();j++){
						/*对象处理*/
						BannerBean beanBanner=new BannerBean();
						/* 名称 */
						if(!jArray.getJSONObject(j).isNull("page_title")){
							beanBanner.setPageTitle(jArray.getJSONObject(j).getString("page_title"));}
						/* 图片 */
						if(!jArray.getJSONObject(j).isNull("page_image")){
							beanBanner.setPageImage(jArray.getJSONObject(j).getString("page_image"));}
						/* 内容 */
						if(!jArray.getJSONObject(j).isNull("page_content")){
							beanBanner.setPageContent(jArray.getJSONObject(j).getString("page_content"));}
						/* 高度(按屏幕宽度等比缩放) */
						if(!jArray.getJSONObject(j).isNull("image_height")){
							// The height is scaled to the screen width: height × (screenWidth /
							// image_width), cast to int. For example 300 × (1080/600) = 540.
							// image_width is required once image_height is present, and a
							// non-numeric size throws NumberFormatException, which the
							// JSONException handler does not catch.
							beanBanner.setHeight((int) (Float.valueOf(jArray.getJSONObject(j).getString("image_height")) * (screenWidth/Float.valueOf(jArray.getJSONObject(j).getString("image_width")))));
							// Width is set to the full screen width only when a height was
							// computed.
							beanBanner.setWidth(screenWidth);}
						/* 页面类型 */
						if(!jArray.getJSONObject(j).isNull("page_type")){
							beanBanner.setPageType(jArray.getJSONObject(j).getString("page_type"));}
						/* 子页面类型 */
						if(!jArray.getJSONObject(j).isNull("sub_page_type")){
							beanBanner.setSubPageType(jArray.getJSONObject(j).getString("sub_page_type"));}
						/* 页面id */
						if(!jArray.getJSONObject(j).isNull("page_id")){
							beanBanner.setPageId(jArray.getJSONObject(j).getString("page_id"));}
						/* 商品code */
						if(!jArray.getJSONObject(j).isNull("product_code")){
							beanBanner.setProductCode(jArray.getJSONObject(j).getString("product_code"));}
						/* 排序 */
						if(!jArray.getJSONObject(j).isNull("sort_order")){
							beanBanner.setSortOrder(jArray.getJSONObject(j).getString("sort_order"));}
						/* 标签名称 */
						if(!jArray.getJSONObject(j).isNull("label_title")){
							beanBanner.setLabelTitle(jArray.getJSONObject(j).getString("label_title"));}
						/* 标签内容 */
						if(!jArray.getJSONObject(j).isNull("label_content")){
							beanBanner.setLabelContent(jArray.getJSONObject(j).getString("label_content"));}
						
						bannerBeans.add(beanBanner);
					}
					// Each group's list is added even when img_list is empty, so the outer list
					// has one entry per data element.
					bannerLists.add(bannerBeans);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return bannerLists;
	}
	
	/**
	 * 解析品牌专题
	 * @param jsonString
	 * @return
	 */
	public static ArrayList<TopicBean> parseTopics(String jsonString) {
		// Flattens the topic into rows: one Title row per column, followed by Img rows holding up
		// to two goods each.
		ArrayList<TopicBean> topicBeans=new ArrayList<TopicBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				jsonObject=jsonObject.getJSONObject("data");
				
				// data.img is required and copied as the description of every Title row.
				String imgTopic = jsonObject.getString("img");
				JSONArray jsonArray = jsonObject.getJSONArray("column_list");
				for(int i=0;i<jsonArray.length();i++){
					TopicBean topicBean=new TopicBean();
					JSONObject j=jsonArray.getJSONObject(i);
					JSONArray jsonArray2 = j.getJSONArray("goods_list");
					topicBean.setDescription(imgTopic);
					//标题
					topicBean.setSubtitle(j.getString("remark"));
					//标题上图标
					 topicBean.setImageUrl(j.getString("img"));
					topicBean.setType(TopicBean.ITEMTYPE.Title);
					topicBeans.add(topicBean);
					
					// 商品每两件一组
					topicBean=null;
					for(int k=0;k<jsonArray2.length();k++){
						// On even k the previous pair is flushed and a new one started. With 5
						// goods the rows are [0,1], [2,3], [4]: flushes happen at k=2 and k=4, and
						// the last item adds the final group.
						if (k%2==0){
							if(topicBean!=null){
								topicBeans.add(topicBean);
							}
							topicBean = new TopicBean();
							topicBean.setType(TopicBean.ITEMTYPE.Img);
						}
						TopicItemBean topicItemBean=new TopicItemBean();
						if(!jsonArray2.getJSONObject(k).isNull("id")){
							topicItemBean.setCover(jsonArray2.getJSONObject(k).getString("id"));}
						if(!jsonArray2.getJSONObject(k).isNull("code")){
							topicItemBean.setExtraLabel(jsonArray2.getJSONObject(k).getString("code"));}
						if(!jsonArray2.getJSONObject(k).isNull("name")){
							topicItemBean.setDescription(jsonArray2.getJSONObject(k).getString("name"));}
						if(!jsonArray2.getJSONObject(k).isNull("price")){
							topicItemBean.setImageUrl(jsonArray2.getJSONObject(k).getString("price"));}
						if(!jsonArray2.getJSONObject(k).isNull("offer_price")){
							topicItemBean.setLinkUrl(jsonArray2.getJSONObject(k).getString("offer_price"));}
						if(!jsonArray2.getJSONObject(k).isNull("img")){
							topicItemBean.setTag(jsonArray2.getJSONObject(k).getString("img"));}
						// brand_id and brand_name both write price. When both are present,
						// brand_name wins because it is set second.
						if(!jsonArray2.getJSONObject(k).isNull("brand_id")){
							topicItemBean.setPrice(jsonArray2.getJSONObject(k).getString("brand_id"));}
						if(!jsonArray2.getJSONObject(k).isNull("brand_name")){
							topicItemBean.setPrice(jsonArray2.getJSONObject(k).getString("brand_name"));}
						topicBean.addItem(topicItemBean);
						// The final group is added on the last item, whether it holds one or two
						// goods. An empty goods_list produces only the Title row.
						if(k==jsonArray2.length()-1){
							topicBeans.add(topicBean);
						}
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return topicBeans;
	}
	
	/**
	 * 解析分类商品信息(含品牌和规格)
	 * 
	 * @param jsonString
	 *            分类商品json
	 * @return 分类商品列表
	 */
	public static ArrayList<TopicItemBean> parseGoodsSimple(final String jsonString) {
		// Like parseGoodsList, but brand_name is required and stored as price, and the optional
		// spec is stored as extra.
		ArrayList<TopicItemBean> topicItemBeans = new ArrayList<TopicItemBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				JSONArray jsonArray= jsonObject.getJSONArray("goods_info");
				for(int j=0;j<jsonArray.length();j++){
					TopicItemBean topicItemBean=new TopicItemBean();
					JSONObject jsObject=(JSONObject) jsonArray.opt(j);
					topicItemBean.setCover(jsObject.getString("id"));
					topicItemBean.setDescription(jsObject.getString("name"));
					topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(jsObject.getString("price")));
					topicItemBean.setPrice(jsObject.getString("brand_name"));
					topicItemBean.setTag(jsObject.getString("s_pic"));
					if(!jsObject.isNull("spec")){
					topicItemBean.setExtra(jsObject.getString("spec")); }
					if(!jsObject.isNull("offer_price")){
					topicItemBean.setLinkUrl(jsObject.getString("offer_price"));}
					topicItemBeans.add(topicItemBean);
				}
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return topicItemBeans;
	}

	/**
	 * 向首页数据追加商品分组(每两件一组)
	 * 
	 * @param jsonString
	 *            商品json
	 * @param beanHome
	 *            首页数据
	 * @return 首页数据
	 */
	public static HomeBean parseHomeGoods(String jsonString, HomeBean beanHome) {
		// Appends pairs to the groups already in beanHome. Each added group gets a section (5,
		// index) where index is its position in the groups list.
		ArrayList<TopicItemBean> topicItemBeans = new ArrayList<TopicItemBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				JSONArray jsonArray= jsonObject.getJSONArray("goods_info");
				TopicItemBean topicItemBean;
				// Works on the list returned by getGoodsGroups, so sections and groups already
				// there keep their indexes and new groups follow them.
				ArrayList<ArrayList<TopicItemBean>> listAL =beanHome.getGoodsGroups();
				ArrayList<TopicItemBean> lstItem=null;
				for(int j=0;j<jsonArray.length();j++){
					JSONObject jsObject=(JSONObject) jsonArray.opt(j);
					if (j%2==0) {
						// Pairs are flushed on even j. For example, with 3 existing groups and 3
						// new goods: j=2 adds section (5,3) and group 3, and the final item adds
						// (5,4) and group 4.
						if (lstItem!=null && lstItem.size()>0) {
							beanHome.addSection(new HomeSectionBean(5, listAL.size()));
							listAL.add(lstItem);
						}
						lstItem=new ArrayList<TopicItemBean>();
					}
					topicItemBean=new TopicItemBean();
					topicItemBean.setCover(jsObject.getString("id"));
					topicItemBean.setDescription(jsObject.getString("name"));
					topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(jsObject.getString("price")));
					topicItemBean.setTag(jsObject.getString("s_pic"));
					if(!jsObject.isNull("spec")){
					topicItemBean.setExtra(jsObject.getString("spec")); }
					if(!jsObject.isNull("offer_price")){
					topicItemBean.setLinkUrl(jsObject.getString("offer_price"));}
					lstItem.add(topicItemBean);
					// The last item always flushes its group, whether it holds one or two goods,
					// so no goods are left out.
					if (j==jsonArray.length()-1) {
						beanHome.addSection(new HomeSectionBean(5, listAL.size()));
						listAL.add(lstItem);
					}
				}
				// Sets back the same list instance that was read at the start.
				beanHome.setGoodsGroups(listAL);
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return beanHome;
	}
	
	/**
	 * 解析物流信息
	 * 
	 * @param jsonString
	 *            logistics json
	 * @return 物流信息
	 */
	public static ExpressBean parseExpressTrace(String jsonString) {
		// Uses a different envelope from the mall parsers: errCode must be 0, and data is
		// optional.
		ExpressBean expressBean = new ExpressBean(); 
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("errCode") && jsonObject.getInt("errCode")==0 ){
				if(!jsonObject.isNull("mailNo")){
					expressBean.setMailNo(jsonObject.getString("mailNo"));
				}
				if(!jsonObject.isNull("expTextName")){
					expressBean.setExpressName(jsonObject.getString("expTextName"));
				}
				if(jsonObject.has("data")){
					ArrayList<ExpressTraceBean> bns=new ArrayList<ExpressTraceBean>();
					JSONArray jsonArray= jsonObject.getJSONArray("data");
					for(int j=0;j<jsonArray.length();j++){
						ExpressTraceBean expressTraceBean=new ExpressTraceBean();
						JSONObject jsObject=(JSONObject) jsonArray.opt(j);
						// Each trace step maps time to name and context to value, each copied only
						// when present and non-null.
						if(!jsObject.isNull("time")){
							expressTraceBean.setName(jsObject.getString("time"));
						}
						if(!jsObject.isNull("context")){
							expressTraceBean.setValue(jsObject.getString("context"));
						}
						bns.add(expressTraceBean);
					}
					expressBean.setTraceList(bns);
				}
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return expressBean;
	}
	
	/**
	 * 解析商品信息(每两件一组)
	 * 
	 * @param jsonString
	 *            商品json
	 * @return 商品分组列表
	 */
	public static ArrayList<ArrayList<BannerBean>> parseGoodsPairs(final String jsonString) {
		// Groups goods two per BannerBean list, e.g. 3 goods → [[g0,g1],[g2]]. The last item
		// always closes its group.
		ArrayList<ArrayList<BannerBean>> topicItemBeans = new ArrayList<ArrayList<BannerBean>>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				JSONArray jsonArray= jsonObject.getJSONArray("goods_info");
				ArrayList<BannerBean> topicItemBean = null;
				for(int j=0;j<jsonArray.length();j++){
					JSONObject jsObject=(JSONObject) jsonArray.opt(j);
					if (j%2==0) {
						if (topicItemBean!=null) {
							topicItemBeans.add(topicItemBean);
						}
						topicItemBean=new ArrayList<BannerBean>();
					}

					// id goes to pageId, name to pageTitle, the formatted price to price and s_pic
					// to pageImage. offer_price and brand_name are optional.
					BannerBean TopicItemBean=new BannerBean();
					TopicItemBean.setPageId(jsObject.getString("id"));
					TopicItemBean.setPageTitle(jsObject.getString("name"));
					TopicItemBean.setPrice(AppUtils.formatPriceTwoDecimals(jsObject.getString("price")));
					TopicItemBean.setPageImage(jsObject.getString("s_pic"));
					if(!jsObject.isNull("offer_price")){
						TopicItemBean.setOfferPrice(jsObject.getString("offer_price"));}
					if(!jsObject.isNull("brand_name")){
						TopicItemBean.setBrandName(jsObject.getString("brand_name"));}
					topicItemBean.add(TopicItemBean);
					if (j==jsonArray.length()-1) {
						topicItemBeans.add(topicItemBean);
					}
				}
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return topicItemBeans;
	}
	
	/**
	 * 解析首页所有内容
	 * 
	 * @param jsonString
	 *            首页json
	 * @return 首页数据
	 */
	public static HomeBean parseHomeData(String jsonString) {
		// Builds the home page from fixed data keys. Sections are added in key order: type 0
		// topics, 1 brands, 2 stores, 3 activities, then a 4 per goods block and a 5 per goods
		// pair.
		HomeBean beanHomeData = new HomeBean();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				// The topic section is added whenever topic_info is non-null, even for an empty
				// array. The brand, store and activity sections require at least one element.
				if (!jsonObject.isNull("topic_info")) {
					beanHomeData.addSection(new HomeSectionBean(0, -1));
					JSONArray jsonArray= jsonObject.getJSONArray("topic_info");
					TopicData topicData = null;
					ArrayList<TopicData> topicDatas = new ArrayList<TopicData>();
					for(int j=0;j<jsonArray.length();j++){
						topicData = new TopicData();
						JSONObject jsObject=(JSONObject) jsonArray.opt(j);
							
						topicData.setTopicId(jsObject.getString("topic_id"));
						topicData.setTopicName(jsObject.getString("topic_name"));
						topicData.setImageUrl(jsObject.getString("image_url"));
						topicDatas.add(topicData);
					}
					beanHomeData.setTopics(topicDatas);
				}
				
				if (!jsonObject.isNull("brand_info")) {
					JSONArray jsonArray= jsonObject.getJSONArray("brand_info");
					if (jsonArray.length()>0) {
						beanHomeData.addSection(new HomeSectionBean(1, -1));
					}
					
					CategoryBean categoryBean = null;
					ArrayList<CategoryBean> beanBrand = new ArrayList<CategoryBean>();
					for(int j=0;j<jsonArray.length();j++){
						categoryBean = new CategoryBean();
						JSONObject jsObject=(JSONObject) jsonArray.opt(j);
							
						categoryBean.setId(jsObject.getString("brand_id"));
						categoryBean.setName(jsObject.getString("brand_name"));
						categoryBean.setLogo(jsObject.getString("brand_logo"));
						categoryBean.setPic(jsObject.getString("brand_image"));
						categoryBean.setDesc(jsObject.getString("description"));
						
						beanBrand.add(categoryBean);
					}
					beanHomeData.setBrands(beanBrand);
				}
				
				if (!jsonObject.isNull("store_info")) {
					JSONObject storeInfo=jsonObject.getJSONObject("store_info");
					// Stores sit one level deeper, in store_info.data. A store_info without data
					// adds no section.
					if (!storeInfo.isNull("data")) {
					JSONArray jsonArray= storeInfo.getJSONArray("data");
					if (jsonArray.length()>0) {
						beanHomeData.addSection(new HomeSectionBean(2, -1));
					}
					StoreBean storeBean = null;
					ArrayList<StoreBean> lstStore= new ArrayList<StoreBean>();
					for(int j=0;j<jsonArray.length();j++){
						storeBean = new StoreBean();
						JSONObject jsObject=(JSONObject) jsonArray.opt(j);
							
						storeBean.setId(jsObject.getString("id"));
						storeBean.setName(jsObject.getString("name"));
						storeBean.setLogo(jsObject.getString("logo"));
						storeBean.setImage(jsObject.getString("image"));
						storeBean.setIntroduction(jsObject.getString("introduction"));
						storeBean.setAbbreviation(jsObject.getString("abbreviation"));
						storeBean.setSlogan(jsObject.getString("slogan"));
						
						lstStore.add(storeBean);
					}
					beanHomeData.setStores(lstStore);
					}
				}
					
				if (!jsonObject.isNull("activity_info")) {
					JSONArray jsonArray= jsonObject.getJSONArray("activity_info");
					if (jsonArray.length()>0) {
						beanHomeData.addSection(new HomeSectionBean(3, -1));
					}
					ProductDetailBean productDetailBean = null;
					ArrayList<ProductDetailBean> detailBean = new ArrayList<ProductDetailBean>();
					for(int j=0;j<jsonArray.length();j++){
						productDetailBean = new ProductDetailBean();
						JSONObject jsObject=(JSONObject) jsonArray.opt(j);
							
						// Activity keys: id goes to title2, name to subtitle, obj_id to shopName,
						// obj_type to title, img to linkUrl and content to imageUrl.
						productDetailBean.setTitle2(jsObject.getString("id"));
						productDetailBean.setSubtitle(jsObject.getString("name"));
						productDetailBean.setShopName(jsObject.getString("obj_id"));
						productDetailBean.setTitle(jsObject.getString("obj_type"));
						productDetailBean.setLinkUrl(jsObject.getString("img"));
						productDetailBean.setImageUrl(jsObject.getString("content"));
						
						detailBean.add(productDetailBean);
					}
					beanHomeData.setActivities(detailBean);
				}
				
				if (!jsonObject.isNull("goods_info")) {
					// One groups list serves every goods block, so the index in a (5, n) section
					// counts across blocks. For example, a block of 3 goods followed by one of 2
					// gives (4,0), (5,0), (5,1), (4,1), (5,2).
					ArrayList<ArrayList<TopicItemBean>> lstAL = new ArrayList<ArrayList<TopicItemBean>>();
					JSONArray jsonArray2= jsonObject.getJSONArray("goods_info");

					for(int j=0;j<jsonArray2.length();j++){
						JSONObject jsonObject3 = jsonArray2.getJSONObject(j);
						// j is this block's position in goods_info, matching the order in which
						// addGoodsTitle is called.
						beanHomeData.addSection(new HomeSectionBean(4, j));
						// A block without a name still gets a title, this default.
						String title = "推荐商品";
						if(!jsonObject3.isNull("name")){
							title = jsonObject3.getString("name");
						}
						beanHomeData.addGoodsTitle(title);

						JSONArray jsonArray= jsonObject3.getJSONArray("data");
						// Reset per block so that pairs never span two blocks. A block with an
						// empty data array adds only its title section.
						ArrayList<TopicItemBean> lstItem=null;

						for(int k=0;k<jsonArray.length();k++){
							if (k%2==0) {
								if (lstItem!=null) {
									beanHomeData.addSection(new HomeSectionBean(5, lstAL.size()));
									lstAL.add(lstItem);
								}
								lstItem=new ArrayList<TopicItemBean>();
							}
							TopicItemBean topicItemBean=new TopicItemBean();
							JSONObject jsObject=(JSONObject) jsonArray.opt(k);
							
							topicItemBean.setCover(jsObject.getString("id"));
							topicItemBean.setDescription(jsObject.getString("name"));
							topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(jsObject.getString("price")));
							topicItemBean.setTag(jsObject.getString("s_pic"));
							if(!jsObject.isNull("spec")){
							topicItemBean.setExtra(jsObject.getString("spec")); }
							if(!jsObject.isNull("offer_price")){
							topicItemBean.setLinkUrl(jsObject.getString("offer_price"));}
							lstItem.add(topicItemBean);
							
							if (k==jsonArray.length()-1) {
								beanHomeData.addSection(new HomeSectionBean(5, lstAL.size()));
								lstAL.add(lstItem);
							}
						}
					}
					beanHomeData.setGoodsGroups(lstAL);
				}
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return beanHomeData;
	}
	
	/**
	 * 解析首页Section
	 * 
	 * @param jsonString
	 * @return
	 */
	public static HomeBean parseHomeSections(String jsonString) {
		// The sections list is built locally and attached only if the whole loop completes. Any
		// exception leaves the HomeBean without sections, though data already set on it stays.
		HomeBean beanHomeData = new HomeBean();
		ArrayList<HomeSectionBean> lstSection=new ArrayList<HomeSectionBean>(5);
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				JSONArray jsonArray= jsonObject.getJSONArray("data");
				HomeSectionBean homeSectionBean;
				for(int j=0;j<jsonArray.length();j++){
					jsonObject=jsonArray.getJSONObject(j);
					// Cleared on every pass so an element without extm_info cannot reuse the
					// previous element's section bean, and its data is skipped.
					homeSectionBean=null;
					
					// extm_info must hold type, name and remark. A missing one throws and abandons
					// the whole parse.
					if (!jsonObject.isNull("extm_info")) {
						JSONObject extmInfo=jsonObject.getJSONObject("extm_info");
						/* 获取section类型 */
						homeSectionBean=new HomeSectionBean(-1, -1);
						homeSectionBean.setCode(extmInfo.getString("type"));
						homeSectionBean.setTitle(extmInfo.getString("name"));
						homeSectionBean.setSubtitle(extmInfo.getString("remark"));
						
						/* 推荐商品不加入section列表,其分组section在下方单独添加 */
						if (!extmInfo.getString("type").equals("recommendgoods")) {
							// Sections of type recommendgoods are left out here. Goods sections
							// are added inside case 5 instead, in the position where that element
							// is reached.
							lstSection.add(homeSectionBean);
						}
					}
					
					// Data is read only when extm_info produced a section bean.
					if(!jsonObject.isNull("data") && homeSectionBean!=null){
						JSONArray jsonArrayData = null;
						/* 获取section类型 */
						if (homeSectionBean.getType()!=2) {
							/* 获取每个section数据(除StoreList,都一样) */
							jsonArrayData = jsonObject.getJSONArray("data");
						}else{
							// For type 2 the data is an object whose store_data array holds the
							// stores. Every other type reads data as an array directly.
							jsonObject = jsonObject.getJSONObject("data");
							/* 获取每个section数据(StoreList,lstData不一样) */
							jsonArrayData = jsonObject.getJSONArray("store_data");
						}
						
					// The switch uses getType() of the bean after setCode. Types 0, 1, 2, 3 and 5
					// fill topics, brands, stores, activities and goods groups; any other type is
					// ignored.
					switch (homeSectionBean.getType()) {
						case 0:
							TopicData topicData = null;
							ArrayList<TopicData> topicDatas = new ArrayList<TopicData>();
							for(int k=0;k<jsonArrayData.length();k++){
								topicData = new TopicData();
								JSONObject jsObject=(JSONObject) jsonArrayData.opt(k);
								
								topicData.setTopicId(jsObject.getString("topic_id"));
								topicData.setTopicName(jsObject.getString("topic_name"));
								// Topic images come from topic_image here, not image_url as in
								// parseHomeData.
								topicData.setImageUrl(jsObject.getString("topic_image"));
								topicDatas.add(topicData);
							}
							beanHomeData.setTopics(topicDatas);
							break;
						case 1:
							CategoryBean categoryBean = null;
							ArrayList<CategoryBean> beanBrand = new ArrayList<CategoryBean>();
							for(int k=0;k<jsonArrayData.length();k++){
								categoryBean = new CategoryBean();
								JSONObject jsObject=(JSONObject) jsonArrayData.opt(k);
									
								categoryBean.setId(jsObject.getString("brand_id"));
								categoryBean.setName(jsObject.getString("brand_name"));
								categoryBean.setLogo(jsObject.getString("brand_logo"));
								categoryBean.setPic(jsObject.getString("brand_image"));
								// The brand description key here is brand_description, not
								// description as in parseHomeData.
								categoryBean.setDesc(jsObject.getString("brand_description"));
								
								beanBrand.add(categoryBean);
							}
							beanHomeData.setBrands(beanBrand);
							break;
						case 2:
							StoreBean storeBean = null;
							ArrayList<StoreBean> lstStore= new ArrayList<StoreBean>();
							for(int k=0;k<jsonArrayData.length();k++){
								storeBean = new StoreBean();
								JSONObject jsObject=(JSONObject) jsonArrayData.opt(k);
									
								storeBean.setId(jsObject.getString("id"));
								storeBean.setName(jsObject.getString("name"));
								storeBean.setLogo(jsObject.getString("logo"));
								storeBean.setImage(jsObject.getString("image"));
								storeBean.setIntroduction(jsObject.getString("introduction"));
								storeBean.setAbbreviation(jsObject.getString("abbreviation"));
								storeBean.setSlogan(jsObject.getString("slogan"));
								
								lstStore.add(storeBean);
							}
							beanHomeData.setStores(lstStore);
							break;
						case 3:
							ProductDetailBean productDetailBean = null;
							ArrayList<ProductDetailBean> detailBean = new ArrayList<ProductDetailBean>();
							for(int k=0;k<jsonArrayData.length();k++){
								productDetailBean = new ProductDetailBean();
								JSONObject jsObject=(JSONObject) jsonArrayData.opt(k);
									
								// Activity keys carry an activity_ prefix but map to the same
								// setters as in parseHomeData.
								productDetailBean.setTitle2(jsObject.getString("activity_id"));
								productDetailBean.setSubtitle(jsObject.getString("activity_name"));
								productDetailBean.setShopName(jsObject.getString("activity_obj_id"));
								productDetailBean.setTitle(jsObject.getString("activity_obj_type"));
								productDetailBean.setLinkUrl(jsObject.getString("activity_image"));
								productDetailBean.setImageUrl(jsObject.getString("activity_content"));
								
								detailBean.add(productDetailBean);
							}
							beanHomeData.setActivities(detailBean);
							break;
						case 5:
							ArrayList<ArrayList<TopicItemBean>> lstAL = new ArrayList<ArrayList<TopicItemBean>>();
							for(int k=0;k<jsonArrayData.length();k++){
								JSONObject jsonObject3 = jsonArrayData.getJSONObject(k);
								// Each goods block adds a (4, k) title section, and its pairs add
								// (5, n) sections straight into lstSection, using the grouping
								// shown in parseHomeData.
								lstSection.add(new HomeSectionBean(4, k));
								String title = "推荐商品";
								// The block title comes from goods_name, with a default when it is
								// absent. The goods themselves come from goods_data.
								if(!jsonObject3.isNull("goods_name")){
									title = jsonObject3.getString("goods_name");
								}
								beanHomeData.addGoodsTitle(title);

								JSONArray jsonArrayGoods= jsonObject3.getJSONArray("goods_data");
								ArrayList<TopicItemBean> lstItem=null;

								for(int l=0;l<jsonArrayGoods.length();l++){
									if (l%2==0) {
										if (lstItem!=null) {
											lstSection.add(new HomeSectionBean(5, lstAL.size()));
											lstAL.add(lstItem);
										}
										lstItem=new ArrayList<TopicItemBean>();
									}
									TopicItemBean topicItemBean=new TopicItemBean();
									JSONObject jsObject=(JSONObject) jsonArrayGoods.opt(l);
									
									topicItemBean.setCover(jsObject.getString("id"));
									topicItemBean.setDescription(jsObject.getString("name"));
									topicItemBean.setImageUrl(AppUtils.formatPriceTwoDecimals(jsObject.getString("price")));
									topicItemBean.setTag(jsObject.getString("s_pic"));
									if(!jsObject.isNull("spec")){
									topicItemBean.setExtra(jsObject.getString("spec")); }
									if(!jsObject.isNull("offer_price")){
									topicItemBean.setLinkUrl(jsObject.getString("offer_price"));}
									lstItem.add(topicItemBean);
									
									if (l==jsonArrayGoods.length()-1) {
										lstSection.add(new HomeSectionBean(5, lstAL.size()));
										lstAL.add(lstItem);
									}
								}
							}
							// Goods groups are replaced by this element's groups. A later type-5
							// element would overwrite them, while its sections are still appended.
							beanHomeData.setGoodsGroups(lstAL);
							break;
						default:
							break;
						}
					}
				}
				// Set even when data was an empty array, giving an empty section list.
				beanHomeData.setSections(lstSection);
			}
		} catch (Exception e) {
			LogUtil.error("test", "解析json失败", e);
		}
		return beanHomeData;
	}
	
	/**
	 * 解析我订单列表
	 * @param jsonString 
	 * @return ArrayList<OrderInfoBean>
	 */
	public static ArrayList<OrderInfoBean> parseOrderList(String jsonString) {
		// Each order carries the same fields as parseOrderDetail, plus id stored as serviceId. An
		// error keeps the orders completed so far.
		ArrayList<OrderInfoBean> orderInfoBeans=new ArrayList<OrderInfoBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(jsonObject.has("return_code") && jsonObject.getInt("return_code")==0 && jsonObject.has("data")){
				jsonObject=jsonObject.getJSONObject("data");
				JSONArray jsonArray=jsonObject.getJSONArray("order_info");

				for(int i=0;i<jsonArray.length();i++){
					JSONObject object=jsonArray.getJSONObject(i);
					OrderInfoBean bean=new OrderInfoBean();
					if(!object.isNull("code")){
						bean.setCode(object.getString("code"));
					}
					// The order id is stored through setServiceId, while code remains the order
					// code.
					if(!object.isNull("id")){ //订单id
						bean.setServiceId(object.getString("id"));
					}
					if(!object.isNull("amount")){
						bean.setAmount(AppUtils.formatPriceTwoDecimals(object.getString("amount")));
					}
					if(!object.isNull("shipping_id")){
						bean.setShipping_id(object.getString("shipping_id"));
					}
					if(!object.isNull("integral_exchange")){
						bean.setIntegral_exchange(object.getString("integral_exchange"));
					}
					if(!object.isNull("exchange_point")){ //抵扣积分
						bean.setExchange_point(object.getString("exchange_point"));
					}
					if(!object.isNull("invoice_id")){
						bean.setInvoice_id(object.getString("invoice_id"));
					}
					if(!object.isNull("timestamp")){
						bean.setTimestamp(object.getString("timestamp"));
					}
					if(!object.isNull("status")){
						bean.setStatus(object.getString("status"));
					}
					if(!object.isNull("status_desc")){
						bean.setStatus_desc(object.getString("status_desc"));
					}
					if(!object.isNull("discount")){
						bean.setDiscount(object.getString("discount"));
					}
					if(!object.isNull("pay_type")){  
						bean.setPay_type(object.getString("pay_type"));
					}
					if(!object.isNull("product_code")){
						bean.setProduct_code(object.getString("product_code"));
					}
					if(!object.isNull("integral_info")){
						JSONObject jsonObject2=object.getJSONObject("integral_info");
						if(!jsonObject2.isNull("point")){
							bean.setPoint(jsonObject2.getString("point"));
						}
						if(!jsonObject2.isNull("convert_rate")){
							bean.setConvert_rate(jsonObject2.getString("convert_rate"));
						}
						if(!jsonObject2.isNull("exchange_rate")){
							bean.setExchange_rate(jsonObject2.getString("exchange_rate"));
						}
					}
					if(!object.isNull("shipping_fee_desc")){
						bean.setShipping_fee_desc(object.getString("shipping_fee_desc"));
					}
					if(!object.isNull("shipping_fee")){
						bean.setShipping_fee(AppUtils.formatPriceTwoDecimals(object.getString("shipping_fee")));
					}
					if(!object.isNull("store_name")){
						bean.setStore_name(object.getString("store_name"));
					}
					if(!object.isNull("goods_amount")){
						bean.setGoods_amount(object.getString("goods_amount"));
					}
					if(!object.isNull("pay_support")){
						String[] payTypes=null;
						// Same single-value-or-array handling as in parseOrderDetail, e.g.
						// ["1","2"] → {"1","2"}.
						if(object.getString("pay_support").toString().contains("[")){
							JSONArray pays=object.getJSONArray("pay_support");
							payTypes=new String[pays.length()];
							for(int m=0;m<pays.length();m++){
								payTypes[m]=pays.getString(m);
							}
						}else{
							payTypes=new String[]{object.getString("pay_support")};
						}
						bean.setPayTypes(payTypes);
					}
					if(!object.isNull("goods_only_amount")){
						bean.setGoods_only_amount(object.getString("goods_only_amount"));
					}
					if(!object.isNull("extm_info")){
						JSONObject jsonObject2=object.getJSONObject("extm_info");
						if(!jsonObject2.isNull("invoice_info")){
							bean.setInvoice_title(jsonObject2.getString("invoice_info"));
						}
						if(!jsonObject2.isNull("invoice_content")){ //发票类型
							bean.setInvoiceType(jsonObject2.getString("invoice_content"));
						}
						if(!jsonObject2.isNull("consignee")){ //收货人
							bean.setConsignee(jsonObject2.getString("consignee"));
						}
						if(!jsonObject2.isNull("phone_mob")){   //电话
							bean.setPhone_mob(jsonObject2.getString("phone_mob"));
						}
						if(!jsonObject2.isNull("shipping_name")){
							bean.setShipping_name(jsonObject2.getString("shipping_name"));
						}
						if(!jsonObject2.isNull("shipping_type")){
							bean.setShipping_type(jsonObject2.getString("shipping_type"));
						}
						if(!jsonObject2.isNull("address")){
							bean.setAddress(jsonObject2.getString("address"));
						}
						if(!jsonObject2.isNull("phone_tel")){
							bean.setPhone_tel(jsonObject2.getString("phone_tel"));
						}
						if(!jsonObject2.isNull("zipcode")){
							bean.setZipcode(jsonObject2.getString("zipcode"));
						}
						if(!jsonObject2.isNull("shipping_form_code")){
							bean.setShipping_form_code(jsonObject2.getString("shipping_form_code"));
						}
						if(!jsonObject2.isNull("shipping_code")){
							bean.setShipping_code(jsonObject2.getString("shipping_code"));
						}
					}
					// Goods items use the same mapping as parseOrderDetail, including the nested
					// spec_info.
					if(object.has("goods")){
						ArrayList<GoodsIdsBean> goodsIdsBean=new ArrayList<GoodsIdsBean>();
						JSONArray jsonArray2=object.getJSONArray("goods");
						for(int k=0;k<jsonArray2.length();k++){
							GoodsIdsBean goods=new GoodsIdsBean();
							if(!jsonArray2.getJSONObject(k).isNull("goods_price")){
								goods.setGoods_price(AppUtils.formatPriceTwoDecimals(jsonArray2.getJSONObject(k).getString("goods_price")));
							}
							if(!jsonArray2.getJSONObject(k).isNull("goods_name")){
								goods.setGoods_name(jsonArray2.getJSONObject(k).getString("goods_name"));
							}
							if(!jsonArray2.getJSONObject(k).isNull("brand_name")){
								goods.setBrand_name(jsonArray2.getJSONObject(k).getString("brand_name"));
							}
							if(!jsonArray2.getJSONObject(k).isNull("product_code")){
								goods.setProduct_code(jsonArray2.getJSONObject(k).getString("product_code"));
							}
							if(!jsonArray2.getJSONObject(k).isNull("goods_id")){
								goods.setGoods_id(jsonArray2.getJSONObject(k).getString("goods_id"));
							}
							if(!jsonArray2.getJSONObject(k).isNull("shipping_code")){
								goods.setShipping_code(jsonArray2.getJSONObject(k).getString("shipping_code"));
							}
							if(!jsonArray2.getJSONObject(k).isNull("goods_num")){
								goods.setGoods_num(jsonArray2.getJSONObject(k).getString("goods_num"));
							}
							if(!jsonArray2.getJSONObject(k).isNull("goods_img")){
								goods.setGoods_img(jsonArray2.getJSONObject(k).getString("goods_img"));
							}
							if(!jsonArray2.getJSONObject(k).isNull("spec_qty")){
								goods.setSpec_qty(jsonArray2.getJSONObject(k).getString("spec_qty"));
							}
							if(!jsonArray2.getJSONObject(k).isNull("spec_info")){
								JSONObject jsonObject3 = jsonArray2.getJSONObject(k).getJSONObject("spec_info");
								if(!jsonObject3.isNull("spec_v1")){
									goods.setGoods_spec1(jsonObject3.getString("spec_v1"));
								}
								if(!jsonObject3.isNull("spec_v2")){
									goods.setGoods_spec2(jsonObject3.getString("spec_v2"));
								}
								if(!jsonObject3.isNull("spec_id")){
									goods.setGoods_specId(jsonObject3.getString("spec_id"));
								}
								if(!jsonObject3.isNull("spec_k1")){
									goods.setSpec_k1(jsonObject3.getString("spec_k1"));
								}
								if(!jsonObject3.isNull("spec_k2")){
									goods.setSpec_k2(jsonObject3.getString("spec_k2"));
								}
							}
							goodsIdsBean.add(goods);
						}
						bean.setGoodsIdsBeans(goodsIdsBean);
					}
					
					// An order is added only after all its keys are read. An exception mid-order
					// drops that order and everything after it.
					orderInfoBeans.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return orderInfoBeans;
	}
	
	/**
	 * 解析地区(省/市/区县三级)
	 * @param jsonString 
	 * @return CategoryNode <br>
	 * Name为id, Code为名称 <br>
	 * Images为下级名称, Children为下级节点
	 */
	public static CategoryNode parseAreaData(String jsonString) {
		// Builds a three-level tree of province, city and district nodes. The root's Images and
		// Children come from the province level, and an error returns the nodes built before the
		// failure point.
		CategoryNode mCategoryNode=new CategoryNode();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				CategoryNode node=null;
				CategoryNode node2=null;
				CategoryNode node3=null;
				ArrayList<CategoryNode> array=new ArrayList<CategoryNode>();
				ArrayList<CategoryNode> array2=null;
				ArrayList<CategoryNode> array3=null;
				// Each Images array runs parallel to its Children list: slot i holds the name of
				// child i, or stays null when that child has no name. Two provinces give provinceNames a
				// length of 2 and two children.
				String[] provinceNames=new String[jsonArray.length()];
				String[] cityNames=null;
				String[] districtNames=null;
				// A province entry without city_data gets no Images or Children, and its node is
				// still added.
				for(int i=0;i<jsonArray.length();i++){
					node=new CategoryNode();
					if(!jsonArray.getJSONObject(i).isNull("province_id")){//省id
						node.setName(jsonArray.getJSONObject(i).getString("province_id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("province_name")){//省名
						node.setCode(jsonArray.getJSONObject(i).getString("province_name"));
						provinceNames[i]=jsonArray.getJSONObject(i).getString("province_name");
					}
					if(!jsonArray.getJSONObject(i).isNull("city_data")){
						array2=new ArrayList<CategoryNode>();
						// cityNames is sized to this province's city_data, so its slots line up
						// with the city nodes in array2.
						cityNames=new String[jsonArray.getJSONObject(i).getJSONArray("city_data").length()];
						JSONArray array4=jsonArray.getJSONObject(i).getJSONArray("city_data");
						for(int j=0;j<array4.length();j++){
							node2=new CategoryNode();
							JSONObject jsonObject2=array4.getJSONObject(j);
							if(!jsonObject2.isNull("city_id")){//市id
								node2.setName(jsonObject2.getString("city_id"));
							}
							if(!jsonObject2.isNull("city_name")){//市名
								node2.setCode(jsonObject2.getString("city_name"));
								cityNames[j]=jsonObject2.getString("city_name");
							}
							if(!jsonObject2.isNull("district_data")){
								array3=new ArrayList<CategoryNode>();
								// districtNames is sized per city, so each city's Images holds
								// only its own districts.
								districtNames=new String[jsonObject2.getJSONArray("district_data").length()];
								JSONArray array5=jsonObject2.getJSONArray("district_data");
								for(int k=0;k<array5.length();k++){
									node3=new CategoryNode();
									JSONObject jsonObject3=array5.getJSONObject(k);
									if(!jsonObject3.isNull("district_id")){//区县id
										node3.setName(jsonObject3.getString("district_id"));
									}
									if(!jsonObject3.isNull("district_name")){//区县名称
										node3.setCode(jsonObject3.getString("district_name"));
										districtNames[k]=jsonObject3.getString("district_name");
									}
									array3.add(node3);
								}
								// Images and Children are set together, so the name array and the
								// node list describe the same districts.
								node2.setImages(districtNames);
								node2.setChildren(array3);
							}
							array2.add(node2);
						}
						node.setImages(cityNames);
						node.setChildren(array2);
					}
					array.add(node);
				}
				// Set only after all provinces are read. A failure leaves the root without Images
				// or Children.
				mCategoryNode.setImages(provinceNames);
				mCategoryNode.setChildren(array);
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json","解析json失败",e);
		}
		return mCategoryNode;
	}
	
	/**
	 * 解析订单状态变更信息
	 * @param jsonString 
	 * @return ArrayList<OrderLogBean>
	 */
	public static ArrayList<OrderLogBean> parseMessages(String jsonString) {
		// Needs a non-null data array. Every log field is optional, and failures are swallowed,
		// keeping the entries already read.
		ArrayList<OrderLogBean> arrayList=new ArrayList<OrderLogBean>();
		try {
			JSONObject jsonObject=new JSONObject(jsonString);
			if(!jsonObject.isNull("data")){
				JSONArray jsonArray=jsonObject.getJSONArray("data");
				OrderLogBean bean;
				for(int i=0;i<jsonArray.length();i++){
					bean=new OrderLogBean();
					if(!jsonArray.getJSONObject(i).isNull("id")){
						bean.setId(jsonArray.getJSONObject(i).getString("id"));
					}
					if(!jsonArray.getJSONObject(i).isNull("new_status")){
						bean.setNewStatus(jsonArray.getJSONObject(i).getString("new_status"));
					}
					if(!jsonArray.getJSONObject(i).isNull("notice")){
						bean.setNotice(jsonArray.getJSONObject(i).getString("notice"));
					}
					if(!jsonArray.getJSONObject(i).isNull("remark")){
						bean.setRemark(jsonArray.getJSONObject(i).getString("remark"));
					}
					if(!jsonArray.getJSONObject(i).isNull("create_time")){
						bean.setCreateTime(jsonArray.getJSONObject(i).getString("create_time"));
					}
					arrayList.add(bean);
				}
			}
		} catch (JSONException e) {
		}
		return arrayList;
	}

}
