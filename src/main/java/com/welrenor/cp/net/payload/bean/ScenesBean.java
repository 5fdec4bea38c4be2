/*
 * Holds one scene with an id, an image, titles and a product list, exposed through getters only.
 * Its private fields can be filled only by code that writes them directly, such as reflection or
 * deserialization.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class ScenesBean implements Serializable {

    private int id;
    private String img;
    private String sub_title;
    private String title;
    private List<ProductBean> products;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }
}
