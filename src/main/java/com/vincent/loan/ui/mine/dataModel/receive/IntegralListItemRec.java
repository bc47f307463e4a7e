/*
 * Holds one entry of the points history: points, a remark and a creation time, all kept as
 * Strings.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 积分流水
 */
public class IntegralListItemRec {

    /**
     * Points are a String, so adding entries together needs parsing first.
     */
    private String integral;
    private String remark;
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
