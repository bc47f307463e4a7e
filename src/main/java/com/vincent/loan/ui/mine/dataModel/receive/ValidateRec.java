/*
 * Holds one validation status string through a plain getter/setter pair; it reads null until set.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class ValidateRec {

    private String validateStatus;

    public String getValidateStatus() {
        return validateStatus;
    }

    public void setValidateStatus(String validateStatus) {
        this.validateStatus = validateStatus;
    }
}
