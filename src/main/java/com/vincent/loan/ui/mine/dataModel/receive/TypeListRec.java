/*
 * Groups four TypeItemRec lists, named for contact relations, educational states, kinsfolk
 * relations and work types, each with its own getter and setter.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class TypeListRec {
    /**
     * The four lists share one element type but are stored separately; setting one leaves the
     * others unchanged, and each stays null until its own setter runs.
     */
    private List<TypeItemRec> contactRelationList;
    private List<TypeItemRec> educationalStateList;
    private List<TypeItemRec> kinsfolkRelationList;
    private List<TypeItemRec> workTypeList;

    public List<TypeItemRec> getContactRelationList() {
        return contactRelationList;
    }

    public void setContactRelationList(List<TypeItemRec> contactRelationList) {
        this.contactRelationList = contactRelationList;
    }

    public List<TypeItemRec> getEducationalStateList() {
        return educationalStateList;
    }

    public void setEducationalStateList(List<TypeItemRec> educationalStateList) {
        this.educationalStateList = educationalStateList;
    }

    public List<TypeItemRec> getKinsfolkRelationList() {
        return kinsfolkRelationList;
    }

    public void setKinsfolkRelationList(List<TypeItemRec> kinsfolkRelationList) {
        this.kinsfolkRelationList = kinsfolkRelationList;
    }

    public List<TypeItemRec> getWorkTypeList() {
        return workTypeList;
    }

    public void setWorkTypeList(List<TypeItemRec> workTypeList) {
        this.workTypeList = workTypeList;
    }
}
