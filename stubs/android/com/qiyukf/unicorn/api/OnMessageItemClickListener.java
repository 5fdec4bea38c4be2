/*
 * Plain stand-in for the customer-service chat SDK public API (com.qiyukf.unicorn.api), which no
 * registry serves: called when a link in the chat is tapped.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
