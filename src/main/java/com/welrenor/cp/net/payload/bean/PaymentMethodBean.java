/*
 * Holds one payment option: a display name and icon, an int payment_method code and an int
 * is_selected flag.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class PaymentMethodBean implements Serializable {

    private String icon;
    /**
     * Stored as an int rather than a boolean, so checks compare it against a number, and an unset
     * value reads as 0.
     */
    private int is_selected;
    private String name;
    private int payment_method;

    public String getIcon() {
        return icon;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public String getName() {
        return name;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

}
