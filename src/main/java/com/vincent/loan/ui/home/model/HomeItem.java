/*
 * Holds one home-feed entry for HomeAdapter. The type field, returned by getItemType, picks the
 * row layout, and the other fields hold the product, category and ad data that the row bindings
 * read. Three constructors cover a type-only entry, an empty one filled by setters, and a product
 * entry with id, name, picture, reason and maximum amount. getFormattedMoney turns the stored
 * maximum amount into display text with its last character shrunk.
 */
package com.vincent.loan.ui.home.model;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vincent.loan.util.MoneyUtils;

public class HomeItem implements MultiItemEntity {

    /**
     * Values 1 to 5 map to the layouts registered in HomeAdapter, and any other value gets no
     * binding there.
     */
    private int type;

    private String typeName;
    private Drawable typePicture;

    private String highestMoney;
    private String recommendedReason;
    private String estimatedAmount;
    private int id;
    private String productId;
    private String productName;
    private String picture;
    private String adPicture;
    private int productModel;
    private String h5LogJs;

    /**
     * Every other field stays null, 0 or false.
     */
    public HomeItem(int type) {
        this.type = type;
    }
    public HomeItem() {
    }
    /**
     * The parameter order differs from the field names: picUrl fills picture, name fills
     * productName and recommended fills recommendedReason.
     */
    public HomeItem(int id, int type, String picUrl, String name, String recommended, String highestMoney) {
        this.id = id;
        this.type = type;
        productName = name;
        picture = picUrl;
        recommendedReason = recommended;
        this.highestMoney = highestMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Drawable getTypePicture() {
        return typePicture;
    }

    public void setTypePicture(Drawable typePicture) {
        this.typePicture = typePicture;
    }

    /**
     * The span covers only the final character, at 60% size; for a 6-character result it runs from
     * index 5 to 6. An empty formatted string would give a start of -1, which setSpan rejects, so
     * MoneyUtils must return at least one character.
     */
    public Spannable getFormattedMoney() {
        String string = MoneyUtils.formatMoney((Object) highestMoney);
        SpannableString ss = new SpannableString(string);
        ss.setSpan(new RelativeSizeSpan(0.6F), string.length() - 1, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public String getHighestMoney() {
        return highestMoney;
    }

    public void setHighestMoney(String highestMoney) {
        this.highestMoney = highestMoney;
    }

    public String getRecommendedReason() {
        return recommendedReason;
    }

    public void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAdPicture() {
        return adPicture;
    }

    public void setAdPicture(String adPicture) {
        this.adPicture = adPicture;
    }

    @Override
    public int getItemType() {
        return type;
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
