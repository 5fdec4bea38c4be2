package com.welrenor.lib.common.model.rxbus;

/**
 * Sticky bus event: the product whose detail page opens next.
 */
public class Home_ProductID {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
