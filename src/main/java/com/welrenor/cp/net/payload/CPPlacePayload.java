/*
 * Carries an order id string plus two int values, query_interval and query_times, on top of the
 * inherited code and message.
 */
package com.welrenor.cp.net.payload;

public class CPPlacePayload extends BasePayload {

    private String order_id;
    /**
     * No unit is stated and nothing enforces a positive value. Both this field and query_times
     * read 0 when never set.
     */
    private int query_interval;
    private int query_times;

    public String getOrder_id() {
        return order_id;
    }

    public int getQuery_interval() {
        return query_interval;
    }

    public int getQuery_times() {
        return query_times;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setQuery_interval(int query_interval) {
        this.query_interval = query_interval;
    }

    public void setQuery_times(int query_times) {
        this.query_times = query_times;
    }
}
