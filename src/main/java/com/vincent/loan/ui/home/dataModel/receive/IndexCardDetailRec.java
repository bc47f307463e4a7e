/*
 * Plain data holder for one product entry inside an IndexCardRec detail list, with only getters
 * and setters. Numeric fields default to 0 and string fields to null until they are set.
 */
package com.vincent.loan.ui.home.dataModel.receive;

/**
 * 线上产品信息
 */

public class IndexCardDetailRec
{
    /**
     * Two identifiers live side by side, an int id and a String productId, and nothing here links
     * them, so callers must pick the one their request expects.
     */
    private int id;
    /**
     * The amount is kept as a String, so any arithmetic or comparison needs explicit parsing by
     * the caller.
     */
    private String highestMoney;
    private String picture;
    private String productId;
    private String productName;
    private String recommendedReason;
    /**
     * The int codes are not interpreted anywhere in this class, and the default is 0 when unset.
     */
    private int productModel;
    private String h5LogJs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHighestMoney() {
        return highestMoney;
    }

    public void setHighestMoney(String highestMoney) {
        this.highestMoney = highestMoney;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRecommendedReason() {
        return recommendedReason;
    }

    public void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }

    public int getProductModel() {
        return productModel;
    }

    public void setProductModel(int productModel) {
        this.productModel = productModel;
    }

    public String getH5LogJs() {
        return h5LogJs;
    }

    public void setH5LogJs(String h5LogJs) {
        this.h5LogJs = h5LogJs;
    }
}
