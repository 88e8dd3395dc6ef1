/*
 * Wraps the client's calls to one server API. Each public method fills a string-to-string map and
 * hands it, with an API name such as "ih.xdining.order.save", to postRequest. postRequest signs
 * the map, writes the name onto the shared LoadingCallback and POSTs the map to a single base URL.
 * Calls are asynchronous and return nothing, so results arrive only through a callback, whose
 * message field tells responses apart. The HttpUtils client, the base URL and the callback are
 * fixed at construction; only getGoodsByTag bypasses postRequest and uses a callback passed in.
 */
package com.ih.coffee.http;

import android.content.Context;

import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.SetmealBean;
import com.ih.coffee.login.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.utils.RequestSigner;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.utils.UrlUtils;
import com.ih.impl.util.PrefsUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http Api 请求
 */
public class CoffeeApi {

    /**
     * One client instance sends every request made through this object.
     */
    private HttpUtils httpUtils;
    private Context context;
    /**
     * Every API goes to this same URL. Endpoints differ only by the message name handed to the
     * signer and stored on the callback.
     */
    private String baseUrl = "";
    /**
     * All requests except getGoodsByTag report here. postRequest overwrites its message field
     * before each send, so the field always names the most recently sent API.
     */
    private LoadingCallback callback;

    public CoffeeApi(Context context, LoadingCallback loadingCallback) {
        this.context = context;
        this.callback = loadingCallback;
        // Read once, so a later change to the stored "url_api" value is not seen by this instance.
        // The cast requires the stored value to be a String. When the key is absent, the default
        // "___no_data___" is used as the base URL.
        this.baseUrl = (String) SpUtils.getValue(context, "url_api", "___no_data___");
        this.httpUtils = new HttpUtils();
    }

    /**
     * 根据pixel获取系统配置信息
     */
    public void getPixelInfo(String pixel) {
        // Sent without a session id; the user-agent string comes from AppUtils for this device and
        // is sent next to the caller's pixel value.
        HashMap<String, String> params = new HashMap<String, String>();
        String ua = AppUtils.getDeviceUserAgent(context);
        params.put("ua", ua);
        params.put("pixel", pixel);
        postRequest(ApiConstants.baseSysInitApi, params);
    }

    /**
     * 获取系统seession
     */
    public void getSession() {
        // No entries are put here; the map reaches postRequest empty, so only what the signer adds
        // to it, if anything, ends up in the body.
        HashMap<String, String> params = new HashMap<String, String>();
        postRequest(ApiConstants.baseSysSessionApi, params);
    }

    /**
     * Sends the stored session id with order_code and pay_type as given; the API name comes from
     * ApiConstants rather than a string literal.
     */
    public void payByType(String order_code, String pay_type) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("order_code", order_code);
        params.put("pay_type", pay_type);


        postRequest(ApiConstants.xdiningOffpayApi, params);
    }

    /**
     * Same API as getPayChannelsForMember; the two requests differ only in whether is_member is
     * present.
     */
    public void getPayChannels(String group_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("group_id", group_id);

        postRequest("xd.for_user.payment.payChannel", params);
    }


    /**
     * Identical to getPayChannels apart from the extra is_member field, passed as given.
     */
    public void getPayChannelsForMember(String group_id, String is_member) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("group_id", group_id);
        params.put("is_member", is_member);

        postRequest("xd.for_user.payment.payChannel", params);
    }

    /**
     * 获取发票类别
     */
    public void requestInvoiceCategories() {
        // Posts an empty map with no session id.
        postRequest(ApiConstants.baseInvoiceCategoryApi, new HashMap<String, String>());
    }

    /**
     * 获取系统版本信息
     */
    public void checkVersion(String version_code) {
        // Only version_code is sent, with no session id.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("version_code", version_code);

        postRequest(ApiConstants.baseSysCheckVersionApi, params);
    }

    /**
     * 获取省级列表
     */
    public void getProvinceList() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Refers to the ApiConstants in com.ih.mallstore.util by full name, because the imported
        // ApiConstants is the com.ih.coffee.login class with the same simple name.
        postRequest(com.ih.mallstore.util.ApiConstants.baseProvinceListApi, params);
    }

    /**
     * 获取市级列表
     */
    public void getCitiesByProvince(String province_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("province_id", province_id);

        // Uses the same mallstore ApiConstants as getProvinceList; province_id is sent as given,
        // without a session id.
        postRequest(com.ih.mallstore.util.ApiConstants.baseCityListApi, params);
    }

    /**
     * 获取商家按分类分组的商品
     */
    public void getGoodsGroupedByTag(String merchant_id, String is_takeout) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("merchant_id", merchant_id);
        // is_takeout must be non-null because equals is called on it. The value "0" leaves the
        // field out entirely rather than sending "0"; any other value, e.g. "1", is sent
        // unchanged.
        if (!is_takeout.equals("0"))
            params.put("is_takeout", is_takeout);
        postRequest("ih.xdining.goods.groupByTag", params);
    }

    /**
     * 获取咖啡馆介绍
     */
    public void getCafeIntro() {
        // No parameters and no session id.
        postRequest("ih.allcmall.clientpage.getCafeIntro", new HashMap<String, String>());
    }

    /**
     * 根据类型获取首页列表
     */
    public void getRecommendList(String request_code, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The caller's request_code goes out under the key obj_type, and page is passed as a
        // string unchanged.
        params.put("obj_type", request_code);
        params.put("page", page);
        postRequest("ih.xdining.recommend.list", params);
    }

    public void getServiceList() {
        HashMap<String, String> params = new HashMap<String, String>();
        // No parameters and no session id are sent.
        postRequest("xd.for_user.service.list", params);
    }

    public void getRecommendGoods(int page) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The page size is fixed at 20, and page becomes its decimal string, e.g. 3 is sent as
        // "3".
        params.put("page_size", "20");
        params.put("page", page + "");
        postRequest("ih.xdining.recommend.goods", params);
    }

    /**
     * 根据扫描台面二维码获取商家信息
     * loadingCallback.message = "xd.for_user.merchant.getByTable";
     */
    public void getMerchantByTable(String table_code) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only table_code is sent, with no session id.
        params.put("table_code", table_code);
        postRequest("xd.for_user.merchant.getByTable", params);
    }

    /**
     * 获取商家列表
     */
    public void getMerchantList(String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Same API as getMerchantListByLocation and getMerchantListByTakeout, which add location
        // and takeout filters to this bare page request.
        params.put("page", page);
        postRequest("ih.xdining.merchant.list", params);
    }

    /**
     * 根据当前定位获取商家列表
     */
    public void getMerchantListByLocation(String page, String latitude, String longitude, String is_takeout) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Both strings are parsed with Double.valueOf, so a non-numeric value throws
        // NumberFormatException before any request goes out. Longitude comes first: latitude
        // "31.2300" and longitude "121.4700" give "121.47,31.23".
        params.put("location", Double.valueOf(longitude) + "," + Double.valueOf(latitude));
        params.put("page", page);
        // Here is_takeout is sent even when it is "0", unlike the goods methods, which drop "0".
        params.put("is_takeout", is_takeout);

        postRequest("ih.xdining.merchant.list", params);
    }

    /**
     * 根据当前选择的商家类型(堂食/外卖)获取商家列表
     */
    public void getMerchantListByTakeout(String page, String is_takeout) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Same API as getMerchantList with is_takeout added and no location.
        params.put("page", page);
        params.put("is_takeout", is_takeout);
        postRequest("ih.xdining.merchant.list", params);
    }

    /**
     * 查看商家详情
     */
    public void getMerchantDetail(String merchant_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("merchant_id", merchant_id);
        String sessionid = PrefsUtil.getSessionId(context);
        // The stored value "___no_data___" is treated as no session, and the sessionid field is
        // then left out of the request.
        if (!sessionid.equals("___no_data___"))
            params.put("sessionid", sessionid);
        postRequest("ih.xdining.merchant.view", params);
    }

    /**
     * 查看活动详情
     */
    public void getActivityDetail(String activity_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // activity_id only; no session id.
        params.put("activity_id", activity_id);
        postRequest("ih.xdining.activity.view", params);
    }

    /**
     * 输入关键字搜索商家
     */
    public void searchMerchants(String key_word, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        // key_word is sent untrimmed, and an empty keyword is still sent.
        params.put("key_word", key_word);
        params.put("page", page);
        postRequest("ih.xdining.merchant.search", params);
    }

    /**
     * 获取商家菜品口味列表
     * loadingCallback.message = "xd.for_user.merchant.taste";
     */
    public void getMerchantTaste(String merchant_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // merchant_id is left out when it is null or empty, so the request then has no merchant
        // field at all.
        if (merchant_id != null && merchant_id.length() > 0)
            params.put("merchant_id", merchant_id);
        postRequest("xd.for_user.merchant.taste", params);
    }

    /**
     * 获取商户活动列表
     * loadingCallback.message = "ih.xdining.activity.list";
     */
    public void getActivityList(String page_size, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page_size", page_size);
        params.put("page", page);
        // The type field is always "rgoods"; callers choose only page_size and page, both passed
        // through as strings.
        String obj_type = "rgoods";
        params.put("type", obj_type);
        postRequest("ih.xdining.activity.list", params);
    }

    /**
     * 根据商品分类获取商品列表
     */
    public void getGoodsByTag(String tag_id, LoadingCallback loadingCallback, String is_takeout) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Page is fixed at 1 and size at 50, so one call asks for at most the first 50 goods of a
        // tag.
        params.put("page_size", "50");
        params.put("page", "1");
        // Same "0" rule as getGoodsGroupedByTag: is_takeout must be non-null, and "0" omits the
        // field.
        if (!is_takeout.equals("0"))
            params.put("is_takeout", is_takeout);
        params.put("tag_id", tag_id);

        // Repeats postRequest's three steps with the caller's loadingCallback instead of the
        // shared one. The shared callback's message is left unchanged, and only the callback
        // passed in receives this response.
        loadingCallback.message = "ih.xdining.goods.getByTag";
        RequestSigner.signRequest(context, baseUrl, "ih.xdining.goods.getByTag", params);
        httpUtils.send(HttpRequest.HttpMethod.POST, baseUrl, UrlUtils.toByteArrayEntity(params), loadingCallback);

    }

    /**
     * 根据商户与关键字搜索对应商品列表
     */
    public void searchGoods(String is_takeout, String key_word, String merchant_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // "0" omits is_takeout, which must be non-null; key_word and merchant_id are always sent,
        // even if empty.
        if (!is_takeout.equals("0"))
            params.put("is_takeout", is_takeout);
        params.put("key_word", key_word);
        params.put("merchant_id", merchant_id);
        postRequest("ih.xdining.goods.search", params);
    }


    /**
     * Sends goods_id to the xd.for_user details API. getGoodsView sends the same single field to
     * ih.xdining.goods.view.
     */
    public void getGoodsDetails(String goods_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goods_id", goods_id);
        postRequest("xd.for_user.goods.details", params);
    }

    /**
     * 查看商品详情
     */
    public void getGoodsView(String goods_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goods_id", goods_id);
        postRequest("ih.xdining.goods.view", params);
    }

    /**
     * The second argument, named sex, is sent under the key m_usercode. The page size is fixed at
     * 20, and page becomes a decimal string.
     */
    public void getUserIntegral(int page, String sex) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("m_usercode", sex);
        params.put("page_size", "20");
        params.put("page", page + "");
        postRequest("xd.for_user.user.integral", params);
    }

    /**
     * 用户提交意见反馈
     */
    public void submitFeedback(String contact, String content) {
        // Sends the stored session id with contact and content exactly as given.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("contact", contact);
        params.put("content", content);
        postRequest("xd.merchant.service.feedback", params);
    }

    /**
     * 获取首页栏目信息
     */
    public void getHomeColumn(String position) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The position argument is sent under the key column_id.
        params.put("column_id", position);
        postRequest("ih.xdining.homepage.column", params);
    }

    /**
     * 查看订单详情
     */
    public void getOrder(String order_sn) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends the order number together with the stored session id.
        params.put("order_sn", order_sn);
        params.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest("ih.xdining.order.view", params);
    }
    /**
     * Only the stored session id is sent.
     */
    public void getCouponList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest("xd.for_user.coupon.list", params);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String order_sn) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("order_sn", order_sn);
        // c_type is always "1"; callers cannot pick another value here.
        params.put("c_type", "1");
        postRequest("ih.xdining.order.cancel", params);
    }

    /**
     * 确认订单
     */
    public void saveOrderJson(LinkedList<FoodBean> foodcartlist, String remark) {
        // Encodes the cart as a JSON array sent as one string under goods_ids. Each element holds
        // goods_id and quantity, an optional remark and, for set meals, a details array of
        // component objects of the same shape.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        JSONArray goodsArray = new JSONArray();
        try {
            for (int i = 0; i < foodcartlist.size(); i++) {
                JSONObject jobj_goods = new JSONObject();
                FoodBean foodData = foodcartlist.get(i);
                // goods_type must be non-null. Items whose type is "2" get a details array built
                // from their SetmealBean list; every other item is sent as goods_id, quantity and
                // an optional remark.
                if (foodcartlist.get(i).getGoods_type().equals("2")) {
                    jobj_goods.put("goods_id", foodData.getId());
                    jobj_goods.put("quantity", foodData.getNum());
                    ArrayList<SetmealBean> setmeallist = foodData
                            .getSetmeallist();
                    JSONArray detailsArray = new JSONArray();
                    for (int j = 0; j < setmeallist.size(); j++) {
                        JSONObject jobj_details = new JSONObject();
                        SetmealBean setmealData = setmeallist
                                .get(j);
                        jobj_details.put("goods_id", setmealData.getId());
                        // The component quantity is the int product of chooseNum and dishNum:
                        // chooseNum 1 with dishNum 4 is sent as 4, and chooseNum 0 sends 0.
                        jobj_details.put("quantity", setmealData.getChooseNum()
                                * setmealData.getDishNum());
                        // A component remark is added only when it is non-empty. getRemark must
                        // not return null, since length is called on it.
                        if (setmealData.getRemark().length() > 0)
                            jobj_details.put("remark",
                                    setmealData.getRemark());
                        detailsArray.put(jobj_details);
                    }
                    jobj_goods.put("details", detailsArray);
                } else {
                    jobj_goods.put("goods_id", foodData.getId());
                    jobj_goods.put("quantity", foodData.getNum());
                    // The same rule applies to plain items: an empty remark leaves the key absent
                    // rather than sending "".
                    if (foodData.getRemark().length() > 0)
                        jobj_goods.put("remark", foodData.getRemark());
                }
                goodsArray.put(jobj_goods);
            }
        } catch (JSONException e1) {
            // On a JSONException the loop stops. Entries already added stay in goodsArray, and the
            // order is still posted with them.
            e1.printStackTrace();
        }
        // An empty cart sends "[]". A single plain item with id 12, quantity 2 and no remark gives
        // a one-element array whose object holds only goods_id and quantity.
        params.put("goods_ids", goodsArray.toString());
        // The order-level remark is added only when it has non-whitespace text, but it is sent
        // untrimmed, so " no ice " keeps its spaces.
        if (remark != null && remark.trim().length() > 0)
            params.put("remark", remark);
        postRequest("ih.xdining.order.save", params);
    }

    /**
     * 确认订单
     */
    public void saveOrder(LinkedList<FoodBean> foodcartlist, String remark) {
        // Text form of saveOrderJson. Items are joined by ",", a plain item is id_num, and a set
        // meal is id_num_ followed by its components as id-qty joined by "&". Example: plain 12×2,
        // then set 30×1 with components 5 (choose 1, dish 2) and 7 (choose 3, dish 1), gives
        // "12_2,30_1_5-2&7-3".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        String goods_ids = "";
        for (int i = 0; i < foodcartlist.size(); i++) {
            if (foodcartlist.get(i).getGoods_type().equals("2")) {
                ArrayList<SetmealBean> list = foodcartlist.get(i)
                        .getSetmeallist();
                String menu_nums = "";
                // The trailing "_" separates the set meal's own count from its components; with an
                // empty component list the entry ends in "_".
                goods_ids += foodcartlist.get(i).getId() + "_" + foodcartlist.get(i).getNum() + "_";
                for (int j = 0; j < list.size(); j++) {
                    String goods_id = list.get(j).getId();
                    int chooseNum = list.get(j).getChooseNum();
                    int dishNum = list.get(j).getDishNum();
                    // menu_nums is reassigned on each pass rather than accumulated; goods_ids
                    // carries the running text.
                    menu_nums = goods_id + "-" + (chooseNum * dishNum);
                    goods_ids += menu_nums;
                    // "&" goes only between components, so the last one has no trailing separator.
                    if (j < list.size() - 1)
                        goods_ids += "&";
                }
            } else{

                goods_ids += foodcartlist.get(i).getId() + "_" + foodcartlist.get(i).getNum();
            }
            // "," goes only between items; an empty cart sends goods_ids as "".
            if (i < foodcartlist.size() - 1)
                goods_ids += ",";
        }
        params.put("goods_ids", goods_ids);
        if (remark != null && remark.trim().length() > 0)
            params.put("remark", remark);
        postRequest("ih.xdining.order.save", params);
    }


    /**
     * 重新添加到确认订单
     */
    public void renewOrderJson(LinkedList<FoodBean> foodcartlist, String remark, String orgId) {
        // Same JSON layout as saveOrderJson, posted to the renew API together with the original
        // order number.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        JSONArray goodsArray = new JSONArray();
        try {
            for (int i = 0; i < foodcartlist.size(); i++) {
                JSONObject jobj_goods = new JSONObject();
                FoodBean foodData = foodcartlist.get(i);
                // Items that are not set meals are encoded exactly as in saveOrderJson: goods_id,
                // quantity and an optional non-empty remark.
                if (foodcartlist.get(i).getGoods_type().equals("2")) {
                    jobj_goods.put("goods_id", foodData.getId());
                    jobj_goods.put("quantity", foodData.getNum());
                    ArrayList<SetmealBean> setmeallist = foodData
                            .getSetmeallist();
                    JSONArray detailsArray = new JSONArray();
                    for (int j = 0; j < setmeallist.size(); j++) {
                        JSONObject jobj_details = new JSONObject();
                        SetmealBean setmealData = setmeallist
                                .get(j);
                        jobj_details.put("goods_id", setmealData.getId());
                        // Component quantity is chooseNum × dishNum, the same rule as the save and
                        // takeout variants. Choose 2, dish 3 is sent as 6. Components read back from
                        // a placed order have no chooseNum and hold their whole quantity in dishNum.
                        jobj_details.put("quantity", Math.max(setmealData.getChooseNum(), 1)
                                * setmealData.getDishNum());
                        if (setmealData.getRemark().length() > 0)
                            jobj_details.put("remark",
                                    setmealData.getRemark());
                        detailsArray.put(jobj_details);
                    }
                    jobj_goods.put("details", detailsArray);
                } else {
                    jobj_goods.put("goods_id", foodData.getId());
                    jobj_goods.put("quantity", foodData.getNum());
                    if (foodData.getRemark().length() > 0)
                        jobj_goods.put("remark", foodData.getRemark());
                }
                goodsArray.put(jobj_goods);
            }
        } catch (JSONException e1) {
            // As in saveOrderJson, a JSONException stops the loop, and the partial array is still
            // posted.
            e1.printStackTrace();
        }
        params.put("goods_ids", goodsArray.toString());
        if (remark != null && remark.trim().length() > 0)
            params.put("remark", remark);
        // orgId goes out as order_sn, naming the order being renewed.
        params.put("order_sn", orgId);
        postRequest("ih.xdining.order.renew", params);
    }

    /**
     * 重新添加到确认订单
     */
    public void renewOrder(LinkedList<FoodBean> foodcartlist, String remark, String orgId) {
        // Text form of renewOrderJson, with the same separators as saveOrder, plus order_sn.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        String goods_ids = "";
        for (int i = 0; i < foodcartlist.size(); i++) {
            if (foodcartlist.get(i).getGoods_type().equals("2")) {
                ArrayList<SetmealBean> list = foodcartlist.get(i)
                        .getSetmeallist();
                String menu_nums = "";
                // Same set-meal prefix as saveOrder: id, "_", count, "_", then the components.
                goods_ids += foodcartlist.get(i).getId() + "_" + foodcartlist.get(i).getNum() + "_";
                for (int j = 0; j < list.size(); j++) {
                    String goods_id = list.get(j).getId();
                    int chooseNum = list.get(j).getChooseNum();
                    int dishNum = list.get(j).getDishNum();
                    // Quantity is chooseNum × dishNum, the same as renewOrderJson and saveOrder.
                    menu_nums = goods_id + "-" + (Math.max(chooseNum, 1) * dishNum);
                    goods_ids += menu_nums;
                    if (j < list.size() - 1)
                        goods_ids += "&";
                }
            } else
                goods_ids += foodcartlist.get(i).getId() + "_" + foodcartlist.get(i).getNum();
            // "," goes only between items, so an empty cart sends "".
            if (i < foodcartlist.size() - 1)
                goods_ids += ",";
        }
        params.put("goods_ids", goods_ids);
        if (remark != null && remark.trim().length() > 0)
            params.put("remark", remark);
        params.put("goods_ids", goods_ids);
        // orgId is sent as order_sn, as in renewOrderJson.
        params.put("order_sn", orgId);
        postRequest("ih.xdining.order.renew", params);
    }

    /**
     * 确认订单
     */
    public void submitTakeoutOrderJson(LinkedList<FoodBean> foodcartlist, String remark, String venueName, String venuePhone, String venueAddress, String voiceTitle, String voiceContent) {
        // Takeout order in JSON form: the cart is encoded as in saveOrderJson, plus delivery
        // contact fields and optional invoice fields, and posted to the takeout API.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));

        JSONArray goodsArray = new JSONArray();
        try {
            for (int i = 0; i < foodcartlist.size(); i++) {
                JSONObject jobj_goods = new JSONObject();
                FoodBean foodData = foodcartlist.get(i);
                if (foodcartlist.get(i).getGoods_type().equals("2")) {
                    jobj_goods.put("goods_id", foodData.getId());
                    jobj_goods.put("quantity", foodData.getNum());

                    ArrayList<SetmealBean> setmeallist = foodData
                            .getSetmeallist();
                    JSONArray detailsArray = new JSONArray();
                    for (int j = 0; j < setmeallist.size(); j++) {
                        JSONObject jobj_details = new JSONObject();
                        SetmealBean setmealData = setmeallist
                                .get(j);
                        jobj_details.put("goods_id", setmealData.getId());
                        // The quantity is chooseNum times dishNum; chooseNum 1 and dishNum 2 sends
                        // 2.
                        jobj_details.put("quantity", setmealData.getChooseNum()
                                * setmealData.getDishNum());
                        if (setmealData.getRemark().length() > 0)
                            jobj_details.put("remark",
                                    setmealData.getRemark());
                        detailsArray.put(jobj_details);
                    }
                    jobj_goods.put("details", detailsArray);
                } else {
                    jobj_goods.put("goods_id", foodData.getId());
                    jobj_goods.put("quantity", foodData.getNum());
                    if (foodData.getRemark().length() > 0)
                        jobj_goods.put("remark", foodData.getRemark());
                }
                goodsArray.put(jobj_goods);
            }
        } catch (JSONException e1) {
            // A JSONException ends the loop, and whatever was added before it is still posted.
            e1.printStackTrace();
        }

        params.put("goods_ids", goodsArray.toString());
        if (remark != null && remark.trim().length() > 0)
            params.put("remark", remark);
        // venueName, venuePhone and venueAddress go out as contact, telephone and address with no
        // check, so a null is put into the map as is.
        params.put("contact", venueName);
        params.put("telephone", venuePhone);
        params.put("address", venueAddress);
        // Invoice fields are optional: each is added only when it has non-whitespace text.
        // voiceTitle maps to invoice_info and voiceContent to invoice_content.
        if (voiceTitle != null && voiceTitle.trim().length() > 0)
            params.put("invoice_info", voiceTitle);
        if (voiceContent != null && voiceContent.trim().length() > 0)
            params.put("invoice_content", voiceContent);

        postRequest("ih.xdining.order.takeout", params);

    }

    /**
     * 确认订单
     */
    public void submitTakeoutOrder(LinkedList<FoodBean> foodcartlist, String remark, String venueName, String venuePhone, String venueAddress, String voiceTitle, String voiceContent) {
        // Text form of submitTakeoutOrderJson; the cart string uses the saveOrder separators, and
        // the contact and invoice rules are the same as in the JSON form.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        String goods_ids = "";
        for (int i = 0; i < foodcartlist.size(); i++) {
            if (foodcartlist.get(i).getGoods_type().equals("2")) {
                ArrayList<SetmealBean> list = foodcartlist.get(i)
                        .getSetmeallist();
                String menu_nums = "";

                // Set meals start with id_num_ and are followed by their "&"-joined components.
                goods_ids += foodcartlist.get(i).getId() + "_" + foodcartlist.get(i).getNum() + "_";
                for (int j = 0; j < list.size(); j++) {
                    String goods_id = list.get(j).getId();
                    int chooseNum = list.get(j).getChooseNum();
                    int dishNum = list.get(j).getDishNum();
                    // chooseNum 3 and dishNum 2 are written as "-6" after the component id.
                    menu_nums = goods_id + "-" + (chooseNum * dishNum);

                    goods_ids += menu_nums;
                    if (j < list.size() - 1)
                        goods_ids += "&";
                }
            } else
                goods_ids += foodcartlist.get(i).getId() + "_" + foodcartlist.get(i).getNum();
            if (i < foodcartlist.size() - 1)
                goods_ids += ",";
        }
        // An empty cart leaves goods_ids as "".
        params.put("goods_ids", goods_ids);
        if (remark != null && remark.trim().length() > 0)
            params.put("remark", remark);
        params.put("contact", venueName);
        params.put("telephone", venuePhone);
        params.put("address", venueAddress);
        if (voiceTitle != null && voiceTitle.trim().length() > 0)
            params.put("invoice_info", voiceTitle);
        if (voiceContent != null && voiceContent.trim().length() > 0)
            params.put("invoice_content", voiceContent);
        postRequest("ih.xdining.order.takeout", params);
    }
    /**
     * 确认订单
     */
    public void saveOrderWithTable(LinkedList<FoodBean> foodcartlist, String remark, String table_code) {
        // In-store order with the cart JSON-encoded as in saveOrderJson, plus the table_code,
        // posted to the saveWithTable API.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));

        JSONArray goodsArray = new JSONArray();
        try {
            for (int i = 0; i < foodcartlist.size(); i++) {
                JSONObject jobj_goods = new JSONObject();
                FoodBean foodData = foodcartlist.get(i);
                if (foodcartlist.get(i).getGoods_type().equals("2")) {
                    jobj_goods.put("goods_id", foodData.getId());
                    jobj_goods.put("quantity", foodData.getNum());

                    ArrayList<SetmealBean> setmeallist = foodData
                            .getSetmeallist();
                    JSONArray detailsArray = new JSONArray();
                    for (int j = 0; j < setmeallist.size(); j++) {
                        JSONObject jobj_details = new JSONObject();
                        SetmealBean setmealData = setmeallist
                                .get(j);
                        jobj_details.put("goods_id", setmealData.getId());
                        jobj_details.put("quantity", setmealData.getChooseNum()
                                * setmealData.getDishNum());
                        if (setmealData.getRemark().length() > 0)
                            jobj_details.put("remark",
                                    setmealData.getRemark());
                        detailsArray.put(jobj_details);
                    }
                    jobj_goods.put("details", detailsArray);
                } else {
                    jobj_goods.put("goods_id", foodData.getId());
                    jobj_goods.put("quantity", foodData.getNum());
                    if (foodData.getRemark().length() > 0)
                        jobj_goods.put("remark", foodData.getRemark());
                }
                goodsArray.put(jobj_goods);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        params.put("goods_ids", goodsArray.toString());
        // table_code is always sent, even if null or empty.
        params.put("table_code", table_code);
        if (remark != null && remark.trim().length() > 0)
            params.put("remark", remark);
        postRequest("xd.for_user.order.saveWithTable", params);
    }

    /**
     * 根据台面二维码二次绑定订单
     */
    public void bindOrderWithTable(String order_sn, String table_code) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Links an existing order to a table code, using the stored session id.
        params.put("order_sn", order_sn);
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("table_code", table_code);
        postRequest("ih.xdining.order.bind", params);
    }

    /**
     * 获取用户会员身份
     */
    public void getUserLevel() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the stored session id is sent.
        params.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest("ih.xdining.user.level", params);
    }

    public void getRecommendRemark() {
        HashMap<String, String> params = new HashMap<String, String>();

        // Posts an empty map with no session id.
        postRequest("ih.xdining.recommend.remark", params);
    }

    /**
     * 查看用户信息
     */
    public void getUserInfo(String m_usercode) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        // Sends the stored session id with m_usercode as given.
        params.put("m_usercode", m_usercode);
        postRequest("ih.xdining.user.view", params);
    }

    /**
     * 用户充值
     * loadingCallback.message = "xd.for_user.payment.recharge";
     */
    public void recharge(String m_usercode, String price) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        // price is sent as amount, as a string, with no parsing or range check here.
        params.put("amount", price);
        params.put("m_usercode", m_usercode);
        postRequest("xd.for_user.payment.recharge", params);
    }

    /**
     * 用户更新头像
     */
    public void updateAvatar(String avatar) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        // The avatar string is sent as given to the user update API.
        params.put("avatar", avatar);
        postRequest("ih.xdining.user.update", params);
    }

    /**
     * 加入会员
     * loadingCallback.message = "xd.for_user.user.add";
     */
    public void joinMerchant(String merchant_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        // Same API as joinMerchantWithLevel, which additionally sends level_id.
        params.put("merchant_id", merchant_id);
        postRequest("xd.for_user.user.add", params);
    }

    /**
     * 加入会员
     * loadingCallback.message = "xd.for_user.user.add";
     */
    public void joinMerchantWithLevel(String merchant_id, String level_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("merchant_id", merchant_id);
        // Identical to joinMerchant apart from the extra level_id field.
        params.put("level_id", level_id);
        postRequest("xd.for_user.user.add", params);
    }

    /**
     * 获取用户会员列表
     * loadingCallback.message = "xd.for_user.user.list";
     */
    public void getUserList() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the stored session id is sent.
        params.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest("xd.for_user.user.list", params);
    }

    /**
     * 获取用户操作记录
     * loadingCallback.message = "xd.for_user.user.history";
     */
    public void getUserHistory(int page, String action) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        // The action argument is sent under the key m_usercode. The page size is fixed at 20, and
        // page becomes a decimal string.
        params.put("m_usercode", action);
        params.put("page_size", "20");
        params.put("page", page + "");
        postRequest("xd.for_user.user.history", params);
    }

    public void payOrder(String page, String payType) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("page_size", "20");
        params.put("page", page);
        // payment_code is added only when payType is non-null and non-empty. The page size is
        // always 20.
        if (payType != null && payType.length() > 0)
            params.put("payment_code", payType);
        postRequest("xd.for_user.order.pay", params);
    }

    /**
     * 获取用户订单列表
     * loadingCallback.message = "ih.xdining.order.list";
     */
    public void getOrderList(String page, String type) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("page", page);
        // The type argument is sent as order_type, alongside page and the stored session id.
        params.put("order_type", type);
        postRequest("ih.xdining.order.list", params);
    }

    /**
     * 获取场景信息
     */
    public void getSceneInfo(String scene_name) {
        HashMap<String, String> params = new HashMap<String, String>();
        // scene_name only; no session id.
        params.put("scene_name", scene_name);
        postRequest("ih.scene.cafe.info.getScene", params);
    }

    public void getChefList(int page) {

        HashMap<String, String> params = new HashMap<String, String>();
        // Only the page number, as a decimal string, is sent.
        params.put("page", page + "");

        postRequest("ih.xdining.chef.list", params);
    }

    public void getMerchantChefs(String merchant_id) {

        HashMap<String, String> params = new HashMap<String, String>();
        // merchant_id only; no session id.
        params.put("merchant_id", merchant_id);

        postRequest("ih.xdining.merchant.chef", params);

    }

    public void getChefDetail(String chef_id) {

        HashMap<String, String> params = new HashMap<String, String>();
        // chef_id only; no session id.
        params.put("chef_id", chef_id);

        postRequest("ih.xdining.chef.view", params);
    }

    public void getRgoodsTags() {
        HashMap<String, String> params = new HashMap<String, String>();

        // Posts an empty map.
        postRequest("ih.xdining.rgoods.tag", params);
    }

    public void getRgoodsList(int page, String tag_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // tag_id is omitted when it is null or empty, so the request then has no tag field. The
        // page size is fixed at 20.
        if (tag_id != null && tag_id.length() > 0)
            params.put("tag_id", tag_id);
        params.put("page", page + "");
        params.put("page_size", "20");
        postRequest("ih.xdining.rgoods.list", params);
    }


    public void uploadPushToken(String token) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // type is always "1", and the stored session id goes along with the token.
        params.put("type", "1");
        params.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest("ih.base.push.iosToken", params);
    }

    public void getRgoodsDetail(String rgoods_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // rgoods_id only; no session id.
        params.put("rgoods_id", rgoods_id);
        postRequest("ih.xdining.rgoods.view", params);
    }

    public void getHomepage() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Posts an empty map with no session id.
        postRequest("ih.xdining.homepage.view", params);
    }

    public void verifyApplyPhone(String phone) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends only the phone number, without a session id.
        params.put("phone", phone);
        postRequest("xd.merchant.apply.verify", params);
    }

    public void applyMerchantJoin(String merchant_name, String province,
                                  String city, String industry, String qq, String requirement,
                                  String remark, String address, String username,
                                  String password, String phone, String verification_code,
                                  String contact) {
        // Every field except remark is put even when null; remark is skipped only when null, so an
        // empty remark is still sent. The password travels in the body exactly as given.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("merchant_name", merchant_name);
        params.put("province", province);
        params.put("city", city);
        params.put("address", address);
        params.put("username", username);
        params.put("password", password);
        params.put("phone", phone);
        params.put("industry", industry);
        params.put("qq", qq);
        params.put("requirement", requirement);
        if (remark != null)
            params.put("remark", remark);
        params.put("verification_code", verification_code);
        params.put("contact", contact);
        postRequest("xd.merchant.apply.join", params);
    }

    /**
     * 签名后以POST方式发送请求，结果交给构造时传入的回调
     */
    private void postRequest(String message, HashMap<String, String> params) {
        // Signing happens first and receives the same map that is encoded below, so any entries
        // the signer puts into it reach the body.
        RequestSigner.signRequest(context, baseUrl, message, params);
        // Set before sending so the callback can tell which API answered; the next postRequest on
        // this instance replaces the value.
        callback.message = message;
        // UrlUtils turns the map into the POST body, and the response is delivered asynchronously
        // to the shared callback.
        httpUtils.send(HttpRequest.HttpMethod.POST, baseUrl, UrlUtils.toByteArrayEntity(params), callback);
    }

}
