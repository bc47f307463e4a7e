/*
 * Announcement shown in the home popup, made of an id, a picture and a link.
 */
package com.vincent.loan.ui.home.dataModel.receive;

/**
 * 首页弹窗公告
 */
public class HomePopItemRec {

    private int id;
    private String picture;
    private String link;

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

    /**
     * Null when the reply has no link.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
