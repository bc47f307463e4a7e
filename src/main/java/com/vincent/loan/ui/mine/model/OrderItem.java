/*
 * One row of an order list, holding server fields and derived display values. setState runs
 * updateState, which maps the state code to a label and button text and, for code "7", works out
 * overdue and the repayment-day text from repaymentDay. That value is read only at that moment, so
 * setRepaymentDay must come before setState or the derived fields stay unset. The derived fields
 * also have public setters that can override what updateState wrote.
 */
package com.vincent.loan.ui.mine.model;

import android.text.TextUtils;

public class OrderItem {
    private String id;
    private String productId;
    private String orderNo;
    private String proName;
    private String amount;
    private String createTime;
    private String penaltyDay;
    private String productConsumerHotline;

    /**
     * The getter strips the time part and returns "" rather than null when unset.
     */
    private String repayTime;
    private String state;
    private String picture;
    private String repaymentDay;

    private String stateText;
    private String btnText;
    private String repaymentDayText;
    /**
     * Set only for state "7" with a repaymentDay; otherwise it keeps its previous value, false by
     * default.
     */
    private boolean overdue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPenaltyDay() {
        return penaltyDay;
    }

    public void setPenaltyDay(String penaltyDay) {
        this.penaltyDay = penaltyDay;
    }

    public String getProductConsumerHotline() {
        return productConsumerHotline;
    }

    public void setProductConsumerHotline(String productConsumerHotline) {
        this.productConsumerHotline = productConsumerHotline;
    }

    public String getRepayTime() {
        // Keeps the text before the first space, e.g. "date time" becomes "date"; null and "" both
        // give "".
        return TextUtils.isEmpty(repayTime) ? "" : repayTime.split(" ")[0];
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
        // The labels are derived only here, so a later change to repaymentDay shows only after
        // setState is called again.
        updateState();
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getRepaymentDay() {
        return repaymentDay;
    }

    public void setRepaymentDay(String repaymentDay) {
        this.repaymentDay = repaymentDay;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getRepaymentDayText() {
        return repaymentDayText;
    }

    public void setRepaymentDayText(String repaymentDayText) {
        this.repaymentDayText = repaymentDayText;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    // Derives the state label, button text and overdue info from the state code
    private void updateState() {
        // A null or empty state leaves stateText, btnText and the overdue fields as they were.
        if (TextUtils.isEmpty(state)) return;
        switch (state) {
            case "0":
                stateText = "系统处理中";
                btnText = "查看详情";
                break;
            case "1":
                stateText = "待补充资料";
                btnText = "完善资料";
                break;
            case "2":
                stateText = "待绑卡";
                btnText = "去绑卡";
                break;
            case "3":
                stateText = "待申请";
                btnText = "去确认申请";
                break;
            case "4":
                stateText = "待审核";
                btnText = "查看详情";
                break;
            case "4.1":
                stateText = "审核未通过";
                btnText = "查看详情";
                break;
            case "5":
                stateText = "待确认";
                btnText = "去确认用款";
                break;
            case "6":
                stateText = "待放款";
                btnText = "查看详情";
                break;
            case "7":
                stateText = "待还款";
                btnText = "立即还款";
                // Without a repaymentDay, overdue and repaymentDayText are not touched; with one,
                // it must parse as an int or Integer.valueOf throws.
                if (!TextUtils.isEmpty(repaymentDay)) {
                    int days = Integer.valueOf(repaymentDay);
                    if (days < 0) {
                        overdue = true;
                    } else {
                        overdue = false;
                    }
                    // The sign is kept: "-3" gives overdue true and "-3天", while "0" gives overdue
                    // false and "0天".
                    repaymentDayText = days + "天";
                }
                break;
            case "8":
                stateText = "已结清";
                btnText = "再来一单";
                break;
            // Unknown codes change nothing, so a new code needs its own case here.
            default:
                break;
        }
    }

    public boolean isShowRepaymentDays() {
        // Matches the only state for which updateState fills repaymentDayText.
        return TextUtils.equals(state, "7");
    }
}
