/*
 * Home page ad slot as parsed from a reply: id, slot key, picture and target url, with plain
 * getters and setters.
 */
package com.vincent.loan.ui.home.dataModel.receive;

/**
 * 首页广告位
 */
public class AdRec {

    private int id;
    //广告位标识
    private String plate;
    //图片地址，多张用逗号隔开
    private String picture;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * Returns the raw string; a caller showing several pictures must split it on commas itself.
     */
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
