/*
 * Wraps a list of DataBean records, each a flat set of twenty-one string properties. Credit and
 * DataBean both implement Serializable, so a whole Credit, including its list, can be written with
 * Java serialization. Values are kept exactly as given; no field is converted or validated.
 */
package com.my.shangfangsuo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Credit implements Serializable {
    /**
     * Starts as an empty list, so getData returns a non-null list unless setData has been given
     * null.
     */
    private ArrayList<DataBean> data=new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this Credit's
     * contents.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }
    /**
     * Keeps the passed list by reference rather than copying it, so later changes made by the
     * caller show through getData.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because it is the element type of data. Serializing a Credit whose
     * list holds a non-serializable element throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * All fields are strings, including numeric-looking ones such as amount and
         * annualized_rate, so callers must parse them themselves. Each field starts null.
         */
        private String assets_valuation;
        private String security_assurance;
        private String income_date;
        private String income_url;
        private String risk_url;
        private String bid_url;
        private String interest_method;
        private String repurchase_method;
        private String premium_annualized_rate;
        private String type;
        private String bid_sn;
        private String id;
        /**
         * investment_amount_min and remain_amount are kept as separate strings; nothing here
         * compares them or checks one against the other.
         */
        private String investment_amount_min;
        private String remain_amount;
        private String investment_id;
        private String bid_name;
        private String amount;
        private String status;
        private String annualized_rate;
        private String deadline;
        private String remain_period;


        public String getAssets_valuation() {
            return assets_valuation;
        }

        public void setAssets_valuation(String assets_valuation) {
            this.assets_valuation = assets_valuation;
        }

        public String getSecurity_assurance() {
            return security_assurance;
        }

        public void setSecurity_assurance(String security_assurance) {
            this.security_assurance = security_assurance;
        }

        public String getIncome_date() {
            return income_date;
        }

        public void setIncome_date(String income_date) {
            this.income_date = income_date;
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

        public String getPremium_annualized_rate() {
            return premium_annualized_rate;
        }

        public void setPremium_annualized_rate(String premium_annualized_rate) {
            this.premium_annualized_rate = premium_annualized_rate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBid_sn() {
            return bid_sn;
        }

        public void setBid_sn(String bid_sn) {
            this.bid_sn = bid_sn;
        }

        /**
         * id and investment_id are distinct fields with separate accessors, so setting one leaves
         * the other unchanged.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvestment_amount_min() {
            return investment_amount_min;
        }

        public void setInvestment_amount_min(String investment_amount_min) {
            this.investment_amount_min = investment_amount_min;
        }

        public String getRemain_amount() {
            return remain_amount;
        }

        public void setRemain_amount(String remain_amount) {
            this.remain_amount = remain_amount;
        }

        public String getInvestment_id() {
            return investment_id;
        }

        public void setInvestment_id(String investment_id) {
            this.investment_id = investment_id;
        }

        public String getBid_name() {
            return bid_name;
        }

        public void setBid_name(String bid_name) {
            this.bid_name = bid_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAnnualized_rate() {
            return annualized_rate;
        }

        public void setAnnualized_rate(String annualized_rate) {
            this.annualized_rate = annualized_rate;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        /**
         * Like every other accessor pair in DataBean, this one only reads or writes its single
         * field.
         */
        public String getRemain_period() {
            return remain_period;
        }

        public void setRemain_period(String remain_period) {
            this.remain_period = remain_period;
        }
    }
}
