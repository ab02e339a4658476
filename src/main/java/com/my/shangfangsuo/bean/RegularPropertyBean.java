/*
 * Holds a list of entries, each a DataBean of twenty-seven String fields describing one bid: name
 * and serial, rates, period and unit, amounts, limits, status flags and three URLs. The outer
 * class owns only the list, and every read or write of an entry goes through a plain getter or
 * setter with no checks or conversions. Both classes implement Serializable, so the bean can be
 * serialized together with the entries in its list.
 */
package com.my.shangfangsuo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 定期资产
 */

public class RegularPropertyBean implements Serializable {
    /**
     * Starts as an empty list rather than null, so getData returns something iterable before any
     * setData call; an empty list means there are no entries.
     */
    private ArrayList<DataBean> data = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference as given; passing null replaces the empty default, after which
     * getData returns null and callers must check for it.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry holds no reference to an outer RegularPropertyBean and can be
     * created or serialized on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is a String, including rates, amounts, percentages and counts, so any
         * arithmetic or comparison needs parsing by the caller; Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on an empty or non-numeric value
         * such as "".
         */
        private String bid_name;
        private String annualized_rate;
        private String period;
        private String unit;
        private String bid_sn;
        private String current_amount;
        private String total_amount;
        private String status;
        private String type;
        private String percent;
        /**
         * Kept apart from annualized_rate and premium_annualized_rate; nothing here ties the three
         * together or checks their order, so a maximum lower than the base rate is stored exactly
         * as given.
         */
        private String max_annualized_rate;
        private String remain;
        /**
         * The minimum and upper investment amounts are independent strings; nothing checks that
         * the minimum does not exceed the upper bound.
         */
        private String investment_amount_min;
        private String investment_amount_upper;
        private String limit;
        private String number;
        private String charge;
        private String premium_annualized_rate;
        private String disposal_status;
        private String interest_method;
        private String security_assurance;
        private String assets_valuation;
        /**
         * The three URL fields are stored verbatim with no validation, so a null or blank value
         * has to be handled wherever they are used.
         */
        private String income_url;
        private String risk_url;
        private String bid_url;
        private String repurchase_method;
        private String day_step;
        public String getMax_annualized_rate() {
            return max_annualized_rate;
        }

        public void setMax_annualized_rate(String max_annualized_rate) {
            this.max_annualized_rate = max_annualized_rate;
        }

        public String getDay_step() {
            return day_step;
        }

        public void setDay_step(String day_step) {
            this.day_step = day_step;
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

        public String getRepurchase_method() {
            return repurchase_method;
        }

        public void setRepurchase_method(String repurchase_method) {
            this.repurchase_method = repurchase_method;
        }

        public String getInterest_method() {
            return interest_method;
        }

        public void setInterest_method(String interest_method) {
            this.interest_method = interest_method;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRemain() {
            return remain;
        }

        public String getInvestment_amount_upper() {
            return investment_amount_upper;
        }

        public void setInvestment_amount_upper(String investment_amount_upper) {
            this.investment_amount_upper = investment_amount_upper;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        /**
         * Writes the same field that getRemain reads, although the two are declared apart, with
         * the upper-amount and percent accessors between them.
         */
        public void setRemain(String remain) {
            this.remain = remain;
        }

        public String getInvestment_amount_min() {
            return investment_amount_min;
        }

        public void setInvestment_amount_min(String investment_amount_min) {
            this.investment_amount_min = investment_amount_min;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getBid_sn() {
            return bid_sn;
        }

        public void setBid_sn(String bid_sn) {
            this.bid_sn = bid_sn;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
