/*
 * Central table of constants for the app's server API: method names such as "ih.user.auth.login"
 * built from a service prefix plus "group.action", a few identifier strings, a password length
 * bound, a shared mutable session token and a storage path. Nothing here sends requests.
 * LoginApiRequester stamps each callback with the method name it sends, and the callbacks in this
 * package compare that stamp with fields here, so the two sets of names must agree. Fields from
 * the endpoint list onward are static but not final, so any code may reassign them at runtime.
 */
package com.ih.coffee.login;

import android.os.Environment;

public class ApiConstants {

    /**
     * The three identifier strings are static final with literal values, so the compiler copies
     * them into every class that reads them; after changing one, those reading classes must be
     * recompiled too, not just this one.
     */
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    public static final String appSecret = "YOUR_APP_SECRET";

    /**
     * These are the same strings that LoginApiRequester.requestCaptchaGenerate and
     * requestCaptchaCheck pass as literals; editing these fields does not change what those
     * requests send.
     */
    public static final String captchaGenerateApi = "ih.captcha.image.generate";
    public static final String captchaCheckApi = "ih.captcha.image.check";

    /**
     * Service prefixes, each ending in a dot so a "group.action" suffix can be appended directly.
     * The cbsticket and allcmall prefixes are private, so outside code reaches those services only
     * through the composed fields below.
     */
    private static final String cbsTicketApiPrefix = "ih.cbsticket.";
    private static final String allcmallApiPrefix = "ih.allcmall.";
    public static final String sxbankApiPrefix = "ih.sxbank.";
    public static final String airticketApiPrefix = "ih.airticket.";
    public static final String baseApiPrefix = "ih.base.";
    public static final String userApiPrefix = "ih.user.";
    public static final String bossApiPrefix = "ih.boss.";
    public static final String cardcenterApiPrefix = "ih.cardcenter.";

    public static final String appCode = "10002";

    /**
     * Compile-time constant, so it is inlined into every class that reads it, and those classes
     * keep the old value until they are recompiled.
     */
    public static final int passwordMinLength = 9;

    /**
     * Shared mutable global: it starts as the empty string rather than null, and any code may
     * overwrite it. As a plain static field with no volatile or locking, a write on one thread is
     * not guaranteed to be seen by another without other synchronization.
     */
    public static String sessionToken = "";
    public static String placeholderText = "临时写死";
    
    /**
     * Computed once, when ApiConstants is first initialized, from the external storage root. It
     * ends with a slash so a file name can be appended directly: a root of "/sdcard" gives
     * "/sdcard/XFMall/". Reading any member here that is not a compile-time constant, such as
     * sessionToken, triggers that initialization.
     */
    public static final String xfMallDirectory = (Environment.getExternalStorageDirectory().toString() + "/XFMall/");
    

    /**
     * Static nested holder for key names, reachable as ApiConstants.ShareMessageKeys.shareTitleKey
     * without any instance; the three keys share the "showmsg_" stem.
     */
    public static class ShareMessageKeys {
        public static final String shareTitleKey = "showmsg_title";
        public static final String shareMessageKey = "showmsg_message";
        public static final String shareThumbKey = "showmsg_thumb_data";
    }

    /**
     * Each endpoint is a prefix plus "group.action". Because the prefixes are constant variables,
     * each concatenation is folded at compile time: cbsTicketApiPrefix + "base.init" becomes
     * "ih.cbsticket.base.init". The fields themselves are not final, so a runtime reassignment
     * changes what later readers see.
     */
    public static String cbsInitApi = cbsTicketApiPrefix + "base.init";
    public static String cbsCheckVersionApi = cbsTicketApiPrefix + "base.checkVersion";
    public static String cbsSysNoticeApi = cbsTicketApiPrefix + "base.sysNotice";
    /**
     * Air-ticket endpoints are grouped as flight, passenger, contact, order and pay;
     * airticketApiPrefix + "flight.getList" gives "ih.airticket.flight.getList".
     */
    public static String airFlightListApi = airticketApiPrefix + "flight.getList";
    public static String airFlightDetailApi = airticketApiPrefix + "flight.getDetail";
    public static String airFlightInsureApi = airticketApiPrefix + "flight.getInsure";
    public static String airFlightBuyInsureApi = airticketApiPrefix + "flight.buyInsure";
    public static String airFlightBookApi = airticketApiPrefix + "flight.book";
    public static String airShippingFeeApi = airticketApiPrefix + "flight.getShippingFee";
    public static String airPassengerListApi = airticketApiPrefix + "passenger.getList";
    public static String airPassengerAddApi = airticketApiPrefix + "passenger.add";
    public static String airPassengerModifyApi = airticketApiPrefix + "passenger.modify";
    public static String airPassengerDelApi = airticketApiPrefix + "passenger.del";
    public static String airContactListApi = airticketApiPrefix + "contact.getList";
    public static String airContactAddApi = airticketApiPrefix + "contact.add";
    public static String airContactModifyApi = airticketApiPrefix + "contact.modify";
    public static String airContactDelApi = airticketApiPrefix + "contact.del";
    public static String airOrderListApi = airticketApiPrefix + "order.getList";
    public static String airOrderDetailApi = airticketApiPrefix + "order.getDetail";
    public static String airOrderModifyPassengerApi = airticketApiPrefix + "order.modifyPassenger";
    public static String airOrderDelPassengerApi = airticketApiPrefix + "order.delPassenger";
    public static String airOrderModifyPassengerInsureApi = airticketApiPrefix + "order.modifyPassengerInsure";
    public static String airOrderDelPassengerInsureApi = airticketApiPrefix + "order.delPassengerInsure";
    public static String airOrderModifyContactApi = airticketApiPrefix + "order.modifyContact";
    public static String airOrderModifyShippingApi = airticketApiPrefix + "order.modifyShipping";
    public static String airOrderDelApi = airticketApiPrefix + "order.del";
    public static String airPayApi = airticketApiPrefix + "pay.pay";
    /**
     * Ticket information lookups, all in the "info." group of the cbsticket service.
     */
    public static String cbsScenicAreaApi = cbsTicketApiPrefix + "info.getScenicArea";
    public static String cbsScenicAreaPathApi = cbsTicketApiPrefix + "info.getScenicAreaPath";
    public static String cbsPlaceInfoApi = cbsTicketApiPrefix + "info.getPlaceInfo";
    public static String cbsPlaceSiteApi = cbsTicketApiPrefix + "info.getPlaceSite";
    public static String cbsBookingTipApi = cbsTicketApiPrefix + "info.getBookingTip";
    public static String cbsSiteTypeDetailApi = cbsTicketApiPrefix + "info.getSiteTypeDetail";
    public static String cbsOtherPlaceInfoApi = cbsTicketApiPrefix + "info.getOtherPlaceInfo";
    public static String cbsTicketInfoApi = cbsTicketApiPrefix + "info.getTicketInfo";
    public static String cbsOrderSubmitApi = cbsTicketApiPrefix + "order.submit";
    public static String cbsOrderDetailApi = cbsTicketApiPrefix + "order.getDetail";
    public static String cbsUserOrdersApi = cbsTicketApiPrefix + "user.getOrders";
    public static String cbsUserTicketsApi = cbsTicketApiPrefix + "user.getTickets";
    public static String cbsUserTicketsRefundApi = cbsTicketApiPrefix + "user.getTicketsForRefund";
    public static String cbsRefundApi = cbsTicketApiPrefix + "user.refund";
    /**
     * Its value, "ih.boss.unionpay.submit", is the same string as bossUnionpayApi further down, so
     * String.equals treats the two as one method.
     */
    public static String bossUnionpaySubmitApi = bossApiPrefix + "unionpay.submit";
    public static String cbsPromotionPayApi = cbsTicketApiPrefix + "promotion.pay";
    public static String cbsOrderCancelApi = cbsTicketApiPrefix + "order.cancel";
    /**
     * User auth endpoints. ForgetPasswordCallback and RegisterCheckSmsCallback2 test
     * userSmsAuthCodeApi, userCheckSmsAuthCodeApi, userSetPasswordApi and userRegisterApi with
     * equals, so a response is handled only when the method stamped on the callback is exactly one
     * of these strings, for example "ih.user.auth.getSmsAuthCode".
     */
    public static String userRegisterApi = userApiPrefix + "auth.register";
    public static String userLoginApi = userApiPrefix + "auth.login";
    public static String userTokenAuthApi = userApiPrefix + "auth.tokenAuth";
    public static String userLogoutApi = userApiPrefix + "auth.logout";
    public static String userModifyPasswordApi = userApiPrefix + "auth.modifyPassword";
    public static String userSmsAuthCodeApi = userApiPrefix + "auth.getSmsAuthCode";
    public static String userCheckSmsAuthCodeApi = userApiPrefix + "auth.checkSmsAuthCode";
    public static String userSetPasswordApi = userApiPrefix + "auth.setPassword";
    public static String cbsPollingTicketStatusApi = cbsTicketApiPrefix + "user.pollingTicketStatus";
    public static String cbsPlaceSiteSoundApi = cbsTicketApiPrefix + "info.getPlaceSiteWithSound";
    public static String userSetProfileApi = userApiPrefix + "auth.setProfile";
    public static String userGetProfileApi = userApiPrefix + "auth.getProfile";
    public static String userGetProfilesApi = userApiPrefix + "auth.getProfiles";
    /**
     * The base service has its own init and checkVersion, separate from the cbsticket ones above.
     * The strings differ in prefix and group, so they name different methods.
     */
    public static String baseSysInitApi = baseApiPrefix + "sys.init";
    public static String baseSysCheckVersionApi = baseApiPrefix + "sys.checkVersion";
    public static String baseSysSessionApi = baseApiPrefix + "sys.session";
    /**
     * Mall catalogue, goods, order and operation endpoints under "ih.allcmall."; many of them have
     * a twin with the same suffix in the unprefixed block below.
     */
    public static String allcmallTopCategoryApi = allcmallApiPrefix + "gcategory.getTopList";
    public static String allcmallSubCategoryApi = allcmallApiPrefix + "gcategory.getSubList";
    public static String allcmallBrandCategoryApi = allcmallApiPrefix + "brand.getCategoryList";
    public static String allcmallBrandListApi = allcmallApiPrefix + "brand.getList";
    public static String allcmallGoodsListApi = allcmallApiPrefix + "goods.getGoodsList";
    public static String allcmallGoodsByIdListApi = allcmallApiPrefix + "goods.getGoodsByIdList";
    public static String allcmallGoodsApi = allcmallApiPrefix + "goods.getGoods";
    public static String allcmallGoodsDetailApi = allcmallApiPrefix + "goods.getGoodsDetail";
    public static String allcmallDesignerInfoApi = allcmallApiPrefix + "designer.getInfo";
    public static String allcmallSubmitOrderApi = allcmallApiPrefix + "order.submitOrder";
    public static String allcmallOrderListApi = allcmallApiPrefix + "order.getOrderList";
    public static String allcmallOrderListByTypeApi = allcmallApiPrefix + "order.getOrderListByType";
    public static String allcmallOrderDetailApi = allcmallApiPrefix + "order.getOrderDetail";
    public static String allcmallCancelOrderApi = allcmallApiPrefix + "order.cancelOrder";
    public static String allcmallAddCollectApi = allcmallApiPrefix + "operation.addCollect";
    public static String allcmallGetCollectApi = allcmallApiPrefix + "operation.getCollect";
    public static String allcmallAddLikeApi = allcmallApiPrefix + "ation.addLike";

    /**
     * Shipping addresses come in base and allcmall pairs with identical suffixes, for example
     * "ih.base.shipping.getMailingAddress" versus "ih.allcmall.shipping.getMailingAddress"; only
     * the prefix selects the service.
     */
    public static String baseMailingAddressApi = baseApiPrefix + "shipping.getMailingAddress";
    public static String allcmallMailingAddressApi = allcmallApiPrefix + "shipping.getMailingAddress";
    public static String baseAddMailingAddressApi = baseApiPrefix + "shipping.addMailingAddress";
    public static String allcmallAddMailingAddressApi = allcmallApiPrefix + "shipping.addMailingAddress";
    public static String baseModifyMailingAddressApi = baseApiPrefix + "shipping.modifyMailingAddress";
    public static String allcmallModifyMailingAddressApi = allcmallApiPrefix + "shipping.modifyMailingAddress";
    public static String baseDelMailingAddressApi = baseApiPrefix + "shipping.delMailingAddress";
    public static String allcmallDelMailingAddressApi = allcmallApiPrefix + "shipping.delMailingAddress";
    public static String baseSetDefaultMailingAddressApi = baseApiPrefix + "shipping.setDefaultMailingAddress";
    public static String allcmallSetDefaultMailingAddressApi = allcmallApiPrefix + "shipping.setDefaultMailingAddress";

    /**
     * Invoice endpoints in the base service. The allcmall set further down has add, del, get and
     * default, but no modify or getCategory.
     */
    public static String baseInvoiceDefaultApi = baseApiPrefix + "invoice.default";
    public static String baseInvoiceGetApi = baseApiPrefix + "invoice.get";
    public static String baseInvoiceModifyApi = baseApiPrefix + "invoice.modify";
    public static String baseInvoiceAddApi = baseApiPrefix + "invoice.add";
    public static String baseInvoiceDelApi = baseApiPrefix + "invoice.del";
    public static String baseInvoiceCategoryApi = baseApiPrefix + "invoice.getCategory";

    /**
     * Province, city and district lookups, again paired by base and allcmall prefix with matching
     * suffixes.
     */
    public static String baseProvinceListApi = baseApiPrefix + "area.getProvinceList";
    public static String allcmallProvinceListApi = allcmallApiPrefix + "area.getProvinceList";
    public static String baseCityListApi = baseApiPrefix + "area.getCityList";
    public static String allcmallCityListApi = allcmallApiPrefix + "area.getCityList";
    public static String baseDistrictListApi = baseApiPrefix + "area.getDistrictList";
    public static String allcmallDistrictListApi = allcmallApiPrefix + "area.getDistrictList";
    /**
     * Two boss calls share the "ih.boss.smtpay." stem: submit here and balancepay two lines below.
     */
    public static String bossSmtpaySubmitApi = bossApiPrefix + "smtpay.submit";
    public static String allcmallPaymentOrderInfoApi = allcmallApiPrefix + "payment.getOrderInfo";
    public static String bossSmtpayBalancePayApi = bossApiPrefix + "smtpay.balancepay";
    /**
     * The sxbank shipping calls use shorter suffixes (modify, del, setDefault) than the base and
     * allcmall ones (modifyMailingAddress and so on), so a suffix cannot simply be reused across
     * these prefixes.
     */
    public static String sxbankMailingAddressApi = sxbankApiPrefix + "shipping.getMailingAddress";
    public static String sxbankAddMailingAddressApi = sxbankApiPrefix + "shipping.addMailingAddress";
    public static String sxbankShippingModifyApi = sxbankApiPrefix + "shipping.modify";
    public static String sxbankShippingDelApi = sxbankApiPrefix + "shipping.del";
    public static String sxbankShippingSetDefaultApi = sxbankApiPrefix + "shipping.setDefault";
    public static String allcmallInvoiceAddApi = allcmallApiPrefix + "invoice.add";
    public static String allcmallInvoiceDelApi = allcmallApiPrefix + "invoice.del";
    public static String allcmallInvoiceGetApi = allcmallApiPrefix + "invoice.get";
    public static String allcmallInvoiceDefaultApi = allcmallApiPrefix + "invoice.default";
    public static String allcmallTuiguangApi = allcmallApiPrefix + "goods.getTuiguang";
    public static String allcmallTGFenZuApi = allcmallApiPrefix + "goods.getTGFenZu";
    
    /**
     * These names carry no service prefix and are bare "group.action" strings, such as
     * "goods.getGoodsList". Each equals the suffix of a matching allcmall field, but never its
     * full string.
     */
    public static String legacyActivityListApi = "activity.getList";
    public static String legacyActivityDetailApi = "activity.getDetail";
    public static String legacyTopCategoryApi = "gcategory.getTopList";
    public static String legacyAllCategoryNamesApi = "gcategory.getAllNames";
    public static String legacySubCategoryApi = "gcategory.getSubList";
    public static String legacyBrandCategoryApi = "brand.getCategoryList";
    public static String legacyBrandListApi = "brand.getList";
    public static String legacyGoodsListApi = "goods.getGoodsList";
    public static String legacyRecommendGoodsApi = "goods.getRecommendGoodsList";
    public static String legacySearchGoodsApi = "search.searchGoods";
    public static String legacyStoreGoodsListApi = "goods.getStoreAllGoodsList";
    public static String legacyHotSearchApi = "search.getHotSearchList";
    public static String legacyGoodsByIdListApi = "goods.getGoodsByIdList";
    public static String legacyGoodsDetailApi = "goods.getGoodsDetail";
    public static String legacyGoodsDetailByCodeApi = "goods.getGoodsDetailByCode";
    public static String legacyDesignerInfoApi = "designer.getInfo";
    public static String legacyStoreInfoApi = "store.getStoreInfo";
    public static String legacyShippingTraceApi = "order.shippingTrace";
    public static String legacyTakeOverOrderApi = "order.takeOverOrder";
    public static String legacySubmitOrderApi = "order.submitOrderS";
    public static String legacyOrderListApi = "order.getOrderList";
    public static String legacyOrderListByTypeApi = "order.getOrderListByType";
    public static String legacyOrderDetailApi = "order.getOrderDetail";
    public static String legacyCancelOrderApi = "order.cancelOrder";
    public static String legacyAddCollectApi = "operation.addCollect";
    public static String legacyGetCollectApi = "operation.getCollect";
    public static String legacyAddLikeApi = "ation.addLike";

    // 余额查询
    public static String cbsAccountBalanceApi = cbsTicketApiPrefix + "account.getBalance";
    // 余额充值
    public static String cbsAccountRechargeApi = cbsTicketApiPrefix + "account.recharge";
    // 余额充值及消费历史记录查询
    public static String cbsAccountHistoryApi = cbsTicketApiPrefix + "account.getHistoryRecord";

    /**
     * Wallet calls sit under the user prefix; walletModifyPasswordApi holds the same string as
     * userModifyPasswordApi, "ih.user.auth.modifyPassword".
     */
    public static String walletCheckIdApi = userApiPrefix + "wallet.checkId";
    public static String walletRegisterOnlineApi = userApiPrefix + "wallet.registerOnline";
    public static String walletModifyPasswordApi = userApiPrefix + "auth.modifyPassword";
    public static String bossPrepaidCardApi = bossApiPrefix + "deposit.prepaidcard";

    /**
     * Card-centre calls, all under "ih.cardcenter.card.". The pay password and the off password
     * each have their own set of calls for setting, changing or resetting, and checking.
     */
    public static String cardLockOffPasswordApi = cardcenterApiPrefix + "card.lockOffPassword";
    public static String cardResetPayPwdApi = cardcenterApiPrefix + "card.resetPayPwd";
    public static String cardCheckPayPasswordApi = cardcenterApiPrefix + "card.checkPayPassword";
    public static String cardSetOffPasswordApi = cardcenterApiPrefix + "card.setOffPassword";
    public static String cardBalanceApi = cardcenterApiPrefix + "card.getCardBalance";
    public static String cardLogsApi = cardcenterApiPrefix + "card.getCardLogs";
    public static String cardChangePayPwdApi = cardcenterApiPrefix + "card.changePayPwd";
    public static String cardSmsAuthCodeApi = cardcenterApiPrefix + "card.getSmsAuthCode";
    public static String cardCheckSmsAuthCodeApi = cardcenterApiPrefix + "card.checkSmsAuthCode";
    public static String cardCheckUserInfoApi = cardcenterApiPrefix + "card.checkUserInfo";

    /**
     * Deposit calls in the boss service; the debit card has both a submit and a confirm method,
     * while unionpay has a single submit.
     */
    public static String bossDebitCardSubmitApi = bossApiPrefix + "deposit.debitcard.submit";
    public static String bossDebitCardConfirmApi = bossApiPrefix + "deposit.debitcard.confirm";
    public static String cardChangeOffPasswordApi = cardcenterApiPrefix + "card.changeOffPassword";
    public static String bossDepositUnionpaySubmitApi = bossApiPrefix + "deposit.unionpay.submit";

    /**
     * Holds the same value as bossUnionpaySubmitApi, so each matches the other with equals.
     */
    public static  String  bossUnionpayApi =bossApiPrefix+"unionpay.submit";

    /**
     * Written as one full literal instead of prefix plus suffix, so a change to a prefix constant
     * does not affect it.
     */
    public static String  xdiningOffpayApi = "ih.xdining.payment.offpay";

}
