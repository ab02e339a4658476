/*
 * Holds the fields of a sign-in result: the token, user name and photo, plus is_audit, vip_rate,
 * is_bind_bank_card and is_pay_password, all as strings with plain getters and setters. Nothing is
 * checked or converted here.
 */
package com.my.shangfangsuo.bean;

public class Tokens {
    private String token;
    private String user_name;
    private String photo;
    /**
     * The is_ fields are strings rather than booleans, so callers must compare them by string
     * equality, and a null value matches no expected value.
     */
    private String is_audit;
    /**
     * A rate kept as text; it must be parsed before use in arithmetic.
     */
    private String vip_rate;
    private String is_bind_bank_card;
    private String is_pay_password;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public String getVip_rate() {
        return vip_rate;
    }

    public void setVip_rate(String vip_rate) {
        this.vip_rate = vip_rate;
    }

    public String getIs_bind_bank_card() {
        return is_bind_bank_card;
    }

    public void setIs_bind_bank_card(String is_bind_bank_card) {
        this.is_bind_bank_card = is_bind_bank_card;
    }

    public String getIs_pay_password() {
        return is_pay_password;
    }

    public void setIs_pay_password(String is_pay_password) {
        this.is_pay_password = is_pay_password;
    }
}
