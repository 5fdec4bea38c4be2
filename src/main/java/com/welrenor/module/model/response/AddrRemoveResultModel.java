/*
 * Response holder with a single message string, read through getMsg.
 */
package com.welrenor.module.model.response;

public class AddrRemoveResultModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

}
