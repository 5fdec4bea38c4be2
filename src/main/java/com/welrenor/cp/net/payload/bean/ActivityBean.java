/*
 * Holds one activity entry as plain mutable fields with a getter and setter for each; nothing is
 * validated or derived, so every value read back is exactly what was last set, or the Java default
 * (0, 0.0 or null) if it was never set.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable {

    /**
     * Held as double, unlike the float amounts in PromotionsBean and CouponBean, so copying a
     * value between those beans and this one can change its last digits.
     */
    private double discount_pay;
    private double free_pay;
    private String icon;
    private int id;
    private int is_topic;
    private String tag;
    private String title;
    private String topic_url;

    public double getDiscount_pay() {
        return discount_pay;
    }

    public double getFree_pay() {
        return free_pay;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIs_topic() {
        return is_topic;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_url() {
        return topic_url;
    }

    public void setDiscount_pay(double discount_pay) {
        this.discount_pay = discount_pay;
    }

    public void setFree_pay(double free_pay) {
        this.free_pay = free_pay;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_topic(int is_topic) {
        this.is_topic = is_topic;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_url(String topic_url) {
        this.topic_url = topic_url;
    }
}
