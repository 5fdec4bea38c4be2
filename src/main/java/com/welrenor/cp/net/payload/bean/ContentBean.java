/*
 * One block of a product's description: label "txt" (content is text) or "img" (content is an
 * image URL).
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class ContentBean implements Serializable {

    private String label;
    private String content;

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
