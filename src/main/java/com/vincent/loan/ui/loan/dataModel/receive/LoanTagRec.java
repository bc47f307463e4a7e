/*
 * Carries two string settings, versonOpen and versonNumber, alongside a list of LoanTagItemRec
 * entries, with plain accessors.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

import java.util.List;

public class LoanTagRec {

    /**
     * Both settings are Strings, so callers compare text rather than numbers.
     */
    private String versonOpen;
    private String versonNumber;
    private List<LoanTagItemRec> data;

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

    public List<LoanTagItemRec> getData() {
        return data;
    }

    public void setData(List<LoanTagItemRec> data) {
        this.data = data;
    }
}
