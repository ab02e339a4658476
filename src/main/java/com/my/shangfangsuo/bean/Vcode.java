/*
 * Wraps a single String behind a plain getter and setter, with no length or format check.
 */
package com.my.shangfangsuo.bean;

/**
 * 验证码
 */

public class Vcode {
    /**
     * 验证码
     */
    private String vcode;

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
