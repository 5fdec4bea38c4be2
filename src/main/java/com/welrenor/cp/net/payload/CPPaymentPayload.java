/*
 * Carries a total and a list of PaymentMethodBean entries. It has getters only, so the private
 * fields are filled only by reflective access.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.PaymentMethodBean;

import java.io.Serializable;
import java.util.List;

public class CPPaymentPayload extends BasePayload implements Serializable {

    /**
     * A double here, whereas the other payloads hold grand_total_price as a float.
     */
    private double grand_total_price;
    private List<PaymentMethodBean> payment_methods;

    public double getGrand_total_price() {
        return grand_total_price;
    }

    public List<PaymentMethodBean> getPayment_methods() {
        return payment_methods;
    }

}
