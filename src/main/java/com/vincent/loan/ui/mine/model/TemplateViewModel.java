/*
 * Holds a template id as a plain property; it extends BaseObservable, but its setter fires no
 * change notification, so bound views are not refreshed when the id changes.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;

public class TemplateViewModel extends BaseObservable {

    private String templateId;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
