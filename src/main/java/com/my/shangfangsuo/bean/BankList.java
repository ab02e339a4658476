/*
 * Wraps a list of Bank entries under data; the list stays null until setData is called.
 */
package com.my.shangfangsuo.bean;

import java.util.List;

public class BankList {
    private List<Bank> data;

    public List<Bank> getData() {
        return data;
    }

    public void setData(List<Bank> data) {
        this.data = data;
    }
}
