/*
 * One property value, with its integer id and name.
 */
package com.welrenor.module.homepage.model.response;

public class ValuesModel {
    private int value_id;
    private String name;

    public String getName() {
        return name;
    }

    public int getValue_id() {
        return value_id;
    }

}
