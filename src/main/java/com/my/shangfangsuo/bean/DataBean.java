/*
 * Carries one item's listing data as 29 String fields with plain getters and setters, plus a
 * toString that prints every field. Nothing converts or validates values: amounts, rates, dates
 * and URLs are held as the text they were set to, and unset fields are null. Its fields overlap
 * heavily with DQDetails and HuoQi, but it shares no type or code with either, so a value has to
 * be copied between them field by field. It is Serializable with a JVM-computed serialVersionUID,
 * so changing the field set stops older serialized copies from reading back.
 */
package com.my.shangfangsuo.bean;

import java.io.Serializable;

/**
 * This class shares its simple name with the nested types MyDingQi.DataBean and MyHuoqi.DataBean.
 * Inside those outer classes the bare name DataBean means the nested type, so code there that
 * needs this class must use its full name.
 */
public class DataBean implements Serializable{
    /**
     * Builds the text by plain string concatenation, covering all 29 fields in declaration order.
     * A null field prints as 'null' inside quotes, which looks the same as the literal text null.
     * For example, with only bid_sn set to A1, the result begins DataBean{bid_sn='A1',
     * bid_name='null', current_amount='null', and ends with investment_amount_upper='null'}. A
     * field added later is not printed unless it is also appended here.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "bid_sn='" + bid_sn + '\'' +
                ", bid_name='" + bid_name + '\'' +
                ", current_amount='" + current_amount + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", investment_amount_min='" + investment_amount_min + '\'' +
                ", annualized_rate='" + annualized_rate + '\'' +
                ", product_desc='" + product_desc + '\'' +
                ", unit='" + unit + '\'' +
                ", period='" + period + '\'' +
                ", type='" + type + '\'' +
                ", percent='" + percent + '\'' +
                ", remain='" + remain + '\'' +
                ", limit='" + limit + '\'' +
                ", charge='" + charge + '\'' +
                ", repurchase_method='" + repurchase_method + '\'' +
                ", bid_url='" + bid_url + '\'' +
                ", assets_valuation='" + assets_valuation + '\'' +
                ", day_step='" + day_step + '\'' +
                ", max_annualized_rate='" + max_annualized_rate + '\'' +
                ", security_assurance='" + security_assurance + '\'' +
                ", income_url='" + income_url + '\'' +
                ", risk_url='" + risk_url + '\'' +
                ", interest_method='" + interest_method + '\'' +
                ", disposal_status='" + disposal_status + '\'' +
                ", premium_annualized_rate='" + premium_annualized_rate + '\'' +
                ", news_id='" + news_id + '\'' +
                ", current_invest='" + current_invest + '\'' +
                ", status='" + status + '\'' +
                ", investment_amount_upper='" + investment_amount_upper + '\'' +
                '}';
    }

    /**
     * The fields are declared after toString. Java lets methods use fields declared later in the
     * class, so this order has no effect on behaviour.
     */
    private String bid_sn;
    private String bid_name;
    private String current_amount;
    private String total_amount;
    private String investment_amount_min;
    private String annualized_rate;
    private String product_desc;
    private String unit;
    private String period;
    private String type;
    private String percent;
    private String remain;
    private String limit;
    private String charge;
    private String repurchase_method;
    private String bid_url;
    private String assets_valuation;
    /**
     * day_step, max_annualized_rate, news_id, current_invest, investment_amount_upper,
     * current_amount and product_desc exist here but not in DQDetails, so they are lost when data
     * is carried over into that class.
     */
    private String day_step;
    private String max_annualized_rate;
    private String security_assurance;
    private String income_url;
    private String risk_url;
    private String interest_method;
    private String disposal_status;
    private String premium_annualized_rate;
    private String news_id;
    private String current_invest;
    private String status;
    private String investment_amount_upper;

    /**
     * The accessors come in a different order from the fields. Each one reads or replaces a single
     * field with no check, so a setter stores null, empty or malformed text exactly as given.
     */
    public String getDay_step() {
        return day_step;
    }

    public void setDay_step(String day_step) {
        this.day_step = day_step;
    }

    public String getMax_annualized_rate() {
        return max_annualized_rate;
    }

    public void setMax_annualized_rate(String max_annualized_rate) {
        this.max_annualized_rate = max_annualized_rate;
    }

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

    public String getDisposal_status() {
        return disposal_status;
    }

    public void setDisposal_status(String disposal_status) {
        this.disposal_status = disposal_status;
    }

    public String getPremium_annualized_rate() {
        return premium_annualized_rate;
    }

    public void setPremium_annualized_rate(String premium_annualized_rate) {
        this.premium_annualized_rate = premium_annualized_rate;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getCurrent_invest() {
        return current_invest;
    }

    public void setCurrent_invest(String current_invest) {
        this.current_invest = current_invest;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getInvestment_amount_upper() {
        return investment_amount_upper;
    }

    public void setInvestment_amount_upper(String investment_amount_upper) {
        this.investment_amount_upper = investment_amount_upper;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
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

    public String getInvestment_amount_min() {
        return investment_amount_min;
    }

    public void setInvestment_amount_min(String investment_amount_min) {
        this.investment_amount_min = investment_amount_min;
    }

    public String getAnnualized_rate() {
        return annualized_rate;
    }

    public void setAnnualized_rate(String annualized_rate) {
        this.annualized_rate = annualized_rate;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPercent() {
        return percent;
    }

    /**
     * percent is stored exactly as passed. Nothing ties it to current_amount or total_amount, so
     * the three values can disagree.
     */
    public void setPercent(String percent) {
        this.percent = percent;
    }
}
