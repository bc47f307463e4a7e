package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 复贷申请
 */
public class RepeatOrderRec {

    private String nameState;
    private String orderNo;

    public String getNameState() {
        return nameState;
    }

    public void setNameState(String nameState) {
        this.nameState = nameState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
