/*
 * Read-only holder for one contact. With private fields, getters and no setters, the fields are
 * set only by reflection and otherwise stay null.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 联系人
 */
public class ContactInfoItemRec {
    //姓名
    private String name;
    //手机号
    private String phone;
    //关系
    private String relation;
    //类型：1 第一联系人，2 第二联系人
    private String type;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelation() {
        return relation;
    }

    public String getType() {
        return type;
    }
}
