/*
 * Plain data holder for a discover feed response: a list of entries, each carrying post text, an
 * external link's image, title and URL, the publisher's name and avatar, a start time and a list
 * of image strings. Only getters are present, so the values are set without going through this
 * class's methods.
 */
package com.welrenor.module.discover.model.response;

import java.util.List;

public class DiscoversResponseModel {

    private List<DiscoversBean> discovers;

    public List<DiscoversBean> getDiscovers() {
        return discovers;
    }


    /**
     * One feed entry; any field left unset reads back as null.
     */
    public static class DiscoversBean {
        private String content;
        private String external_img;
        private String external_title;
        private String external_url;
        private String publisher_avatar;
        private String publisher_name;
        private String start_time;
        private List<String> images;

        public String getContent() {
            return content;
        }

        public String getExternal_img() {
            return external_img;
        }

        public String getExternal_title() {
            return external_title;
        }

        public String getExternal_url() {
            return external_url;
        }

        public String getPublisher_avatar() {
            return publisher_avatar;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
