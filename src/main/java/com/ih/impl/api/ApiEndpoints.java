/*
 * Keeps the two server roots and, in one nested holder class per service, the method-name strings
 * used to call that service. Most names are built by joining a dotted service prefix to a
 * group.action suffix, so AutoExpoMethods.timelinePublish becomes ih.autoexpo.timeline.publish.
 * FilmTicketMethods mixes bare names with prefixed ones, and TrainMethods also keeps full query
 * addresses. The holders define only static String fields and no methods, so there is no call
 * order to respect.
 */
package com.ih.impl.api;

/**
 * 集中维护数据服务和接口API方法名称.
 */
public class ApiEndpoints {

    /**
     * Root for platform API calls, with no trailing slash; a static final String set from a
     * literal is a compile-time constant, so code using it holds an inlined copy until that code
     * is recompiled.
     */
    public static final String apiBaseUrl = "http://203.0.113.10:8080/platform/api";

    /**
     * Second root, which unlike apiBaseUrl ends with a slash, so a path joined to it should not
     * start with one or the result carries a doubled separator.
     */
    public static final String ypptBaseUrl = "http://203.0.113.20:8080/xjmovie/yppt/";

    /**
     * 维护基础数据服务方法名称
     */
    public static class BaseMethods {

        /**
         *  基础数据服务方法前缀
         */
        public static final String basePrefix = "ih.base.";

        /**
         * 初始化
         */
        public static final String sysInit = basePrefix + "sys.init";
    }

    /**
     * 维护车展家数据服务方法名称
     */
    public static class AutoExpoMethods {
        /**
         * 车展家方法前缀
         */
        public static final String autoExpoPrefix =  "ih.autoexpo.";
        /**
         * 初始化
         */
        public static final String sysInit = autoExpoPrefix + "sys.init";
        /**
         * 发布动态
         */
        public static final String timelinePublish = autoExpoPrefix + "timeline.publish";
        /**
         * 删除动态
         */
        public static final String timelineDelete = autoExpoPrefix + "timeline.delete";
        /**
         * 发表评论
         */
        public static final String timelineComment = autoExpoPrefix + "timeline.comment";
        /**
         * 删除评论
         */
        public static final String timelineDeleteComment = autoExpoPrefix + "timeline.deleteComment";

        /**
         * The suffix begins with timeline, not comment, so this resolves to
         * ih.autoexpo.timeline.getCommentLast and sits in the same group as the publish and delete
         * names above.
         */
        public static final String getCommentLast = autoExpoPrefix + "timeline.getCommentLast";

        /**
         * timelineGetLast and timelineGetLastUp differ only in the trailing Up; several other
         * names in this class come in the same Last and LastUp or List and ListUp pairs.
         */
        public static final String timelineGetLast = autoExpoPrefix + "timeline.getLast";

        public static final String timelineGetLastUp = autoExpoPrefix + "timeline.getLastUp";

        /**
         * 获取资讯数据
         */
        public static final String newsGetLast = autoExpoPrefix + "news.getLast";

        public static final String newsGetLastUp = autoExpoPrefix + "news.getLastUp";
        /**
         * Placed among the news names, yet its suffix puts it in the timeline group:
         * ih.autoexpo.timeline.getCommentLastUp.
         */
        public static final String getCommentLastUp = autoExpoPrefix + "timeline.getCommentLastUp";

        public static final String getNewsDetails = autoExpoPrefix+ "news.getNewsDetails";

        /**
         * The user group repeats suffixes used in other holders, and only the prefix keeps them
         * apart, for example ih.autoexpo.user.login here versus ih.sns.user.login in SnsMethods
         * and ih.user.auth.login in UserMethods.
         */
        public static final String userRegister = autoExpoPrefix + "user.register";

        public static final String userLogin = autoExpoPrefix + "user.login";

        public static final String userGet = autoExpoPrefix + "user.get";

        public static final String setAvatar = autoExpoPrefix + "user.setAcatar";

        public static final String userUpdate = autoExpoPrefix + "user.update";

        public static final String getUserGallery = autoExpoPrefix + "user.getUserGallery";

        public static final String getUserHomePage= autoExpoPrefix + "user.getUserHomePage";

        /**
         * Car names come in pairs with and without Up, each built from the car group suffix, e.g.
         * ih.autoexpo.car.getCarBrandList and ih.autoexpo.car.getCarBrandListUp.
         */
        public static final String getCarBrandList = autoExpoPrefix + "car.getCarBrandList";
        public static final String getCarBrandListUp = autoExpoPrefix + "car.getCarBrandListUp";

        public static final String getCarsList = autoExpoPrefix + "car.getCarsList";
        public static final String getCarsListUp = autoExpoPrefix + "car.getCarsListUp";

        public static final String getCarDetails = autoExpoPrefix + "car.getCarDetails";

        public static final String getRecommendedCarsList = autoExpoPrefix + "car.getRecommendedCarsList";

        public static final String getRecommendedCarsListUp = autoExpoPrefix + "car.getRecommenedCarsListUp";
        public static final String getVideosList = autoExpoPrefix + "car.getVideosList";
        public static final String getVideosListUp = autoExpoPrefix + "car.getVideosListUp";

        /**
         * By-brand list pair under the same prefix, resolving to
         * ih.autoexpo.car.getCarsListByBrand and its Up twin.
         */
        public static final String getCarsListByBrand = autoExpoPrefix + "car.getCarsListByBrand";
        public static final String getCarsListByBrandUp = autoExpoPrefix + "car.getCarsListByBrandUp";
    }

    /**
     * 维护电影订票服务方法名称
     */
    public static class FilmTicketMethods{

        /**
         * Prefix used only by the pay and query names further down; the names above them are sent
         * bare, with no service prefix.
         */
        public static final String filmTicketPrefix="ih.filmticket.";
        /**
         * 获取所有地区信息
         */
        public static final String getAllCity = "getAllCity";

        /**
         * Bare name: its value is exactly getCityDetail, with nothing prepended, like every name
         * in this class from getAllCity through returnTicket.
         */
        public static final String getCityDetail = "getCityDetail";

        public static final String getHotCityList = "getHotCityList";

        /**
         * 获取某影院的详细信息
         */
        public static final String getCinemaDetailById = "getCinemaDetailById";

        public static final String getTicketCinemaByCityId  = "getTicketCinemaByCityId";

        public static final String getAllCinemaByCityId = "getAllCinemaByCityId";

        public static final String getWaitingByFilmId = "getWaitingByFilmId";

        /**
         * 获取排期信息
         */
        public static final String getWaitingByFilmAndCinema = "getWaitingByFilmAndCinema";

        public static final String getWaitingByCinemaId = "getWaitingByCinemaId";
        /**
         * 获取某电影的信息
         */
        public static final String getCinemaInfoList = "getCinemaInfoList";
        /**
         * 获取某电影的详细信息
         */
        public static final String getFilmDetailById = "getFilmDetailById";

        public static final String getWillFilms = "getWillFilms";

        public static final String getHotFilms = "getHotFilms";

        public static final String getSeatStateByWaitNo = "getSeatStateByWaitNo";

        public static final String lockSeat = "lockSeat";

        public static final String getOrderList = "getOrderList";

        public static final String handoutQrcode = "handoutQrcode";

        public static final String returnTicket = "returnTicket";

        /**
         * From here the pay names resolve under the film-ticket prefix, e.g.
         * ih.filmticket.pay.submitOrder.
         */
        public static final String paySubmitOrder = filmTicketPrefix+"pay.submitOrder";

        public static final String payBookCoupon = filmTicketPrefix+"pay.bookCoupon";

        public static final String payOrderStatus = filmTicketPrefix+"pay.getOrderStatus";

        public static final String payCancelOrder = filmTicketPrefix+"pay.cancelOrder";

        /**
         * Query names follow the same pattern, e.g. ih.filmticket.query.getTickets.
         */
        public static final String queryGetTickets = filmTicketPrefix+"query.getTickets";

        public static final String queryGetOrderDetails = filmTicketPrefix+"query.getOrderDetails";

        public static final String queryGetCoupons = filmTicketPrefix+"query.getCoupons";

        public static final String queryGetOrders = filmTicketPrefix+"query.getOrders";


        /**
         * Private, so it is visible only within this class, where diningUserLogin is its one user.
         */
        private static final String diningPrefix = "ih.dining.";

        /** 获取优惠券列表*/
        public static  final  String getCoinCertificateList="getCoinCertificateList";
        /**
         * Resolves to ih.dining.user.login; since this field is not final it is not a compile-time
         * constant, so it is set when the class initializes and read from this class at run time
         * rather than inlined.
         */
        public static String diningUserLogin = diningPrefix + "user.login";

        /**
         * Written in full with its own ih.boss prefix rather than built from a prefix field, as is
         * smtPayBalance below.
         */
        public static final String smtPaySubmit = "ih.boss.smtpay.submit";

        public static final String  smtPayBalance = "ih.boss.smtpay.balancepay";
    }

    /**
     * 维护社交服务方法名称
     */
    public static class SnsMethods {
        /**
         * 社交服务方法前缀
         */
        public static final String snsPrefix = "ih.sns.";
        /**
         * 初始化
         */
        public static final String sysInit = snsPrefix + "sys.init";
        /**
         * 发布动态
         */
        public static final String timelinePublish = snsPrefix + "timeline.publish";
        /**
         * 删除动态
         */
        public static final String timelineDelete = snsPrefix + "timeline.delete";
        /**
         * 发表评论
         */
        public static final String timelineComment = snsPrefix + "timeline.comment";
        /**
         * 删除评论
         */
        public static final String timelineDeleteComment = snsPrefix + "timeline.deleteComment";

        /**
         * SnsMethods mirrors the first part of AutoExpoMethods suffix for suffix, only swapping
         * the prefix, so this resolves to ih.sns.timeline.getCommentLast.
         */
        public static final String getCommentLast = snsPrefix + "timeline.getCommentLast";

        public static final String timelineGetLast = snsPrefix + "timeline.getLast";

        public static final String timelineGetLastUp = snsPrefix + "timeline.getLastUp";

        /**
         * 获取资讯数据
         */
        public static final String newsGetLast = snsPrefix + "news.getLast";

        public static final String newsGetLastUp = snsPrefix + "news.getLastUp";
        public static final String getCommentLastUp = snsPrefix + "timeline.getCommentLastUp";

        public static final String getNewsDetails = snsPrefix+ "news.getNewsDetails";

        public static final String userRegister = snsPrefix + "user.register";

        public static final String userLogin = snsPrefix + "user.login";

        public static final String userGet = snsPrefix + "user.get";

        public static final String setAvatar = snsPrefix + "user.setAcatar";

        public static final String userUpdate = snsPrefix + "user.update";

        public static final String getUserGallery = snsPrefix + "user.getUserGallery";
    }

    /**
     * Train names mix three forms: names built from trainPrefix, full query addresses used as they
     * are, and bare names with no prefix.
     */
    public static class TrainMethods {
        public static final String trainPrefix = "ih.train.";

        public static final String orderAdd = trainPrefix + "order.add";

        public static final String orderGet = trainPrefix + "order.get";

        public static final String orderDel = trainPrefix + "order.del";

        /**
         * Passenger operations sit under the user group, e.g. ih.train.user.addPassenger, while
         * orders sit under order.
         */
        public static final String addPassenger = trainPrefix + "user.addPassenger";

        public static final String getPassenger = trainPrefix + "user.getPassenger";

        public static final String delPassenger = trainPrefix + "user.delPassenger";

        public static final String modifyPassenger = trainPrefix + "user.modifyPassenger";

        /**
         * 余票查询
         */
        public static final String remainTicketUrl = "http://dynamic.12306.cn/otsquery/query/queryRemanentTicketAction.do";

        /**
         * Ends with a question mark, so query parameters can be appended directly as name=value
         * pairs joined by ampersands.
         */
        public static final String leftTicketQueryUrl = "https://kyfw.12306.cn/otn/lcxxcx/query?";

        public static final String yupiaoUrl = "http://12306.php10086.com/yupiao.php";


        /**
         * queryLeftTicket and remain are bare names, sent with no prefix.
         */
        public static final String queryLeftTicket = "queryLeftTicket";
        public static final String remain = "remain";


        public static final String queryTrainStopTimeByTrainNo = "queryaTrainStopTimeByTrainNo";


        /**
         * Query names use the train prefix again: ih.train.query.getTicketInfo and
         * ih.train.query.getTicketInfoByStation.
         */
        public static final String getTicketInfo = trainPrefix + "query.getTicketInfo";
        public static final String getTicketInfoByStation = trainPrefix + "query.getTicketInfoByStation";


    }
    /**
     * Account names under the ih.user.auth group, e.g. authLogin resolves to ih.user.auth.login.
     */
    public static class UserMethods {

        public static final String userPrefix = "ih.user.";

        public static final String authRegister = userPrefix + "auth.register";
        public static final String authLogin = userPrefix +"auth.login";
        public static final String authLogout = userPrefix + "auth.logout";
        public static final String authModifyPassword = userPrefix + "auth.modifyPassword";
        /**
         * The SMS pair shares the auth group: ih.user.auth.getSmsAuthCode and
         * ih.user.auth.checkSmsAuthCode.
         */
        public static final String getSmsAuthCode = userPrefix + "auth.getSmsAuthCode";
        public static final String checkSmsAuthCode = userPrefix + "auth.checkSmsAuthCode";
        public static final String authSetPassword = userPrefix + "auth.setPassword";
    }
}
