/*
 * Wraps a list of DataBean rows under data, each giving an investor's user name, investment amount
 * and create time as strings. There are no checks or conversions, and data is null until it is
 * set.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class InvetsPerson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Amount and time stay text here; formatting or parsing is left to whatever displays them.
     */
    public static class DataBean {
        private String user_name;
        private String investment_amount;
        private String create_time;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getInvestment_amount() {
            return investment_amount;
        }

        public void setInvestment_amount(String investment_amount) {
            this.investment_amount = investment_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
