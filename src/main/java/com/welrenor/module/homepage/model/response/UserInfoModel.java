/*
 * User's is_shopkeeper flag and default shop id within the details payload.
 */
package com.welrenor.module.homepage.model.response;

public class UserInfoModel {
    private int is_shopkeeper;
    private int default_shop_id;

    public int getDefault_shop_id() {
        return default_shop_id;
    }

    public int getIs_shopkeeper() {
        return is_shopkeeper;
    }
}
