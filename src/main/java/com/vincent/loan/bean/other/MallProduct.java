/*
 * Product record filled once through the constructor and read through getters. There are no
 * setters, and productId has no getter, so only the other four fields are readable outside. Being
 * Serializable, all five fields go along when it is serialized.
 */
package com.vincent.loan.bean.other;

import java.io.Serializable;

/**
 * 电商商品，传给商品详情页
 */
public class MallProduct implements Serializable {

    /**
     * Carried through serialization although no getter exposes it.
     */
    private int productId;
    private String productUrl; //商品图片
    private String productName;
    private String productDesc; //推荐理由
    private String productFee; //最高金额

    public MallProduct(int productId, String productUrl, String productName, String productDesc, String productFee) {
        this.productId = productId;
        this.productUrl = productUrl;
        this.productName = productName;
        this.productDesc = productDesc;
        this.productFee = productFee;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductFee() {
        return productFee;
    }
}
