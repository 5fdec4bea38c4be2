/*
 * A district of the region tree, under city_id.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class DistrictsBean implements Serializable {

    private int id;
    private String name;
    private int city_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCity_id() {
        return city_id;
    }
}
