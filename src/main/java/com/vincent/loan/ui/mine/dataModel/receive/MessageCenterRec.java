/*
 * Holds three count-and-title pairs: informNum with informTitle, num with title, and reminderNum
 * with reminderTitle, each with a plain getter and setter and no checks.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class MessageCenterRec {

    /**
     * informNum : 0
     * informTitle : string
     * num : 0
     * title : string
     * reminderNum : 0
     * reminderTitle : string
     */

    private int informNum;
    private String informTitle;
    /**
     * num and title are set independently of the other pairs; the class does not sum informNum and
     * reminderNum into num or check them against it.
     */
    private int num;
    private String title;
    /**
     * Counts read 0 and titles read null when never set, so a missing value looks the same as a
     * zero count.
     */
    private int reminderNum;
    private String reminderTitle;

    public int getInformNum() {
        return informNum;
    }

    public void setInformNum(int informNum) {
        this.informNum = informNum;
    }

    public String getInformTitle() {
        return informTitle;
    }

    public void setInformTitle(String informTitle) {
        this.informTitle = informTitle;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReminderNum() {
        return reminderNum;
    }

    public void setReminderNum(int reminderNum) {
        this.reminderNum = reminderNum;
    }

    public String getReminderTitle() {
        return reminderTitle;
    }

    public void setReminderTitle(String reminderTitle) {
        this.reminderTitle = reminderTitle;
    }

}
