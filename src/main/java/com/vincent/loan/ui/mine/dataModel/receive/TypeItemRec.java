package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 字典项
 */
public class TypeItemRec {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
