package com.ih.coffee.http;

/**
 * The CoffeeApi method names that the food pages compare with a callback's message.
 */
public class NetDefinition {
	/** A merchant's detail (CoffeeApi.getMerchantDetail). */
	public static final String OPEN_STORE_DETAIL = "ih.xdining.merchant.view";
	/** A dish's detail (CoffeeApi.getGoodsView). */
	public static final String OPEN_STORE_MENU = "ih.xdining.goods.view";
	/** The paged chef list (CoffeeApi.getChefList). */
	public static final String OPEN_CHEF = "ih.xdining.chef.list";
	/** The dining home page: banners, menu, food columns and merchants (CoffeeApi.getHomepage). */
	public static final String FATH_PLACE_BYMERCHANT_LIST = "ih.xdining.homepage.view";
	/** The merchants found by a search (CoffeeApi.searchMerchants). */
	public static final String FATH_PLACE_MTSHOP_LIST = "ih.xdining.merchant.search";
	/** A merchant's menu grouped by tag, fetched before an order (CoffeeApi.getGoodsGroupedByTag). */
	public static final String FATH_PLACE_TOFUSE_ORDER = "ih.xdining.goods.groupByTag";
}
