/*
 * Holds film-order request key names in FilmParams, with a further nested holder of train
 * timetable keys. Most keys are camel case such as cinemaId, but a few, such as channel_code and
 * payment_sn, are snake case, so each must be used exactly as written.
 */
package com.ih.impl.api.params;

/**
 * 电影订单一些参数名称常量
 */
public class FilmOrderParams {

    public static final class FilmParams {
        public static final String sessionId ="sessionid";
        public static final String userId="userId";
        public static final String cityName="cityName";
        public static final String cinemaId="cinemaId";
        public static final String cityId="cityId";
        public static final String waitNo="waitNo";
        public static final String orderId="orderId";
        public static final String filmId="filmId";
        public static final String seatNo="seatNo";
        public static final String payWay="payWay";
        public static final String handPhone="handPhone";
        public static final String price="price";
        public static final String reason="reason";
        public static final String certId="certId";
        public static final String count="count";
        public static final String channelCode = "channel_code";
        public static final String telPhone="telPhone";

        /**
         * Keys from here on follow the snake-case form also used in GlobalConstants.
         */
        public static final String orderCode = "order_code";
        public static final String paymentSn = "payment_sn";
        public static final String password = "password";

        public static final String productCode = "product_code";
        public static final String payChannel = "pay_channel";


        /**
         * Nested inside FilmParams, so it is reached as
         * FilmOrderParams.FilmParams.TrainTimeParams; its act key has the same value as
         * TrainOrderParams.TrainStationParams.act.
         */
        public static final class TrainTimeParams{
            public static final String startStation  ="startStation";
            public static final String arriveStation = "arriveStation";
            public static final String act = "act";
            public static final String date ="date";
        }
    }
}
