package com.my.shangfangsuo.bean;

import java.util.List;

/**
 * 转让中的债权; type "1" is a current-product transfer.
 */
public class AssignedBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The same row as AssignedRBean's, with the transfer's type.
     */
    public static class DataBean extends AssignedRBean.DataBean {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
