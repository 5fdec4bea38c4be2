/*
 * Holds an AlipayBean, a WechatPayBean and an order url string. The payload is Serializable, so
 * the two bean types must be Serializable too.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.AlipayBean;
import com.welrenor.cp.net.payload.bean.WechatPayBean;

import java.io.Serializable;

/**
 * There are no setters and no constructors, so these private fields keep their defaults unless
 * they are set reflectively.
 */
public class CPPayPayload extends BasePayload implements Serializable {

    private AlipayBean alipay;
    private WechatPayBean wechatpay;
    private String order_url;

    public AlipayBean getAlipay() {
        return alipay;
    }

    public String getOrder_url() {
        return order_url;
    }

    public WechatPayBean getWechatpay() {
        return wechatpay;
    }
}
