/*
 * Integer id and name of one category.
 */
package com.welrenor.module.homepage.model.response;

public class CategoriesModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
