/*
 * Describes one bank with a logo, name, code and limit, all plain strings with getters and setters
 * and no checks. BankList holds these as its data list.
 */
package com.my.shangfangsuo.bean;

public class Bank {
    private String bank_logo;
    private String bank_name;
    private String bank_code;
    /**
     * Stored as text; callers must parse it before comparing it with an amount.
     */
    private String bank_limit;

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_limit() {
        return bank_limit;
    }

    public void setBank_limit(String bank_limit) {
        this.bank_limit = bank_limit;
    }
}
