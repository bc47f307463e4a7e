/*
 * One home shortcut entry: id, label, icon, a numeric jump type and a loan tag id.
 */
package com.vincent.loan.ui.home.dataModel.receive;

/**
 * 首页快捷入口
 */
public class QuickChannelRec {

    private int id;
    private String name;
    private String picture;
    //1 原生页面
    private int appQuickType;
    //贷款标签
    private int loanSearchTagId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
     * An int, unlike the String field of the same name in FloatWindowRec, so compare it as a
     * number, for example 1.
     */
    public int getAppQuickType() {
        return appQuickType;
    }

    public void setAppQuickType(int appQuickType) {
        this.appQuickType = appQuickType;
    }

    /**
     * Stays 0 when the reply carries no tag.
     */
    public int getLoanSearchTagId() {
        return loanSearchTagId;
    }

    public void setLoanSearchTagId(int loanSearchTagId) {
        this.loanSearchTagId = loanSearchTagId;
    }
}
