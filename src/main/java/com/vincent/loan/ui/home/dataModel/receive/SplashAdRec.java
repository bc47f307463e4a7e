/*
 * Id and picture of the ad shown on the launch screen, with getters and setters only.
 */
package com.vincent.loan.ui.home.dataModel.receive;

/**
 * 启动页广告
 */
public class SplashAdRec {

    private int id;
    private String picture;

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
}
