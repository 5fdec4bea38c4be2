/*
 * Label and content string pair.
 */
package com.welrenor.module.homepage.model.response;

public class ContentModel {
    private String label;
    private String content;

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
