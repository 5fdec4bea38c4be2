/*
 * Read-only holder for a list of area entries, each an integer id with a name. Nothing in this
 * class sets any field.
 */
package com.welrenor.module.model.response;

import java.util.List;

/**
 * 城市级联
 */
public class CityModel {

    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public static class AreasBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
