/*
 * Models one loan product in a list and turns raw string and number fields into display text and
 * status decisions. Setters store values as given, except setTags, which also splits the
 * comma-separated tags into the array behind the first, second and third tag accessors. Several
 * getters return formatted text instead of the stored value: the apply count with 人, the rate with
 * a prefix and %, and the amount through MoneyUtils. getButtonText, canApply, isFull and
 * buildStatusText read the shared flags temporarilyOff, loanMoneyRate, isLimit and appState, and
 * two of them also read the stored user_id preference.
 */
package com.vincent.loan.ui.loan.adapter2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.util.DateUtil;
import com.vincent.loan.util.MoneyUtils;

import java.util.Date;

public class LoanProductInfo {
    private String isLimit;
    // 1已下架
    private String temporarilyOff;
    private String appState;
    private String appRemark;
    private String id;
    private String name;
    private String picture;
    private String slogan;
    private int applyNumber;
    private int stageType;
    private double rate;
    private int highestMoney;
    private String tags;
    private String[] tagArray;
    private int loanTime;
    private String loanMoneyRate;
    private int productModel;
    private String shelfTime;
    private String rejectRecord;
    private String orderNo;
    private String h5LogJs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getApplyNumber() {
        return applyNumber + "人";
    }

    public void setApplyNumber(int applyNumber) {
        this.applyNumber = applyNumber;
    }

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }

    public String getRate() {
        return "参考日利率" + rate + "%";
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getHighestMoney() {
        return MoneyUtils.formatAmount(highestMoney);
    }

    public void setHighestMoney(int highestMoney) {
        this.highestMoney = highestMoney;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
        // Empty or null tags leave tagArray as it was, so the tag accessors keep returning any
        // earlier split; for example, "fast,easy" gives {"fast","easy"} and an empty third tag.
        if (!TextUtils.isEmpty(tags)) {
            String[] arr = tags.split(",");
            this.tagArray = new String[arr.length];
            System.arraycopy(arr, 0, tagArray, 0, arr.length);
        }
    }

    public String getLoanTime() {
        return loanTime + "分钟放款";
    }

    public void setLoanTime(int loanTime) {
        this.loanTime = loanTime;
    }

    public String getButtonText() {
        // A taken-down product (temporarilyOff "1") or a loanMoneyRate of "100" gets the full
        // label first. Otherwise appRemark replaces the default apply label only when a nonzero
        // user_id is stored and appRemark has text.
        if (TextUtils.equals(temporarilyOff, "1") || TextUtils.equals(loanMoneyRate, "100")) {
            return "人数已满";
        } else {
            if (PrefsUtil.getInt2("user_id") != 0 && !TextUtils.isEmpty(appRemark)) {
                return appRemark;
            } else {
                return "立即申请";
            }
        }
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public int getLoanMoneyRateValue() {
        int rate = 0;
        if (!TextUtils.isEmpty(loanMoneyRate)) {
            // Parses the stored text and truncates toward zero, so "99.9" gives 99; empty or null
            // gives 0, and non-numeric text makes Double.valueOf throw NumberFormatException.
            double rateD = Double.valueOf(loanMoneyRate);
            rate = (int) rateD;
        }
        return rate;
    }

    public void setLoanMoneyRate(String loanMoneyRate) {
        this.loanMoneyRate = loanMoneyRate;
    }

    public String getLoanMoneyRate() {
        return loanMoneyRate + "%";
    }

    public int getProductModel() {
        return productModel;
    }

    public void setProductModel(int productModel) {
        this.productModel = productModel;
    }

    public String getShelfTime() {
        return shelfTime;
    }

    public void setShelfTime(String shelfTime) {
        this.shelfTime = shelfTime;
    }

    public String getTemporarilyOff() {
        return temporarilyOff;
    }

    public void setTemporarilyOff(String temporarilyOff) {
        this.temporarilyOff = temporarilyOff;
    }

    /**
     * Each tag getter returns an empty string when the split has too few entries. The matching
     * has-method also treats an empty entry as absent, as with the second entry of "a,,b".
     */
    public String getFirstTag() {
        if (tagArray != null && tagArray.length > 0) {
            return tagArray[0];
        } else {
            return "";
        }
    }

    public boolean hasFirstTag() {
        return tagArray != null && tagArray.length > 0 && !TextUtils.isEmpty(tagArray[0]);
    }

    public String getSecondTag() {
        if (tagArray != null && tagArray.length > 1) {
            return tagArray[1];
        } else {
            return "";
        }
    }

    public boolean hasSecondTag() {
        return tagArray != null && tagArray.length > 1 && !TextUtils.isEmpty(tagArray[1]);
    }

    public String getThirdTag() {
        if (tagArray != null && tagArray.length > 2) {
            return tagArray[2];
        } else {
            return "";
        }
    }

    public boolean hasThirdTag() {
        return tagArray != null && tagArray.length > 2 && !TextUtils.isEmpty(tagArray[2]);
    }

    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public String getRejectRecord() {
        return rejectRecord;
    }

    public void setRejectRecord(String rejectRecord) {
        this.rejectRecord = rejectRecord;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getH5LogJs() {
        return h5LogJs;
    }

    public void setH5LogJs(String h5LogJs) {
        this.h5LogJs = h5LogJs;
    }

    public boolean canApply() {
        // Applying needs temporarilyOff exactly "0" and isLimit "1". With those met, a zero stored
        // user_id allows it whatever isFull says; otherwise the product must not be full. A null
        // temporarilyOff therefore blocks applying.
        if (TextUtils.equals(temporarilyOff, "0") && TextUtils.equals("1", isLimit)) {
            if (PrefsUtil.getInt2("user_id") == 0) {
                return true;
            } else if (isFull()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean isFull() {
        // Full when taken down, when loanMoneyRate is the string "100", or when productModel is 1
        // and appState is "401" or "4.1".
        if (TextUtils.equals(temporarilyOff, "1") || TextUtils.equals(loanMoneyRate, "100")) {
            return true;
        } else if (productModel == 1 && (TextUtils.equals("401", appState) || TextUtils.equals("4.1", appState))) {
            return true;
        }
        return false;
    }

    public Spannable buildStatusText() {
        Spannable tips;
        // Branches are checked in order, so a taken-down product shows shelf text even if it is
        // also full or rejected. The appState branch here does not check productModel, unlike
        // isFull.
        if (TextUtils.equals(temporarilyOff, "1")) {
            tips = buildShelfText();
        } else if (TextUtils.equals(isLimit, "1") && TextUtils.equals(loanMoneyRate, "100")) {
            tips = new SpannableString("产品额度已满");
        } else if (TextUtils.equals("401", appState) || TextUtils.equals("4.1", appState)) {
            tips = new SpannableString(rejectRecord);
        } else {
            String text;
            int start = 0;
            int end;
            if (TextUtils.equals(isLimit, "1")) {
                // Start 3 skips the three-character 已申请 prefix; for example, loanMoneyRate "45"
                // gives 已申请45% with 45% coloured over span 3 to 6.
                start = 3;
                text = "已申请" + loanMoneyRate + "%";
                end = text.length();
            } else {
                text = applyNumber + "人已申请";
                // Here the count itself is coloured: applyNumber 120 gives 120人已申请 with span 0 to
                // 3.
                end = text.indexOf("人");
            }

            tips = new SpannableString(text);
            tips.setSpan(new ForegroundColorSpan(MyApplication.getContext().getResources().getColor(R.color.mine_message_red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return tips;
    }

    private Spannable buildShelfText() {
        // Shelf text is built only for a shelf time in the current year and month that falls today
        // or on the next day of the month. Any other date, or an empty shelfTime, falls back to
        // the quota-full text. The Date getters compare in the device's local time zone.
        if (!TextUtils.isEmpty(shelfTime)) {
            Date shelfDate = DateUtil.parseDate(shelfTime, "yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date();
            if (shelfDate.getYear() == currentDate.getYear() && shelfDate.getMonth() == currentDate.getMonth()) {
                String text = "";
                if (shelfDate.getDate() == currentDate.getDate()) {
                    text = "请于今天" + shelfDate.getHours() + ":" + shelfDate.getMinutes() + "再来";
                } else if (shelfDate.getDate() - currentDate.getDate() == 1) {
                    text = "请于明天" + shelfDate.getHours() + ":" + shelfDate.getMinutes() + "再来";
                }
                if (!TextUtils.isEmpty(text)) {
                    SpannableString ss = new SpannableString(text);
                    // Colours the time between 天 and 再来; for example, a shelf time of today 10:30
                    // gives 请于今天10:30再来 with 10:30 highlighted.
                    int start = text.indexOf("天") + 1;
                    int end = text.indexOf("再来");
                    ss.setSpan(new ForegroundColorSpan(MyApplication.getContext().getResources().getColor(R.color.login_btn_enable)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return ss;
                }
            }
        }
        return new SpannableString("产品额度已满");
    }
}
