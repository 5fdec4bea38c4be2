/*
 * Plain stand-in for ShareSDK (cn.sharesdk), which no registry serves: the Wechat share target.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
