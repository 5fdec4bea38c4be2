/*
 * Title and content pair, exposed through getters only.
 */
package com.welrenor.module.homepage.model.response;

public class AttributesModel {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
