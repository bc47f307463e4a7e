/*
 * Plain data record for one bank entry: an id, a customize flag kept as an int, a name, a picture
 * string and an initial. There is no logic, and each accessor reads or writes its field directly.
 */
package com.vincent.loan.ui.mine.model;

public class BankItem {
    private int id;
    /**
     * Stored as an int, and no value is interpreted in this class.
     */
    private int isCustomize;
    private String name;
    private String picture;
    private String initial;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(int isCustomize) {
        this.isCustomize = isCustomize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
