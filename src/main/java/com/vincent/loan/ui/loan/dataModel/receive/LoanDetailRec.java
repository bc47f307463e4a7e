/*
 * Holds one loan product's detail as plain mutable fields, each with a getter and setter that only
 * read or assign. Money limits are doubles and period limits are ints, while the rate and the full
 * period list are strings, and flags such as temporarilyOff and isLimit are int codes. Nothing is
 * validated, so each field keeps its Java default (0, 0.0 or null) until set.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

public class LoanDetailRec {
    private int id;
    private int productType;
    private String name;
    private String picture;
    /**
     * Stored as given; no range is enforced here.
     */
    private int success_ratio;
    /**
     * One string; LoanDetailModel.setTags splits a value of the same name on commas.
     */
    private String tags;
    //申请人数
    private int apply_number;
    /**
     * 最小额度
     */
    private double lowest_money;
    /**
     * 最大额度
     */
    private double highest_money;
    /**
     * (1.个月 2.天)'
     */
    private int stage_type;
    /**
     * 最小期限
     */
    private int lowest_period;
    /**
     * 最大期限
     */
    private int highest_period;


    /**
     * 所有期数
     */
    private String period;
    /**
     * Kept as a String, unlike the double rate in LoanListItemRec and interestRate in
     * LoanCalculateRec, so formatting is left to whoever reads it.
     */
    private String rate;
    /**
     * Plain int with no unit fixed in this class.
     */
    private int time;
    /**
     * Free text, stored unchanged.
     */
    private String apply_condition;
    /**
     * 申请所需资料列表
     */
    private String apply_document;
    /**
     * Int code with no values listed in this class.
     */
    private int type;
    private String url;
    /**
     * A double, whereas LoanDetailModel keeps its repay amount as a String.
     */
    private double repay_amount;

    /**
     * 新手综合教程
     */
    private String noviceGuide;

    /**
     * Text stored unchanged, like the other statement fields below.
     */
    private String repaymentStatement;
    /**
     * 临时下架
     * 0.否  1.是
     */
    private int temporarilyOff;
    /**
     * 是否限量
     * 0:否; 1:是
     */
    private int isLimit;
    /**
     * 日服务费率
     */
    private double dailyServiceRate;
    /**
     * 已抢百分比
     */
    private String loanApplyRate;

    /**
     * 提前还款说明
     */
    private String earlyRepaymentStatement;
    /**
     * 逾期还款说明
     */
    private String overdueStatement;
    /**
     * 借款利率说明
     */
    private String interestRateStatement;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Accessor names keep the underscore form of their fields, for example getSuccess_ratio rather
     * than getSuccessRatio.
     */
    public int getSuccess_ratio() {
        return success_ratio;
    }

    public void setSuccess_ratio(int success_ratio) {
        this.success_ratio = success_ratio;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getApply_number() {
        return apply_number;
    }

    public void setApply_number(int apply_number) {
        this.apply_number = apply_number;
    }

    public double getLowest_money() {
        return lowest_money;
    }

    public void setLowest_money(double lowest_money) {
        this.lowest_money = lowest_money;
    }

    public double getHighest_money() {
        return highest_money;
    }

    public void setHighest_money(double highest_money) {
        this.highest_money = highest_money;
    }

    public int getStage_type() {
        return stage_type;
    }

    public void setStage_type(int stage_type) {
        this.stage_type = stage_type;
    }

    /**
     * lowest_period and highest_period sit alongside the comma-separated period string; nothing
     * here keeps them consistent with it.
     */
    public int getLowest_period() {
        return lowest_period;
    }

    public void setLowest_period(int lowest_period) {
        this.lowest_period = lowest_period;
    }

    public int getHighest_period() {
        return highest_period;
    }

    public void setHighest_period(int highest_period) {
        this.highest_period = highest_period;
    }

    /**
     * Returns the string as stored; no splitting happens here.
     */
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getApply_condition() {
        return apply_condition;
    }

    public void setApply_condition(String apply_condition) {
        this.apply_condition = apply_condition;
    }

    public String getApply_document() {
        return apply_document;
    }

    public void setApply_document(String apply_document) {
        this.apply_document = apply_document;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getRepay_amount() {
        return repay_amount;
    }

    public void setRepay_amount(double repay_amount) {
        this.repay_amount = repay_amount;
    }

    public String getNoviceGuide() {
        return noviceGuide;
    }

    public void setNoviceGuide(String noviceGuide) {
        this.noviceGuide = noviceGuide;
    }

    public String getRepaymentStatement() {
        return repaymentStatement;
    }

    public void setRepaymentStatement(String repaymentStatement) {
        this.repaymentStatement = repaymentStatement;
    }

    public int getTemporarilyOff() {
        return temporarilyOff;
    }

    public void setTemporarilyOff(int temporarilyOff) {
        this.temporarilyOff = temporarilyOff;
    }

    /**
     * An int here, while LoanListItemRec keeps isLimit and temporarilyOff as Strings.
     */
    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    /**
     * Double with no rounding applied.
     */
    public double getDailyServiceRate() {
        return dailyServiceRate;
    }

    public void setDailyServiceRate(double dailyServiceRate) {
        this.dailyServiceRate = dailyServiceRate;
    }

    /**
     * A String; LoanDetailModel.getApplyProgress parses a value of the same name with
     * Double.valueOf.
     */
    public String getLoanApplyRate() {
        return loanApplyRate;
    }

    public void setLoanApplyRate(String loanApplyRate) {
        this.loanApplyRate = loanApplyRate;
    }

    public String getEarlyRepaymentStatement() {
        return earlyRepaymentStatement;
    }

    public void setEarlyRepaymentStatement(String earlyRepaymentStatement) {
        this.earlyRepaymentStatement = earlyRepaymentStatement;
    }

    public String getOverdueStatement() {
        return overdueStatement;
    }

    public void setOverdueStatement(String overdueStatement) {
        this.overdueStatement = overdueStatement;
    }

    public String getInterestRateStatement() {
        return interestRateStatement;
    }

    public void setInterestRateStatement(String interestRateStatement) {
        this.interestRateStatement = interestRateStatement;
    }
}
