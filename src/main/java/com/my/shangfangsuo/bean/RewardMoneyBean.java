package com.my.shangfangsuo.bean;

import java.util.List;

/**
 * Wraps a list of DataBean rows under data, each with a rate, a create time and a status as
 * strings with no checks.
 */
public class RewardMoneyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The rate stays text; callers must parse it before showing it as a percentage or using it
         * in a sum.
         */
        private String rate;
        private String create_time;
        private String status;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
