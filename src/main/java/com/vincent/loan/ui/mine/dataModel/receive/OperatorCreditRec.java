package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 运营商认证
 */
public class OperatorCreditRec {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
