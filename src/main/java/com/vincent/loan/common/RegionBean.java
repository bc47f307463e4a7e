/*
 * Holds one region with its id, display name and child regions, and toString returns only the
 * name, so a picker that shows the objects lists region names.
 */
package com.vincent.loan.common;

import java.util.ArrayList;

/**
 * 省市区地区：id、名称和下一级地区，最后一级children为null
 */
public class RegionBean {
    private String id;
    private String areaName;
    /**
     * The constructor leaves this null, and the class comment treats null as the last level.
     */
    private ArrayList<RegionBean> children;

    public RegionBean(String id, String areaName) {
        this.id = id;
        this.areaName = areaName;
    }

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Callers must check for null before iterating.
     */
    public ArrayList<RegionBean> getChildren() {
        return children;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        return areaName;
    }
}
