/*
 * Plain stand-in for the MagicWindow mLink SDK (com.zxinsight), which no registry serves: the
 * callback that MLink.router calls with the link's query parameters.
 */
package com.zxinsight.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {
    void execute(Map<String, String> params, Uri uri, Context context);
}
