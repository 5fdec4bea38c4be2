/*
 * Serializable cart line that holds a purchase quantity, a product name and a map from attribute
 * name to the chosen attribute-value id. A new item starts at quantity 1 with an empty name and an
 * empty map.
 */
package com.welrenor.cp.core;

import java.io.Serializable;
import java.util.HashMap;

public class CartItem implements Serializable {
    //购买数量
    private int quantity = 1;

    //商品名称
    private String name = "";

    private HashMap<String, Integer> attributes = new HashMap<>();

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int quantity) {

        this.quantity = quantity;
    }

    public void setName(String name) {

        this.name = name;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show through getAttributes.
     */
    public void setAttributes(HashMap<String, Integer> attributes) {
        this.attributes = attributes;
    }

    /**
     * 属性名对应属性值ID
     */
    public HashMap<String, Integer> getAttributes() {
        return this.attributes;
    }

    public String getName() {
        return name;
    }
}
