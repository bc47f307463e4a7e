/*
 * One headline entry on the home page: its id, a linked activity id, a type string and a title,
 * with plain getters and setters.
 */
package com.vincent.loan.ui.home.dataModel.receive;

/**
 * 首页头条
 */
public class HeaderLineItemRec {

    private int id;
    private int activityId;
    private String type;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stays 0 when the reply leaves it out.
     */
    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
