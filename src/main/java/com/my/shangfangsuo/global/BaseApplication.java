/*
 * Holds the signed-in user's session as fields on the Application object, so every screen that
 * reads this one instance sees the same token, phone, balance, profile and account flags. Values
 * are only kept in memory here and are set by callers through the setters.
 */
package com.my.shangfangsuo.global;

import android.app.Application;

/**
 * The session of the signed-in user, shared by every screen.
 */
public class BaseApplication extends Application {

    /**
     * Starts as an empty string rather than null, so an emptiness check such as the one in
     * HeadImageUtils.showHead treats a fresh start as signed out.
     */
    private String token = "";
    /**
     * Also starts empty rather than null, so callers can test it without a null check.
     */
    private String userphone = "";
    // 头像地址
    private String photo;
    private String psd;
    private String user_money;
    private String user_name;
    private String device_token;
    private boolean is_VIP;
    private boolean is_audit;
    private boolean is_has_card;
    private boolean is_pay_password;
    // 是否从相册、相机返回
    private boolean is_open;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    /**
     * May be null or the literal text "null"; HeadImageUtils.showHead treats both as having no
     * photo URL.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPsd() {
        return psd;
    }

    public void setPsd(String psd) {
        this.psd = psd;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    /**
     * The boolean flags default to false until a setter runs.
     */
    public boolean is_VIP() {
        return is_VIP;
    }

    public void setIs_VIP(boolean is_VIP) {
        this.is_VIP = is_VIP;
    }

    public boolean is_audit() {
        return is_audit;
    }

    public void setIs_audit(boolean is_audit) {
        this.is_audit = is_audit;
    }

    public boolean is_has_card() {
        return is_has_card;
    }

    public void setIs_has_card(boolean is_has_card) {
        this.is_has_card = is_has_card;
    }

    public boolean is_pay_password() {
        return is_pay_password;
    }

    public void setIs_pay_password(boolean is_pay_password) {
        this.is_pay_password = is_pay_password;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
