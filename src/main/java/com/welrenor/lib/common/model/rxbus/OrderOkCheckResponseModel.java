package com.welrenor.lib.common.model.rxbus;

import java.util.List;

/**
 * Payload of checkStatus (status 1: the order is placed), passed on sticky to the pay page.
 */
public class OrderOkCheckResponseModel {

    private int status;
    private String message;
    private List<Long> order_ids;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Long> getOrder_ids() {
        return order_ids;
    }
}
