/*
 * Gathers app-wide constants: a debug switch, log tags derived from one root tag, screen hint
 * texts, an app code and nested holders of request parameter key names. Each tag joins appTag with
 * a dotted suffix, so netTag resolves to GLBS.net. The nested holders contain only key strings;
 * several of them repeat keys such as sessionid and ua, each as its own field.
 */
package com.ih.impl.api;

/**
 * 全局常量
 */
public final class GlobalConstants {

    /**
     * A compile-time constant set to true; code that checks it keeps its debug branches, and
     * because the value is inlined into callers, changing it takes effect only after they are
     * recompiled.
     */
    public static final boolean debugEnabled = true;

    /**
     * 应用程序tag标识
     */
    public static final String appTag = "GLBS";
    /**
     * 网络tag标识
     */
    public static final String netTag = appTag + ".net";
    /**
     * json解析的tag标识
     */
    public static final String jsonTag = appTag + ".json";
    /**
     * 异步任务的tag标识
     */
    public static final String taskTag = appTag + ".task";
    /**
     * 错误提示的tag标识
     */
    public static final String errorTag = appTag + ".error";
    /**
     * Toast消息的tag
     */
    public static final String toastTag = appTag + ".toast";

    /**
     * Follows the root-plus-suffix pattern, so it resolves to GLBS.login, and redPackageTag below
     * to GLBS.redpackage.
     */
    public static final String loginTag = appTag + ".login";

    public static final String redPackageTag = appTag + ".redpackage";

    /**
     * 界面顶部显示的标题
     */
    public static final String topBarTitle = "界面顶部显示的标题";

    /**
     * 应用程序的Code
     */
    public static final String appCode = "600019";

    /**
     * 跑完一个业务操作流程后，点击确认按钮应该回到的界面
     */
    public static final String returnPageHint = "跑完一个业务操作流程后，点击确认按钮应该回到的界面";


    /**
     * 用于发送服务器请求的参数
     */
    public static final class DeviceParams{
        /**
         * Values are parameter key names, not the values sent under them; e.g. deviceId holds the
         * key deviceid.
         */
        public static final String deviceId = "deviceid";
        public static final String imsi = "imsi";
        public static final String imei = "imei";
        public static final String appKey = "appkey";
        /**
         * The key is channel_id, which differs from channel_code in ParamKeys and channelid in
         * TrainOrderParams.TrainPassengerParams, so the three are distinct keys.
         */
        public static final String channelId = "channel_id";
        public static final String method = "method";
        public static final String apiVersion = "api_version";
        public static final String ua = "ua";
        public static final String nonce = "nonce";
        public static final String timestamp = "timestamp";
    }

    /**
     * Each holder keeps its own copy of shared keys such as sessionid, so editing one copy leaves
     * the others unchanged.
     */
    public static final class TrainQueryParams{
        public static final String sessionId = "sessionid";
        public static final String trainDate = "train_date";
        public static final String trainTime = "train_time";
        public static final String fromStation = "from_station";
        public static final String toStation = "to_station";
        public static final String trainCode = "train_code";
        public static final String passengers = "passengers";
    }

    public static final class OrderParams{
        public static final String sessionId = "sessionid";
        public static final String orderCode = "order_code";
    }

    public static final class SessionParams {
        public static final String sessionId = "sessionid";
    }

    public static final class LoginParams {
        public static final String ua = "ua";
        public static final String username = "username";
        public static final String password = "password";
    }

    /**
     * Same keys as LoginParams plus type.
     */
    public static final class AuthParams {
        public static final String ua = "ua";
        public static final String username = "username";
        public static final String password = "password";
        public static final String type = "type";
    }
    /**
     * 用于发送服务器请求的参数
     */
    public static final class ParamKeys {
        /**
         * A flat pool of keys from several areas; page and page_size sit beside profile and
         * comment keys, and ua and sessionid repeat values defined in the holders above.
         */
        public static final String personalKey = "personal";
        public static final String constellationKey = "constellation";
        public static final String picTypeKey = "p_pic_type";
        public static final String pageKey = "page";
        public static final String pageSizeKey = "page_size";
        public static final String carIdKey = "car_id";
        public static final String brandIdKey = "brand_id";
        /**
         * Same key string as FilmOrderParams.FilmParams.channelCode.
         */
        public static final String channelCode = "channel_code";

        public static final String ua = "ua";
        public static final String sessionId = "sessionid";
        public static final String mType = "m_type";
        public static final String title = "title";
        public static final String content = "content";
        public static final String pics = "pics";
        public static final String reqParam = "req_param";
        public static final String userCode = "usercode";
        public static final String tlId = "tl_id";
        public static final String body = "body";
        public static final String commentId = "comment_id";
        public static final String mId = "m_id";
        public static final String lastId = "last_id";
        public static final String limit = "limit";
        public static final String newsId = "news_id";
        public static final String type = "type";
        public static final String username = "username";
        public static final String password = "password";
        public static final String avatarPath = "avatar_path";
        public static final String alias = "alias";
        public static final String gender = "gender";
        public static final String birthday = "birthday";
        public static final String personalSignature = "personal_signature";
        public static final String interest = "interest";
        public static final String phone = "phone";
    }
}
