/*
 * Holds one message string.
 */
package com.welrenor.module.homepage.model.response;

public class ReceiveCouponModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
