/*
 * Pairs a total string with a list of ListBean rows, each holding a user name, an amount and a
 * status. The total is stored on its own and is not computed from the rows, so the two can differ.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class CreditorRecord {
    /**
     * Text, not a number; it must be parsed before any arithmetic.
     */
    private String total;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * All three fields are strings, so a status check has to use string equality.
     */
    public static class ListBean {
        private String user_name;
        private String amount;
        private String status;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
