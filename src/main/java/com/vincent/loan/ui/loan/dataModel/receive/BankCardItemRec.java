/*
 * One bank the user may bind, with its code and name.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

/**
 * 可绑定的银行
 */
public class BankCardItemRec {

    /**
     * With default Gson naming these snake_case names are the JSON keys read, so renaming them
     * changes the mapping.
     */
    private String bank_code;
    private String bank_name;

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
