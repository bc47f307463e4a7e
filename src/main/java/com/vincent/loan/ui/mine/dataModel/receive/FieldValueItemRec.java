/*
 * Pairs a fieldValueName with a fieldValueNameId, both Strings.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class FieldValueItemRec {
    /**
     * fieldValueName : string
     * fieldValueNameId : string
     */

    private String fieldValueName;
    /**
     * The id is a String, not a number, so comparisons must use equals; both fields are null until
     * set and are never validated.
     */
    private String fieldValueNameId;

    public String getFieldValueName() {
        return fieldValueName;
    }

    public void setFieldValueName(String fieldValueName) {
        this.fieldValueName = fieldValueName;
    }

    public String getFieldValueNameId() {
        return fieldValueNameId;
    }

    public void setFieldValueNameId(String fieldValueNameId) {
        this.fieldValueNameId = fieldValueNameId;
    }

}
