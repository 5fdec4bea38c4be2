/*
 * Represents one category: an id, a name, an en text and an icon, plus lists of manufacturers and
 * sub-categories.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class ListCategoriesBean implements Serializable {

    private String en;
    private String icon;
    private int id;
    private String name;
    /**
     * Both lists are stored and returned by reference and stay null until set, so an unset
     * category yields null where an empty one yields an empty list; callers need to handle both.
     */
    private List<ManufacturersBean> manufacturers;
    private List<SubCategoriesBean> sub_categories;

    public String getEn() {
        return en;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public List<ManufacturersBean> getManufacturers() {
        return manufacturers;
    }

    public String getName() {
        return name;
    }

    public List<SubCategoriesBean> getSub_categories() {
        return sub_categories;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManufacturers(List<ManufacturersBean> manufacturers) {
        this.manufacturers = manufacturers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub_categories(List<SubCategoriesBean> sub_categories) {
        this.sub_categories = sub_categories;
    }

}
