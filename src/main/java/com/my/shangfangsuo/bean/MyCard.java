/*
 * Lists bank cards under data. Each DataBean gives an account, a logo and a bank name as strings
 * through plain getters and setters.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class MyCard {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * bank_account is stored exactly as given; this class neither masks nor validates it.
     */
    public static class DataBean {
        private String bank_account;
        private String bank_logo;
        private String bank_name;

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public void setBank_logo(String bank_logo) {
            this.bank_logo = bank_logo;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
