/*
 * Holds the full detail of one loan order: product, amounts lent, received and to repay, dates,
 * term, fees, penalties, bank card, hotline, installment counters and app state. Only isPage is
 * numeric; every other value, including amounts and dates, is a String, so any arithmetic or date
 * comparison needs parsing first. The class has only fields with getters and setters.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 借款单详情
 */
public class MyOrderDetailRec {

    //0 不分期
    private int isPage;
    /**
     * Product name shown for the order, stored as received.
     */
    private String proName;
    /**
     * productId is a String, so comparisons against it use equals.
     */
    private String productId;
    //放款金额
    private String amount;
    //到账金额
    private String realAmount;
    //还款金额
    private String realRepayAmount;
    //还款时间
    private String realRepayTime;
    //申请日期
    private String createTime;
    //期限类型
    private String stageType;
    //期限
    private String timeLimit;
    /**
     * picture is an opaque String; this class neither loads nor checks it.
     */
    private String picture;
    //手续费
    private String feeTotal;
    //应还款金额
    private String shouldAmount;
    //应还款日期
    private String repayTime;
    //还款日
    private String repaymentDay;
    //违约金
    private String penaltyAmout;
    //逾期天数
    private String penaltyDay;
    /**
     * Bank name and card number are stored separately, and nothing here joins or formats them.
     */
    private String bankName;
    /**
     * Kept as a String, so leading zeros and any separators stay exactly as received.
     */
    private String cardNo;
    /**
     * Hotline text stored as given, with no format check.
     */
    private String productConsumerHotline;
    //放款时间
    private String loanTime;
    /**
     * canLoanTime is kept separately from loanTime, and this class does not compare the two.
     */
    private String canLoanTime;
    /**
     * totalPeriod is a String, so compare it numerically only after parsing: "12".compareTo("3")
     * is negative although 12 is greater than 3.
     */
    private String totalPeriod;
    /**
     * periodNo is also a String and needs parsing before it is checked against totalPeriod, for
     * example to test whether 3 of 12 is the last installment.
     */
    private String periodNo;
    /**
     * appState is a String; checks against it need equals.
     */
    private String appState;

    /**
     * Reads 0 until set, which is the same as the not-split value, so an order that was never
     * filled in counts as not split into installments.
     */
    public int getIsPage() {
        return isPage;
    }

    public void setIsPage(int isPage) {
        this.isPage = isPage;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * amount, realAmount and realRepayAmount are independent Strings; nothing here computes one
     * from another.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getRealRepayAmount() {
        return realRepayAmount;
    }

    public void setRealRepayAmount(String realRepayAmount) {
        this.realRepayAmount = realRepayAmount;
    }

    public String getRealRepayTime() {
        return realRepayTime;
    }

    public void setRealRepayTime(String realRepayTime) {
        this.realRepayTime = realRepayTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getFeeTotal() {
        return feeTotal;
    }

    public void setFeeTotal(String feeTotal) {
        this.feeTotal = feeTotal;
    }

    /**
     * shouldAmount is stored apart from realRepayAmount, and this class does not check one against
     * the other.
     */
    public String getShouldAmount() {
        return shouldAmount;
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    /**
     * repayTime and repaymentDay are separate Strings, and neither is derived from the other here.
     */
    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getRepaymentDay() {
        return repaymentDay;
    }

    public void setRepaymentDay(String repaymentDay) {
        this.repaymentDay = repaymentDay;
    }

    public String getPenaltyAmout() {
        return penaltyAmout;
    }

    public void setPenaltyAmout(String penaltyAmout) {
        this.penaltyAmout = penaltyAmout;
    }

    /**
     * penaltyDay is a String, so a day count has to be parsed before any comparison with a
     * threshold.
     */
    public String getPenaltyDay() {
        return penaltyDay;
    }

    public void setPenaltyDay(String penaltyDay) {
        this.penaltyDay = penaltyDay;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getProductConsumerHotline() {
        return productConsumerHotline;
    }

    public void setProductConsumerHotline(String productConsumerHotline) {
        this.productConsumerHotline = productConsumerHotline;
    }

    public String getLoanTime() {
        return loanTime;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public String getCanLoanTime() {
        return canLoanTime;
    }

    public void setCanLoanTime(String canLoanTime) {
        this.canLoanTime = canLoanTime;
    }

    /**
     * Returns the String as stored, or null if it was never set.
     */
    public String getTotalPeriod() {
        return totalPeriod;
    }

    public void setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }
}
