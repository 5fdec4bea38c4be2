/*
 * Image, scheme, title and price for one hot item; the price is held as a string and is not
 * formatted.
 */
package com.welrenor.module.homepage.model.response;

public class HotsModel {
    private String image;
    private String scheme;
    private String title;
    private String price;

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getScheme() {
        return scheme;
    }

    public String getTitle() {
        return title;
    }
}
