/*
 * Wraps a list of New entries under data, each with a title, a summary, a content string and a
 * time. The summary is its own field and is not cut from the content here.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class NewList {
    private List<New> data;

    public List<New> getData() {
        return data;
    }

    public void setData(List<New> data) {
        this.data = data;
    }

    /**
     * Four independent strings; whatever displays a New decides whether to show content or
     * summary.
     */
    public static class New {
        private String news_title;
        private String news_summary;
        private String news_content;
        private String news_time;

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_summary() {
            return news_summary;
        }

        public void setNews_summary(String news_summary) {
            this.news_summary = news_summary;
        }

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public String getNews_time() {
            return news_time;
        }

        public void setNews_time(String news_time) {
            this.news_time = news_time;
        }
    }
}
