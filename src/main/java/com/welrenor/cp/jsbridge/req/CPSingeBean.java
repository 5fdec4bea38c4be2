/*
 * Data of the page's shareService call: one target (session, timeline, weibo, qq, qqzone or
 * copy) and what to share there.
 */
package com.welrenor.cp.jsbridge.req;

public class CPSingeBean {
    public String type;
    public String title;
    public String content;
    public String imageURL;
    public String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getUrl() {
        return url;
    }
}
