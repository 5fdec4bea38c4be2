package com.welrenor.module.order.request;

/**
 * 绑定身份证请求参数: the real name and ID number bound to an address.
 */
public class OrderBindIdRequest {

    private String name;
    private String identification;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }
}
