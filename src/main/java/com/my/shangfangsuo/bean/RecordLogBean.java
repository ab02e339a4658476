/*
 * Wraps a list of DataBean rows under data, each with a create time, a change description and an
 * amount as strings.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class RecordLogBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * TransactionRecordBean.DataBean extends this row and adds a status, so a field added here
     * also appears in those rows.
     */
    public static class DataBean {
        private String create_time;
        private String change_desc;
        /**
         * Text; it may carry a sign or a format that callers must parse before summing.
         */
        private String amount;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
