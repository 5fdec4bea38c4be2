/*
 * A reply to a page's bridge call, in the WebViewJavascriptBridge message form
 * {responseId, responseData}; the three-argument form adds "cancel" (the login a page asked for
 * was cancelled). toString() is the message's JSON, ready to go inside the single-quoted string
 * of _responseBackFromJava('...'): quotes come out as \u0027 and each backslash is doubled, so
 * the page's script reads back exactly the JSON.
 */
package com.welrenor.cp.jsbridge.rsp;

import com.google.gson.Gson;

public class CPJSResponse {

    private String responseId;
    private Object responseData;
    private String cancel;

    public CPJSResponse(String callbackId, Object data) {
        this(callbackId, data, null);
    }

    public CPJSResponse(String callbackId, Object data, String cancel) {
        this.responseId = callbackId;
        this.responseData = data;
        this.cancel = cancel;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this).replace("\\", "\\\\");
    }
}
