/*
 * Read-only holder of a grand total, a remaining pay time and the payment methods, each with a
 * method code, an icon string and a selection flag.
 */
package com.welrenor.module.order.request;

import java.util.List;

/**
 * 订单信息
 */
public class OrderPayMethodResponse {
    private double grand_total_price;
    private long pay_timeleft;
    private List<PaymentMethodsBean> payment_methods;

    public double getGrand_total_price() {
        return grand_total_price;
    }

    public long getPay_timeleft() {
        return pay_timeleft;
    }

    public List<PaymentMethodsBean> getPayment_methods() {
        return payment_methods;
    }

    public static class PaymentMethodsBean {

        private int payment_method;
        private String icon;
        /**
         * An int rather than a boolean; this class does not say which values mean selected.
         */
        private int is_selected;

        public String getIcon() {
            return icon;
        }

        public int getPayment_method() {
            return payment_method;
        }

        public int getIs_selected() {
            return is_selected;
        }
    }
}
