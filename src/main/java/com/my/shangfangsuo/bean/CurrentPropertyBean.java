package com.my.shangfangsuo.bean;

import java.util.List;

public class CurrentPropertyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A demand product row: the summary fields of HuoQi. */
    public static class DataBean extends HuoQi {
    }
}
