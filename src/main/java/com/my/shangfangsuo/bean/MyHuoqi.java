/*
 * Holds a list of MyHuoqi.DataBean entries, a subclass of MyDingQi.DataBean that adds
 * max_annualized_rate and redeclares six inherited fields with overriding accessors. Each such
 * object therefore carries two copies of bid_sn, bid_name, create_time, annualized_rate,
 * investment_balance and investment_id. The overrides use the subclass copies, while accessors
 * that are not overridden, such as getDeadline, still use the inherited fields.
 */
package com.my.shangfangsuo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyHuoqi implements Serializable {


    /**
     * Under Java generics, ArrayList<MyHuoqi.DataBean> is not an ArrayList<MyDingQi.DataBean>.
     * This list therefore cannot be passed to MyDingQi.setData, even though each element is a
     * MyDingQi.DataBean.
     */
    private ArrayList<DataBean> data = new ArrayList<>();

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends MyDingQi.DataBean implements Serializable {
        private String bid_sn;
        private String bid_name;
        private String create_time;
        private String annualized_rate;
        private String investment_balance;
        private String investment_id;
        private String max_annualized_rate;

        public String getMax_annualized_rate() {
            return max_annualized_rate;
        }

        public void setMax_annualized_rate(String max_annualized_rate) {
            this.max_annualized_rate = max_annualized_rate;
        }

        /**
         * Each override returns this class's own field. Calling super.getBid_sn() here would
         * instead read the separate superclass field, which stays unset because the overriding
         * setter never writes it.
         */
        @Override
        public String getBid_sn() {
            return bid_sn;
        }

        @Override
        public void setBid_sn(String bid_sn) {
            this.bid_sn = bid_sn;
        }

        @Override
        public String getInvestment_id() {
            return investment_id;
        }

        @Override
        public void setInvestment_id(String investment_id) {
            this.investment_id = investment_id;
        }

        @Override
        public String getBid_name() {
            return bid_name;
        }

        @Override
        public void setBid_name(String bid_name) {
            this.bid_name = bid_name;
        }

        @Override
        public String getCreate_time() {
            return create_time;
        }

        @Override
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        @Override
        public String getAnnualized_rate() {
            return annualized_rate;
        }

        @Override
        public void setAnnualized_rate(String annualized_rate) {
            this.annualized_rate = annualized_rate;
        }

        @Override
        public String getInvestment_balance() {
            return investment_balance;
        }

        @Override
        public void setInvestment_balance(String investment_balance) {
            this.investment_balance = investment_balance;
        }
    }
}
