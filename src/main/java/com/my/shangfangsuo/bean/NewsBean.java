/*
 * Holds a list in record that starts empty; setRecord replaces it with the passed reference rather
 * than a copy.
 */
package com.my.shangfangsuo.bean;

import java.util.ArrayList;

public class NewsBean {

    private ArrayList<NewsItemBean> record = new ArrayList<>();

    public ArrayList<NewsItemBean> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<NewsItemBean> record) {
        this.record = record;
    }

}
