/*
 * Holds a list of entries, each a nested DataBean of twelve String fields. Both classes are
 * Serializable, so the outer object and its list go through Java serialization together. The
 * nested DataBean is also the superclass of MyHuoqi.DataBean, which redeclares several of its
 * fields and overrides their accessors; for such objects those accessors use the subclass fields.
 * The list starts empty, but setData can swap in any list.
 */
package com.my.shangfangsuo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyDingQi implements Serializable {


    /**
     * Inside this class, DataBean means the nested MyDingQi.DataBean, not the package-level
     * DataBean class, because a member type shadows a same-named type from the package.
     */
    private ArrayList<DataBean> data = new ArrayList<>();

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Stores the passed reference without copying, so later changes to the caller's list show
     * here. Passing null makes getData return null.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static, so it can be created without an outer instance. It is not final because
     * MyHuoqi.DataBean extends it, and changing one of its accessors affects subclass objects only
     * where the subclass does not override that accessor.
     */
    public static class DataBean implements Serializable {

        private String bid_sn;

        private String investment_id;
        private String bid_name;
        private String create_time;
        private String deadline;
        private String annualized_rate;
        private String investment_balance;
        private String debt_id;
        private String type;
        private String income_date;

        private String premium_annualized_rate;

        private String premium_interest;


        public String getPremium_interest() {
            return premium_interest;
        }

        public void setPremium_interest(String premium_interest) {
            this.premium_interest = premium_interest;
        }

        public String getIncome_date() {
            return income_date;
        }

        public void setIncome_date(String income_date) {
            this.income_date = income_date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPremium_annualized_rate() {
            return premium_annualized_rate;
        }

        public void setPremium_annualized_rate(String premium_annualized_rate) {
            this.premium_annualized_rate = premium_annualized_rate;
        }

        public String getBid_sn() {
            return bid_sn;
        }

        public void setBid_sn(String bid_sn) {
            this.bid_sn = bid_sn;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getAnnualized_rate() {
            return annualized_rate;
        }

        public void setAnnualized_rate(String annualized_rate) {
            this.annualized_rate = annualized_rate;
        }

        public String getInvestment_balance() {
            return investment_balance;
        }

        public void setInvestment_balance(String investment_balance) {
            this.investment_balance = investment_balance;
        }

        public String getDebt_id() {
            return debt_id;
        }

        public void setDebt_id(String debt_id) {
            this.debt_id = debt_id;
        }
    }
}
