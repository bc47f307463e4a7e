/*
 * Floating window shown on the home page: id, name, picture and a jump type.
 */
package com.vincent.loan.ui.home.dataModel.receive;

/**
 * 首页悬浮窗
 */
public class FloatWindowRec {

    private int id;
    private String informName;
    private String picture;
    //1 原生页面
    private String appQuickType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInformName() {
        return informName;
    }

    public void setInformName(String informName) {
        this.informName = informName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Held as a String here, while QuickChannelRec holds the same field as an int, so compare it
     * as text, for example "1".
     */
    public String getAppQuickType() {
        return appQuickType;
    }

    public void setAppQuickType(String appQuickType) {
        this.appQuickType = appQuickType;
    }
}
