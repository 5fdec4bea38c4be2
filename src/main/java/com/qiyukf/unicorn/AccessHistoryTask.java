/*
 * Background task that reports a visited page: doInBackground posts the app key, stored device id,
 * page uri and title to the access-history endpoint.
 */
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.unicorn.im.http.HttpApi;
import com.qiyukf.unicorn.storage.YsfPrefs;
import com.qiyukf.unicorn.util.BaseTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 访问记录上报
 */
public final class AccessHistoryTask extends BaseTask {

    final Unicorn2 owner;
    final String uri;
    final String title;

    public AccessHistoryTask(Unicorn2 owner, Context context, String sourceTitle, String uri, String title) {
        super(context, sourceTitle);
        this.owner = owner;
        this.uri = uri;
        this.title = title;
    }

    @Override
    protected final Object doInBackground() {
        String deviceId = YsfPrefs.getDeviceId();
        // getAppKey throws IllegalStateException when no instance exists, and this runs outside
        // the try, so that exception is not caught here.
        String appKey = Unicorn2.getAppKey();
        String url = uri;
        String title = this.title;

        Map<String, String> params = new HashMap<>(4);
        params.put("appkey", appKey);
        params.put("deviceid", deviceId);
        params.put("uri", url);
        params.put("title", title);
        try {
            // A failed post is only printed, and the task returns null whether or not the post
            // succeeds.
            HttpApi.post("/webapi/user/accesshistory.action", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
