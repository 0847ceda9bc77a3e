/*
 * Holds a versioned list of advertisement entries, each with text, a link, an image, a show flag,
 * a title and a type. The class only stores values; it applies no rules and does not interpret the
 * int fields.
 */
package com.ixlatix.mvp.model.entity;

import java.util.List;

public class AdvertiseEntity {

    /**
     * Stays null until setData is called; the getter does not swap in an empty list.
     */
    private List<DataEntity> data;
    private String version;

    public List<DataEntity> getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class DataEntity {
        private String content;
        private String contentUrl;
        private String imageUrl;
        /**
         * Kept as a raw int; this class does not map its values to shown or hidden.
         */
        private int isShow;
        private String title;
        /**
         * A raw int code that nothing in this class interprets.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
