/*
 * Serializable cart that holds CartItem entries keyed by an Integer id; the getter hands out the
 * live map.
 */
package com.welrenor.cp.core;

import java.io.Serializable;
import java.util.HashMap;

public class CartStore implements Serializable {
    private HashMap<Integer, CartItem> items = new HashMap<>();

    public HashMap<Integer, CartItem> getItems() {
        return items;
    }

    public void setItems(HashMap<Integer, CartItem> items) {
        this.items = items;
    }

}
