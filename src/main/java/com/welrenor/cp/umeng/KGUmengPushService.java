/*
 * Push message handler registered by CPApplication.initUmeng. A message opens the home tab host with the
 * message text as its notification extra and the message's scheme extra, which TabJumpActivity
 * reads to restore the last tab and open the scheme. Nothing is opened while the user has turned
 * push off in the settings.
 */
package com.welrenor.cp.umeng;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welrenor.cp.CPApplication;
import com.welrenor.cp.activity.HomeActivity_;
import com.umeng.message.UmengMessageService;

import org.json.JSONException;
import org.json.JSONObject;

public class KGUmengPushService extends UmengMessageService {

    private static final String TAG = "KGUmengPushService";

    @Override
    public void onMessage(Context context, Intent intent) {
        if (!CPApplication.isNotificationEnabled()) {
            return;
        }
        try {
            JSONObject message = new JSONObject(intent.getStringExtra(MESSAGE_BODY));
            JSONObject body = message.optJSONObject("body");
            JSONObject extra = message.optJSONObject("extra");
            HomeActivity_.intentBuilder(context)
                    .setNotification(body != null ? body.optString("text") : "")
                    .extra("scheme", extra != null ? extra.optString("scheme") : "")
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        } catch (JSONException e) {
            Log.e(TAG, "bad push message", e);
        }
    }
}
