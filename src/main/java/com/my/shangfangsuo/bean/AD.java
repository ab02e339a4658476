/*
 * Holds a list of banner entries under data. Each ADetails carries a banner_url, a banner_name and
 * an image string through plain getters and setters, with no checks.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class AD {
    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private List<ADetails> data;

    public List<ADetails> getData() {
        return data;
    }

    public void setData(List<ADetails> data) {
        this.data = data;
    }

    public static class ADetails {
        private String banner_url;
        private String banner_name;
        private String image;

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public void setBanner_name(String banner_name) {
            this.banner_name = banner_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
