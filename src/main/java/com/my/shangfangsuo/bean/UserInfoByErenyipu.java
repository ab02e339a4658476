/*
 * Three private String fields, token, user_mobile and password, with no accessors.
 */
package com.my.shangfangsuo.bean;

public class UserInfoByErenyipu {

    private String token;
    private String user_mobile;
    private String password;
}
