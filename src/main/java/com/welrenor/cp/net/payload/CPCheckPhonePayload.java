/*
 * Adds one int, is_register, to the inherited code and message; it reads 0 when never set.
 */
package com.welrenor.cp.net.payload;

public class CPCheckPhonePayload extends BasePayload {

    private int is_register;

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }
}
