/*
 * ResponseSubscriber under the names the address screens use: a network error goes to
 * onNetworkError.
 */
package com.welrenor.cp.net;

import java.io.IOException;

public abstract class ApiSubscriber<P> extends ResponseSubscriber<P> {

    public abstract void onNetworkError(IOException e);

    @Override
    public final void onIoError(IOException e) {
        onNetworkError(e);
    }
}
