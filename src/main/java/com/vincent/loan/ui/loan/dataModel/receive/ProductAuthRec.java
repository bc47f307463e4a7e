/*
 * Wraps the list of verification items for one product; the list is null when the reply has no
 * authlist.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

import java.util.List;

/**
 * 产品特有认证
 */
public class ProductAuthRec {

    private List<ProductAuthItemRec> authlist;

    public List<ProductAuthItemRec> getAuthlist() {
        return authlist;
    }

    public void setAuthlist(List<ProductAuthItemRec> authlist) {
        this.authlist = authlist;
    }
}
