package com.my.shangfangsuo.bean;

import java.util.List;

/**
 * Wraps a list of DataBean rows under data, each with a name, an end time and a status, all
 * strings with plain getters and setters.
 */
public class RewardCardBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * A time kept as text; any expiry check must parse it first, because this class does no
         * date handling.
         */
        private String endtime;
        private String status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
