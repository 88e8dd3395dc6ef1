/*
 * Holds the string names of remote interface methods as static fields. Most are built when the
 * class loads by joining a dotted module prefix with a "group.method" suffix, so airticketPrefix
 * plus "flight.getList" gives "ih.airticket.flight.getList". A middle block holds bare
 * "group.method" names with no prefix, and the last two fields hold full names written out in one
 * literal. Alongside these sit an app code, a default version, a retry count and two mutable
 * shared strings. The class has no methods; callers read the fields directly.
 */
package com.ih.mallstore.util;

public class ApiConstants {
	
	/**
	 * 接口名称常量前缀
	 */	
	public final static String sxbankPrefix = "ih.sxbank.";
	/**
	 * Each prefix ends with a dot, so joining it with a suffix such as "flight.book" gives a
	 * three-part name with no separator to add. The prefixes are compile-time constants, so every
	 * field below sees their values during class initialization whatever the declaration order.
	 */
	public final static String airticketPrefix = "ih.airticket.";
	public final static String basePrefix = "ih.base.";
	/**
	 * cbsticketPrefix and mallPrefix are private. Outside this class, names in those two modules
	 * can be reached only through the prebuilt fields below, not by joining new suffixes.
	 */
	private final static String cbsticketPrefix = "ih.cbsticket.";
	private final static String mallPrefix = "ih.mall.";
	public final static String userPrefix = "ih.user.";
	public final static String bossPrefix = "ih.boss.";
	public final static String cardcenterPrefix = "ih.cardcenter.";
	
	/**
	 * appCode and defaultVersion are String constants, so their exact text, "10002" and "1", is
	 * passed on as written rather than as a number.
	 */
	public final static String appCode = "10002";
	public final static String defaultVersion = "1";
	/**
	 * maxRetries is a static final int, so Java inlines the value 9 into any class that reads it.
	 * The same holds for the final String constants above, so a class that reads one must be
	 * recompiled to see a new value.
	 */
	public final static int maxRetries = 9;

	/**
	 * cachedValue is public, static and not final, so any code in the process can replace it. Its
	 * initial value is the empty string, not null. There is no volatile or synchronization, so a
	 * write on one thread is not guaranteed to be visible to another.
	 */
	public static String cachedValue = "";
	
	/**
	 * temporaryText is mutable shared text like cachedValue, so one assignment replaces it for
	 * every reader.
	 */
	public static String temporaryText = "临时写死";
	
	//接口
	public static String cbsInitApi = cbsticketPrefix+"base.init";
	public static String cbsCheckVersionApi = cbsticketPrefix+"base.checkVersion";
	public static String cbsSysNoticeApi = cbsticketPrefix+"base.sysNotice";
	
	/**
	 * Airticket names: the first part of each suffix is a group (flight, passenger, contact, order
	 * or pay) and the second is the operation.
	 */
	public static String airFlightListApi = airticketPrefix+"flight.getList";
	public static String airFlightDetailApi = airticketPrefix+"flight.getDetail";
	public static String airFlightInsureListApi = airticketPrefix+"flight.getInsure";
	public static String airFlightBuyInsureApi = airticketPrefix+"flight.buyInsure";
	public static String airFlightBookApi = airticketPrefix+"flight.book";
	public static String airFlightShippingFeeApi = airticketPrefix+"flight.getShippingFee";
	
	/**
	 * Passenger and contact each have the same four operations, with suffixes getList, add, modify
	 * and del.
	 */
	public static String airPassengerListApi = airticketPrefix+"passenger.getList";
	public static String airPassengerAddApi = airticketPrefix+"passenger.add";
	public static String airPassengerModifyApi = airticketPrefix+"passenger.modify";
	public static String airPassengerDelApi = airticketPrefix+"passenger.del";
	
	public static String airContactListApi = airticketPrefix+"contact.getList";
	public static String airContactAddApi = airticketPrefix+"contact.add";
	public static String airContactModifyApi = airticketPrefix+"contact.modify";
	public static String airContactDelApi = airticketPrefix+"contact.del";
	
	/**
	 * Order operations on passengers, insurance, contact and shipping put the target into one
	 * camel-case verb, such as "order.modifyPassengerInsure", instead of adding a path segment.
	 */
	public static String airOrderListApi = airticketPrefix+"order.getList";
	public static String airOrderDetailApi = airticketPrefix+"order.getDetail";
	public static String airOrderModifyPassengerApi = airticketPrefix+"order.modifyPassenger";
	public static String airOrderDelPassengerApi = airticketPrefix+"order.delPassenger";
	public static String airOrderModifyPassengerInsureApi = airticketPrefix+"order.modifyPassengerInsure";
	public static String airOrderDelPassengerInsureApi = airticketPrefix+"order.delPassengerInsure";
	public static String airOrderModifyContactApi = airticketPrefix+"order.modifyContact";
	public static String airOrderModifyShippingApi = airticketPrefix+"order.modifyShipping";
	public static String airOrderDelApi = airticketPrefix+"order.del";
	
	/**
	 * The full name is "ih.airticket.pay.pay": the group and the operation are both "pay".
	 */
	public static String airPayApi = airticketPrefix+"pay.pay";	
	
	/**
	 * Names under the private cbsticket prefix. Their suffixes fall into info, order, user,
	 * promotion and account groups, and these fields are the only route to them from outside the
	 * class.
	 */
	public static String cbsScenicAreaApi = cbsticketPrefix+"info.getScenicArea";
	public static String cbsScenicAreaPathApi = cbsticketPrefix+"info.getScenicAreaPath";
	public static String cbsPlaceInfoApi = cbsticketPrefix+"info.getPlaceInfo";
	public static String cbsPlaceSiteApi = cbsticketPrefix+"info.getPlaceSite";
	public static String cbsBookingTipApi = cbsticketPrefix+"info.getBookingTip";       	
	public static String cbsSiteTypeDetailApi = cbsticketPrefix+"info.getSiteTypeDetail";
	public static String cbsOtherPlaceInfoApi = cbsticketPrefix+"info.getOtherPlaceInfo";		
	public static String cbsTicketInfoApi = cbsticketPrefix+"info.getTicketInfo";
		
	public static String cbsOrderSubmitApi = cbsticketPrefix+"order.submit";
	public static String cbsOrderDetailApi = cbsticketPrefix+"order.getDetail";
	public static String cbsUserOrdersApi = cbsticketPrefix+"user.getOrders";
	public static String cbsUserTicketsApi = cbsticketPrefix+"user.getTickets";
	public static String cbsUserTicketsForRefundApi = cbsticketPrefix+"user.getTicketsForRefund";
	
	public static String cbsUserRefundApi = cbsticketPrefix+"user.refund";
	
	/**
	 * This field sits among cbsticket names but uses bossPrefix, so it resolves to
	 * "ih.boss.unionpay.submit". A field's leading word names the module of its prefix, not the
	 * group around it.
	 */
	public static String bossUnionpaySubmitApi = bossPrefix+"unionpay.submit";
	public static String cbsPromotionPayApi = cbsticketPrefix+"promotion.pay";
		
	public static String cbsOrderCancelApi = cbsticketPrefix+"order.cancel";
	
	/**
	 * Auth names under the user prefix, for example userGetSmsAuthCodeApi gives
	 * "ih.user.auth.getSmsAuthCode".
	 */
	public static String userRegisterApi = userPrefix+"auth.register";
	public static String userLoginApi = userPrefix+"auth.login";
	public static String userLogoutApi = userPrefix+"auth.logout";
	public static String userModifyPasswordApi = userPrefix+"auth.modifyPassword";
	public static String userGetSmsAuthCodeApi = userPrefix+"auth.getSmsAuthCode";
	public static String userCheckSmsAuthCodeApi = userPrefix+"auth.checkSmsAuthCode";
	public static String userSetPasswordApi = userPrefix+"auth.setPassword";
	
	public static String cbsPollingTicketStatusApi = cbsticketPrefix+"user.pollingTicketStatus";
	public static String cbsPlaceSiteWithSoundApi = cbsticketPrefix+"info.getPlaceSiteWithSound";
	
	public static String baseSetProfileApi = basePrefix+"user.setProfile";
	public static String baseGetProfileApi = basePrefix+"user.getProfile";
	public static String baseSysInitApi = basePrefix+"sys.init";
	
	/**
	 * baseSysInitAltApi holds the same text as baseSysInitApi, "ih.base.sys.init". Because the two
	 * are separate non-final fields, reassigning one leaves the other unchanged.
	 */
	public static String baseSysInitAltApi = basePrefix+"sys.init";
	
	/**
	 * Mall catalogue, order and operation names. mallGoodsListApi resolves to
	 * "ih.mall.goods.getGoodsList", while goodsListApi further down holds only
	 * "goods.getGoodsList".
	 */
	public static String mallGcategoryTopListApi = mallPrefix+"gcategory.getTopList";  
	public static String mallGcategorySubListApi = mallPrefix+"gcategory.getSubList";
	public static String mallBrandCategoryListApi = mallPrefix+"brand.getCategoryList";
	public static String mallBrandListApi = mallPrefix+"brand.getList";
	public static String mallGoodsListApi = mallPrefix+"goods.getGoodsList";
	public static String mallGoodsByIdListApi = mallPrefix+"goods.getGoodsByIdList";  
	public static String mallGoodsApi = mallPrefix+"goods.getGoods";
	public static String mallGoodsDetailApi = mallPrefix+"goods.getGoodsDetail";
	public static String mallDesignerInfoApi = mallPrefix+"designer.getInfo";
	public static String mallSubmitOrderApi = mallPrefix+"order.submitOrder";
	public static String mallOrderListApi = mallPrefix+"order.getOrderList";
	public static String mallOrderListByTypeApi = mallPrefix+"order.getOrderListByType";
	public static String mallOrderDetailApi = mallPrefix+"order.getOrderDetail";
	public static String mallCancelOrderApi = mallPrefix+"order.cancelOrder";	
	public static String mallAddCollectApi = mallPrefix+"operation.addCollect";
	public static String mallGetCollectApi = mallPrefix+"operation.getCollect";
	public static String mallAddLikeApi = mallPrefix+"ation.addLike";
	
	/**
	 * Shipping-address and area names exist under both the base and mall prefixes with identical
	 * suffixes, for example "ih.base.shipping.addMailingAddress" and
	 * "ih.mall.shipping.addMailingAddress". The field chosen decides the module.
	 */
	public static String baseShippingMailingAddressApi = basePrefix+"shipping.getMailingAddress";   
	public static String baseExportAreaApi = basePrefix+"area.getExportArea";
	
	public static String mallShippingMailingAddressApi = mallPrefix+"shipping.getMailingAddress";	
	public static String baseAddMailingAddressApi = basePrefix+"shipping.addMailingAddress";
	public static String mallAddMailingAddressApi = mallPrefix+"shipping.addMailingAddress";
	public static String baseModifyMailingAddressApi = basePrefix+"shipping.modifyMailingAddress";
	public static String mallModifyMailingAddressApi = mallPrefix+"shipping.modifyMailingAddress";
	public static String baseDelMailingAddressApi = basePrefix+"shipping.delMailingAddress";
	public static String mallDelMailingAddressApi = mallPrefix+"shipping.delMailingAddress";
	public static String baseSetDefaultMailingAddressApi = basePrefix+"shipping.setDefaultMailingAddress";
	public static String mallSetDefaultMailingAddressApi = mallPrefix+"shipping.setDefaultMailingAddress";
	
	/**
	 * The base invoice names include modify and getCategory. The mall invoice set further down has
	 * only add, del, get and default.
	 */
	public static String baseInvoiceDefaultApi = basePrefix+"invoice.default";	
	public static String baseInvoiceGetApi = basePrefix+"invoice.get";	
	public static String baseInvoiceModifyApi = basePrefix+"invoice.modify";	
	public static String baseInvoiceAddApi = basePrefix+"invoice.add";	
	public static String baseInvoiceDelApi = basePrefix+"invoice.del";	
	public static String baseInvoiceCategoryApi = basePrefix+"invoice.getCategory";
	
	/**
	 * The province, city and district lists also come in base and mall pairs with matching
	 * suffixes.
	 */
	public static String baseProvinceListApi = basePrefix+"area.getProvinceList";
	public static String mallProvinceListApi = mallPrefix+"area.getProvinceList";
	public static String baseCityListApi = basePrefix+"area.getCityList";
	public static String mallCityListApi = mallPrefix+"area.getCityList";
	public static String baseDistrictListApi = basePrefix+"area.getDistrictList";
	public static String mallDistrictListApi = mallPrefix+"area.getDistrictList";     
	
	/**
	 * Boss payment names. smtpay has a submit and a balancepay operation, and the latter is all
	 * lower case in the suffix.
	 */
	public static String bossSmtpaySubmitApi = bossPrefix+"smtpay.submit";	
	public static String mallPaymentOrderInfoApi = mallPrefix+"payment.getOrderInfo";
	
	public static String bossSmtpayBalancePayApi = bossPrefix+"smtpay.balancepay";
	
	
	/**
	 * The sxbank shipping names share only the getMailingAddress and addMailingAddress suffixes
	 * with base and mall. Modify, delete and set-default use the shorter suffixes
	 * "shipping.modify", "shipping.del" and "shipping.setDefault".
	 */
	public static String sxbankShippingMailingAddressApi = sxbankPrefix+"shipping.getMailingAddress";	
	public static String sxbankAddMailingAddressApi = sxbankPrefix+"shipping.addMailingAddress";
	public static String sxbankShippingModifyApi = sxbankPrefix+"shipping.modify";	
	public static String sxbankShippingDelApi = sxbankPrefix+"shipping.del";
	public static String sxbankShippingSetDefaultApi = sxbankPrefix+"shipping.setDefault";		
   
	/**
	 * Mall invoice names, each joined to the private mall prefix, so "ih.mall.invoice.add" and the
	 * like.
	 */
	public static String mallInvoiceAddApi = mallPrefix+"invoice.add";	
	public static String mallInvoiceDelApi = mallPrefix+"invoice.del";	
	public static String mallInvoiceGetApi = mallPrefix+"invoice.get";
	public static String mallInvoiceDefaultApi = mallPrefix+"invoice.default";	
	public static String mallGoodsTuiguangApi = mallPrefix+"goods.getTuiguang";
	public static String mallGoodsTGFenZuApi = mallPrefix+"goods.getTGFenZu";
	
	
	/**
	 * mall接口名
	 */
	public static String activityListApi="activity.getList";
	/**
	 * From here to orderLogListApi the values are bare "group.method" strings with no "ih." module
	 * prefix. Several repeat suffixes above, for example goodsDetailApi and mallGoodsDetailApi end
	 * in the same "goods.getGoodsDetail".
	 */
	public static String activityDetailApi="activity.getDetail";
	public static String gcategoryTopListApi="gcategory.getTopList";
	public static String gcategoryAllNamesApi="gcategory.getAllNames";
	public static String gcategorySubListApi="gcategory.getSubList";
	public static String orderSaleServiceApi="order.orderSaleService";
	public static String brandCategoryListApi="brand.getCategoryList";
	public static String brandListApi="brand.getList";
	public static String brandAllListApi="brand.getAllList";
	public static String integralUserPointApi="integral.userPoint";
	public static String integralTransferApi="integral.transfer";

	public static String gcategoryBrandListApi="gcategory.getBrandList";
	public static String integralExchangeApi="order.integralExchange";
	public static String goodsListApi="goods.getGoodsList";
	public static String goodsRecommendListApi="goods.getRecommendGoodsList";
	public static String goodsAllListApi="goods.getAllGoodsList";
	public static String searchGoodsApi="search.searchGoods";
	public static String searchGoodsByOrderApi="search.searchGoodsByOrder";
	public static String storeAllGoodsListApi="goods.getStoreAllGoodsList";
	public static String hotSearchListApi="search.getHotSearchList";
	public static String promotionGoodsListApi="goods.getPromotionGoodsList";

	/**
	 * These three goods lookups differ only in the key they take: an id list, several brands or
	 * several categories.
	 */
	public static String goodsByIdListApi="goods.getGoodsByIdList";
	public static String goodsByMultiBrandListApi="goods.getGoodsByMultiBrandList";
	public static String goodsByMultiCateListApi="goods.getGoodsByMultiCateList";

	public static String newGoodsListApi="goods.getNewGoodsList";
	public static String selectOrderGiftApi="order.selectOrderGift";
	public static String goodsForMaterialListApi="goods.getGoodsListForMaterial";
	public static String goodsDetailApi="goods.getGoodsDetail";

	public static String goodsDetailForYooxApi="goods.getGoodsDetailForYoox";
	
	public static String goodsDetailByCodeApi="goods.getGoodsDetailByCodeS";

	public static String designerInfoApi="designer.getInfo";
	public static String storeInfoApi="store.getStoreInfo";
	public static String shippingTraceApi="order.shippingTrace";
	public static String takeOverOrderApi="order.takeOverOrder";
	public static String goodsByGidApi="goods.getGoodsByGid";
	public static String yooxSearchApi="goods.yooxSearch";
	public static String activityTopicApi="activity.getTopic";
	public static String pageCruitalyHomeOneSApi="page.cruitalyHomeOneS";
	public static String pageCruitalyHomeOneApi="page.cruitalyHomeOne";
	public static String brandGroupApi="brand.getGroup";
	public static String remindOrderApi="order.remindOrder";
	public static String deleteOrderApi="order.deleteOrder";
	public static String brandDetailApi="brand.getDetail";
	/**
	 * storeInfoAltApi holds the same text as storeInfoApi, "store.getStoreInfo", as a separate
	 * field.
	 */
	public static String storeInfoAltApi="store.getStoreInfo";

	public static String noticePickListApi="notice.getPickList";
	public static String submitOrderSApi="order.submitOrderS";
	public static String orderListApi="order.getOrderList";
	public static String orderListByTypeApi="order.getOrderListByType";
	public static String orderDetailApi="order.getOrderDetail";
	public static String cancelOrderApi="order.cancelOrder";
	public static String operationAddCollectApi="operation.addCollect";
	public static String operationGetCollectApi="operation.getCollect";
	public static String ationAddLikeApi="ation.addLike";

	/**
	 * The WithGoods names are separate operations from order.getOrderList and
	 * order.getOrderSaleServiceApplyList, not parameters of them.
	 */
	public static String orderListWithGoodsApi="order.getOrderListWithGoods";
	public static String orderSaleServiceListWithGoodsApi="order.getOrderSaleServiceListWithGoods";

	public static String orderSaleServiceApplyListApi="order.getOrderSaleServiceApplyList";
	public static String orderSaleServiceStatusApi="order.getOrderSaleServiceStatus";
	public static String searchNoticeListApi="notice.getSearchNoticeList";

	public static String submitUniteOrderSApi="order.submitUniteOrderS";
	public static String orderLogListApi="order.getOrderLogList";

	/**
	 * 景区票务接口
	 */
	public static String cbsAccountBalanceApi = cbsticketPrefix+"account.getBalance";
	public static String cbsAccountRechargeApi = cbsticketPrefix+"account.recharge";
	public static String cbsAccountHistoryRecordApi = cbsticketPrefix+"account.getHistoryRecord";
	/**
	 * After the cbsticket account names this block switches to the user prefix.
	 * userModifyPasswordAltApi resolves to the same "ih.user.auth.modifyPassword" as
	 * userModifyPasswordApi.
	 */
	public static String userWalletCheckIdApi = userPrefix+"wallet.checkId";
	public static String userWalletRegisterOnlineApi = userPrefix+"wallet.registerOnline";
	public static String userModifyPasswordAltApi = userPrefix+"auth.modifyPassword";
	
	
	/**
	 * 会员储值接口
	 */
	public static String bossDepositPrepaidCardApi = bossPrefix+"deposit.prepaidcard";
	/**
	 * Card operations use the cardcenter prefix and are mixed with boss deposit names. For
	 * example, cardGetBalanceApi resolves to "ih.cardcenter.card.getCardBalance".
	 */
	public static String cardLockOffPasswordApi = cardcenterPrefix+"card.lockOffPassword";
	public static String cardResetPayPwdApi = cardcenterPrefix+"card.resetPayPwd";
	public static String cardCheckPayPasswordApi = cardcenterPrefix+"card.checkPayPassword";
	public static String cardSetOffPasswordApi = cardcenterPrefix+"card.setOffPassword";
	public static String cardGetBalanceApi = cardcenterPrefix+"card.getCardBalance";
	public static String cardGetLogsApi = cardcenterPrefix+"card.getCardLogs";
	public static String cardChangePayPwdApi = cardcenterPrefix+"card.changePayPwd";
	public static String cardGetSmsAuthCodeApi = cardcenterPrefix+"card.getSmsAuthCode";
	public static String cardCheckSmsAuthCodeApi = cardcenterPrefix+"card.checkSmsAuthCode";
	public static String cardCheckUserInfoApi = cardcenterPrefix+"card.checkUserInfo";
	/**
	 * The debit-card suffixes have three parts, so the full names have five parts:
	 * "ih.boss.deposit.debitcard.submit" and "ih.boss.deposit.debitcard.confirm".
	 */
	public static String bossDebitCardSubmitApi = bossPrefix+"deposit.debitcard.submit";
	public static String bossDebitCardConfirmApi = bossPrefix+"deposit.debitcard.confirm";
	public static String cardChangeOffPasswordApi = cardcenterPrefix+"card.changeOffPassword";
	public static String bossDepositUnionpaySubmitApi = bossPrefix+"deposit.unionpay.submit";
	/**
	 * bossUnionpaySubmitAltApi equals bossUnionpaySubmitApi, "ih.boss.unionpay.submit". Compare it
	 * with bossDepositUnionpaySubmitApi, which adds the deposit segment.
	 */
	public static String bossUnionpaySubmitAltApi = bossPrefix+"unionpay.submit";
	
	/**
	 * These two names are written out in full, with the allcmall module inline, because no prefix
	 * constant covers that module.
	 */
	public static String allcmallHomePageApi = "ih.allcmall.clientpage.getHomePage";
	public static String allcmallYooxPageApi = "ih.allcmall.clientpage.getYooxPage";
}
