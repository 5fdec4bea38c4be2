/*
 * Holds the message text returned after a cart removal; it reads null if never set.
 */
package com.welrenor.module.cart.response;

public class CartRemoveResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
