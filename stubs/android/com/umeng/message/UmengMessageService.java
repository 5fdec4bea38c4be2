/*
 * Plain stand-in for the Umeng push SDK (com.umeng.message), which no registry serves: the base of
 * the app's push handler. Each start command hands its intent to onMessage on the main thread; the
 * message body (the push JSON) is the intent's string extra MESSAGE_BODY ("body"), as in the SDK.
 * PushAgent.deliverMessage starts the registered handler with such an intent.
 */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public static final String MESSAGE_BODY = "body";

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
