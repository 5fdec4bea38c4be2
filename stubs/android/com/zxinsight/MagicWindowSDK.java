/*
 * Plain stand-in for the MagicWindow SDK (com.zxinsight), which no registry serves. There is no
 * MagicWindow service here: initSDK only keeps the configuration for MLink.
 */
package com.zxinsight;

public class MagicWindowSDK {

    static MWConfiguration configuration;

    public static void initSDK(MWConfiguration configuration) {
        MagicWindowSDK.configuration = configuration;
    }
}
