/*
 * Wraps a ContactInfoItemRec list; the field is package-private, so code in the same package can
 * bypass the accessors.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class ContactInfoRec {

    List<ContactInfoItemRec> list;

    public List<ContactInfoItemRec> getList() {
        return list;
    }

    public void setList(List<ContactInfoItemRec> list) {
        this.list = list;
    }

}
