/*
 * A single integer quantity, exposed through a getter only.
 */
package com.welrenor.module.homepage.model.response;

public class CartQuantityModel {
    private int quantity;

    public int getQuantity() {
        return quantity;
    }
}
