/*
 * Observable state for the home page. The setters for quick channels, header lines, the float
 * window and ads store the server data and derive visibility flags and picture URLs, and the
 * bindable setters call notifyPropertyChanged so that data-bound views refresh. setAds hands the
 * list to applyAdPlates, which routes each ad by its plate to the first or second ad slot. The
 * feed list only grows: addItems appends and notifies, and nothing here removes entries.
 */
package com.vincent.loan.ui.home.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.vincent.loan.ui.home.dataModel.receive.AdRec;
import com.vincent.loan.ui.home.dataModel.receive.BannerRec;
import com.vincent.loan.ui.home.dataModel.receive.FloatWindowRec;
import com.vincent.loan.ui.home.dataModel.receive.HeaderLineItemRec;
import com.vincent.loan.ui.home.dataModel.receive.QuickChannelRec;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseObservable {

    /**
     * Stored without a visibility flag or a change notification.
     */
    private List<BannerRec> banners;
    private List<QuickChannelRec> quickChannels;
    private FloatWindowRec floatWindow;
    private List<AdRec> ads;

    private List<HeaderLineItemRec> headerLines;

    // 广告图bean
    private String firstAdPic;
    private String secondAdPic1;
    private String secondAdPic2;

    // 各个组件绑定显示变量
    private boolean firstAdVisible;
    private boolean secondAdVisible;
    private boolean quickChannelVisible;
    private boolean headerLineVisible;
    private boolean dragViewVisible;
    private String floatUrl;
    private boolean showMall;

    public HomeViewModel() {
        // The list exists from construction, so addItems and getDataList never see null.
        items = new ArrayList<>();
    }

    public List<BannerRec> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerRec> bannerList) {
        this.banners = bannerList;
    }

    public List<QuickChannelRec> getQuickChannels() {
        return quickChannels;
    }

    public void setQuickChannels(List<QuickChannelRec> quickChannelList) {
        this.quickChannels = quickChannelList;

        // A null list and an empty list both hide the quick-channel row; the list itself is stored
        // either way.
        if (quickChannelList != null && !quickChannelList.isEmpty()) {
            setQuickChannelVisible(true);
        } else {
            setQuickChannelVisible(false);
        }
    }

    public FloatWindowRec getFloatWindow() {
        return floatWindow;
    }

    public void setFloatWindow(FloatWindowRec floatWindowRec) {
        this.floatWindow = floatWindowRec;
        // A null window hides the drag view but leaves floatUrl at its last value.
        if (floatWindowRec != null) {
            setDragViewVisible(true);
            setFloatUrl(floatWindowRec.getPicture());
        } else {
            setDragViewVisible(false);
        }
    }

    public List<AdRec> getAds() {
        return ads;
    }

    public void setAds(List<AdRec> adList) {
        this.ads = adList;
        applyAdPlates();
    }

    private List<HomeItem> items;

    @Bindable
    public List<HomeItem> getDataList() {
        return items;
    }

    public void addItems(List<HomeItem> dataList) {
        // dataList must be non-null, since addAll throws on null; the notification lets bindings
        // that read getDataList update.
        this.items.addAll(dataList);
        notifyPropertyChanged(29);
    }

    public List<HeaderLineItemRec> getHeaderLines() {
        return headerLines;
    }

    public void setHeaderLines(List<HeaderLineItemRec> headerLineList) {
        this.headerLines = headerLineList;

        // Same rule as for quick channels: null or empty hides the header line.
        if (headerLineList != null && !headerLineList.isEmpty()) {
            setHeaderLineVisible(true);
        } else {
            setHeaderLineVisible(false);
        }
    }

    @Bindable
    public String getFirstAdPic() {
        return firstAdPic;
    }

    public void setFirstAdPic(String firstAdPic) {
        this.firstAdPic = firstAdPic;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getSecondAdPic1() {
        return secondAdPic1;
    }

    public void setSecondAdPic1(String secondAdPic1) {
        this.secondAdPic1 = secondAdPic1;
        notifyPropertyChanged(118);
    }

    @Bindable
    public String getSecondAdPic2() {
        return secondAdPic2;
    }

    public void setSecondAdPic2(String secondAdPic2) {
        this.secondAdPic2 = secondAdPic2;
        notifyPropertyChanged(119);
    }

    @Bindable
    public boolean isFirstAdVisible() {
        return firstAdVisible;
    }

    public void setFirstAdVisible(boolean firstAdVisible) {
        this.firstAdVisible = firstAdVisible;
        notifyPropertyChanged(39);
    }

    @Bindable
    public boolean isSecondAdVisible() {
        return secondAdVisible;
    }

    public void setSecondAdVisible(boolean secondAdVisible) {
        this.secondAdVisible = secondAdVisible;
        notifyPropertyChanged(120);
    }

    @Bindable
    public boolean isQuickChannelVisible() {
        return quickChannelVisible;
    }

    public void setQuickChannelVisible(boolean quickChannelVisible) {
        this.quickChannelVisible = quickChannelVisible;
        notifyPropertyChanged(106);
    }

    @Bindable
    public boolean isHeaderLineVisible() {
        return headerLineVisible;
    }

    public void setHeaderLineVisible(boolean headerLineVisible) {
        this.headerLineVisible = headerLineVisible;
        notifyPropertyChanged(48);
    }

    @Bindable
    public boolean isDragViewVisible() {
        return dragViewVisible;
    }

    public void setDragViewVisible(boolean dragViewVisible) {
        this.dragViewVisible = dragViewVisible;
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getFloatUrl() {
        return floatUrl;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
        notifyPropertyChanged(45);
    }

    @Bindable
    public boolean isShowMall() {
        return showMall;
    }

    public void setShowMall(boolean showMall) {
        this.showMall = showMall;
        notifyPropertyChanged(127);
    }

    private void applyAdPlates() {
        // A null list changes nothing, so the ad slots keep what they showed before.
        if (ads != null) {
            for (AdRec ad : ads) {
                String plate = ad.getPlate();
                // A switch on a null String throws NullPointerException, so every ad needs a
                // plate. A later ad with the same plate overwrites an earlier one.
                switch (plate) {
                    case "ad_first":
                        if (TextUtils.isEmpty(ad.getPicture())) {
                            setFirstAdVisible(false);
                        } else {
                            setFirstAdVisible(true);
                            setFirstAdPic(ad.getPicture());
                        }
                        break;

                    case "ad_second":
                        if (TextUtils.isEmpty(ad.getPicture())) {
                            // An empty picture skips this ad and leaves the second slot as it was,
                            // whereas an empty picture hides the first slot.
                            continue;
                        }
                        // The picture holds comma-separated URLs: "a.png,b.png" fills both halves
                        // and shows the slot, "a.png" alone hides it, and any entries after the
                        // second are ignored.
                        String[] split = ad.getPicture().split(",");
                        if (split.length >= 2) {
                            setSecondAdPic1(split[0]);
                            setSecondAdPic2(split[1]);
                            setSecondAdVisible(true);
                        } else {
                            setSecondAdVisible(false);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
