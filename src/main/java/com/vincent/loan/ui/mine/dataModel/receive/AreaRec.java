/*
 * Wraps a list of RegionBean values; the list stays null until setAreaList stores a reference,
 * which getAreaList returns uncopied.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import com.vincent.loan.common.RegionBean;

import java.util.List;

public class AreaRec {
    private List<RegionBean> areaList;

    public List<RegionBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<RegionBean> areaList) {
        this.areaList = areaList;
    }

}
