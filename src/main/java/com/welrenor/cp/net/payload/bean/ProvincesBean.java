/*
 * A province of the region tree.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class ProvincesBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
