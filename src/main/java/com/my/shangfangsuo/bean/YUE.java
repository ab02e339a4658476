/*
 * Pairs a balance with a current_invest figure, both Strings behind plain getters and setters,
 * with no parsing or checks on either.
 */
package com.my.shangfangsuo.bean;

/**
 * 余额
 */

public class YUE {

    private String balance;
    private String current_invest;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCurrent_invest() {
        return current_invest;
    }

    public void setCurrent_invest(String current_invest) {
        this.current_invest = current_invest;
    }
}
