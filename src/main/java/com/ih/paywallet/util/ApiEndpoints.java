/*
 * Holds shared settings, two local image directory paths and a large set of dotted method-name
 * strings. Most names join a service prefix ending in a dot with a "module.method" suffix, so
 * CBSTICKET_PREFIX + "base.init" gives "ih.cbsticket.base.init". The prefixes and the first three
 * settings are static final literals that the compiler inlines into callers. Most endpoint names
 * are non-final statics that any code can reassign at runtime. The directory paths are computed
 * from the external storage root once, when the class is first loaded. Some fields hold exactly
 * the same text under different names.
 */
package com.ih.paywallet.util;

import android.os.Environment;

/**
 * 常量配置类
 */
public class ApiEndpoints {

	/*******************  配置项  ********************/
	public static final String PLATFORM_CODE = "10002";
	/**
	 * Compile-time constant: javac copies the literal "1" into every class that reads it, so a new
	 * value only takes effect in callers recompiled against it. Being a String, compare it with
	 * equals.
	 */
	public static final String DEFAULT_FLAG = "1";
	/**
	 * Compile-time int constant with value 9, inlined at each use site in the same way, so
	 * changing it also means recompiling the classes that read it.
	 */
	public static final int DEFAULT_LIMIT = 9;
	/**
	 * Non-final static: one value for the whole process, starting as an empty string. Any class
	 * can assign it, and readers see whatever was stored last. Nothing in this class persists it,
	 * so it starts empty again after the process restarts.
	 */
	public static String sessionToken = "";
	/** 占位字符串 */
	public static String placeholderValue = "临时写死";
	/** 本地图片保存地址(默认) */
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().toString() + "/CBSwallet/img/";
	/** 本地图片保存地址(钱包) */
	public static final String CBS_BANK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CBSbank";


	/*******************  接口服务域名前缀  ********************/
	public static final String SXBANK_PREFIX ="ih.sxbank.";
	/**
	 * Like the other prefixes, the literal ends in a dot, so appending a "module.method" suffix
	 * forms a complete dotted name with no separator of its own. Dropping the dot would fuse the
	 * two parts.
	 */
	public static final String XDINING_PREFIX ="ih.xdining.";
	/**
	 * Only XD_PAYMENT_PAYMENT is built from this prefix. The XD_* names just below spell
	 * "xd.for_user." out in full, so editing this prefix alone would leave them unchanged.
	 */
	public static final String XD_FOR_USER_PREFIX ="xd.for_user.";
	/**
	 * Every AIRTICKET_* name appends to it: AIRTICKET_PREFIX + "flight.getList" yields
	 * "ih.airticket.flight.getList", and the payment call becomes "ih.airticket.pay.pay".
	 */
	public static final String AIRTICKET_PREFIX = "ih.airticket.";
	/**
	 * Private, so only this class can build names on it; other code must use the CMALL_* fields,
	 * whose initial values are set when the class is initialised.
	 */
	private static final String CMALL_PREFIX = "ih.cmall.";
	/**
	 * Base of the EBP_QUERY_* and EBP_PAY_* names, e.g. "ih.ebp.query.getProductList".
	 */
	public static final String EBP_PREFIX="ih.ebp.";
	/**
	 * Spelled out whole; it equals XDINING_PREFIX + "user.level", so both forms give the same
	 * string.
	 */
	public static final String XDINING_USER_LEVEL = "ih.xdining.user.level";//用户等级接口
	/**
	 * Unlike most endpoint names here, this one is final and a pure literal, so it can't be
	 * reassigned and is inlined into callers at compile time.
	 */
	public static final String XD_PAYMENT_RECHARGE="xd.for_user.payment.recharge";//充值接口
	/**
	 * Same text as XD_PAYMENT_RECHARGE with "NM" appended to the method part, so the two are
	 * distinct names and never equal.
	 */
	public static final String XD_PAYMENT_RECHARGE_NM="xd.for_user.payment.rechargeNM";
	/**
	 * The card recharge pair follows the same pattern: "xd.for_user.payment.rechargeCard" and its
	 * NM form below.
	 */
	public static final String XD_PAYMENT_RECHARGE_CARD="xd.for_user.payment.rechargeCard";//卡充值接口
	/**
	 * NM form of the card recharge name, again a final literal carrying the full prefix text.
	 */
	public static final String XD_PAYMENT_RECHARGE_CARD_NM="xd.for_user.payment.rechargeCardNM";
	/**
	 * The coupon and order names share the literal "xd.for_user." text with the payment names
	 * above. The coupon method parts are canUseList, use and back.
	 */
	public static final String XD_COUPON_CAN_USE_LIST ="xd.for_user.coupon.canUseList";
	/**
	 * Final literal "xd.for_user.coupon.use". Like its neighbours it is inlined, so callers
	 * compiled against an old value keep that value until rebuilt.
	 */
	public static final String XD_COUPON_USE="xd.for_user.coupon.use";
	/**
	 * The only name in this group whose module part is "order". It is still a full literal, not
	 * built from XD_FOR_USER_PREFIX.
	 */
	public static final String XD_ORDER_DISCOUNT="xd.for_user.order.discount";
	/**
	 * Final literal "xd.for_user.coupon.back", the last of the spelled-out XD_* names.
	 */
	public static final String XD_COUPON_BACK = "xd.for_user.coupon.back";
	

	/**
	 * Private prefix for the ticketing names: the base, info, order, user, promotion and account
	 * calls all append to "ih.cbsticket.".
	 */
	private static final String CBSTICKET_PREFIX = "ih.cbsticket.";
	/**
	 * Private and distinct from CMALL_PREFIX. Many MALL_* and CMALL_* fields share a suffix, e.g.
	 * "ih.mall.order.submitOrder" and "ih.cmall.order.submitOrder", so choosing the field chooses
	 * the prefix.
	 */
	private static final String MALL_PREFIX = "ih.mall.";

	/**
	 * Prefix for the shipping, invoice, area and sys.init names. Several of these have a MALL_* or
	 * SXBANK_* field with a similar suffix under a different prefix.
	 */
	public static final String BASE_PREFIX = "ih.base.";
	/**
	 * Prefix for the auth.* and wallet.* names, e.g. USER_PREFIX + "auth.login" gives
	 * "ih.user.auth.login".
	 */
	public static final String USER_PREFIX = "ih.user.";
	/**
	 * Prefix for the payment, deposit, bill, transfer and related names, including every ms_*
	 * submit and pay pair.
	 */
	public static final String BOSS_PREFIX = "ih.boss.";
	/**
	 * Prefix for every card.* name, such as "ih.cardcenter.card.getCardBalance".
	 */
	public static final String CARDCENTER_PREFIX = "ih.cardcenter.";

	/** 初始化 */
	public static String CBSTICKET_BASE_INIT = CBSTICKET_PREFIX + "base.init";
	/** 检查版本 */
	public static String CBSTICKET_BASE_CHECK_VERSION = CBSTICKET_PREFIX + "base.checkVersion";
	/** 系统公告 */
	public static String CBSTICKET_BASE_SYS_NOTICE = CBSTICKET_PREFIX + "base.sysNotice";

	/* **********************  机票模块  ********************* */
	/** 航班搜索.获取可预订航班列表 */
	public static String AIRTICKET_FLIGHT_GET_LIST = AIRTICKET_PREFIX
			+ "flight.getList";
	/** 航班搜索.获取可预订航班详细 */
	public static String AIRTICKET_FLIGHT_GET_DETAIL = AIRTICKET_PREFIX
			+ "flight.getDetail";
	/** 航班搜索.获取航班保险费用 */
	public static String AIRTICKET_FLIGHT_GET_INSURE = AIRTICKET_PREFIX
			+ "flight.getInsure";
	/** 航班搜索.购买保险 */
	public static String AIRTICKET_FLIGHT_BUY_INSURE = AIRTICKET_PREFIX
			+ "flight.buyInsure";
	/** 航班搜索.创建订单 */
	public static String AIRTICKET_FLIGHT_BOOK = AIRTICKET_PREFIX
			+ "flight.book";
	/** 航班搜索.获取配送费用 */
	public static String AIRTICKET_FLIGHT_GET_SHIPPING_FEE = AIRTICKET_PREFIX
			+ "flight.getShippingFee";

	/** 机票 常用旅客.获取列表 */
	public static String AIRTICKET_PASSENGER_GET_LIST = AIRTICKET_PREFIX
			+ "passenger.getList";
	/** 机票 常用旅客.添加 */
	public static String AIRTICKET_PASSENGER_ADD = AIRTICKET_PREFIX
			+ "passenger.add";
	/** 机票 常用旅客.修改 */
	public static String AIRTICKET_PASSENGER_MODIFY = AIRTICKET_PREFIX
			+ "passenger.modify";
	/** 机票 常用旅客.删除 */
	public static String AIRTICKET_PASSENGER_DELETE = AIRTICKET_PREFIX
			+ "passenger.del";

	/** 机票 常用联系人.获取列表 */
	public static String AIRTICKET_CONTACT_GET_LIST = AIRTICKET_PREFIX
			+ "contact.getList";
	/** 机票 常用联系人.添加 */
	public static String AIRTICKET_CONTACT_ADD = AIRTICKET_PREFIX + "contact.add";
	/** 机票 常用联系人.修改 */
	public static String AIRTICKET_CONTACT_MODIFY = AIRTICKET_PREFIX
			+ "contact.modify";
	/** 机票 常用联系人.删除 */
	public static String AIRTICKET_CONTACT_DELETE = AIRTICKET_PREFIX
			+ "contact.del";

	/** 机票 订单管理.获取用户机票订单列表 */
	public static String AIRTICKET_ORDER_GET_LIST = AIRTICKET_PREFIX
			+ "order.getList";
	/** 机票 订单管理.获取用户机票订单详细 */
	public static String AIRTICKET_ORDER_GET_DETAIL = AIRTICKET_PREFIX
			+ "order.getDetail";
	/** 机票 订单管理.修改订单内的乘机人信息 */
	public static String AIRTICKET_ORDER_MODIFY_PASSENGER = AIRTICKET_PREFIX
			+ "order.modifyPassenger";
	/** 机票 订单管理.删除订单内的乘机人信息 */
	public static String AIRTICKET_ORDER_DELETE_PASSENGER = AIRTICKET_PREFIX
			+ "order.delPassenger";
	/** 机票 订单管理.修改订单内的乘机人保险信息 */
	public static String AIRTICKET_ORDER_MODIFY_PASSENGER_INSURE = AIRTICKET_PREFIX
			+ "order.modifyPassengerInsure";
	/** 机票 订单管理.删除订单内的乘机人保险信息 */
	public static String AIRTICKET_ORDER_DELETE_PASSENGER_INSURE = AIRTICKET_PREFIX
			+ "order.delPassengerInsure";
	/** 机票 订单管理.修改订单内的联系人信息 */
	public static String AIRTICKET_ORDER_MODIFY_CONTACT = AIRTICKET_PREFIX
			+ "order.modifyContact";
	/** 机票 订单管理.修改订单内的配送信息 */
	public static String AIRTICKET_ORDER_MODIFY_SHIPPING = AIRTICKET_PREFIX
			+ "order.modifyShipping";
	/** 机票 订单管理.删除机票订单 */
	public static String AIRTICKET_ORDER_DELETE = AIRTICKET_PREFIX
			+ "order.del";
	/** 机票 支付统一接口 */
	public static String AIRTICKET_PAY = AIRTICKET_PREFIX + "pay.pay";
	
	/**获取景区信息*/
	public static String CBSTICKET_INFO_GET_SCENIC_AREA = CBSTICKET_PREFIX + "info.getScenicArea";
	/**获取景区路径信息*/
	public static String CBSTICKET_INFO_GET_SCENIC_AREA_PATH = CBSTICKET_PREFIX + "info.getScenicAreaPath";
	/**获取场馆信息*/
	public static String CBSTICKET_INFO_GET_PLACE_INFO = CBSTICKET_PREFIX + "info.getPlaceInfo";
	/**获取场馆场次信息*/
	public static String CBSTICKET_INFO_GET_PLACE_SITE = CBSTICKET_PREFIX + "info.getPlaceSite";
	/**获取预订说明*/
	public static String CBSTICKET_INFO_GET_BOOKING_TIP = CBSTICKET_PREFIX + "info.getBookingTip";
	/**获取场次类型说明信息*/
	public static String CBSTICKET_INFO_GET_SITE_TYPE_DETAIL = CBSTICKET_PREFIX + "info.getSiteTypeDetail";
	/**获取其他场馆信息*/
	public static String CBSTICKET_INFO_GET_OTHER_PLACE_INFO = CBSTICKET_PREFIX + "info.getOtherPlaceInfo";
	/**获取票信息*/
	public static String CBSTICKET_INFO_GET_TICKET_INFO = CBSTICKET_PREFIX + "info.getTicketInfo";


	/**提交订单*/
	public static String CBSTICKET_ORDER_SUBMIT = CBSTICKET_PREFIX + "order.submit";
	/**获取订单详情*/
	public static String CBSTICKET_ORDER_GET_DETAIL = CBSTICKET_PREFIX + "order.getDetail";

	/**获取用户的所有订单信息*/
	public static String CBSTICKET_USER_GET_ORDERS = CBSTICKET_PREFIX + "user.getOrders";
	/**获取用户的票信息*/
	public static String CBSTICKET_USER_GET_TICKETS = CBSTICKET_PREFIX + "user.getTickets";
	/**获取用户可退票的票列表*/
	public static String CBSTICKET_USER_GET_TICKETS_FOR_REFUND = CBSTICKET_PREFIX + "user.getTicketsForRefund";
	/**退票*/
	public static String CBSTICKET_USER_REFUND = CBSTICKET_PREFIX + "user.refund";
	/**银联支付*/
	public static String BOSS_UNIONPAY_SUBMIT = BOSS_PREFIX + "unionpay.submit";
	/**促销支付*/
	public static String CBSTICKET_PROMOTION_PAY = CBSTICKET_PREFIX + "promotion.pay";
	/**取消订单*/
	public static String CBSTICKET_ORDER_CANCEL = CBSTICKET_PREFIX + "order.cancel";




	/**请求系统注册*/
	public static String USER_AUTH_REGISTER = USER_PREFIX + "auth.register";
	/**系统请求登录验证*/
	public static String USER_AUTH_LOGIN = USER_PREFIX + "auth.login";

	//token验证
	public static String USER_AUTH_TOKEN_AUTH = USER_PREFIX + "auth.tokenAuth";
	//安全退出
	public static String USER_AUTH_LOGOUT = USER_PREFIX + "auth.logout";

	//密码修改
	public static String USER_AUTH_MODIFY_PASSWORD = USER_PREFIX + "auth.modifyPassword";

	//获取短信验证码
	public static String USER_AUTH_GET_SMS_AUTH_CODE = USER_PREFIX + "auth.getSmsAuthCode";
	//短信验证码匹配验证
	public static String USER_AUTH_CHECK_SMS_AUTH_CODE = USER_PREFIX + "auth.checkSmsAuthCode";
	//设置新密码
	public static String USER_AUTH_SET_PASSWORD = USER_PREFIX + "auth.setPassword";
	//轮询票状态
	public static String CBSTICKET_USER_POLLING_TICKET_STATUS = CBSTICKET_PREFIX + "user.pollingTicketStatus";
	//获取带语音的场馆场次信息
	public static String CBSTICKET_INFO_GET_PLACE_SITE_WITH_SOUND = CBSTICKET_PREFIX + "info.getPlaceSiteWithSound";
	//用户设置个人信息
	public static String USER_AUTH_SET_PROFILE = USER_PREFIX + "auth.setProfile";
	//用户查看个人信息
	public static String USER_AUTH_GET_PROFILE = USER_PREFIX + "auth.getProfile";
	//获取用户信息列表
	public static String USER_AUTH_GET_PROFILES = USER_PREFIX + "auth.getProfiles";


	/**客户端与服务器端进行初始化交换信息*/
	public static String BASE_SYS_INIT = BASE_PREFIX + "sys.init";
	/**
	 * Holds exactly the same text as BASE_SYS_INIT, "ih.base.sys.init", so equals between them is
	 * true. Both are non-final, so reassigning one leaves the other unchanged.
	 */
	public static String BASE_SYS_INIT_ALT = BASE_PREFIX + "sys.init";
	/* **********************  商品数据模块  ********************* */
	/** 商品分类.获取一级分类 */
	public static String MALL_GCATEGORY_GET_TOP_LIST = MALL_PREFIX
			+ "gcategory.getTopList";
	/** 商品分类.获取二级分类 */
	public static String MALL_GCATEGORY_GET_SUB_LIST = MALL_PREFIX
			+ "gcategory.getSubList";

	/** 品牌馆.获取分类列表 */
	public static String MALL_BRAND_GET_CATEGORY_LIST = MALL_PREFIX
			+ "brand.getCategoryList";
	/** 品牌馆.获取品牌列表 */
	public static String MALL_BRAND_GET_LIST = MALL_PREFIX + "brand.getList";

	/** 商品.获取商品列表 */
	public static String MALL_GOODS_GET_GOODS_LIST = MALL_PREFIX
			+ "goods.getGoodsList";
	/** 商品.根据id列表批量获取商品 */
	public static String MALL_GOODS_GET_BY_ID_LIST = MALL_PREFIX
			+ "goods.getGoodsByIdList";
	/** 商品.获取单个商品 */
	public static String MALL_GOODS_GET_GOODS = MALL_PREFIX + "goods.getGoods";
	/** 商品.商品详细 */
	public static String MALL_GOODS_GET_DETAIL = MALL_PREFIX
			+ "goods.getGoodsDetail";
	/**获取推广商品*/
	public static String MALL_GOODS_GET_TUIGUANG = MALL_PREFIX
			+ "goods.getTuiguang";
	/** 设计师信息.获取单个设计师的信息 */
	public static String MALL_DESIGNER_GET_INFO = MALL_PREFIX
			+ "designer.getInfo";
	
	/*************************** 订单管理  ***************************************/
	/** 订单管理.提交订单 */
	public static String MALL_ORDER_SUBMIT = MALL_PREFIX + "order.submitOrder";
	/** 订单管理.分页获取用户商城订单列表 */
	public static String MALL_ORDER_GET_LIST = MALL_PREFIX
			+ "order.getOrderList";
	/** 订单管理.按类型分页获取用户商城订单列表 */
	public static String MALL_ORDER_GET_LIST_BY_TYPE = MALL_PREFIX
			+ "order.getOrderListByType";
	/** 订单管理.获取订单明细 */
	public static String MALL_ORDER_GET_DETAIL = MALL_PREFIX
			+ "order.getOrderDetail";
	/** 订单管理.取消订单 */
	public static String MALL_ORDER_CANCEL = MALL_PREFIX + "order.cancelOrder";

	/** 其他操作.添加收藏夹 */
	public static String MALL_OPERATION_ADD_COLLECT = MALL_PREFIX
			+ "operation.addCollect";
	/** 其他操作.获得用户收藏夹列表 */
	public static String MALL_OPERATION_GET_COLLECT = MALL_PREFIX
			+ "operation.getCollect";
	
	/** 点赞功能 */
	public static String MALL_ADD_LIKE = MALL_PREFIX
			+ "ation.addLike";
	
	/** 邮寄地址.获取列表 */
	public static String BASE_SHIPPING_GET_MAILING_ADDRESS = BASE_PREFIX + "shipping.getMailingAddress";
	/**
	 * Has no Javadoc of its own and differs from the BASE_ field above only by prefix:
	 * "ih.mall.shipping.getMailingAddress" versus "ih.base.shipping.getMailingAddress".
	 */
	public static String MALL_SHIPPING_GET_MAILING_ADDRESS = MALL_PREFIX
			+ "shipping.getMailingAddress";

	/** 邮寄地址.添加 */
	public static String BASE_SHIPPING_ADD_MAILING_ADDRESS = BASE_PREFIX + "shipping.addMailingAddress";
	/**
	 * Mall counterpart of the add call, "ih.mall.shipping.addMailingAddress". The SXBANK_ add name
	 * further down uses this same suffix under "ih.sxbank.".
	 */
	public static String MALL_SHIPPING_ADD_MAILING_ADDRESS = MALL_PREFIX
			+ "shipping.addMailingAddress";

	/** 邮寄地址.修改 */
	public static String BASE_SHIPPING_MODIFY_MAILING_ADDRESS = BASE_PREFIX + "shipping.modifyMailingAddress";
	/**
	 * Mall counterpart, "ih.mall.shipping.modifyMailingAddress". The SXBANK_ modify name uses the
	 * shorter suffix "shipping.modify", so these names cannot be swapped by changing the prefix
	 * alone.
	 */
	public static String MALL_SHIPPING_MODIFY_MAILING_ADDRESS = MALL_PREFIX
			+ "shipping.modifyMailingAddress";

	/** 邮寄地址.删除 */
	public static String BASE_SHIPPING_DELETE_MAILING_ADDRESS = BASE_PREFIX + "shipping.delMailingAddress";
	/**
	 * Mall delete, "ih.mall.shipping.delMailingAddress". The SXBANK_ delete name ends in
	 * "shipping.del" instead.
	 */
	public static String MALL_SHIPPING_DELETE_MAILING_ADDRESS = MALL_PREFIX
			+ "shipping.delMailingAddress";

	/** 邮寄地址.设置为默认地址 */
	public static String BASE_SHIPPING_SET_DEFAULT_MAILING_ADDRESS = BASE_PREFIX
			+ "shipping.setDefaultMailingAddress";
	/**
	 * Mall counterpart, "ih.mall.shipping.setDefaultMailingAddress". The SXBANK_ version uses
	 * "shipping.setDefault".
	 */
	public static String MALL_SHIPPING_SET_DEFAULT_MAILING_ADDRESS = MALL_PREFIX
			+ "shipping.setDefaultMailingAddress";

	/** 发票.默认 */
	public static String BASE_INVOICE_DEFAULT = BASE_PREFIX + "invoice.default";
	/** 发票.获取列表 */
	public static String BASE_INVOICE_GET = BASE_PREFIX + "invoice.get";

	/** 发票.修改 */
	public static String BASE_INVOICE_MODIFY = BASE_PREFIX + "invoice.modify";
	/** 发票.添加*/
	public static String BASE_INVOICE_ADD = BASE_PREFIX + "invoice.add";

	/** 发票.删除*/
	public static String BASE_INVOICE_DELETE = BASE_PREFIX + "invoice.del";
	

	/* **********************  地区模块  ********************* */
	/** 地区.获取省级行政区列表 */
	public static String BASE_AREA_GET_PROVINCE_LIST = BASE_PREFIX
			+ "area.getProvinceList";
	/**
	 * Area lookups exist under both prefixes with identical suffixes; this one is
	 * "ih.mall.area.getProvinceList".
	 */
	public static String MALL_AREA_GET_PROVINCE_LIST = MALL_PREFIX
			+ "area.getProvinceList";
	/** 地区.获取地级行政区列表 */
	public static String BASE_AREA_GET_CITY_LIST = BASE_PREFIX
			+ "area.getCityList";
	/**
	 * Mall city list, "ih.mall.area.getCityList", beside the base one above.
	 */
	public static String MALL_AREA_GET_CITY_LIST = MALL_PREFIX
			+ "area.getCityList";
	/** 地区.获取县级行政区列表 */
	public static String BASE_AREA_GET_DISTRICT_LIST = BASE_PREFIX
			+ "area.getDistrictList";
	/**
	 * Mall district list, "ih.mall.area.getDistrictList". The province, city and district names
	 * follow the same pattern under both prefixes.
	 */
	public static String MALL_AREA_GET_DISTRICT_LIST = MALL_PREFIX
			+ "area.getDistrictList";
	
	/** 支付.商城订单支付 */
	public static String BOSS_SMTPAY_SUBMIT = BOSS_PREFIX + "smtpay.submit";
	
	/** 支付.获取商城订单支付信息 */
	public static String MALL_PAYMENT_GET_ORDER_INFO = MALL_PREFIX + "payment.getOrderInfo";
	
	/** 支付.商城余额支付 */
	public static String BOSS_SMTPAY_BALANCE_PAY = BOSS_PREFIX + "smtpay.balancepay"; 
	
	/** 支付.商城网银支付 */
	public static String BOSS_MCARD_BALANCE_PAY = BOSS_PREFIX + "mcard.balancepay"; 
	
	/** 邮寄地址.获取列表 */
	public static String SXBANK_SHIPPING_GET_MAILING_ADDRESS = SXBANK_PREFIX + "shipping.getMailingAddress";

	/** 邮寄地址.添加 */
	public static String SXBANK_SHIPPING_ADD_MAILING_ADDRESS = SXBANK_PREFIX + "shipping.addMailingAddress";

	/** 邮寄地址.修改 */
	public static String SXBANK_SHIPPING_MODIFY = SXBANK_PREFIX + "shipping.modify";

	/** 邮寄地址.删除 */
	public static String SXBANK_SHIPPING_DELETE = SXBANK_PREFIX + "shipping.del";
	
	/** 邮寄地址.设置为默认地址 */
	public static String SXBANK_SHIPPING_SET_DEFAULT = SXBANK_PREFIX
			+ "shipping.setDefault"; 
	
	
	
	/** 商城发票.添加 */
	public static String MALL_INVOICE_ADD = MALL_PREFIX + "invoice.add";
	
	/** 商城发票.删除 */
	public static String MALL_INVOICE_DELETE = MALL_PREFIX + "invoice.del";
	
	/** 商城发票.获取列表 */
	public static String MALL_INVOICE_GET = MALL_PREFIX + "invoice.get";
	
	/** 商城发票.获取默认数据 */
	public static String MALL_INVOICE_DEFAULT = MALL_PREFIX + "invoice.default";
	
	
	
	
	/** 推广商品分组 */
	public static String MALL_GOODS_GET_TG_FENZU = MALL_PREFIX + "goods.getTGFenZu";
	
	
	
	
	
	
	/** 活动接口.获取活动列表 */
	public static String CMALL_ACTIVITY_GET_LIST = CMALL_PREFIX
			+ "activity.getList";
	/** 活动接口.获取活动详情 */
	public static String CMALL_ACTIVITY_GET_DETAIL = CMALL_PREFIX
			+ "activity.getDetail";
	

	/** 商品分类.获取一级分类 */
	public static String CMALL_GCATEGORY_GET_TOP_LIST = CMALL_PREFIX
			+ "gcategory.getTopList";
	/** 商品分类.获取二级分类 */
	public static String CMALL_GCATEGORY_GET_SUB_LIST = CMALL_PREFIX
			+ "gcategory.getSubList";

	/** 品牌馆.获取分类列表 */
	public static String CMALL_BRAND_GET_CATEGORY_LIST = CMALL_PREFIX
			+ "brand.getCategoryList";
	/** 品牌馆.获取品牌列表 */
	public static String CMALL_BRAND_GET_LIST = CMALL_PREFIX + "brand.getList";

	/** 商品.获取商品列表 */
	public static String CMALL_GOODS_GET_GOODS_LIST = CMALL_PREFIX
			+ "goods.getGoodsList";
	
	/** 商品.获取推荐商品列表 */
	public static String CMALL_GOODS_GET_RECOMMEND_GOODS_LIST = CMALL_PREFIX
			+ "goods.getRecommendGoodsList";

	/** 商品检索.根据关键字获取商品列表 */
	public static String CMALL_SEARCH_GOODS = CMALL_PREFIX
			+ "search.searchGoods";

	/** 商品.获得单店商品列表 */
	public static String CMALL_GOODS_GET_STORE_ALL_GOODS_LIST = CMALL_PREFIX
			+ "goods.getStoreAllGoodsList";
	
	/** 商品.获得热搜数据 */
	public static String CMALL_SEARCH_GET_HOT_SEARCH_LIST = CMALL_PREFIX
			+ "search.getHotSearchList";

	/** 商品.根据id列表批量获取商品 */
	public static String CMALL_GOODS_GET_BY_ID_LIST = CMALL_PREFIX
			+ "goods.getGoodsByIdList";
	/** 商品.商品详细 */
	public static String CMALL_GOODS_GET_DETAIL = CMALL_PREFIX
			+ "goods.getGoodsDetail";

	/** 设计师信息.获取单个设计师的信息 */
	public static String CMALL_DESIGNER_GET_INFO = CMALL_PREFIX
			+ "designer.getInfo";

	/** 店铺信息.获取一个店铺的信息 */
	public static String CMALL_STORE_GET_INFO = CMALL_PREFIX
			+ "store.getStoreInfo";

	/** 邮寄地址.物流追踪 */
	public static String CMALL_SHIPPING_TRACE = CMALL_PREFIX
			+ "shipping.shippingTrace";
	/*************************** 订单管理  ***************************************/
	/** 订单管理.提交订单 */
	public static String CMALL_ORDER_SUBMIT = CMALL_PREFIX
			+ "order.submitOrder";
	/** 订单管理.分页获取用户商城订单列表 */
	public static String CMALL_ORDER_GET_LIST = CMALL_PREFIX
			+ "order.getOrderList";
	/** 订单管理.按类型分页获取用户商城订单列表 */
	public static String CMALL_ORDER_GET_LIST_BY_TYPE = CMALL_PREFIX
			+ "order.getOrderListByType";
	/** 订单管理.获取订单明细 */
	public static String CMALL_ORDER_GET_DETAIL = CMALL_PREFIX
			+ "order.getOrderDetail";
	/** 订单管理.取消订单 */
	public static String CMALL_ORDER_CANCEL = CMALL_PREFIX
			+ "order.cancelOrder";

	/** 其他操作.添加收藏夹 */
	public static String CMALL_OPERATION_ADD_COLLECT = CMALL_PREFIX
			+ "operation.addCollect";
	/** 其他操作.获得用户收藏夹列表 */
	public static String CMALL_OPERATION_GET_COLLECT = CMALL_PREFIX
			+ "operation.getCollect";
	
	/** 点赞功能 */
	public static String CMALL_ADD_LIKE = CMALL_PREFIX
			+ "ation.addLike";
	// ih.cbsticket.account 后台账户管理
	/**查看余额*/
	public static String CBSTICKET_ACCOUNT_GET_BALANCE = CBSTICKET_PREFIX + "account.getBalance";
	/**账户充值*/
	public static String CBSTICKET_ACCOUNT_RECHARGE = CBSTICKET_PREFIX + "account.recharge";
	/**查看历史记录*/
	public static String CBSTICKET_ACCOUNT_GET_HISTORY_RECORD = CBSTICKET_PREFIX
			+ "account.getHistoryRecord";
	/** 智慧钱包账户.身份检测 */
	public static String USER_WALLET_CHECK_ID = USER_PREFIX + "wallet.checkId";
	/**
	 * Has no Javadoc of its own and holds "ih.user.wallet.registerOnline". The field after it has
	 * the same text as USER_AUTH_MODIFY_PASSWORD.
	 */
	public static String USER_WALLET_REGISTER_ONLINE = USER_PREFIX
			+ "wallet.registerOnline";
	/** 智慧钱包账户.密码修改 */
	public static String USER_AUTH_MODIFY_PASSWORD_ALT = USER_PREFIX
			+ "auth.modifyPassword";
	
	
	
	/** 充值.预存款充值 */
	public static String BOSS_DEPOSIT_PREPAID_CARD = BOSS_PREFIX
			+ "deposit.prepaidcard";
	/** 充值.获取预存款充值可用的支付渠道 */
	public static String BOSS_INFO_GET_DEPOSIT_CHANNELS = BOSS_PREFIX
			+ "info.getDepositChannels";
	/** 还款.获取还款可用的支付渠道 */
	public static String BOSS_INFO_GET_REPAYMENT_CHANNELS = BOSS_PREFIX
			+ "info.getRepaymentChannels";
	/** 还款.还款 */
	public static String BOSS_REPAYMENT_SUBMIT = BOSS_PREFIX
			+ "repayment.submit";
	/**卡.锁定免密支付*/
	public static String CARDCENTER_CARD_LOCK_OFF_PASSWORD = CARDCENTER_PREFIX
			+ "card.lockOffPassword";
	/**卡.重置支付密码*/
	public static String CARDCENTER_CARD_RESET_PAY_PWD = CARDCENTER_PREFIX
			+ "card.resetPayPwd";
	/**卡.校验支付密码*/
	public static String CARDCENTER_CARD_CHECK_PAY_PASSWORD = CARDCENTER_PREFIX
			+ "card.checkPayPassword";
	/**卡.设置免密支付*/
	public static String CARDCENTER_CARD_SET_OFF_PASSWORD = CARDCENTER_PREFIX
			+ "card.setOffPassword";
	/**卡.获取余额*/
	public static String CARDCENTER_CARD_GET_BALANCE = CARDCENTER_PREFIX
			+ "card.getCardBalance";
	/**卡.获取卡记录*/
	public static String CARDCENTER_CARD_GET_LOGS = CARDCENTER_PREFIX
			+ "card.getCardLogs";
	/**卡.获取全部卡记录*/
	public static String CARDCENTER_CARD_GET_ALL_LOGS = CARDCENTER_PREFIX
			+ "card.getAllCardLogs";
	/**卡.修改支付密码*/
	public static String CARDCENTER_CARD_CHANGE_PAY_PWD = CARDCENTER_PREFIX
			+ "card.changePayPwd";
	/**卡.获取短信验证码*/
	public static String CARDCENTER_CARD_GET_SMS_AUTH_CODE = CARDCENTER_PREFIX
			+ "card.getSmsAuthCode";
	/**卡.校验短信验证码*/
	public static String CARDCENTER_CARD_CHECK_SMS_AUTH_CODE = CARDCENTER_PREFIX
			+ "card.checkSmsAuthCode";
	/**卡.校验用户信息*/
	public static String CARDCENTER_CARD_CHECK_USER_INFO = CARDCENTER_PREFIX
			+ "card.checkUserInfo";
	
	
	/**  名称:充值.充值现金到账户_提交 */
	public static String BOSS_DEPOSIT_DEBITCARD_SUBMIT = BOSS_PREFIX
			+ "deposit.debitcard.submit";
	/**  名称:充值.充值现金到账户_确认 */
	public static String BOSS_DEPOSIT_DEBITCARD_CONFIRM = BOSS_PREFIX
			+ "deposit.debitcard.confirm";
	/**卡.修改免密支付密码*/
	public static String CARDCENTER_CARD_CHANGE_OFF_PASSWORD = CARDCENTER_PREFIX
			+ "card.changeOffPassword";
	
	/** 充值.充值现金到账户_提交(银联) */
	public static String BOSS_DEPOSIT_UPMP_SUBMIT = BOSS_PREFIX
			+ "deposit.upmp.submit";

	

	/** 充值.充值现金到账户_提交 */
	public static String BOSS_DEPOSIT_SUBMIT = BOSS_PREFIX + "deposit.submit";
	

	/** 账单.获取公共账单列表 */
	public static String BOSS_BILL_GET_PUBLIC_LIST = BOSS_PREFIX
			+ "bill.getPublicList";

	/** 支付.提交(银联) */
	public static String BOSS_UPMP_SUBMIT = BOSS_PREFIX + "upmp.submit";

	/** 支付.提交 */
	public static String BOSS_PAY_SUBMIT = BOSS_PREFIX + "pay.submit";
	/** 支付.获取可用的支付渠道 */
	public static String BOSS_INFO_GET_PAY_CHANNELS = BOSS_PREFIX
			+ "info.getPayChannels";

	/** 账单.获取收支流水 */
	public static String BOSS_BILL_GET = BOSS_PREFIX + "bill.get";
	/** 账单.获取支付账单详细 */
	public static String BOSS_BILL_GET_DETAIL = BOSS_PREFIX
			+ "bill.getDetail";

	/** 影票.获取订单状态 */
	public static String FILMTICKET_PAY_GET_ORDER_STATUS = "ih.filmticket.pay"
			+ ".getOrderStatus";

	/**
	 * 智慧钱包账户.通过手机号获取收款方信息
	 */
	public static String USER_WALLET_GET_PAYEE_BY_PHONE = USER_PREFIX
			+ "wallet.getPayeeByPhone";
	/** 登陆账号是否已经存在 */
	public static String USER_AUTH_EXIST_USERNAME_EX = USER_PREFIX
			+ "auth.existUsernameEx";

	/** 支付.代付申请 */
	public static String BOSS_PAY_REPLACE_APPLY = BOSS_PREFIX
			+ "pay.replace_apply";
	/** 卡签约 */
	public static String BOSS_OJLBANK_SIGN = BOSS_PREFIX + "ojlbank.sign";
	/** 转账.提交 */
	public static String BOSS_SMTTRANSFER_SUBMIT = BOSS_PREFIX
			+ "smttransfer.submit";

	/** 转账.确认 */
	public static String BOSS_SMTTRANSFER_CONFIRM = BOSS_PREFIX
			+ "smttransfer.confirm";

	/** 银行签约解约 */
	public static String BOSS_OJLBANK_TERMINATE = BOSS_PREFIX + "ojlbank.terminate";

	/** 签约卡列表查询 */
	public static String BOSS_OJLBANK_QUERY_SIGN_LIST = BOSS_PREFIX
			+ "ojlbank.querySignList";
	/** 充值.确认 */
	public static String BOSS_DEPOSIT_CONFIRM = BOSS_PREFIX + "deposit.confirm";
	
	/** 充值.充值现金到账户_提交 */
	public static String BOSS_DEPOSIT_SUBMIT_ALT = BOSS_PREFIX + "deposit.submit";

	/** 支付.提交 */
	public static String BOSS_PAY_SUBMIT_ALT = BOSS_PREFIX + "pay.submit";
	
	/** 支付.确认 */
	public static String BOSS_PAY_CONFIRM = BOSS_PREFIX + "pay.payConfirm";

	/** 充值.中国农业银行充值现金到账户_提交 */
	public static String BOSS_ABC_SUBMIT = BOSS_PREFIX + "abc.submit";

	/** 账单.提交公共账单的支付信息 */
	public static String BOSS_BILL_SUBMIT_PUBLIC = BOSS_PREFIX
			+ "bill.submitPublic";

	/** 账单.提交私有账单的支付信息 */
	public static String BOSS_BILL_SUBMIT_PRIVATE = BOSS_PREFIX
			+ "bill.submitPrivate";

	/** 支付.消费支付 */
	public static String XD_PAYMENT_PAYMENT = XD_FOR_USER_PREFIX
			+ "payment.payment";

	/** 绑定.提交 */
	public static String BOSS_MSPAY_SUBMIT = BOSS_PREFIX + "mspay.submit";
	/** 绑定.中国光大银行_提交 */
	public static String BOSS_MS_CEB_SUBMIT = BOSS_PREFIX + "ms_ceb.submit";
	/** 绑定.中国农业银行_提交 */
	public static String BOSS_MS_ABC_SUBMIT = BOSS_PREFIX + "ms_abc.submit";
	/** 绑定.中国建设银行_提交 */
	public static String BOSS_MS_CCB_SUBMIT = BOSS_PREFIX + "ms_ccb.submit";
	/** 绑定.中国工商银行_提交 */
	public static String BOSS_MS_ICBC_SUBMIT = BOSS_PREFIX + "ms_icbc.submit";
	/** 绑定.中国银行_提交 */
	public static String BOSS_MS_BOC_SUBMIT = BOSS_PREFIX + "ms_boc.submit";

	/** 绑定.支付 */
	public static String BOSS_MSPAY_PAY = BOSS_PREFIX + "mspay.pay";
	/** 绑定.中国光大银行_支付 */
	public static String BOSS_MS_CEB_PAY = BOSS_PREFIX + "ms_ceb.pay";
	/** 绑定.中国农业银行_支付 */
	public static String BOSS_MS_ABC_PAY = BOSS_PREFIX + "ms_abc.pay";
	/** 绑定.中国建设银行_支付 */
	public static String BOSS_MS_CCB_PAY = BOSS_PREFIX + "ms_ccb.pay";
	/** 绑定.中国工商银行_支付 */
	public static String BOSS_MS_ICBC_PAY = BOSS_PREFIX + "ms_icbc.pay";
	/** 绑定.中国银行_支付 */
	public static String BOSS_MS_BOC_PAY = BOSS_PREFIX + "ms_boc.pay";

	/** 充值.充值现金到账户_提交(网银) */
	public static String BOSS_MCARD_SUBMIT = BOSS_PREFIX + "mcard.submit";

	/** 短信验证码.重新发送 */
	public static String BOSS_RESEND_OTP = BOSS_PREFIX + "resendotp";

	/** 账户.获取某个账户最近转账人(收款方) */
	public static String BOSS_BILL_GET_RECENT_TRANSFERS = BOSS_PREFIX
			+ "bill.getRecentTransfers";

	/** 账户.获取转账记录 */
	public static String BOSS_BILL_GET_TRANSFER_RECORDS = BOSS_PREFIX
			+ "bill.getTransferRecords";

	/** 获取产品列表 */
	public static String EBP_QUERY_GET_PRODUCT_LIST = EBP_PREFIX
			+ "query.getProductList";

	/** 查询订单列表 */
	public static String EBP_QUERY_GET_ORDER_LIST = EBP_PREFIX
			+ "query.getOrderList";

	/** 查询订单详情 */
	public static String EBP_QUERY_GET_ORDER_DETAILS = EBP_PREFIX
			+ "query.getOrderDetails";

	/** 预下单支付 */
	public static String EBP_PAY_SUBMIT_ORDER = EBP_PREFIX
			+ "pay.submitOrder";

	/** 查询订单状态 */
	public static String EBP_PAY_GET_ORDER_STATUS = EBP_PREFIX
			+ "pay.getOrderStatus";
	
	/**wx授权登录接口*/
	public static String USER_AUTH_WX_OAUTH=USER_PREFIX+"auth.wxOAuth";



}
