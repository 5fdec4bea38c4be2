/*
 * Plain stand-in for the MagicWindow SDK (com.zxinsight), which no registry serves: the settings
 * handed to MagicWindowSDK.initSDK. In debug mode MLink logs each routing decision; the share
 * platform has no use here and is only kept.
 */
package com.zxinsight;

import android.content.Context;

public class MWConfiguration {

    boolean debug;
    int sharePlatform;

    /**
     * The stand-in needs no context; the parameter keeps the SDK's form.
     */
    public MWConfiguration(Context context) {
    }

    public MWConfiguration setDebugModel(boolean debug) {
        this.debug = debug;
        return this;
    }

    public MWConfiguration setSharePlatform(int sharePlatform) {
        this.sharePlatform = sharePlatform;
        return this;
    }
}
