package com.welrenor.main.model.request;

/**
 * Body of loginByWechat: the WeChat auth code, and the phone and SMS code when the WeChat account
 * is being bound to a phone.
 */
public class LoginByWechatModel {

    private String wechat_code;
    private String phone;
    private String code;

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
