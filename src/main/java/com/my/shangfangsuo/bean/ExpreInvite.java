/*
 * Wraps a list of DataBean2 entries, each holding six String fields with getters and setters. The
 * list starts empty and has no setter, so callers add entries to the live list that getData
 * returns. Changes made through that list show up in this object.
 */
package com.my.shangfangsuo.bean;

import java.util.ArrayList;
import java.util.List;

public class ExpreInvite {

    private List<DataBean2> data =new ArrayList<>();

    public List<DataBean2> getData() {
        return data;
    }

    public static class DataBean2 {

        /**
         * These fields have no access modifier, so other classes in this package can read and
         * write them directly, bypassing the accessors.
         */
        String accruedInterest;

        public String getAccruedInterest() {
            return accruedInterest;
        }

        public void setAccruedInterest(String accruedInterest) {
            this.accruedInterest = accruedInterest;
        }

        /**
         * accruedInterest and remainDay are camelCase while the other fields are snake_case.
         * Anything that maps by field name sees these exact spellings.
         */
        String annualized_rate;
        String investment_amount;
        String income_date;
        String period;
        String remainDay;

        public String getAnnualized_rate() {
            return annualized_rate;
        }

        public void setAnnualized_rate(String annualized_rate) {
            this.annualized_rate = annualized_rate;
        }

        public String getInvestment_amount() {
            return investment_amount;
        }

        public void setInvestment_amount(String investment_amount) {
            this.investment_amount = investment_amount;
        }

        public String getIncome_date() {
            return income_date;
        }

        public void setIncome_date(String income_date) {
            this.income_date = income_date;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getRemainDay() {
            return remainDay;
        }

        public void setRemainDay(String remainDay) {
            this.remainDay = remainDay;
        }
    }
}
