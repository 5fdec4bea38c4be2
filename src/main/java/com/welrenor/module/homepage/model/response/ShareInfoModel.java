package com.welrenor.module.homepage.model.response;

import java.util.List;

/**
 * Share data of a goods detail: title, text, image, link and the share types offered
 * ("session", "timeline", "copy").
 */
public class ShareInfoModel {
    private String title;
    private String content;
    private String img_url;
    private String url;
    private List<String> types;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTypes() {
        return types;
    }
}
