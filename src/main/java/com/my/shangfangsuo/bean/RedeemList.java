package com.my.shangfangsuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of Redeem rows under data. Each Redeem adds six string fields and Serializable to
 * MyDingQi.DataBean, which lets a row travel in a Bundle or Intent extra as one object.
 */
public class RedeemList {
    private List<Redeem> data;

    public List<Redeem> getData() {
        return data;
    }

    public void setData(List<Redeem> data) {
        this.data = data;
    }

    /**
     * Serializable is declared on this subclass; if MyDingQi.DataBean does not implement it,
     * fields inherited from that class are not written when a Redeem is serialized.
     */
    public static class Redeem extends MyDingQi.DataBean implements Serializable {
        private String bid_sn;
        private String bid_name;
        private String create_time;
        private String amount;
        private String annualized_rate;
        /**
         * Kept as text; callers must use string equality to compare it.
         */
        private String type;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
