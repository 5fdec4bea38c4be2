/*
 * Holds an int id, a phone and a token with getters only, so they keep their defaults unless set
 * reflectively.
 */
package com.welrenor.cp.net.payload;

public class SigninPayload extends BasePayload{

    private int id;
    private String phone;
    private String token;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }
}
