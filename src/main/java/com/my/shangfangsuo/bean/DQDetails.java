/*
 * Holds the detail fields of one item as plain text: each of its 25 fields is a String with a
 * getter and a setter, and no method parses, checks or links them. Values start as null and stay
 * null until their setter runs. Anyone reading a rate, amount, date or URL must handle null and
 * parse the text themselves. The class is Serializable, so a filled instance can be written out
 * and read back through Java serialization.
 */
package com.my.shangfangsuo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to deserialize.
 */
public class DQDetails implements Serializable{

    /**
     * Field names are snake_case, while the accessors capitalize only the first letter
     * (getAssets_valuation). Anything that maps by field name sees the underscored spellings, so
     * renaming a field changes that mapping.
     */
    private String assets_valuation;
    private String period;
    private String annualized_rate;
    private String percent;
    private String disposal_status;
    private String status;
    private String charge;
    private String remain;
    private String bid_sn;
    private String bid_name;
    /**
     * remain, limit, people and total_amount are independent strings, and nothing here keeps them
     * consistent with each other; each setter just overwrites its own field.
     */
    private String limit;
    private String people;
    private String premium_annualized_rate;
    private String total_amount;
    private String investment_amount_min;
    private String repurchase_method;
    private String risk_url;
    private String bid_url;
    private String income_url;
    private String interest_method;
    private String type;

    /**
     * StartInterest and EndInterest begin with a capital letter, unlike the other fields. Their
     * getters still expose them as the bean properties startInterest and endInterest, so
     * field-based and property-based mapping see different names.
     */
    private String StartInterest;
    private String EndInterest;
    private String unit;

    private String security_assurance;

    public String getSecurity_assurance() {
        return security_assurance;
    }

    public void setSecurity_assurance(String security_assurance) {
        this.security_assurance = security_assurance;
    }

    public String getAssets_valuation() {
        return assets_valuation;
    }

    public void setAssets_valuation(String assets_valuation) {
        this.assets_valuation = assets_valuation;
    }

    public String getIncome_url() {
        return income_url;
    }

    public void setIncome_url(String income_url) {
        this.income_url = income_url;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRisk_url() {
        return risk_url;
    }

    public void setRisk_url(String risk_url) {
        this.risk_url = risk_url;
    }

    public String getBid_url() {
        return bid_url;
    }

    public void setBid_url(String bid_url) {
        this.bid_url = bid_url;
    }

    public String getInterest_method() {
        return interest_method;
    }

    public void setInterest_method(String interest_method) {
        this.interest_method = interest_method;
    }

    public String getRepurchase_method() {
        return repurchase_method;
    }

    public void setRepurchase_method(String repurchase_method) {
        this.repurchase_method = repurchase_method;
    }

    public String getPremium_annualized_rate() {
        return premium_annualized_rate;
    }

    public void setPremium_annualized_rate(String premium_annualized_rate) {
        this.premium_annualized_rate = premium_annualized_rate;
    }

    public String getDisposal_status() {
        return disposal_status;
    }

    public void setDisposal_status(String disposal_status) {
        this.disposal_status = disposal_status;
    }

    public String getInvestment_amount_min() {
        return investment_amount_min;
    }

    public void setInvestment_amount_min(String investment_amount_min) {
        this.investment_amount_min = investment_amount_min;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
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

    public String getBid_sn() {
        return bid_sn;
    }

    public void setBid_sn(String bid_sn) {
        this.bid_sn = bid_sn;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
    public String getStartInterest() {
        return StartInterest;
    }

    /**
     * The parameter differs from the field only in case, so the bare name StartInterest already
     * refers to the field and no this. is needed. If the parameter were renamed to StartInterest,
     * the line would assign the parameter to itself and leave the field unchanged.
     */
    public void setStartInterest(String startInterest) {
        StartInterest = startInterest;
    }

    public String getEndInterest() {
        return EndInterest;
    }

    /**
     * The same case-only difference holds here: the parameter endInterest is a separate name from
     * the field EndInterest, which is why the assignment reaches the field.
     */
    public void setEndInterest(String endInterest) {
        EndInterest = endInterest;
    }
}
