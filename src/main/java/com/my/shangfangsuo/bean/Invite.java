/*
 * Holds two strings, SHARE_TEXT and url, read and written only through plain getters and setters
 * with no checks.
 */
package com.my.shangfangsuo.bean;

public class Invite {

    private String SHARE_TEXT;

    public String getSHARE_TEXT() {
        return SHARE_TEXT;
    }

    public void setSHARE_TEXT(String SHARE_TEXT) {
        this.SHARE_TEXT = SHARE_TEXT;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;
}
