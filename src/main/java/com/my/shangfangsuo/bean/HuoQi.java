/*
 * Holds one item's summary as 13 String fields with getters and setters, and is Serializable. Each
 * of its fields also appears in DataBean or DQDetails, yet it shares no type or code with either,
 * so converting between them means copying field by field. All values are unparsed text and stay
 * null until set.
 */
package com.my.shangfangsuo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Any change to
 * the fields changes that value and stops older serialized copies from deserializing.
 */
public class HuoQi implements Serializable{

    private String charge;
    private String annualized_rate;
    private String remain;
    private String status;
    private String bid_sn;
    private String limit;
    private String bid_name;
    private String total_amount;
    /**
     * current_amount and current_invest are separate fields with separate accessors; setting one
     * leaves the other untouched.
     */
    private String current_amount;
    private String current_invest;

    private String investment_amount_min;
    private String people;
    /**
     * percent is stored as given and is not derived from current_amount and total_amount, so
     * callers that need it to match those values must set it themselves.
     */
    private String percent;

    public String getCurrent_invest() {
        return current_invest;
    }

    public void setCurrent_invest(String current_invest) {
        this.current_invest = current_invest;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getInvestment_amount_min() {
        return investment_amount_min;
    }

    public void setInvestment_amount_min(String investment_amount_min) {
        this.investment_amount_min = investment_amount_min;
    }

    public String getBid_sn() {
        return bid_sn;
    }

    public void setBid_sn(String bid_sn) {
        this.bid_sn = bid_sn;
    }

    public String getBid_name() {
        return bid_name;
    }

    public void setBid_name(String bid_name) {
        this.bid_name = bid_name;
    }

    public String getAnnualized_rate() {
        return annualized_rate;
    }

    public void setAnnualized_rate(String annualized_rate) {
        this.annualized_rate = annualized_rate;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }
}
