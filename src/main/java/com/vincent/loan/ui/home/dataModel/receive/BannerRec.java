/*
 * One home carousel item with id, picture and target url.
 */
package com.vincent.loan.ui.home.dataModel.receive;

/**
 * 首页轮播图
 */
public class BannerRec {

    private int id;
    private String picture;
    private String url;

    /**
     * The only constructor takes just a picture, leaving id at 0 and url null.
     */
    public BannerRec(String picture) {
        this.picture = picture;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
