/*
 * Holds one entry of the certification status list: a code, a display name, a state, an icon
 * address and a further address, all Strings, stored without checks.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 认证状态项
 */
public class AuthStateItemRec {

    private String code;
    private String appName;
    /**
     * state is a String, so comparisons against it need equals rather than ==.
     */
    private String state;
    private String icoUrl;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
