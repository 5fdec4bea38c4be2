/*
 * Image string and scheme string for one entry.
 */
package com.welrenor.module.homepage.model.response;

public class EntriesModel {
    private String image;
    private String scheme;

    public String getImage() {
        return image;
    }

    public String getScheme() {
        return scheme;
    }
}
