package com.welrenor.lib.common.model.rxbus;

/**
 * Payload of the my() reply.
 */
public class MineResponse {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
