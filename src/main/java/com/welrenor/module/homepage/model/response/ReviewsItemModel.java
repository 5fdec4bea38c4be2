/*
 * One review: nickname, creation time string, text, SKU description, avatar and image list. It
 * matches ReviewsModel except for the extra sku_info.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class ReviewsItemModel {
    private String nick;
    private String created_at;
    private String content;
    private String sku_info;
    private String avatar;
    private List<String> images;

    public String getNick() {
        return nick;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getSku_info() {
        return sku_info;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getImages() {
        return images;
    }
}
