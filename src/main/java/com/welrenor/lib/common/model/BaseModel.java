package com.welrenor.lib.common.model;

/**
 * Envelope of every API reply: status "ok" means success, code carries the error kind (40100: not
 * logged in), message the text to show, payload the data.
 */
public class BaseModel<T> {

    private String status;
    private int code;
    private String message;
    private T payload;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "status='" + status + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", payload=" + payload +
                '}';
    }
}
