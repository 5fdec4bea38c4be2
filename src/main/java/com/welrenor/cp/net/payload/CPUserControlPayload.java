/*
 * The user centre: whether the request came with a valid login ("1"/"0"), the user, and the menu
 * as groups of rows of items; each item opens its QLink URL.
 */
package com.welrenor.cp.net.payload;

import java.util.List;

public class CPUserControlPayload extends BasePayload {

    private String is_login;
    private UserBean user;
    private List<List<List<ListBean>>> list;

    public String getIs_login() {
        return is_login;
    }

    public UserBean getUser() {
        return user;
    }

    public List<List<List<ListBean>>> getList() {
        return list;
    }

    /**
     * The logged-in user: id, phone, avatar (an image URL or a local icon name) and a description
     * line.
     */
    public static class UserBean {

        private int id;
        private String phone;
        private String avatar_url;
        private String desc;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * A menu item: name, a description, a badge text, an icon (an image URL or a local icon name)
     * and the QLink URL it opens.
     */
    public static class ListBean {

        private String name;
        private String desc;
        private String badge;
        private String icon;
        private String url;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getBadge() {
            return badge;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
