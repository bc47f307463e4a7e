/*
 * Plain holder for one sub-field of a third-party certification item, with every value, including
 * id, parentId and sort, carried as a String.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 第三方认证子项
 */
public class AuthOtherInfoChildItem {

    private String id;
    /**
     * parentId is a String, as is the id of AuthOtherInfoItemRec, so matching a child to its
     * parent is a string comparison with equals.
     */
    private String parentId;
    private String fieldName;
    private String fieldTitle;
    private String fieldType;
    /**
     * fieldValue and value are kept as separate fields; nothing in this class links them or keeps
     * them in sync.
     */
    private String fieldValue;
    private String value;
    /**
     * sort is a String, so a plain string comparison orders "10" before "9". Parse it to a number
     * if entries are ordered by it.
     */
    private String sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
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
}
