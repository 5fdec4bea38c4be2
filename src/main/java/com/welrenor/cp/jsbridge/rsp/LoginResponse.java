/*
 * Reply data of the page's login call: the user's token and id and the device fields, under the
 * names the web pages get them as URL parameters.
 */
package com.welrenor.cp.jsbridge.rsp;

public class LoginResponse {

    private String app_version;
    private String channel;
    private String device_id;
    private String jpush;
    private String model;
    private String platform;
    private String sys_version;
    private String token;
    private String user_id;
    private String uuid;
    private String bundle_id;

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setJpush(String jpush) {
        this.jpush = jpush;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSys_version(String sys_version) {
        this.sys_version = sys_version;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }
}
