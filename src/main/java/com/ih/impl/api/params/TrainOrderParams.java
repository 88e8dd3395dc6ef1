/*
 * Groups train-order request parameter key names by operation into nested holders, covering
 * station lookup, order query, modify and detail, passenger submission, cancel, session,
 * left-ticket query and order submit. Many holders repeat the sessionid key, and
 * TrainOrderQueryParams and TrainOrderModifyParams share every key except id. The last two holders
 * carry a method key, and TrainSubmitParams puts an orderRequest. prefix on five of its keys.
 */
package com.ih.impl.api.params;

/**
 * 火车票订单一些参数名称常量
 */
public class TrainOrderParams {

    /**
     * Station lookup keys; fromStation and toStation share their values with
     * GlobalConstants.TrainQueryParams.
     */
    public static final class TrainStationParams{
        public static final String act = "act";
        public static final String fromStation = "from_station";
        public static final String toStation = "to_station";
        public static final String startDate = "start_date";
        public static final String trainNo="train_no";
    }

    public static final class TrainOrderQueryParams{

        public static final String sessionId = "sessionid";
        public static final String username = "username";
        public static final String orderIdType = "orderidtype";
        public static final String orderId="orderid";
        public static final String phone="phone";
        public static final String email="email";
    }

    /**
     * Same keys as TrainOrderQueryParams plus id.
     */
    public static final class TrainOrderModifyParams{
        public static final String sessionId="sessionid";
        public static final String id="id";
        public static final String username = "username";
        public static final String orderIdType = "orderidtype";
        public static final String orderId="orderid";
        public static final String phone="phone";
        public static final String email="email";
    }

    public static final class TrainOrderDetailParams{
        public static final String sessionId="sessionid";
        public static final String id="id";
    }
    /**
     * Repeats the seven GlobalConstants.TrainQueryParams keys and adds contact, seat and channel
     * keys.
     */
    public static final class TrainPassengerParams{
        public static final String sessionId = "sessionid";
        public static final String trainDate = "train_date";
        public static final String trainTime = "train_time";
        public static final String fromStation = "from_station";
        public static final String toStation = "to_station";
        public static final String trainCode = "train_code";
        public static final String passengers = "passengers";
        public static final String contactName = "contact_name";
        public static final String contactNameAlt = "contact_name";

        public static final String seat = "seat";
        /**
         * Key channelid has no underscore, so it differs from channel_id in
         * GlobalConstants.DeviceParams.
         */
        public static final String channelId = "channelid";
    }

    public static final class TrainOrderIdParams{
        public static final String sessionId = "sessionid";
        public static final String orderCode = "order_code";
    }

    /**
     * Cancel and session holders each carry only the sessionid key.
     */
    public static final class TrainCancelParams{
        public static final String sessionId = "sessionid";
    }

    public static final class TrainSessionParams {
        public static final String sessionId = "sessionid";
    }

    /**
     * Uses a method key together with station telecodes and train_no, the same keys
     * TrainSubmitParams writes under an orderRequest. prefix.
     */
    public static final class TrainLeftTicketParams{
        public static final String method = "method";
        public static final String departDate = "depart_date";
        public static final String fromStationTelecode = "from_station_telecode";
        public static final String toStationTelecode = "to_station_telecode";
        public static final String trainNo = "train_no";
    }

    public static final class TrainSubmitParams {
        public static final String method = "method";
        /**
         * Dotted keys are sent literally, e.g. orderRequest.train_date, so the dot is part of the
         * parameter name.
         */
        public static final String trainDate = "orderRequest.train_date";
        public static final String fromStationTelecode = "orderRequest.from_station_telecode";
        public static final String toStationTelecode = "orderRequest.to_station_telecode";
        public static final String trainNo = "orderRequest.train_no";
        public static final String startTimeStr = "orderRequest.start_time_str";
        /**
         * Keys from here on carry no orderRequest. prefix.
         */
        public static final String trainPassType = "trainPassType";
        public static final String trainClass = "trainClass";
        public static final String includeStudent = "includeStudent";
        public static final String seatTypeAndNum = "seatTypeAndNum";
    }

}
