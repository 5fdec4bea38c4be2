/*
 * getInstance builds a new downloader on the given context at every call, so each caller gets its
 * own Handler and dialog state.
 */
package com.welrenor.cp.core;

import android.content.Context;

public final class UpdateDownloaderSingleton extends UpdateDownloader {

    private Context context;

    private UpdateDownloaderSingleton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static UpdateDownloaderSingleton getInstance(Context context) {
        return new UpdateDownloaderSingleton(context);
    }

    private void init() {
    }
}
