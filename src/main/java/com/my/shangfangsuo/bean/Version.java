/*
 * Describes an app release for two platforms: version_id and update_time are shared, and each
 * platform has its own code, url, content and status fields that are set and read independently.
 * All values are Strings behind plain accessors, so comparing a stored code with an installed
 * build number needs the caller to parse it first.
 */
package com.my.shangfangsuo.bean;

public class Version {

    private String version_id;
    /**
     * The ios_ fields mirror the android_ fields one for one; setting one platform's values leaves
     * the other's untouched.
     */
    private String ios_code;
    private String ios_url;
    private String ios_content;
    private String ios_status;
    /**
     * Compare this code numerically, not as text: "10".compareTo("9") is negative, so a string
     * comparison would rank build 10 below build 9.
     */
    private String android_code;
    private String android_url;
    private String android_content;
    private String android_status;
    private String update_time;


    public String getVersion_id() {
        return version_id;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }

    public String getIos_code() {
        return ios_code;
    }

    public void setIos_code(String ios_code) {
        this.ios_code = ios_code;
    }

    public String getIos_url() {
        return ios_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public String getIos_content() {
        return ios_content;
    }

    public void setIos_content(String ios_content) {
        this.ios_content = ios_content;
    }

    public String getIos_status() {
        return ios_status;
    }

    public void setIos_status(String ios_status) {
        this.ios_status = ios_status;
    }

    public String getAndroid_code() {
        return android_code;
    }

    public void setAndroid_code(String android_code) {
        this.android_code = android_code;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getAndroid_content() {
        return android_content;
    }

    public void setAndroid_content(String android_content) {
        this.android_content = android_content;
    }

    public String getAndroid_status() {
        return android_status;
    }

    public void setAndroid_status(String android_status) {
        this.android_status = android_status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }


}
