package com.welrenor.lib.common.model.rxbus;

/**
 * Bus event: the user logged in (true) or out (false).
 */
public class RxLoginResult {

    private boolean login;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
