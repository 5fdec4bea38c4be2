package com.welrenor.main.model.response;

/**
 * Payload of phoneCode: a message to show. The phone the code went to is added by the client.
 */
public class PhoneCodeModel {

    private String msg;
    private String phone;

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
