/*
 * Pairs a list of AuthOtherInfoItemRec entries with a templateId string, both null until set.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class AuthOtherInfoRec {
    private List<AuthOtherInfoItemRec> list;
    /**
     * templateId is independent of the list; nothing here ties it to the entries or checks its
     * value.
     */
    private String templateId;

    public List<AuthOtherInfoItemRec> getList() {
        return list;
    }

    public void setList(List<AuthOtherInfoItemRec> list) {
        this.list = list;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

}
