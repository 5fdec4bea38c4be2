/*
 * Holds a single order_str string, exposed read-only through getOrder_str.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class AlipayBean implements Serializable {

    private String order_str;

    public String getOrder_str() {
        return order_str;
    }
}
