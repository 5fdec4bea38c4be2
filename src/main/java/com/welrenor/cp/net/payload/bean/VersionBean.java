/*
 * Version-check result: an update flag, a download URL, notes and an interval. Only the interval
 * has a setter; the rest can only be read.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

    private int update_flag;
    private String update_url;
    private String update_info;
    /**
     * Boxed Long, so it can be null; unboxing it into a long would throw NullPointerException.
     */
    private Long time_interval;

    public Long getTime_interval() {
        return time_interval;
    }

    public int getUpdate_flag() {
        return update_flag;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setTime_interval(Long time_interval) {
        this.time_interval = time_interval;
    }
}
