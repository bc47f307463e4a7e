/*
 * Holds one repayment detail row as Strings: amount, interest, penaltyAmout, periodNo, repayTime
 * and alreadyRepayAmount.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class RepayDetailItemRec {

    /**
     * amount : string
     * interest : string
     * penaltyAmout : string
     */

    private String amount;
    /**
     * Only getters exist, so values stay null unless they are filled outside these methods; every
     * amount is text and needs parsing before arithmetic.
     */
    private String interest;
    private String penaltyAmout;
    private String periodNo;
    private String repayTime;
    private String alreadyRepayAmount;

    public String getPeriodNo() {
        return periodNo;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public String getAlreadyRepayAmount() {
        return alreadyRepayAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getInterest() {
        return interest;
    }

    public String getPenaltyAmout() {
        return penaltyAmout;
    }
}
