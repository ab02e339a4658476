/*
 * Holds a list of transfer rows under data. Each DataBean keeps a bid name, an id, an update time,
 * an amount and two rates as strings, exposed through plain getters and setters with no checks or
 * conversion.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class AssignedRBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Base row type: AssignedBean.DataBean extends it and adds a type field, so a field added here
     * is also present in those rows.
     */
    public static class DataBean {
        private String bid_name;
        /**
         * Kept as text like every field here; callers compare ids as strings.
         */
        private String id;
        private String update_time;
        /**
         * Numeric values arrive as strings and must be parsed before any arithmetic; a null or
         * non-numeric value makes that parse fail.
         */
        private String amount;
        private String annualized_rate;
        /**
         * A second rate kept beside annualized_rate; neither is derived from the other here.
         */
        private String premium_annualized_rate;
        private String income_date;

        public String getBid_name() {
            return bid_name;
        }

        public void setBid_name(String bid_name) {
            this.bid_name = bid_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAnnualized_rate() {
            return annualized_rate;
        }

        public void setAnnualized_rate(String annualized_rate) {
            this.annualized_rate = annualized_rate;
        }

        public String getPremium_annualized_rate() {
            return premium_annualized_rate;
        }

        public void setPremium_annualized_rate(String premium_annualized_rate) {
            this.premium_annualized_rate = premium_annualized_rate;
        }

        public String getIncome_date() {
            return income_date;
        }

        public void setIncome_date(String income_date) {
            this.income_date = income_date;
        }
    }
}
