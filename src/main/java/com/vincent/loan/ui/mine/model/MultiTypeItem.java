/*
 * Tags a LoanProductInfo with an itemType that is fixed at construction, since no setter exists,
 * and reports it through MultiItemEntity's getItemType.
 */
package com.vincent.loan.ui.mine.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vincent.loan.ui.loan.adapter2.LoanProductInfo;

public class MultiTypeItem extends LoanProductInfo implements MultiItemEntity {

    private int itemType;

    public MultiTypeItem(int _itemType) {
        this.itemType = _itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
