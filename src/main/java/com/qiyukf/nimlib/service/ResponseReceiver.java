/*
 * Broadcast receiver that re-initializes Unicorn2 from its saved configuration when a response
 * broadcast reaches it. The static helper sends that broadcast carrying an integer code.
 */
package com.qiyukf.nimlib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.nimlib.log.Logger;
import com.qiyukf.unicorn.Unicorn2;

public class ResponseReceiver extends BroadcastReceiver {

    public static void sendResponseBroadcast(Context context, int extra) {
        // With a null context the call is only logged, and no broadcast is sent.
        if (context == null) {
            Logger.log("ResponseReceiver", "send back data while context is null.");
            return;
        }
        // The explicit class target delivers the intent to this receiver alone.
        Intent intent = new Intent(context, ResponseReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_msg_code", extra);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Unicorn2.initFromSavedConfig(context);
    }
}
