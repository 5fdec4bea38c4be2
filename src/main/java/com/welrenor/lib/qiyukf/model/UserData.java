package com.welrenor.lib.qiyukf.model;

/**
 * One key/value entry of the visitor data the chat SDK takes as a JSON array.
 */
public class UserData {

    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
