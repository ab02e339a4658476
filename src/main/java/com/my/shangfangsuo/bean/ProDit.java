/*
 * Holds premium_rate and repurchase_rule as Strings with plain getters and setters. Both are null
 * until set and are stored as given, without parsing.
 */
package com.my.shangfangsuo.bean;

public class ProDit {

    private String premium_rate;
    private String repurchase_rule;

    public String getRepurchase_rule() {
        return repurchase_rule;
    }

    public void setRepurchase_rule(String repurchase_rule) {
        this.repurchase_rule = repurchase_rule;
    }

    public String getPremium_rate() {
        return premium_rate;
    }

    public void setPremium_rate(String premium_rate) {
        this.premium_rate = premium_rate;
    }
}
