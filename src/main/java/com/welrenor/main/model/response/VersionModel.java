package com.welrenor.main.model.response;

/**
 * The newest app version: update_flag 0 none, 1 offer, 2 forced; time_interval in seconds between
 * two offers the user turned down.
 */
public class VersionModel {

    private int update_flag;
    private long time_interval;
    private String update_url;
    private String update_info;

    public int getUpdate_flag() {
        return update_flag;
    }

    public long getTime_interval() {
        return time_interval;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getUpdate_info() {
        return update_info;
    }
}
