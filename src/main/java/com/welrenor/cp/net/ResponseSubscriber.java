/*
 * Subscriber for ApiService calls. The payload goes to onSuccess; an envelope error
 * (ApiException) to onApiError(message, code), which by default calls onFailure(message); an
 * IOException (no connection, timeout) to onIoError; anything else (an HTTP error, an unreadable
 * reply) to onFailure.
 */
package com.welrenor.cp.net;

import java.io.IOException;

import rx.Subscriber;

public abstract class ResponseSubscriber<P> extends Subscriber<P> {

    public abstract void onSuccess(P payload);

    public abstract void onIoError(IOException e);

    public abstract void onFailure(String message);

    public void onApiError(String message, int code) {
        onFailure(message);
    }

    @Override
    public void onNext(P payload) {
        onSuccess(payload);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onApiError(e.getMessage(), ((ApiException) e).getCode());
        } else if (e instanceof IOException) {
            onIoError((IOException) e);
        } else {
            onFailure(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onCompleted() {
    }
}
