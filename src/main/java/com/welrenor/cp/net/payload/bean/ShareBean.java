/*
 * Plain holder for the share data of one item: content, title, link, a separate sinaContent text,
 * an image URL and a list of types. There are no setters, so fields are only filled by
 * deserialization or reflection.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class ShareBean implements Serializable {

    private String content;
    private String title;
    private String url;

    private String sinaContent;

    private String imageURL;

    private List<String> types;

    public String getContent() {
        return content;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getSinaContent() {
        return sinaContent;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the payload had no types.
     */
    public List<String> getTypes() {
        return types;
    }

    public String getUrl() {
        return url;
    }
}
