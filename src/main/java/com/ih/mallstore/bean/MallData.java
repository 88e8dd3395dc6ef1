package com.ih.mallstore.bean;

import java.util.ArrayList;
import java.util.LinkedList;

import android.content.Context;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.util.MallJsonParser;

/**
 * The mall's shared state: cart, gifts, addresses, invoice titles and recently viewed goods, plus
 * the category and brand lists cached in the preferences as the server's json.
 */
public class MallData {

	public static ArrayList<GoodBean> cart = new ArrayList<GoodBean>();
	public static ArrayList<GoodBean> gift = new ArrayList<GoodBean>();
	public static ArrayList<MailingAddressInfoBean> addressList = new ArrayList<MailingAddressInfoBean>();
	public static LinkedList<InvoiceBean> addressInvoice = new LinkedList<InvoiceBean>();
	public static LinkedList<CollectListInfoBean> recent = new LinkedList<CollectListInfoBean>();

	private static final String DIR_KEY = "mall_dir_data";
	private static final String BRAND_KEY = "mall_brand_data";
	private static final String ADS_KEY = "mall_ads_data";

	public static void setDirData(Context context, String json) {
		PrefsUtil.putString(context, DIR_KEY, json);
	}

	/** The category tree; empty until setDirData was given a category list. */
	public static ArrayList<CategoryBean> getDirData(Context context) {
		String json = PrefsUtil.getString(context, DIR_KEY);
		if (json.equals("___no_data___")) {
			return new ArrayList<CategoryBean>();
		}
		return MallJsonParser.parseCategories(json, context);
	}

	public static void setBrandData(Context context, String json) {
		PrefsUtil.putString(context, BRAND_KEY, json);
	}

	public static ArrayList<CategoryBean> getBrandData(Context context) {
		String json = PrefsUtil.getString(context, BRAND_KEY);
		if (json.equals("___no_data___")) {
			return new ArrayList<CategoryBean>();
		}
		return MallJsonParser.parseBrandList(json);
	}

	public static void setAdsData(Context context, String json) {
		PrefsUtil.putString(context, ADS_KEY, json);
	}

	/** Forgets the cached category and brand lists, so that they are loaded again. */
	public static void clearTempData(Context context) {
		PrefsUtil.putString(context, DIR_KEY, "___no_data___");
		PrefsUtil.putString(context, BRAND_KEY, "___no_data___");
	}

	/** Adds the goods to the cart; the same goods in the same spec only raise the quantity. */
	public static void findInCart(GoodBean bean) {
		addTo(cart, bean);
	}

	public static void findInGift(GoodBean bean) {
		addTo(gift, bean);
	}

	private static void addTo(ArrayList<GoodBean> list, GoodBean bean) {
		int at = -1;
		for (int i = 0; i < list.size(); i++) {
			GoodBean item = list.get(i);
			if (item.getId().equals(bean.getId()) && item.getSpec1().equals(bean.getSpec1())
					&& item.getSpec2().equals(bean.getSpec2())) {
				item.setNum(item.getNum() + bean.getNum());
				return;
			}
			if (item.getStoreid().equals(bean.getStoreid())) {
				at = i + 1;
			}
		}
		// the first goods of a store heads its group, the others follow it
		bean.setIsheader(at < 0);
		list.add(at < 0 ? list.size() : at, bean);
	}

	/** Puts the goods first in the recently viewed list, once. */
	public static void addRecent(CollectListInfoBean bean) {
		for (int i = recent.size() - 1; i >= 0; i--) {
			if (recent.get(i).getId().equals(bean.getId())) {
				recent.remove(i);
			}
		}
		recent.add(0, bean);
	}
}
