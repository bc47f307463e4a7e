/*
 * Holds one third-party certification item: its auth type, the description of a form field, the
 * options the field may take, the current value and the child sub-fields. The class only stores
 * data. The lists are kept and returned as the same references, so a change made to a list
 * obtained from a getter changes the item itself.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

/**
 * 第三方认证项
 */
public class AuthOtherInfoItemRec {

    private String id;
    private String authName;
    /**
     * authType and authTypeId are both Strings and are stored independently; nothing here checks
     * that they agree.
     */
    private String authType;
    private String authTypeId;
    private String createTime;
    private String fieldName;
    private String fieldTitle;
    private String fieldType;
    //可选值
    private List<FieldValueItemRec> fieldValue;
    /**
     * fieldValueNo sits beside the fieldValue list but is a plain String that this class never
     * derives from that list.
     */
    private String fieldValueNo;
    private String value;
    /**
     * sort is a String, so "10" sorts before "9" unless it is parsed first.
     */
    private String sort;
    /**
     * Child sub-fields, each holding a parentId String that can be compared with id.
     */
    private List<AuthOtherInfoChildItem> childs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthTypeId() {
        return authTypeId;
    }

    public void setAuthTypeId(String authTypeId) {
        this.authTypeId = authTypeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public void setFieldTitle(String fieldTitle) {
        this.fieldTitle = fieldTitle;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<FieldValueItemRec> getFieldValue() {
        return fieldValue;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setFieldValue(List<FieldValueItemRec> fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldValueNo() {
        return fieldValueNo;
    }

    public void setFieldValueNo(String fieldValueNo) {
        this.fieldValueNo = fieldValueNo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Null until set, so callers check before iterating the children.
     */
    public List<AuthOtherInfoChildItem> getChilds() {
        return childs;
    }

    public void setChilds(List<AuthOtherInfoChildItem> childs) {
        this.childs = childs;
    }
}
