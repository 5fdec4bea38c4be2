/*
 * Read-only result with a long order id and two int values, query_times and query_interval,
 * exposed through getters only.
 */
package com.welrenor.module.order.response;

/**
 * 下单返回结果
 */
public class OrderAccountResponseModel {

    private long order_id;
    private int query_times;
    private int query_interval;

    public long getOrder_id() {
        return order_id;
    }

    public int getQuery_times() {
        return query_times;
    }

    public int getQuery_interval() {
        return query_interval;
    }
}
