/*
 * Holder for an update-check response with three fields and plain accessors. updateType is a
 * String, so the codes listed on it are held as text such as "3", not as ints. updateSummary stays
 * null until set.
 */
package com.vincent.loan.bean.other;

import java.util.List;

/**
 * 版本更新信息
 */
public class UpdateCheckRec {

    //2 不需要更新 3 强制更新 4 需要更新
    private String updateType;
    //安装包地址
    private String updateUrl;
    //更新说明
    private List<String> updateSummary;

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public List<String> getUpdateSummary() {
        return updateSummary;
    }

    public void setUpdateSummary(List<String> updateSummary) {
        this.updateSummary = updateSummary;
    }
}
