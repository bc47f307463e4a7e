/*
 * Loan tag reply item holding an id and a names string, with getters and setters.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

/**
 * 贷款标签
 */
public class LoanTagItemRec {

    private int id;
    private String names;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
