/*
 * A reply whose envelope status is not "ok": carries the envelope's code and message.
 * ResponseSubscriber hands it to onApiError(message, code); 40100 means the user must log in
 * (again).
 */
package com.welrenor.cp.net;

public class ApiException extends RuntimeException {

    public static final int NOT_LOGGED_IN = 40100;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
