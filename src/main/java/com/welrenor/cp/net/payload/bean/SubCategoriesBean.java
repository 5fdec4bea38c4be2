/*
 * A sub-category tile of the category tab: name, icon and the QLink URL of its product list.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class SubCategoriesBean implements Serializable {

    private String name;
    private String icon;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
