/*
 * Adapts a loan product for a list with several row types. It adds per-row display data (state,
 * colour, right text, protocol text, icon, link, agreement flag) on top of LoanProductInfo and
 * reports its view type through MultiItemEntity. The item type is fixed at construction, and the
 * other fields are stored values with no derived logic.
 */
package com.vincent.loan.ui.loan.adapter2;

import android.text.Spannable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LoanProductItem extends LoanProductInfo implements MultiItemEntity {
    private Spannable protocol;
    private String state;
    private int itemType;
    private String code;
    private String appName;
    private String url;
    private int color;
    private String rightText;
    private String iconUrl;
    private boolean currentAuthItem;
    private boolean protocolAgree;

    /**
     * itemType has no setter, so a row's layout type cannot change after the item is built.
     */
    public LoanProductItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public String getState() {
        return state;
    }

    /**
     * Returns the same value as getState.
     */
    public String getStateLabel() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the value stored by setStateColor.
     */
    public int getColor2() {
        return color;
    }

    public void setStateColor(int color) {
        this.color = color;
    }

    public String getRightText() {
        return rightText;
    }

    /**
     * Stores the value read back by getRightText even though the names differ. The same pairing
     * links setProtocolText with getProtocol, and setNextAuth with isNextAuth, which reads
     * currentAuthItem.
     */
    public void setStateText(String rightText) {
        this.rightText = rightText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Spannable getProtocol() {
        return protocol;
    }

    public void setProtocolText(Spannable protocol) {
        this.protocol = protocol;
    }

    public boolean isNextAuth() {
        return currentAuthItem;
    }

    public void setNextAuth(boolean currentAuthItem) {
        this.currentAuthItem = currentAuthItem;
    }

    public boolean isProtocolAgree() {
        return protocolAgree;
    }

    public void setProtocolAgree(boolean protocolAgree) {
        this.protocolAgree = protocolAgree;
    }
}
