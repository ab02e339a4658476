/*
 * Holds an account summary as seven String fields covering today's, yesterday's and total income,
 * invested amount, available money, award and total assets, each reached through a plain getter
 * and setter. Nothing derives one figure from another, so total_assets is kept as received rather
 * than summed from the others.
 */
package com.my.shangfangsuo.bean;

public class UserInfo {

    /**
     * 今日收益
     */
    private String Today_income;
    /**
     * 总收益
     */
    private String total_income;
    /**
     * 投资金额
     */
    private String investment_amount;
    /**
     * 可用余额
     */
    private String user_money;
    /**
     * 昨日收益
     */
    private String yestoday_income;
    /**
     * 奖励
     */
    private String award;
    /**
     * 总资产
     */
    private String total_assets;

    public String getToday_income() {
        return Today_income;
    }

    /**
     * The field starts with a capital T while the parameter is lowercase, so the assignment needs
     * no this qualifier; anything matching by field name sees Today_income, whereas the accessors
     * expose today_income.
     */
    public void setToday_income(String today_income) {
        Today_income = today_income;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getInvestment_amount() {
        return investment_amount;
    }

    public void setInvestment_amount(String investment_amount) {
        this.investment_amount = investment_amount;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getYestoday_income() {
        return yestoday_income;
    }

    public void setYestoday_income(String yestoday_income) {
        this.yestoday_income = yestoday_income;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }
}
