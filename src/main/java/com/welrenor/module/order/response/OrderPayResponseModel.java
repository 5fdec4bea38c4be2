/*
 * Read-only holder for a pay-order reply: the order link plus one nested bean per payment method,
 * each exposing only getters.
 */
package com.welrenor.module.order.response;

import com.google.gson.annotations.SerializedName;

/**
 * 支付下单返回: the order page link and the payment parameters of the chosen method (Alipay order
 * string or WeChat pay request).
 */
public class OrderPayResponseModel {

    /**
     * Fields left out of the reply stay null.
     */
    private String order_url;
    private AlipayBean alipay;
    private WechatpayBean wechatpay;

    public String getOrder_url() {
        return order_url;
    }

    public AlipayBean getAlipay() {
        return alipay;
    }

    public WechatpayBean getWechatpay() {
        return wechatpay;
    }

    public static class AlipayBean {

        private String order_str;

        public String getOrder_str() {
            return order_str;
        }
    }

    public static class WechatpayBean {

        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword, so the field is named packageX and Gson's SerializedName maps
         * the JSON key package onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * Kept as a String, like every value in this bean, so it is passed on exactly as received.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
