package com.welrenor.main.model.response;

/**
 * Payload of the logins: the token, the user (0: none yet) and whether a phone is bound (0: no).
 */
public class LoginResultModel {

    private String token;
    private int user_id;
    private int bound_phone;

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getBound_phone() {
        return bound_phone;
    }

    @Override
    public String toString() {
        return "LoginResultModel{" +
                "token='" + token + '\'' +
                ", user_id=" + user_id +
                ", bound_phone=" + bound_phone +
                '}';
    }
}
