package com.welrenor.lib.common.model.rxbus;

/**
 * The logged-in user, as the my() reply gives it.
 */
public class UserBean {

    private int id;
    private String phone;
    private String avatar_url;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
