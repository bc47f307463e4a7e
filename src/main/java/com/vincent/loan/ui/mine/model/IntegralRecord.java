/*
 * Plain record for one points entry: the entry's date, amount and description, plus month-level
 * header data (month, income, cost) and a showTop flag. This lets one list item also carry a month
 * header above itself.
 */
package com.vincent.loan.ui.mine.model;

public class IntegralRecord {

    // 积分日期
    private String createTime;
    // 积分数额
    private String integral;
    // 积分用途/描述
    private String remark;
    // 是否显示顶部
    private boolean showTop;
    // 月份
    private String month;
    // 月度收入
    private String income;
    // 月度消耗
    private String cost;
    // 积分文字颜色
    private int integralColor;

    /**
     * Holds a colour int set by the caller, and nothing here derives it from the sign or size of
     * the integral.
     */
    public int getIntegralColor() {
        return integralColor;
    }

    public void setIntegralColor(int integralColor) {
        this.integralColor = integralColor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The amount is a string as supplied, so no sign or numeric check is applied.
     */
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getShowTop() {
        return showTop;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }


}
