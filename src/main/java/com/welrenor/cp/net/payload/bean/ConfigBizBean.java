/*
 * Holds two URL strings and a list of tabs for configuration.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class ConfigBizBean implements Serializable {

    private String about_url;
    private String comment_url;
    /**
     * getTabs returns the stored list itself, so changes made through it show up in this object.
     * The list is null until the field is filled.
     */
    private List<TabBean> tabs;

    public String getAbout_url() {
        return about_url;
    }

    public String getComment_url() {
        return comment_url;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }

    public void setComment_url(String comment_url) {
        this.comment_url = comment_url;
    }

}
