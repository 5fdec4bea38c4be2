package com.welrenor.lib.common.network;

/**
 * Kind of the active connection, as NetworkManager reads it. UNKNOWN stands for no
 * connection or a type that cannot be told.
 */
public enum NetType {
    Wifi,
    Moblie_4G,
    Moblie_3G,
    Moblie_2G,
    Other,
    UNKNOWN
}
