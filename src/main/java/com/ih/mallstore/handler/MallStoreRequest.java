/*
 * Builds and sends the mall store's HTTP requests. Each public method fills a HashMap of named
 * parameters, such as the product code, the session id from preferences, paging, filters and order
 * details, and hands it to one of four send helpers at the end. Each helper checks the network,
 * reads the base address from the "url_api" preference, logs the call, and starts a
 * MallStoreHttpAsyncTask with this object attached. If the network is down, the helper shows an
 * alert dialog and starts no task. Preferences and the static MallData lists are read again on
 * every call, so a change there affects the next request without rebuilding this object.
 */
package com.ih.mallstore.handler;

import android.app.Activity;

import com.ih.impl.api.ApiBase;
import com.ih.impl.util.PrefsUtil;
import com.ih.impl.util.RequestLogger;
import com.ih.paywallet.util.StringUtil;
import com.ih.mallstore.bean.AgencyAddressBean;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every public method here returns void. A request either starts an async task or, when offline,
 * shows a dialog. No method waits for the answer.
 */
public class MallStoreRequest extends ApiBase {
	/**
	 * The Activity given to the constructor. The helpers use it for preference reads, the network
	 * check, the app prefix, the offline dialog and each MallStoreHttpAsyncTask they create.
	 */
	private Activity activity;

	/**
	 * Passes both arguments to ApiBase. The callback is only handed up and is not kept in this
	 * class, while the Activity is also stored locally for the helpers below.
	 */
	public MallStoreRequest(Activity mContext, MallStoreHttpCallback mCallback) {
		super(mContext, mCallback);
		activity = mContext;
	}

	/**
	 * Sends the same endpoint and parameters as loadCategoryNamesWithProgress. The two differ only
	 * in the send helper, and therefore in the flag given to the async task.
	 */
	public void loadCategoryNames() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendQuietRequest(ApiConstants.gcategoryAllNamesApi, infos);
	}

	/**
	 * Sends only the product code.
	 */
	public void loadSearchNotices() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendQuietRequest(ApiConstants.searchNoticeListApi, infos);
	}

	/**
	 * Sends one page with a fixed size of 20. The page number goes out as decimal text, so page 3
	 * is sent as "3".
	 */
	public void loadProductsByPage(int page) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("page_size", "20");
		infos.put("page", page + "");
		sendQuietRequest(ApiConstants.goodsAllListApi, infos);
	}

	/**
	 * Uses sendRequest, which builds the task with its two-argument constructor, where
	 * loadCategoryNames uses the quiet helper.
	 */
	public void loadCategoryNamesWithProgress() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendRequest(ApiConstants.gcategoryAllNamesApi, infos);
	}

	/**
	 * The session id comes from preferences. The order code, goods ids and remark are passed
	 * through unchanged.
	 */
	public void submitOrderImages(String ordercode, String goods_ids, String content,ArrayList<String> imgs) {
		HashMap<String, String> request_values = new HashMap<String, String>();
		request_values.put("sessionid", PrefsUtil.getSessionId(activity));
		request_values.put("order_code", ordercode);
		request_values.put("goods_ids", goods_ids);
		request_values.put("remark", content);
		// Image keys are numbered from 1 in list order, so a list of three gives image_1, image_2
		// and image_3. An empty list adds no image keys, and a null list throws at size().
		for(int i=0;i<imgs.size();i++){
			request_values.put("image_"+(i+1), imgs.get(i));
		}
		sendRequest(ApiConstants.orderSaleServiceApi, request_values);
	}

	/**
	 * Sends only the product code, through the standard helper.
	 */
	public void loadTopCategories() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendRequest(ApiConstants.gcategoryTopListApi, infos);
	}

	/**
	 * Goes through sendRawPathRequest, so the app prefix is not put in front of this path, unlike
	 * the other product-code requests.
	 */
	public void loadMainPage() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendRawPathRequest(ApiConstants.allcmallHomePageApi, infos);
	}

	/**
	 * The brand is sent as brand_id next to the product code.
	 */
	public void loadProductsByBrand(String brandid) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("brand_id", brandid);
		sendRequest(ApiConstants.brandListApi, infos);
	}

	/**
	 * Needs only the session id. No product code is sent.
	 */
	public void loadUserPoints() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.integralUserPointApi, infos);
	}

	/**
	 * The caller's type goes to the server under the key "action", together with the order code
	 * and session id.
	 */
	public void exchangeOrderPoints(String ordercode,String type) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("order_code", ordercode);
		infos.put("action", type);
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.integralExchangeApi, infos);
	}

	/**
	 * Session id is the only parameter.
	 */
	public void loadPointTransfer() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.integralTransferApi, infos);
	}

	/**
	 * msg is sent under "recommended" and storeId under "store_id", both as given, even when null
	 * or empty.
	 */
	public void loadAllBrands(String msg, String storeId) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("recommended", msg);
		infos.put("store_id", storeId);
		sendQuietRequest(ApiConstants.brandAllListApi, infos);
	}

	/**
	 * Sends the brand id with the product code, through the quiet helper.
	 */
	public void loadBrandInfo(String b_id) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("brand_id", b_id);
		sendQuietRequest(ApiConstants.brandDetailApi, infos);
	}

	/**
	 * Asks for one page of up to 500 entries, so a single call fetches the list instead of paging.
	 */
	public void loadCategoryBrands() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("page_size", "500");
		infos.put("page", "1");
		sendQuietRequest(ApiConstants.gcategoryBrandListApi, infos);
	}

	/**
	 * type_id is sent to the server as "parent_id".
	 */
	public void loadSubCategories(String type_id) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("parent_id", type_id);
		sendRequest(ApiConstants.gcategorySubListApi, infos);
	}

	/**
	 * Sends the brand id with the product code, through the standard helper.
	 */
	public void loadBrandCategories(String b_id) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("brand_id", b_id);
		sendRequest(ApiConstants.brandCategoryListApi, infos);
	}

	/**
	 * Returns before building anything when typeId is null or empty. In that case no task starts
	 * and no dialog appears.
	 */
	public void loadFilteredProducts(final String typeId, final String reqType,
			final int by, final int sort, final String pagesize,
			final int page, final String price_max,
			final String price_min, final String brand_id,
			final String spec_size, final String spec_color) {
		// The early exit also means the network check is skipped for an empty type.
		if (typeId == null || typeId.length() == 0)
			return;
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("req_type", reqType);
		infos.put("type_id", typeId);
		// order_by, sort_type and page are ints turned into decimal text, so they are sent even
		// when zero or negative.
		infos.put("order_by", by + "");
		infos.put("sort_type", sort + "");
		infos.put("page_size", pagesize);
		infos.put("page", page + "");
		// The five optional filters are added only when non-null and non-empty. A blank price or
		// brand therefore leaves the key out instead of sending an empty value.
		if (price_max != null && price_max.length() > 0) {
			infos.put("price_max", price_max);
		}
		if (price_min != null && price_min.length() > 0) {
			infos.put("price_min", price_min);
		}
		if (brand_id != null && brand_id.length() > 0) {
			infos.put("brand_id", brand_id);
		}
		if (spec_size != null && spec_size.length() > 0) {
			infos.put("spec_size", spec_size);
		}
		if (spec_color != null && spec_color.length() > 0) {
			infos.put("spec_color", spec_color);
		}
		// Page 1 goes through sendRequest, and every later page goes through the quiet helper. For
		// example, page 2 ends at sendQuietRequest.
		if (page == 1)
			sendRequest(ApiConstants.goodsListApi, infos);
		else
			sendQuietRequest(ApiConstants.goodsListApi, infos);
	}

	/**
	 * Sends the type, page size, request type and page as given.
	 */
	public void loadProductsByType(String typeId, String perPageNum,
			String orderType, String sortType, String page, String reqType) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("req_type", reqType);
		infos.put("type_id", typeId);
		infos.put("page_size", perPageNum);
		infos.put("page", page);
		// The page is compared as text, so "1" picks sendRequest while "01" or any other value
		// picks the quiet helper. A null page throws here.
		if (page.equals("1"))
			sendRequest(ApiConstants.goodsListApi, infos);
		else
			sendQuietRequest(ApiConstants.goodsListApi, infos);
	}

	/**
	 * Every filter is optional except the paging and sort values. The category id is sent under
	 * "cate_id" only when non-empty.
	 */
	public void loadCategoryProducts(String cat_id, int order_by, int sort_type,
			int page, int isPA, String price_max, String price_min,
			String brands, String size, String color) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		if (cat_id != null && cat_id.length() > 0)
			infos.put("cate_id", cat_id);
		infos.put("order_by", String.valueOf(order_by));
		infos.put("sort_type", String.valueOf(sort_type));
		// The page size is fixed at 20 and does not come from the caller.
		infos.put("page_size", "20");
		infos.put("page", String.valueOf(page));
		if (price_max != null && price_max.length() > 0) {
			infos.put("price_max", price_max);
		}
		if (price_min != null && price_min.length() > 0) {
			infos.put("price_min", price_min);
		}
		if (brands != null && brands.length() > 0) {
			infos.put("brand_id", brands);
		}
		if (size != null && size.length() > 0) {
			infos.put("spec_size", size);
		}
		if (color != null && color.length() > 0) {
			infos.put("spec_color", color);
		}
		// The same endpoint also serves loadGroupedProducts and loadCategoryBrandProducts.
		sendRequest(ApiConstants.goodsByIdListApi, infos);
	}

	/**
	 * Differs from loadCategoryProducts by sending a list of category ids under "cate_ids",
	 * unfiltered. cateIds goes out as given, even if null or empty.
	 */
	public void loadProductsByCategories(String cateIds, int order_by,
			int sort_type, int page, int isPA, String price_max,
			String price_min, String brands, String size, String color) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("cate_ids", cateIds);
		infos.put("order_by", String.valueOf(order_by));
		infos.put("sort_type", String.valueOf(sort_type));
		infos.put("page_size", "20");
		infos.put("page", String.valueOf(page));
		if (price_max != null && price_max.length() > 0) {
			infos.put("price_max", price_max);
		}
		if (price_min != null && price_min.length() > 0) {
			infos.put("price_min", price_min);
		}
		if (brands != null && brands.length() > 0) {
			infos.put("brand_id", brands);
		}
		if (size != null && size.length() > 0) {
			infos.put("spec_size", size);
		}
		if (color != null && color.length() > 0) {
			infos.put("spec_color", color);
		}
		sendRequest(ApiConstants.goodsByMultiCateListApi, infos);
	}

	/**
	 * The same filter rules as loadProductsByCategories apply, except for how brands are sent.
	 */
	public void loadProductsByCategoriesBrands(String cateIds, int order_by,
			int sort_type, int page, int isPA, String price_max,
			String price_min, String brands, String size, String color) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("cate_ids", cateIds);
		infos.put("order_by", String.valueOf(order_by));
		infos.put("sort_type", String.valueOf(sort_type));
		infos.put("page_size", "20");
		infos.put("page", String.valueOf(page));
		if (price_max != null && price_max.length() > 0) {
			infos.put("price_max", price_max);
		}
		if (price_min != null && price_min.length() > 0) {
			infos.put("price_min", price_min);
		}
		// Brands go under "brand_ids" with no empty check, so a null or empty value is still put
		// into the map.
		infos.put("brand_ids", brands);
		if (size != null && size.length() > 0) {
			infos.put("spec_size", size);
		}
		if (color != null && color.length() > 0) {
			infos.put("spec_color", color);
		}
		sendRequest(ApiConstants.goodsByMultiBrandListApi, infos);
	}

	/**
	 * Same parameters and endpoint as loadCategoryProducts, plus an optional brand_group.
	 */
	public void loadGroupedProducts(String cat_id, int order_by, int sort_type,
			int page, int isPA, String price_max, String price_min,
			String brands, String size, String color, String brand_group) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		if (cat_id != null && cat_id.length() > 0)
			infos.put("cate_id", cat_id);
		infos.put("order_by", String.valueOf(order_by));
		infos.put("sort_type", String.valueOf(sort_type));
		infos.put("page_size", "20");
		infos.put("page", String.valueOf(page));
		if (price_max != null && price_max.length() > 0) {
			infos.put("price_max", price_max);
		}
		// brand_group is added only when non-null and non-empty, like the other optional filters.
		if (brand_group != null && brand_group.length() > 0) {
			infos.put("brand_group", brand_group);
		}
		if (price_min != null && price_min.length() > 0) {
			infos.put("price_min", price_min);
		}
		if (brands != null && brands.length() > 0) {
			infos.put("brand_id", brands);
		}
		if (size != null && size.length() > 0) {
			infos.put("spec_size", size);
		}
		if (color != null && color.length() > 0) {
			infos.put("spec_color", color);
		}
		sendRequest(ApiConstants.goodsByIdListApi, infos);
	}

	/**
	 * Both the category and the store are optional here. Leaving both empty sends only paging,
	 * sorting and any filters.
	 */
	public void loadStoreProducts(String cat_id, String store_id, int order_by,
			int sort_type, int page, String price_max, String price_min,
			String brand_id, String size, String color) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		if (cat_id != null && cat_id.length() > 0)
			infos.put("cate_id", cat_id);
		if (store_id != null && store_id.length() > 0)
			infos.put("store_id", store_id);
		infos.put("order_by", String.valueOf(order_by));
		infos.put("sort_type", String.valueOf(sort_type));
		infos.put("page_size", "20");
		infos.put("page", String.valueOf(page));
		infos.put("page", String.valueOf(page));
		if (price_max != null && price_max.length() > 0) {
			infos.put("price_max", price_max);
		}
		if (price_min != null && price_min.length() > 0) {
			infos.put("price_min", price_min);
		}
		if (brand_id != null && brand_id.length() > 0) {
			infos.put("brand_id", brand_id);
		}
		if (size != null && size.length() > 0) {
			infos.put("spec_size", size);
		}
		if (color != null && color.length() > 0) {
			infos.put("spec_color", color);
		}
		// Ends at newGoodsListApi, which no other method in this class uses.
		sendRequest(ApiConstants.newGoodsListApi, infos);
	}

	/**
	 * Merges a free-form query with the fixed parameters and sends the result to the search
	 * endpoint.
	 */
	public void loadProductsWithQuery(String query, int page, String cat_id,
			int order_by, int sort_type, String price_max, String price_min,
			String brand_id, String size, String color) {
		HashMap<String, String> infos = new HashMap<String, String>();
		// query is a "key=value&key=value" string whose pairs become request parameters
		if (query != null && query.length() > 0) {
			// Pairs are split on "&" and each one is trimmed before splitting on "=". So "
			// color=red " yields key "color" with value "red".
			String[] values = query.split("&");
			for (int i = 0; i < values.length; i++) {
				// Each pair must contain an "="; a pair with nothing after it leaves value[1] out
				// of range. With "a=b=c", only "b" is kept as the value.
				String[] value = values[i].trim().split("=");
				// A key that repeats inside the query keeps its last value, because each put
				// overwrites the one before.
				infos.put(value[0], value[1]);
			}
		}
		// The fixed keys are written after the query pairs and so override them. For "page=5&x=1"
		// with page 2, the request sends page "2" and x "1".
		infos.put("product_code", getProductCode());
		infos.put("page", page + "");
		infos.put("page_size", "20");
		if (cat_id != null && cat_id.length() > 0) {
			infos.put("cate_id", cat_id);
		}
		infos.put("order_by", String.valueOf(order_by));
		infos.put("sort_type", String.valueOf(sort_type));
		if (price_max != null && price_max.length() > 0) {
			infos.put("price_max", price_max);
		}
		if (price_min != null && price_min.length() > 0) {
			infos.put("price_min", price_min);
		}
		// Here the brand filter is sent as "brand_ids", where most other list requests use
		// "brand_id".
		if (brand_id != null && brand_id.length() > 0) {
			infos.put("brand_ids", brand_id);
		}
		if (size != null && size.length() > 0) {
			infos.put("spec_size", size);
		}
		if (color != null && color.length() > 0) {
			infos.put("spec_color", color);
		}
		sendRequest(ApiConstants.yooxSearchApi, infos);
	}

	public void loadCategoryBrandProducts(String typeId, String brandId,
			String perPageNum, String page, String reqType) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("req_type", reqType);
		infos.put("cate_id", typeId);
		infos.put("brand_id", brandId);
		infos.put("page_size", perPageNum);
		infos.put("page", page);
		sendRequest(ApiConstants.goodsByIdListApi, infos);
	}

	/**
	 * sort true becomes sort_type "2" and false becomes "1". The page size sent is fixed at "30".
	 */
	public void searchProducts(String txt, String perPageNum, String page,
			boolean sort, String by) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("key_word", txt);
		infos.put("page_size", "30");
		infos.put("page", page);
		infos.put("sort_type", sort ? "2" : "1");
		infos.put("order_by", by);
		infos.put("product_code", getProductCode());
		// The only caller of sendSearchRequest, which creates the task with the flag true.
		sendSearchRequest(ApiConstants.searchGoodsApi, infos);
	}

	/**
	 * Unlike searchProducts, the caller's page size is sent. No sort keys are sent, and the
	 * request goes through the quiet helper.
	 */
	public void searchKeywordProducts(String keyword, String perPageNum,
			String page) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("key_word", keyword);
		infos.put("page_size", perPageNum);
		infos.put("page", page);
		infos.put("product_code", getProductCode());
		sendQuietRequest(ApiConstants.searchGoodsByOrderApi, infos);
	}

	/**
	 * The store id is left out only when null; an empty string is still sent. This request uses
	 * the temporary product code, not the main one.
	 */
	public void loadStoreGoods(String store_id, String page, String perPageNum) {
		HashMap<String, String> infos = new HashMap<String, String>();
		if (store_id != null)
			infos.put("store_id", store_id);
		infos.put("page_size", perPageNum);
		infos.put("page", page);
		infos.put("product_code", getProductCodeTmp());
		sendQuietRequest(ApiConstants.goodsRecommendListApi, infos);
	}

	/**
	 * order_by and sort_type use -1 to mean "not set".
	 */
	public void loadStoreGoodsSorted(String store_id, String perPageNum,
			int page, int order_by, int sort_type) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("store_id", store_id);
		infos.put("page_size", perPageNum);
		// With order_by 2 and sort_type -1, only order_by "2" is added, and the server gets no
		// sort_type key.
		if (order_by != -1)
			infos.put("order_by", order_by + "");
		if (sort_type != -1)
			infos.put("sort_type", sort_type + "");
		infos.put("page", page + "");
		infos.put("product_code", getProductCodeTmp());
		sendQuietRequest(ApiConstants.storeAllGoodsListApi, infos);
	}

	/**
	 * Fetches the first page of 20 entries, through the standard helper.
	 */
	public void loadHotProducts() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("page_size", "20");
		infos.put("page", "1");
		infos.put("product_code", getProductCode());
		sendRequest(ApiConstants.hotSearchListApi, infos);
	}

	/**
	 * The store, paging and sort values are sent as given, with a page size of 20.
	 */
	public void loadStoreProductList(String store_id, int page, int by, int sort) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("page_size", "20");
		infos.put("store_id", store_id);
		infos.put("order_by", String.valueOf(by));
		infos.put("sort_type", String.valueOf(sort));
		infos.put("page", page+"");
		infos.put("product_code", getProductCode());
		sendRequest(ApiConstants.promotionGoodsListApi, infos);
	}

	/**
	 * The session id is added only for a logged-in user, so a guest can still fetch a product. The
	 * product code comes from the temporary preference.
	 */
	public void loadGoodsDetail(String goodsId) {
		HashMap<String, String> infos = new HashMap<String, String>();
		String sessionid = PrefsUtil.getSessionId(activity);
		// "___no_data___" marks a missing session
		if (!sessionid.equals("___no_data___")) {
			infos.put("sessionid", sessionid);
		}
		infos.put("goods_id", goodsId);
		infos.put("product_code", getProductCodeTmp());
		sendRequest(ApiConstants.goodsDetailApi, infos);
	}

	/**
	 * Hits the same endpoint as loadGoodsDetail but always sends the session id, even the
	 * no-session marker, and adds get_type.
	 */
	public void loadGoodsWithType(String goodsId,String type) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("get_type", type);
		infos.put("goods_id", goodsId);
		infos.put("product_code", getProductCodeTmp());
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.goodsDetailApi, infos);
	}

	/**
	 * Always sends the session id, with the temporary product code.
	 */
	public void loadYooxGoodsDetail(String goodsId) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("goods_id", goodsId);
		infos.put("product_code", getProductCodeTmp());
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.goodsDetailForYooxApi, infos);
	}

	/**
	 * Same session rule as loadGoodsDetail, keyed by QR code instead of goods id.
	 */
	public void loadGoodsByQrCode(String qrcode) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("qrcode", qrcode);
		infos.put("product_code", getProductCodeTmp());
		String sessionid = PrefsUtil.getSessionId(activity);
		if (!sessionid.equals("___no_data___")) {
			infos.put("sessionid", sessionid);
		}
		sendRequest(ApiConstants.goodsDetailByCodeApi, infos);
	}

	/**
	 * Sends the caller's session id instead of the stored one, and sends no product code.
	 */
	public void loadGoodsByQrCodeSession(String qrcode, String sessionid) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("qrcode", qrcode);
		infos.put("sessionid", sessionid);
		sendRequest(ApiConstants.goodsDetailByCodeApi, infos);
	}

	/**
	 * Sends only the designer id. No session id or product code is added.
	 */
	public void loadDesignerInfo(String designerId) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("designer_id", designerId);
		sendRequest(ApiConstants.designerInfoApi, infos);
	}

	/**
	 * Store details are requested with the temporary product code, through the standard helper.
	 */
	public void loadStoreInfo(String store_id) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("store_id", store_id);
		infos.put("product_code", getProductCodeTmp());
		sendRequest(ApiConstants.storeInfoApi, infos);
	}

	/**
	 * Encodes the shared MallData.gift list into goods_ids. The list must be filled before this
	 * call; an empty list sends an empty string.
	 */
	public void submitGiftOrder(String order_code) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		String gift_ids = "";
		for (int i=0;i<MallData.gift.size();i++) {
			// Each entry becomes id_type_num, with commas between entries. For gifts (12,1,2) and
			// (7,0,1), the string is "12_1_2,7_0_1".
			gift_ids += MallData.gift.get(i).getId()+"_"+MallData.gift.get(i).getType()+"_"+MallData.gift.get(i).getNum();
			if(i<MallData.gift.size()-1)
				gift_ids+=",";
		}
		infos.put("goods_ids", gift_ids);
		infos.put("order_code", order_code);		
		sendRequest(ApiConstants.selectOrderGiftApi, infos);
	}
	
	/**
	 * Builds a full order from the given goods, address and invoice, and sends it to
	 * submitOrderSApi.
	 */
	public void submitOrder(String shipping_id, String pay_id,
			String invoice_content, MailingAddressInfoBean addrbean,
			InvoiceBean invoicebean, String buyermsg, ArrayList<GoodBean> goods) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		String goodinfo = "";
		for (int i=0;i<goods.size();i++) {
			// Goods are encoded the same way as gifts. Two goods (3,1,1) and (9,2,4) give
			// "3_1_1,9_2_4".
			goodinfo += goods.get(i).getId()+"_"+goods.get(i).getType()+"_"+goods.get(i).getNum();
			if(i<goods.size()-1)
				goodinfo+=",";
		}
		infos.put("goods_ids", goodinfo);
		// A null pay_id leaves out all invoice keys. Otherwise invoice_content is put as given,
		// and invoice_info is added only when a bean is passed.
		if(pay_id!=null){
			infos.put("invoice_id", pay_id);// 发票id
			infos.put("invoice_content", invoice_content);
			if(invoicebean!=null)
				infos.put("invoice_info", invoicebean.getContent());
		}
		infos.put("shipping_id", shipping_id);// 配送
		if(StringUtil.isNotEmpty(buyermsg))
			infos.put("buyer_remark", buyermsg);
		// The user name is read from the "username" preference, not from the address bean.
		infos.put("username", PrefsUtil.getString(activity, "username"));
		infos.put("ship_username", addrbean.getUsername());
		// The province, city, district and street are joined with no separator, so the address
		// bean and its province, city and district must not be null.
		String address = addrbean.getProvince().getProvince_name()
				+ addrbean.getCity().getCity_name()
				+ addrbean.getDistrict().getDistrict_name()
				+ addrbean.getAddress();
		infos.put("ship_addr", address);
		infos.put("ship_zip", addrbean.getZipcode());
		infos.put("ship_phone", addrbean.getPhone());
		infos.put("ship_tel", addrbean.getTel());
		infos.put("shipping_type", addrbean.getReceipt_time());
		// The area code is taken from the city, and only when it is non-empty.
		if (addrbean.getCity().getArea_code() != null&&addrbean.getCity().getArea_code()
				.length() > 0)
			infos.put("area_code", addrbean.getCity().getArea_code());
		sendRequest(ApiConstants.submitOrderSApi, infos);
	}

	/**
	 * Like submitOrder, but each good carries its own product code, and an agency address can
	 * replace the shipping address. It posts to submitUniteOrderSApi.
	 */
	public void submitOrderWithAgency(String shipping_id, String pay_id,
			String invoice_content, MailingAddressInfoBean addrbean,
			InvoiceBean invoicebean, String buyermsg,
			ArrayList<GoodBean> goods, AgencyAddressBean agency) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		String goodinfo = "";
		for (int i=0;i<goods.size();i++) {
			// Each entry becomes code_id_type_num, for example "P1_3_1_1". That is one more field
			// than in submitOrder.
			goodinfo += goods.get(i).getProduct_code()+"_"+goods.get(i).getId()+"_"+goods.get(i).getType()+"_"+goods.get(i).getNum();
			if(i<goods.size()-1)
				goodinfo+=",";
		}
		infos.put("goods_ids", goodinfo);
		if(pay_id!=null){
			infos.put("invoice_id", pay_id);// 发票id
			infos.put("invoice_content", invoice_content);
			if(invoicebean!=null)
				infos.put("invoice_info", invoicebean.getContent());
		}
		infos.put("shipping_id", shipping_id);// 配送
		if(StringUtil.isNotEmpty(buyermsg))
			infos.put("buyer_remark", buyermsg);
		infos.put("username", PrefsUtil.getString(activity, "username"));
		infos.put("ship_username", addrbean.getUsername());
		// Without an agency, ship_addr is the joined address from the bean. With an agency,
		// ship_addr is a fixed label followed by the agency address, and the agency id is added.
		// The zip, phones and shipping type still come from addrbean.
		if (agency == null) {
			String address = addrbean.getProvince().getProvince_name()
					+ addrbean.getCity().getCity_name()
					+ addrbean.getDistrict().getDistrict_name()
					+ addrbean.getAddress();
			infos.put("ship_addr", address);
		}
		else{
			infos.put("ship_addr", "代收地址："+agency.getAddress());
			infos.put("address_id", agency.getId());
		}
		infos.put("ship_zip", addrbean.getZipcode());
		infos.put("ship_phone", addrbean.getPhone());
		infos.put("ship_tel", addrbean.getTel());
		infos.put("shipping_type", addrbean.getReceipt_time());
		if (addrbean.getCity().getArea_code() != null&&addrbean.getCity().getArea_code()
				.length() > 0)
			infos.put("area_code", addrbean.getCity().getArea_code());
		sendRequest(ApiConstants.submitUniteOrderSApi, infos);
	}

	/**
	 * Builds goods_ids from the shared MallData.cart, using the same id_type_num format. No
	 * address or user-name fields are sent.
	 */
	public void submitCartOrder(String shipping_id, String pay_id,
			String invoice_content, String time) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		String goodinfo = "";
		for (int i=0;i<MallData.cart.size();i++) {
			goodinfo += MallData.cart.get(i).getId()+"_"+MallData.cart.get(i).getType()+"_"+MallData.cart.get(i).getNum();
			if(i<MallData.cart.size()-1)
				goodinfo+=",";
		}
		infos.put("goods_ids", goodinfo);
		// The time value is sent as buyer_remark, and only when non-empty.
		if(StringUtil.isNotEmpty(time))
			infos.put("buyer_remark", time);
		// Unlike submitOrder, the invoice id and invoice content are checked separately. Either
		// one can be sent without the other.
		if (pay_id != null)
			infos.put("invoice_id", pay_id);// 发票id
		if (StringUtil.isNotEmpty(invoice_content))
			infos.put("invoice_content", invoice_content);
		infos.put("shipping_id", shipping_id);// 配送
		sendRequest(ApiConstants.submitOrderSApi, infos);
	}

	/**
	 * A single good makes a one-entry goods_ids with no comma.
	 */
	public void submitSingleGoodOrder(String shipping_id, String pay_id,
			String invoice_content, MailingAddressInfoBean addrbean,
			InvoiceBean invoicebean, String buyermsg, GoodBean good) {
		HashMap<String, String> infos = new HashMap<String, String>();		
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		String goodinfo = good.getId()+"_"+good.getType()+"_"+good.getNum();
		infos.put("goods_ids", goodinfo);
		if(pay_id!=null){
			infos.put("invoice_id", pay_id);// 发票id
			infos.put("invoice_content", invoice_content);
			if(invoicebean!=null)
				infos.put("invoice_info", invoicebean.getContent());
		}
		infos.put("shipping_id", shipping_id);// 配送
		if(StringUtil.isNotEmpty(buyermsg))
			infos.put("buyer_remark", buyermsg);
		infos.put("username", PrefsUtil.getString(activity, "username"));
		infos.put("ship_username", addrbean.getUsername());
		String address = addrbean.getProvince().getProvince_name()
				+ addrbean.getCity().getCity_name()
				+ addrbean.getDistrict().getDistrict_name()
				+ addrbean.getAddress();
		infos.put("ship_addr", address);
		infos.put("ship_zip", addrbean.getZipcode());
		infos.put("ship_phone", addrbean.getPhone());
		infos.put("ship_tel", addrbean.getTel());
		// The area code comes from the province here, not from the city as in submitOrder. This
		// method also sends no shipping_type.
		if (addrbean.getProvince().getArea_code() != null&&addrbean.getProvince().getArea_code()
				.length() > 0)
			infos.put("area_code", addrbean.getProvince().getArea_code());
		sendRequest(ApiConstants.submitOrderSApi, infos);
	}

	/**
	 * Builds one goods entry from three separate strings. "5", "1" and "2" give "5_1_2".
	 */
	public void submitOrderByIds(String shipping_id, String pay_id,
			String gid, String goodtype, String goodnums, String invoice_con,
			String buyermsg) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("goods_ids", gid+"_"+goodtype+"_"+goodnums);
		if(StringUtil.isNotEmpty(buyermsg))
			infos.put("buyer_remark", buyermsg);
		if (pay_id != null)
			infos.put("invoice_id", pay_id);// 发票id
		if (StringUtil.isNotEmpty(invoice_con))
			infos.put("invoice_content", invoice_con);
		infos.put("shipping_id", shipping_id);// 配送
		sendRequest(ApiConstants.submitOrderSApi, infos);
	}

	/**
	 * Records an action on an object. The action type goes under act_type, with the temporary
	 * product code.
	 */
	public void submitObjectAction(String type, String obj_type, String obj_id){
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("obj_type", obj_type);
		infos.put("obj_id", obj_id);
		infos.put("product_code", getProductCodeTmp());
		infos.put("act_type", type);
		sendRequest(ApiConstants.operationAddCollectApi, infos);
	}

	/**
	 * order_ids is sent as goods_ids unchanged, so it must already use the encoded entry format.
	 */
	public void submitGoodsIdsOrder(String order_ids) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("goods_ids", order_ids);
		sendRequest(ApiConstants.submitOrderSApi, infos);
	}

	/**
	 * Sends only the session id and the page, with no page size.
	 */
	public void loadOrderListPage(int page) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("page", page+"");
		sendRequest(ApiConstants.orderListApi, infos);
	}

	/**
	 * The page size is fixed at 10 for typed order lists.
	 */
	public void loadOrdersByType(String ordertype, String page) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("order_type", ordertype);
		infos.put("page_size", "10");
		infos.put("page", page);
		sendRequest(ApiConstants.orderListByTypeApi, infos);
	}

	/**
	 * Looks up one order by its code, with the session id.
	 */
	public void loadOrderDetail(String order_code) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("order_code", order_code);
		sendRequest(ApiConstants.orderDetailApi, infos);
	}

	/**
	 * Sends the order code and session id, through the standard helper.
	 */
	public void cancelOrder(String order_code) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("order_code", order_code);
		sendRequest(ApiConstants.cancelOrderApi, infos);
	}

	/**
	 * The same parameters as loadOrderDetail, but through the quiet helper and a different
	 * endpoint.
	 */
	public void loadOrderLog(String order_code) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("order_code", order_code);
		sendQuietRequest(ApiConstants.orderLogListApi, infos);
	}

	/**
	 * Same endpoint as submitObjectAction, but adds a remark and uses the main product code
	 * instead of the temporary one.
	 */
	public void submitObjectActionRemark(String obj_type, String obj_id,
			String act_type, String remark) {
		HashMap<String, String> request_values = new HashMap<String, String>();
		request_values.put("sessionid", PrefsUtil.getSessionId(activity));
		request_values.put("obj_type", obj_type);
		request_values.put("obj_id", obj_id);
		request_values.put("act_type", act_type);
		request_values.put("remark", remark);	
		request_values.put("product_code", getProductCode());
		sendRequest(ApiConstants.operationAddCollectApi, request_values);
	}

	
	/**
	 * Sends an empty parameter map, with no session id and no product code.
	 */
	public void loadNoticePickList() {
		HashMap<String, String> infos = new HashMap<String, String>();
		sendRequest(ApiConstants.noticePickListApi, infos);
	}

	/**
	 * Lists the user's saved objects of one type.
	 */
	public void loadMyObjects(String obj_type) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("obj_type", obj_type);
		sendRequest(ApiConstants.operationGetCollectApi, infos);
	}

	/**
	 * Sends the same fields as submitObjectAction minus the product code, to the like endpoint.
	 */
	public void submitObjectActionNoRemark(String obj_type,
			String obj_id, String act_type) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("obj_type", obj_type);
		infos.put("obj_id", obj_id);
		infos.put("act_type", act_type);
		sendRequest(ApiConstants.ationAddLikeApi, infos);		
	}

	/**
	 * web_type goes under "order_type_web".
	 */
	public void loadWebOrders(String web_type, String page) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("order_type_web", web_type);
		infos.put("page", page);
		sendRequest(ApiConstants.orderListWithGoodsApi, infos);
	}

	/**
	 * Pages through sale-service records, with the session id.
	 */
	public void loadRefundList(String page) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("page", page);
		sendRequest(ApiConstants.orderSaleServiceListWithGoodsApi, infos);
	}

	/**
	 * Same parameters as loadRefundList, sent to the apply-list endpoint.
	 */
	public void loadReturnList(String page) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("page", page);
		sendRequest(ApiConstants.orderSaleServiceApplyListApi, infos);
	}

	/**
	 * iid is sent under the plain key "id", next to the order code.
	 */
	public void loadSaleServiceStatus(String iid, String ordercode) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("order_code", ordercode);
		infos.put("id", iid);
		sendRequest(ApiConstants.orderSaleServiceStatusApi, infos);
	}

	/**
	 * Sends only the product code.
	 */
	public void loadActivityList() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendRequest(ApiConstants.activityListApi, infos);
	}

	/**
	 * Fetches one activity's products quietly, keyed by activity_id.
	 */
	public void loadActivityProducts(String id){
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("activity_id", id);
		sendQuietRequest(ApiConstants.activityDetailApi, infos);
	}

	/**
	 * Sends the product code, order code and session id, the same parameters as confirmReceipt.
	 */
	public void trackOrder(String order_code) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("order_code", order_code);
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.shippingTraceApi, infos);
	}

	public void confirmReceipt(String order_code) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("order_code", order_code);
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.takeOverOrderApi, infos);
	}

	/**
	 * Calls an outside express-tracking service directly. Unlike the send helpers, it does no
	 * network check and no logging.
	 */
	public void queryExpress(String type, String shipno) {
		// the express service's address comes from the setting "url_express" when one is given
		String trues_url = System.getProperty("url_express", "http://api.ickd.cn/") + "?id=YOUR_APP_ID&secret=YOUR_SECRET&com="+
				type+"&nu="+ shipno+"&type=json&encode=utf8&ord=desc";
		MallStoreHttpAsyncTask asyncTask = new MallStoreHttpAsyncTask(activity,
				this);
		// Passes the full URL, the tag "Shipping", empty strings in place of parameters, and true
		// as the last argument.
		asyncTask.execute(trues_url, "Shipping", "", "", true);
	}

	/**
	 * Sends the gis ids string as given, with the session id.
	 */
	public void loadGoodsByGisIds(String gisids) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("gis_ids", gisids);
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		sendRequest(ApiConstants.goodsByGidApi, infos);
	}

	/**
	 * The category is optional. With no typeid, only the product code and paging are sent.
	 */
	public void loadCategoryPage(int page, String typeid) {
		HashMap<String, String> infos = new HashMap<String, String>();
		if(typeid!=null&&typeid.length()>0)
			infos.put("cate_id", typeid);
		infos.put("product_code", getProductCode());
		infos.put("page", page+"");
		infos.put("page_size", "20");
		sendQuietRequest(ApiConstants.goodsForMaterialListApi, infos);
	}

	/**
	 * Fetches a topic's products quietly, keyed by topic_id.
	 */
	public void loadTopicProducts(String topic_id) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("topic_id", topic_id);
		sendQuietRequest(ApiConstants.activityTopicApi, infos);
	}

	/**
	 * Sends the same parameters as loadHomeData, to a different home endpoint.
	 */
	public void loadHomeSections() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendQuietRequest(ApiConstants.pageCruitalyHomeOneSApi, infos);
	}

	public void loadHomeData() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendQuietRequest(ApiConstants.pageCruitalyHomeOneApi, infos);
	}

	/**
	 * Sends only the keyword, with no product code.
	 */
	public void loadSearchHints(String txt) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("key_word", txt);
		sendQuietRequest(ApiConstants.brandGroupApi, infos);
	}

	/**
	 * Sends the order code and session id, through the standard helper.
	 */
	public void remindOrder(String order_code) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("order_code", order_code);
		sendRequest(ApiConstants.remindOrderApi, infos);
	}

	/**
	 * Sends the same two parameters as remindOrder, to the delete endpoint.
	 */
	public void deleteOrder(String order_code) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("sessionid", PrefsUtil.getSessionId(activity));
		infos.put("order_code", order_code);
		sendRequest(ApiConstants.deleteOrderApi, infos);
	}

	/**
	 * The same store id as loadStoreInfo, but with the main product code, the quiet helper and
	 * another endpoint.
	 */
	public void loadStoreInfoQuietly(String store_id) {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		infos.put("store_id", store_id);
		sendQuietRequest(ApiConstants.storeInfoAltApi, infos);
	}

	/**
	 * Reads the "Produce_code" preference on each call, so a changed code applies to the next
	 * request.
	 */
	public String getProductCode() {
		return PrefsUtil.getString(activity, "Produce_code");
	}
	
	/**
	 * Reads "Produce_code_Tmp". The detail, QR-code, store and some collect requests use this key
	 * instead of the main one.
	 */
	public String getProductCodeTmp() {
		return PrefsUtil.getString(activity, "Produce_code_Tmp");
	}

	/**
	 * Like loadMainPage, this path is sent through sendRawPathRequest.
	 */
	public void loadYooxPage() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("product_code", getProductCode());
		sendRawPathRequest(ApiConstants.allcmallYooxPageApi, infos);
	}

	// the path is sent as given, without the app prefix
	protected void sendRawPathRequest(String urlPath, HashMap<String, String> params) {
		// When offline, only the dialog is shown. No task starts and the request is dropped.
		if (AppUtils.isNetworkAvailable(activity)) {
			String api_remote = PrefsUtil.getString(activity, "url_api");
			RequestLogger.log(activity, api_remote, urlPath, params);
			MallStoreHttpAsyncTask asyncTask = new MallStoreHttpAsyncTask(
					activity, this,false);
			// The task gets the base address and the path as two separate arguments, and the quiet
			// flag false.
			asyncTask
					.execute(api_remote, urlPath, params, "", false);
		} else {
			DialogUtil.showAlertDialog(activity, "提示",
					"抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}
	
	/**
	 * Used for a full address prepared by the caller. That address is passed as both the first and
	 * second argument, with null parameters and true last. There is no logging and no prefix.
	 */
	public void sendUrlRequest(String url){
		if (AppUtils.isNetworkAvailable(activity)) {
			MallStoreHttpAsyncTask asyncTask = new MallStoreHttpAsyncTask(
					activity, this,false);
			asyncTask
					.execute(url, url, null, "", true);
		} else {
			DialogUtil.showAlertDialog(activity, "提示",
					"抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}

	/**
	 * Overrides the ApiBase helper. It is the only send path that creates the task with the
	 * two-argument constructor.
	 */
	@Override
	protected void sendRequest(String urlPath, HashMap<String, String> params) {
		if (AppUtils.isNetworkAvailable(activity)) {
			String api_remote = PrefsUtil.getString(activity, "url_api");
			// The app prefix is joined to the path with no separator, so any slash between them
			// must come from one of the two values.
			urlPath = AppUtils.getAppPrefix(activity) + urlPath;
			// Logs the final prefixed path and parameters before the task starts, so the log
			// matches what is sent.
			RequestLogger.log(activity, api_remote, urlPath, params);
			MallStoreHttpAsyncTask asyncTask = new MallStoreHttpAsyncTask(
					activity, this);
			asyncTask
					.execute(api_remote, urlPath, params, "", false);
		} else {
			DialogUtil.showAlertDialog(activity, "提示",
					"抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}
		
	/**
	 * Same steps as sendRequest, but the task is built with the flag false.
	 */
	protected void sendQuietRequest(String urlPath, HashMap<String, String> params) {
		if (AppUtils.isNetworkAvailable(activity)) {
			String api_remote = PrefsUtil.getString(activity, "url_api");
			urlPath = AppUtils.getAppPrefix(activity) + urlPath;
			RequestLogger.log(activity, api_remote, urlPath, params);
			MallStoreHttpAsyncTask asyncTask = new MallStoreHttpAsyncTask(
					activity, this, false);
			asyncTask .execute(api_remote, urlPath, params, "", false);
		} else {
			DialogUtil.showAlertDialog(activity, "提示",
					"抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}
	
	/**
	 * Same steps as sendRequest, but the task is built with the flag true. Only searchProducts
	 * uses it.
	 */
	protected void sendSearchRequest(String urlPath, HashMap<String, String> params) {
		if (AppUtils.isNetworkAvailable(activity)) {
			String api_remote = PrefsUtil.getString(activity, "url_api");
			urlPath = AppUtils.getAppPrefix(activity) + urlPath;
			RequestLogger.log(activity, api_remote, urlPath, params);
			MallStoreHttpAsyncTask asyncTask = new MallStoreHttpAsyncTask(
					activity, this, true);
			asyncTask .execute(api_remote, urlPath, params, "", false);
		} else {
			DialogUtil.showAlertDialog(activity, "提示",
					"抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}
	}
}
