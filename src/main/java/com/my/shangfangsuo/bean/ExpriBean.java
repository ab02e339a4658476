/*
 * Wraps a list of DataBean2 entries, each holding experience_amount and create_time as Strings.
 * The list starts empty and has only a getter, so entries are added through the returned list.
 * create_time is kept as raw text.
 */
package com.my.shangfangsuo.bean;

import java.util.ArrayList;
import java.util.List;

public class ExpriBean {

    private List<DataBean2> data =new ArrayList<>();

    public List<DataBean2> getData() {
        return data;
    }

    public static class DataBean2 {

        private String experience_amount;
        private String create_time;

        public String getExperience_amount() {
            return experience_amount;
        }

        public void setExperience_amount(String experience_amount) {
            this.experience_amount = experience_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
