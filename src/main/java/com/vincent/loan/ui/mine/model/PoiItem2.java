/*
 * Plain holder for a title, a snippet and an AMap LatLonPoint, with no logic, validation or change
 * notification; getters return exactly what the setters stored.
 */
package com.vincent.loan.ui.mine.model;

import com.amap.api.services.core.LatLonPoint;

public class PoiItem2 {

    private String title;
    private String snippet;
    private LatLonPoint latLonPoint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }
}
