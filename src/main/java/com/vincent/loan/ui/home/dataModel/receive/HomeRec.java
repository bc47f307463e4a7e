/*
 * Plain data holder for the home screen response, with only getters and setters and no logic. It
 * groups several lists (BannerRec, IndexCardRec, QuickChannelRec, AdRec, HeaderLineItemRec), one
 * FloatWindowRec, and two string fields. Each field is null until its setter is called, so callers
 * must check for null before iterating a list.
 */
package com.vincent.loan.ui.home.dataModel.receive;

import java.util.List;

/**
 * 首页信息
 */

public class HomeRec
{

    private List<BannerRec> banner;
    /**
     * Each IndexCardRec in turn holds its own list of IndexCardDetailRec, giving a two-level card
     * structure.
     */
    private List<IndexCardRec> indexCardList;
    private List<QuickChannelRec> quickChannel;
    private List<AdRec> informDeliveryList;
    private List<HeaderLineItemRec> zdbHeadlinesList;
    private FloatWindowRec informSuspension;
    /**
     * LoanTagRec has a field pair with the same names, which LoanTabPresenter passes to
     * VersionUtil.isVersionOpen to choose mall mode. Here both values are kept as raw strings with
     * no parsing.
     */
    private String versonOpen;
    private String versonNumber;

    public List<BannerRec> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerRec> banner) {
        this.banner = banner;
    }

    public List<IndexCardRec> getIndexCardList() {
        return indexCardList;
    }

    public void setIndexCardList(List<IndexCardRec> indexCardList) {
        this.indexCardList = indexCardList;
    }

    public List<QuickChannelRec> getQuickChannel() {
        return quickChannel;
    }

    public void setQuickChannel(List<QuickChannelRec> quickChannel) {
        this.quickChannel = quickChannel;
    }

    public List<AdRec> getInformDeliveryList() {
        return informDeliveryList;
    }

    public void setInformDeliveryList(List<AdRec> informDeliveryList) {
        this.informDeliveryList = informDeliveryList;
    }

    public List<HeaderLineItemRec> getZdbHeadlinesList() {
        return zdbHeadlinesList;
    }

    public void setZdbHeadlinesList(List<HeaderLineItemRec> zdbHeadlinesList) {
        this.zdbHeadlinesList = zdbHeadlinesList;
    }

    public FloatWindowRec getInformSuspension() {
        return informSuspension;
    }

    public void setInformSuspension(FloatWindowRec informSuspension) {
        this.informSuspension = informSuspension;
    }

    public String getVersonOpen() {
        return versonOpen;
    }

    public void setVersonOpen(String versonOpen) {
        this.versonOpen = versonOpen;
    }

    public String getVersonNumber() {
        return versonNumber;
    }

    public void setVersonNumber(String versonNumber) {
        this.versonNumber = versonNumber;
    }
}
