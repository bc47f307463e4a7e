/*
 * Holds a num count with two Strings, versonOpen and versonNumber, each with a plain getter and
 * setter.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class UnReadNumRec {
    private int num;
    /**
     * versonOpen is a String, not a boolean, so callers must compare its text; both Strings are
     * null until set.
     */
    private String versonOpen;
    private String versonNumber;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getVersonOpen() {
        return versonOpen;
    }

    public void setVersonOpen(String versonOpen) {
        this.versonOpen = versonOpen;
    }

    public String getVersonNumber() {
        return versonNumber;
    }

    public void setVersonNumber(String versonNumber) {
        this.versonNumber = versonNumber;
    }
}
