/*
 * One bottom tab of the home screen: name, badge, icons (a URL or a local icon name, plain and
 * selected) and the QLink URL of its fragment. index is the tab's place, set by the tab host.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class TabBean implements Serializable {

    private String name;
    private String badge;
    private String icon;
    private String icon_select;
    private String url;
    private int index;

    public String getName() {
        return name;
    }

    public String getBadge() {
        return badge;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_select() {
        return icon_select;
    }

    public String getUrl() {
        return url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
