/*
 * A loan contract, held as a display name and a link to its document.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

/**
 * 借款合同
 */
public class LoanContractItemRec {

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
