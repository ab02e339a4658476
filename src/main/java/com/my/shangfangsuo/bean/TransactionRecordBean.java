/*
 * Wraps a list of transaction rows under data; each row is a RecordLogBean row plus a status
 * string.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class TransactionRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A record log row with its status. */
    public static class DataBean extends RecordLogBean.DataBean {
        /**
         * Text, so callers must compare it with string equality; it is null until set.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
