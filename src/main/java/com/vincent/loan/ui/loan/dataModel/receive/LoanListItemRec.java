/*
 * Describes one row of a loan product list, with display data such as name, picture, rate and tags
 * plus application and review state such as appState, resultCode, rejectRecord and orderNo. Each
 * field has a plain getter and setter. Several flags that are ints in LoanDetailRec are Strings
 * here, so callers must compare text rather than numbers.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

public class LoanListItemRec {
    /**
     * 产品编号
     */
    private String id;
    /**
     * 接单次数
     */
    private int apply_number;
    /**
     * 最大金额
     */
    private int highest_money;
    /**
     * 放款时间
     */
    private int loanTime;
    /**
     * 贷款名称
     */
    private String name;
    /**
     * 贷款图片
     */
    private String picture;
    /**
     * 费率
     */
    private double rate;
    /**
     * Stored and returned unchanged; its accessors sit at the end of the class.
     */
    private String h5LogJs;
    /**
     * 推荐词
     */
    private String slogan;
    /**
     * 成功率
     */
    private int success_ratio;
    /**
     * 标签
     */
    private String tags;
    /**
     * 是否授信失败
     */
    private String appRemark;
    /**
     * 申请状态
     */
    private String appState;
    /**
     * 借款还款进度
     */
    private String loanMoneyRate;
    /**
     * 产品所属版本
     */
    private int productModel;
    /**
     * 上架时间
     */
    private String shelfTime;
    /**
     * 临时下架(暂停进件)
     */
    private String temporarilyOff;
    /**
     * 是否是有限产品：0-否；1-是
     */
    private String isLimit;

    /**
     * 产品授信结果状态
     */
    private String resultCode;

    /**
     * 审核失败提示语
     */
    private String rejectRecord;
    /**
     * 订单号
     */
    private String orderNo;

    /**
     * Accessors only read or assign; none of them trims, parses or checks its value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getApply_number() {
        return apply_number;
    }

    public void setApply_number(int apply_number) {
        this.apply_number = apply_number;
    }

    public int getHighest_money() {
        return highest_money;
    }

    public void setHighest_money(int highest_money) {
        this.highest_money = highest_money;
    }

    public int getLoanTime() {
        return loanTime;
    }

    public void setLoanTime(int loanTime) {
        this.loanTime = loanTime;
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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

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

    public String getAppRemark() {
        return appRemark;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getLoanMoneyRate() {
        return loanMoneyRate;
    }

    public void setLoanMoneyRate(String loanMoneyRate) {
        this.loanMoneyRate = loanMoneyRate;
    }

    public int getProductModel() {
        return productModel;
    }

    public void setProductModel(int productModel) {
        this.productModel = productModel;
    }

    public String getShelfTime() {
        return shelfTime;
    }

    public void setShelfTime(String shelfTime) {
        this.shelfTime = shelfTime;
    }

    public String getTemporarilyOff() {
        return temporarilyOff;
    }

    public void setTemporarilyOff(String temporarilyOff) {
        this.temporarilyOff = temporarilyOff;
    }

    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getRejectRecord() {
        return rejectRecord;
    }

    public void setRejectRecord(String rejectRecord) {
        this.rejectRecord = rejectRecord;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getH5LogJs() {
        return h5LogJs;
    }

    public void setH5LogJs(String h5LogJs) {
        this.h5LogJs = h5LogJs;
    }
}
