/*
 * Plain stand-in for the Umeng push SDK (com.umeng.message), which no registry serves. register
 * gives a device token made once per process (random), enable/disable switch delivery, and
 * onAppStart has no launch statistics to record. No push service reaches this host: a message is
 * delivered through deliverMessage, which starts the class given to setPushIntentServiceClass
 * with the body in the intent, as the SDK hands a push to it.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import java.security.SecureRandom;

public class PushAgent {

    private static PushAgent instance;
    private static String deviceToken;

    private final Context context;
    private Class<? extends UmengMessageService> serviceClass;
    private boolean enabled = true;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(getDeviceToken());
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void onAppStart() {
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }

    /**
     * Delivers one push message (its JSON body) to the registered handler service. Gives false
     * when push is disabled or no handler is registered.
     */
    public boolean deliverMessage(String body) {
        if (!enabled || serviceClass == null) {
            return false;
        }
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra(UmengMessageService.MESSAGE_BODY, body);
        return context.startService(intent) != null;
    }

    private static synchronized String getDeviceToken() {
        if (deviceToken == null) {
            byte[] bytes = new byte[22];
            new SecureRandom().nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) {
                token.append(String.format("%02x", b & 0xff));
            }
            deviceToken = token.toString();
        }
        return deviceToken;
    }
}
