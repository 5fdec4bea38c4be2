/*
 * Plain stand-in for the customer-service chat SDK public API (com.qiyukf.unicorn.api), which no
 * registry serves: called when a link in a bot message is tapped; true when the app handled it.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnBotEventListener {
    boolean onUrlClick(Context context, String url);
}
