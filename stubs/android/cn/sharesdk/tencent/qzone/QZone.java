/*
 * Plain stand-in for ShareSDK (cn.sharesdk), which no registry serves: the QZone share target.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
