/*
 * Holds one field of an authentication form as an item for a multi-type list. The field carries
 * its own id and a parent link, plus the name, title, type and sort key. It also keeps the chosen
 * value with its id, any typed text, the list of selectable values, and the auth category it
 * belongs to. Implementing MultiItemEntity lets a multi-item adapter choose the row layout from
 * the item type, which is fixed when the object is built. Only getInputHint derives a value; every
 * other member stores or returns a field.
 */
package com.vincent.loan.ui.mine.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vincent.loan.ui.mine.dataModel.receive.FieldValueItemRec;

import java.util.List;

/**
 * Plain holder: callers fill it through the setters, and no setter validates or derives anything.
 */
public class AuthFieldItem implements MultiItemEntity {

    private String id;
    private String parentId;
    private String fieldName;
    private String fieldTitle;
    private String fieldType;
    private String sort;
    private String fieldValueName;
    private String fieldValueNameId;
    private String childFieldValue;
    private String inputText;
    private String hintText;
    /**
     * Selectable options as received records; the reference passed to the setter is stored as is.
     */
    private List<FieldValueItemRec> fieldValues;
    private String createTime;
    private String authType;
    private String authName;
    private String authTypeId;

    /**
     * Set by callers to mark a nested row; nothing in this class reads or derives it.
     */
    private boolean childItem;
    /**
     * There is no setter, so the view type chosen in the constructor holds for the object's whole
     * life.
     */
    private int itemType;

    /**
     * The adapter later reads this value back through getItemType to choose a layout.
     */
    public AuthFieldItem(int itemType) {
        this.itemType = itemType;
    }

    public boolean isChildItem() {
        return childItem;
    }

    public void setChildItem(boolean childItem) {
        this.childItem = childItem;
    }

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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<FieldValueItemRec> getFieldValues() {
        return fieldValues;
    }

    public void setFieldValues(List<FieldValueItemRec> fieldValue) {
        this.fieldValues = fieldValue;
    }

    public String getFieldValueName() {
        return fieldValueName;
    }

    public void setFieldValueName(String fieldValueName) {
        this.fieldValueName = fieldValueName;
    }

    public String getFieldValueNameId() {
        return fieldValueNameId;
    }

    public void setFieldValueNameId(String fieldValueNameId) {
        this.fieldValueNameId = fieldValueNameId;
    }

    public String getChildFieldValue() {
        return childFieldValue;
    }

    public void setChildFieldValue(String childFieldValue) {
        this.childFieldValue = childFieldValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthTypeId() {
        return authTypeId;
    }

    public void setAuthTypeId(String authTypeId) {
        this.authTypeId = authTypeId;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    /**
     * For the free-text types "text_box" and "rich_text", the hint is "请输入" (please enter)
     * followed by the title; a title of "姓名" gives "请输入姓名". Every other type, including a null
     * fieldType, gets "请选择" (please select). A null fieldTitle on a text type concatenates as
     * "请输入null".
     */
    public String getInputHint() {
        if (TextUtils.equals("text_box", fieldType)
                || TextUtils.equals("rich_text", fieldType)) {
            return "请输入" + fieldTitle;
        }
        return "请选择";
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    /**
     * Returns the constructor value; a multi-item adapter uses it as the view type.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }
}
