/*
 * Plain data holder for one home card: an int flag, a name, and its list of IndexCardDetailRec
 * entries.
 */
package com.vincent.loan.ui.home.dataModel.receive;

import java.util.List;

/**
 * 卡片信息
 */

public class IndexCardRec
{
    /**
     * This is stored as an int rather than a boolean, so callers compare it against specific
     * values, and it defaults to 0.
     */
    private int isAdvert;
    private String name;
    private List<IndexCardDetailRec> detail;

    public int getIsAdvert() {
        return isAdvert;
    }

    public void setIsAdvert(int isAdvert) {
        this.isAdvert = isAdvert;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IndexCardDetailRec> getDetail() {
        return detail;
    }

    public void setDetail(List<IndexCardDetailRec> detail) {
        this.detail = detail;
    }
}
