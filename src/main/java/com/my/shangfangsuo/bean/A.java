/*
 * Holds one jscode string, set and read through plain accessors.
 */
package com.my.shangfangsuo.bean;

public class A {

    private String jscode;

    public void setJscode(String jscode) {
        this.jscode = jscode;
    }

    public String getJscode() {
        return jscode;
    }
}
