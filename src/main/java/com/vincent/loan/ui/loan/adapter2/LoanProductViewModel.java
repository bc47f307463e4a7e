/*
 * Exposes one loan product's details and a computed loan quote to Android data binding. Most
 * setters store the value and notify bound views with a fixed property id; id, rate, time, type,
 * url, interest and otherFee are stored without notification. Two setters cascade: setTags fills
 * tag1 to tag3, and setTemporarilyOff sets enable. Derived getters format values for display, such
 * as the star rating from successRatio, the period with its unit from stageType, and amounts
 * rounded to two decimals.
 */
package com.vincent.loan.ui.loan.adapter2;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.util.MoneyUtils;

import java.math.BigDecimal;

public class LoanProductViewModel extends BaseObservable {
    private int id;
    private String name;
    private String picture;
    private int successRatio;
    private String tags;
    private int applyNumber;
    private double lowestMoney;
    private double highestMoney;
    private double dailyServiceRate;
    private int stageType;
    private String periodText;
    private String applyCondition;
    private String applyDocument;
    private String noviceGuide;
    private String repaymentStatement;
    private boolean enable;
    private String rate;
    private int time;
    private int type;
    private String url;
    private double loanAmount;
    private double repayAmount;
    private double feeAmount;
    private int temporarilyOff;
    private String tag1;
    private String tag2;
    private String tag3;
    private String inputMoney;
    private int periodDays;
    private double interest;
    private double otherFee;

    public int getId() {
        return id;
    }

    /**
     * id is an int here, unlike the String id in LoanProductInfo, and it has no binding.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(85);
    }

    @Bindable
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
        notifyPropertyChanged(103);
    }

    @Bindable
    public float getStarRating() {
        if (successRatio < 5) {
            return 0;
        }
        if (successRatio >= 95) {
            return 5;
        }
        // Integer division floors the sum first, so successRatio 47 gives 52/10 = 5 and a rating
        // of 2.5, while 44 gives 4 and 2.0. Values below 5 give 0 and 95 or more give 5, which
        // keeps the result in halves from 0 to 5.
        double rd = (successRatio + 5) / 10;
        return (float) (rd / 2);
    }

    public void setSuccessRatio(int successRatio) {
        this.successRatio = successRatio;
        notifyPropertyChanged(138);
    }

    @Bindable
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
        notifyPropertyChanged(142);
        // Only the first three comma-separated values are used. With fewer, the later tag fields
        // keep what they held before, and empty or null tags leave all three unchanged. The tags
        // notification fires before the tag fields update.
        if (!TextUtils.isEmpty(tags)) {
            String[] arr = tags.split(",");
            if (arr.length > 2) {
                setTag1(arr[0]);
                setTag2(arr[1]);
                setTag3(arr[2]);
            } else if (arr.length > 1) {
                setTag1(arr[0]);
                setTag2(arr[1]);
            } else {
                setTag1(arr[0]);
            }
        }
    }

    @Bindable
    public String getApplyNumber() {
        return applyNumber + "人";
    }

    public void setApplyNumber(int applyNumber) {
        this.applyNumber = applyNumber;
        notifyPropertyChanged(8);
    }

    @Bindable
    public double getLowestMoney() {
        return lowestMoney;
    }

    public void setLowestMoney(double lowestMoney) {
        this.lowestMoney = lowestMoney;
        notifyPropertyChanged(79);
    }

    @Bindable
    public double getHighestMoney() {
        return highestMoney;
    }

    public void setHighestMoney(double highestMoney) {
        this.highestMoney = highestMoney;
        notifyPropertyChanged(50);
    }

    @Bindable
    public double getDailyServiceRate() {
        return dailyServiceRate;
    }

    public void setDailyServiceRate(double dailyServiceRate) {
        this.dailyServiceRate = dailyServiceRate;
        notifyPropertyChanged(27);
    }

    @Bindable
    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
        notifyPropertyChanged(136);
    }

    @Bindable
    public String getPeriodText() {
        return periodText;
    }

    public void setPeriodText(String periodText) {
        this.periodText = periodText;
        notifyPropertyChanged(96);
    }

    @Bindable
    public String getApplyCondition() {
        return applyCondition;
    }

    public void setApplyCondition(String applyCondition) {
        this.applyCondition = applyCondition;
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getApplyDocument() {
        return applyDocument;
    }

    public void setApplyDocument(String applyDocument) {
        this.applyDocument = applyDocument;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getNoviceGuide() {
        return noviceGuide;
    }

    public void setNoviceGuide(String noviceGuide) {
        this.noviceGuide = noviceGuide;
        notifyPropertyChanged(92);
    }

    @Bindable
    public String getRepaymentStatement() {
        return repaymentStatement;
    }

    public void setRepaymentStatement(String repaymentStatement) {
        this.repaymentStatement = repaymentStatement;
        notifyPropertyChanged(116);
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }


    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Bindable
    public String getLoanAmountText() {
        // Rounds the double half-up to two places, then drops trailing zeros. toPlainString avoids
        // exponent form, so 1000.0 prints 1000 rather than 1E+3, and 2.1 prints 2.1.
        return new BigDecimal(loanAmount).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
        notifyPropertyChanged(72);
    }

    @Bindable
    public String getRepayAmountText() {
        // Uses the same two-place, half-up, zero-stripped formatting as getLoanAmountText.
        return new BigDecimal(repayAmount).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public void setRepayAmount(double repayAmount) {
        this.repayAmount = repayAmount;
        notifyPropertyChanged(113);
    }

    @Bindable
    public String getFeeAmountText() {
        return new BigDecimal(feeAmount).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public void setFeeAmount(double feeAmount) {
        this.feeAmount = feeAmount;
        notifyPropertyChanged(37);
    }

    public int getTemporarilyOff() {
        return temporarilyOff;
    }

    public void setTemporarilyOff(int temporarilyOff) {
        this.temporarilyOff = temporarilyOff;
        // Any value other than 1 enables the item, and setEnable sends its notification before
        // this field's own.
        if (temporarilyOff == 1) {
            setEnable(false);
        } else {
            setEnable(true);
        }
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
        notifyPropertyChanged(139);
    }

    @Bindable
    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
        notifyPropertyChanged(140);
    }

    @Bindable
    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
        notifyPropertyChanged(141);
    }

    @Bindable
    public String getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(String inputMoney) {
        this.inputMoney = inputMoney;
        notifyPropertyChanged(59);
    }

    @Bindable
    public int getPeriodDays() {
        return periodDays;
    }

    /**
     * 期限（按 stageType 为月数或天数）
     */
    public void setPeriodDays(int periodDays) {
        // Two property ids are notified here; getPeriodDisplay reads periodDays, so its text
        // depends on this value.
        this.periodDays = periodDays;
        notifyPropertyChanged(60);
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getPeriodDisplay() {
        // stageType 1 means months and any other value means days, so periodDays 3 shows 3月 or 3天.
        if (stageType == 1) {
            // 按月
            return periodDays + "月";

        } else {
            // 按天
            return periodDays + "天";
        }
    }

    public String getFormattedInterest() {
        return MoneyUtils.formatMoney(interest);
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public String getFormattedOtherFee() {
        return MoneyUtils.formatMoney(otherFee);
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    @Bindable
    public boolean isEnable() {
        return enable;
    }

    /**
     * Both setTemporarilyOff and direct callers go through here, so whichever sets enable last
     * decides its value.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyPropertyChanged(36);
    }

    @Bindable
    public String getButtonText() {
        // Picks a string resource by temporarilyOff: 1 gives the temporarily-off label and any
        // other value gives the apply-now label. This matches the enable value that
        // setTemporarilyOff sets from the same number.
        if (temporarilyOff == 1) {
            return MyApplication.getContext().getString(R.string.apply_temporarily_off);
        } else {
            return MyApplication.getContext().getString(R.string.apply_now);
        }
    }
}
