/*
 * Holds one message string, exposed only through getMsg.
 */
package com.welrenor.module.mine.response;

public class ExitLoginResponseModel {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
