/*
 * Holds only a manufacturer title.
 */
package com.welrenor.module.homepage.model.response;

public class ManufacturerModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
