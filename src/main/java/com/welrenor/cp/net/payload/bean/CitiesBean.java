/*
 * A city of the region tree, under province_id.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class CitiesBean implements Serializable {

    private int id;
    private String name;
    private int province_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProvince_id() {
        return province_id;
    }
}
