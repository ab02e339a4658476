/*
 * Wraps a list of log entries, each a DataBean2 with ten private String fields and their getters
 * and setters. The outer list starts empty and has no setter, so callers fill it through the live
 * list that getData returns. Unlike HuoQi and MyDingQi, neither class here implements
 * Serializable.
 */
package com.my.shangfangsuo.bean;

import java.util.ArrayList;
import java.util.List;

public class HuoqiLog   {

    /**
     * Because the list is initialized here, a freshly built instance returns an empty, mutable
     * list from getData. Changes made to that list change this object.
     */
    private List<DataBean2> data =new ArrayList<>();

    public List<DataBean2> getData() {
        return data;
    }

    /**
     * This has the same simple name as ExpreInvite.DataBean2 and ExpriBean.DataBean2, but it is a
     * different type with different fields. Code outside must qualify it as HuoqiLog.DataBean2.
     */
    public static class DataBean2   {

        private String investment_amount;

        private String income_date;

        public String getIncome_date() {
            return income_date;
        }

        public void setIncome_date(String income_date) {
            this.income_date = income_date;
        }

        public String getPremium_annualized_rate() {
            return premium_annualized_rate;
        }

        public void setPremium_annualized_rate(String premium_annualized_rate) {
            this.premium_annualized_rate = premium_annualized_rate;
        }

        /**
         * This field is declared after its accessors. Methods may use fields declared later in the
         * class, so the placement changes nothing.
         */
        private String premium_annualized_rate;

        private String bid_name;

        private String investment_balance;

        private String debt_id;

        private String annualized_rate;

        private String create_time;

        private String bid_sn;
        private String type;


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

        public String getDebt_id() {
              return debt_id;
          }

          public void setDebt_id(String debt_id) {
              this.debt_id = debt_id;
          }

          public String getInvestment_amount() {
            return investment_amount;
        }

        public void setInvestment_amount(String investment_amount) {
            this.investment_amount = investment_amount;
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


    }
}
