/*
 * A mutable holder for a coupon record with a tag, start and end times, a title and two float
 * amounts. Unlike CouponBean, it has setters and no formatted-string helpers.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class CoupousBean implements Serializable {

    /**
     * Start and end times are plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String end_time;
    /**
     * A float keeps about seven significant digits, so 0.1f is stored as 0.100000001490116…, and
     * amounts need rounding before they are shown or compared for equality.
     */
    private float free_pay;
    private int id;
    private float least_pay;
    private String start_time;
    private String tag;
    private String title;

    public String getEnd_time() {
        return end_time;
    }

    public float getFree_pay() {
        return free_pay;
    }

    public int getId() {
        return id;
    }

    public float getLeast_pay() {
        return least_pay;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFree_pay(float free_pay) {
        this.free_pay = free_pay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeast_pay(float least_pay) {
        this.least_pay = least_pay;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
