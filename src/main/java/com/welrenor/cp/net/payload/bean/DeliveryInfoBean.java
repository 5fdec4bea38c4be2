/*
 * Delivery line of a product: where it ships from (desc) and to whom (to).
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class DeliveryInfoBean implements Serializable {

    private String desc;
    private String to;

    public String getDesc() {
        return desc;
    }

    public String getTo() {
        return to;
    }
}
