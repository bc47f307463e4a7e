/*
 * Holds a single h5_url string, null until setH5_url stores it; its format is not checked.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class GetBindCardRec {
    /**
     * h5_url : string
     */

    private String h5_url;

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

}
