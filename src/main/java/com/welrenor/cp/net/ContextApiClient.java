/*
 * The ApiClient bean as the generated activities and fragments obtain it: one per caller, on the
 * caller's application context.
 */
package com.welrenor.cp.net;

import android.content.Context;

public final class ContextApiClient extends ApiClient {

    private ContextApiClient(Context context) {
        super(context);
    }

    public static ContextApiClient getInstance(Context context) {
        return new ContextApiClient(context);
    }
}
