/*
 * One review: nickname, creation time string, text, avatar and image list. It has no SKU field,
 * and it is the type listed inside ReviewsModelX.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class ReviewsModel {
    private String nick;
    private String created_at;
    private String content;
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

    public String getAvatar() {
        return avatar;
    }

    public List<String> getImages() {
        return images;
    }
}
