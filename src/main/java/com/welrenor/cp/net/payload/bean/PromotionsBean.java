/*
 * Holds one promotion: float amounts, an id, title texts, an icon and a topic url.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class PromotionsBean implements Serializable {

    /**
     * Amounts are floats here but doubles in ActivityBean, so moving a value between the two can
     * change its last digits; for example, 0.1f widened to double becomes 0.10000000149011612.
     */
    private float discount_pay;
    private float free_pay;
    private int id;
    /**
     * is_topic is a String here, unlike the int is_topic in ActivityBean, so testing it needs a
     * string comparison or parsing.
     */
    private String is_topic;
    private String title;
    private String tag;
    private String topic_url;
    private String icon;

    public float getDiscount_pay() {
        return discount_pay;
    }

    public float getFree_pay() {
        return free_pay;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIs_topic() {
        return is_topic;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_url() {
        return topic_url;
    }

    public void setDiscount_pay(float discount_pay) {
        this.discount_pay = discount_pay;
    }

    public void setFree_pay(float free_pay) {
        this.free_pay = free_pay;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_topic(String is_topic) {
        this.is_topic = is_topic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_url(String topic_url) {
        this.topic_url = topic_url;
    }
}
