/*
 * A manufacturer: name, title, one-line desc and description lines, logo image and the QLink
 * URL of its page.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class ManufacturersBean implements Serializable {

    private String name;
    private String title;
    private String desc;
    private List<String> descs;
    private String img;
    private String url;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getDescs() {
        return descs;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
