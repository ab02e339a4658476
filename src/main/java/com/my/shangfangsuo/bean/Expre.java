/*
 * Holds one product's summary fields: sum, total amount, product_sn, annualized rate, period and
 * minimum investment amount. All six are strings with plain getters and setters, so callers must
 * parse them before comparing or doing arithmetic.
 */
package com.my.shangfangsuo.bean;

public class Expre {
    private String sum;
    private String total_amount;
    private String product_sn;
    private String annualized_rate;
    private String period;
    /**
     * As text, a check of an input against this minimum needs both values parsed to numbers first;
     * comparing the strings would order "100" before "50".
     */
    private String investment_amount_min;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getProduct_sn() {
        return product_sn;
    }

    public void setProduct_sn(String product_sn) {
        this.product_sn = product_sn;
    }

    public String getAnnualized_rate() {
        return annualized_rate;
    }

    public void setAnnualized_rate(String annualized_rate) {
        this.annualized_rate = annualized_rate;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getInvestment_amount_min() {
        return investment_amount_min;
    }

    public void setInvestment_amount_min(String investment_amount_min) {
        this.investment_amount_min = investment_amount_min;
    }
}
