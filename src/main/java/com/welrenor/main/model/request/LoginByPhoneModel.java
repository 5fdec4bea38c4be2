package com.welrenor.main.model.request;

/**
 * Body of loginByPhone: the phone number and the SMS code.
 */
public class LoginByPhoneModel {

    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
