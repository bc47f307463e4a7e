/*
 * Backs a loan-detail screen through Android data binding: setters store raw product, calculation
 * and review values and call notifyPropertyChanged so bound views re-read the @Bindable getters.
 * Many getters build display text on the fly from several fields, so one setter can change several
 * views; for example termType drives both getRate and getInputPeriodText. Some setters cascade:
 * setTags fills the three tag fields and setTemporarilyOff drives setEnable. Fields keep Java
 * defaults (0, 0.0, false, null) until their setters run.
 */
package com.vincent.loan.ui.loan.adapter2;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.vincent.loan.util.MoneyUtils;

import java.math.BigDecimal;

/**
 * notifyPropertyChanged 的参数为数据绑定生成的属性 id
 */
public class LoanDetailModel extends BaseObservable {

    /**
     * Plain field with no notification, so setId alone changes nothing on screen.
     */
    private int id;

    // 名称
    private String name;
    // 图标
    private String picture;

    /**
     * Raw comma-separated tag string; setTags splits it into the three fields below.
     */
    private String tags;

    /**
     * Filled by setTags or by the individual setters, and exposed to bindings as getTag1, getTag2
     * and getTag3.
     */
    private String firstTag;
    private String secondTag;
    private String thirdTag;


    // 申请人数
    private int applyNumber;

    // 额度
    private double lowestMoney;
    /**
     * Paired with lowestMoney; getLoanAmountRange shows a range only when both are non-zero.
     */
    private double highestMoney;

    // 期限类型
    private int stageType;
    // 期限
    private String period;

    /**
     * Comma-separated list that setTimeLimit splits into periodArray.
     */
    private String timeLimit;
    /**
     * Derived from timeLimit, but setPeriodArray can also write it directly, and that setter
     * leaves timeLimit unchanged and fires no notification.
     */
    private String[] periodArray;

    // 利率
    private String rate;
    // 放款时间
    private int time;
    // 展示类型
    private int type;
    /**
     * 跳转链接
     */
    private String url;

    // 借款金额
    private double loanAmount;

    /**
     * Unit code shared by getRate and getInputPeriodText: 2 month, 3 year, 4 week, and any other
     * value day.
     */
    private int termType;
    // 到账金额
    private String arrivalAmount;
    // 还款金额
    private String repayAmount;
    // 手续费用
    private String feeAmount;
    /**
     * Set and read without notifications; otherFee is reached through getServiceFee and
     * setServiceFee.
     */
    private String interest;
    private String otherFee;

    /**
     * 申请已抢占的百分比
     */
    private String loanApplyRate;
    /**
     * 是否是有限产品：0-否；1-是
     */
    private int isLimit;

    /**
     * 临时下架(暂停进件):1-是；0-否
     */
    private int temporarilyOff;


    /**
     * 输入的金额
     */
    private String inputMoney;
    /**
     * 可用期数
     */
    private int duration;

    /**
     * 审核状态
     */
    private String acceptStatus;
    /**
     * 提示消息：审核不通过提示 审核通过提示 ....
     */
    private String acceptMsg;

    /**
     * ui可见性
     */
    private boolean uiVisible;

    /**
     * 按钮是否可用
     */
    private boolean enable;
    /**
     * 认证状态（0-未认证 1-未完善 2-已认证）
     */
    private int certifiedNumber;

    /**
     * Kept as an untyped Gson JsonArray and not parsed here; setting it fires no notification.
     */
    private JsonArray repayPlan;
    /**
     * 借款利率说明
     */
    private String interestRateStatement;
    /**
     * 提前还款说明
     */
    private String earlyRepaymentStatement;
    /**
     * 逾期罚息说明
     */
    private String overdueStatement;
    /**
     * 还款方式说明
     */
    private String repaymentStatement;

    public int getId() {
        return id;
    }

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
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
        // Notifies for the raw string first; each tag setter below then fires its own id as well.
        notifyPropertyChanged(142);

        // "a,b,c,d" gives four parts, of which only the first three are used; "a,b" sets the first
        // two tags and "a" only the first, so the remaining tag fields keep their earlier values.
        // A null or empty string leaves all three tags untouched.
        if (!TextUtils.isEmpty(tags)) {
            String[] arr = tags.split(",");
            if (arr.length > 2) {
                setFirstTag(arr[0]);
                setSecondTag(arr[1]);
                setThirdTag(arr[2]);
            } else if (arr.length > 1) {
                setFirstTag(arr[0]);
                setSecondTag(arr[1]);
            } else {
                setFirstTag(arr[0]);
            }
        }
    }

    @Bindable
    public String getApplyCountText() {
        // With applyNumber 12 this yields "12人".
        return applyNumber + "人";
    }

    public void setApplyNumber(int apply_number) {
        this.applyNumber = apply_number;
        notifyPropertyChanged(8);
    }

    @Bindable
    public double getLowestMoney() {
        return lowestMoney;
    }

    public void setLowestMoney(double lowest_money) {
        this.lowestMoney = lowest_money;
        notifyPropertyChanged(79);
    }

    @Bindable
    public double getHighestMoney() {
        return highestMoney;
    }

    public void setHighestMoney(double highest_money) {
        this.highestMoney = highest_money;
        // Fires two ids, so two bound getters re-read after the upper limit changes.
        notifyPropertyChanged(50);
        notifyPropertyChanged(73);
    }

    @Bindable
    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
        notifyPropertyChanged(135);
    }

    @Bindable
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
        // Fires two ids, so two bound getters re-read after the period list changes.
        notifyPropertyChanged(96);
        notifyPropertyChanged(77);
    }

    @Bindable
    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
        notifyPropertyChanged(143);
    }

    @Bindable
    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
        // A null or empty value keeps the previous periodArray; "7,14,30" becomes {"7","14","30"}.
        if (!TextUtils.isEmpty(timeLimit)) {
            periodArray = timeLimit.split(",");
        }
        notifyPropertyChanged(145);
    }

    public String[] getPeriodArray() {
        return periodArray;
    }

    public void setPeriodArray(String[] periodArray) {
        this.periodArray = periodArray;
    }

    @Bindable
    public String getRate() {
        // The prefix follows termType, not stageType: rate "0.05" with termType 2 gives
        // "月费率0.05%", and termType 0 or 1 falls through to the daily prefix.
        if (termType == 4) {
            return "周费率" + rate + "%";
        } else if (termType == 3) {
            return "年费率" + rate + "%";
        } else if (termType == 2) {
            return "月费率" + rate + "%";
        }

        return "日费率" + rate + "%";
    }

    /**
     * Stores into rate, which getRate decorates with a prefix and a percent sign.
     */
    public void setInterestRate(String rate) {
        this.rate = rate;
        notifyPropertyChanged(107);
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
        notifyPropertyChanged(68);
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
        // Normalizes loanAmount with MoneyUtils first and then formats it; the Object cast picks
        // the formatAmount overload that takes an Object.
        return MoneyUtils.formatAmount((Object) MoneyUtils.normalizeAmount(loanAmount));
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
        notifyPropertyChanged(72);
    }

    @Bindable
    public String getArrivalAmount() {
        return arrivalAmount;
    }

    /**
     * Stores into arrivalAmount, which getArrivalAmount reads back.
     */
    public void setRealAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getRepayAmount() {
        return repayAmount;
    }

    /**
     * Stores into repayAmount, which getRepayAmount reads back.
     */
    public void setAmount(String repayAmount) {
        this.repayAmount = repayAmount;
        notifyPropertyChanged(113);
    }

    @Bindable
    public String getFeeAmount() {
        return feeAmount;
    }

    /**
     * Stores into feeAmount, which getFeeAmount reads back.
     */
    public void setTotalFee(String feeAmount) {
        this.feeAmount = feeAmount;
        notifyPropertyChanged(37);
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
        // Fires two ids because isLimit feeds more than one derived getter, such as
        // getApplyRateOrNumber and isShowProgress.
        notifyPropertyChanged(5);
        notifyPropertyChanged(128);
    }

    public int getTemporarilyOff() {
        return temporarilyOff;
    }

    public void setTemporarilyOff(int temporarilyOff) {
        this.temporarilyOff = temporarilyOff;
        // 1 disables the button and any other value enables it; setEnable fires its own
        // notification before the one below.
        if (temporarilyOff == 1) {
            setEnable(false);
        } else {
            setEnable(true);
        }
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getTag1() {
        return firstTag;
    }

    public void setFirstTag(String firstTag) {
        this.firstTag = firstTag;
        notifyPropertyChanged(139);
    }

    @Bindable
    public String getTag2() {
        return secondTag;
    }

    public void setSecondTag(String secondTag) {
        this.secondTag = secondTag;
        notifyPropertyChanged(140);
    }

    @Bindable
    public String getTag3() {
        return thirdTag;
    }

    public void setThirdTag(String thirdTag) {
        this.thirdTag = thirdTag;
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

    /**
     * Reads duration, a count whose unit comes from termType in getInputPeriodText.
     */
    public int getSelectedPeriod() {
        return duration;
    }

    public void setSelectedPeriod(int period) {
        this.duration = period;
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getInputPeriodText() {

        // duration 6 with termType 2 gives "6月"; this uses the same unit mapping as getRate.
        if (termType == 4) {
            return duration + "周";
        } else if (termType == 3) {
            return duration + "年";
        } else if (termType == 2) {
            return duration + "月";
        }

        return duration + "天";
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getServiceFee() {
        return otherFee;
    }

    public void setServiceFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public String getEarlyRepaymentStatement() {
        return earlyRepaymentStatement;
    }

    public void setEarlyRepaymentStatement(String earlyRepaymentStatement) {
        this.earlyRepaymentStatement = earlyRepaymentStatement;
    }

    public String getInterestRateStatement() {
        return interestRateStatement;
    }

    public void setInterestRateStatement(String interestRateStatement) {
        this.interestRateStatement = interestRateStatement;
    }

    public String getOverdueStatement() {
        return overdueStatement;
    }

    public void setOverdueStatement(String overdueStatement) {
        this.overdueStatement = overdueStatement;
    }

    public String getRepaymentStatement() {
        return repaymentStatement;
    }

    public void setRepaymentStatement(String repaymentStatement) {
        this.repaymentStatement = repaymentStatement;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
        notifyPropertyChanged(2);
    }

    @Bindable
    public boolean isAcceptable() {
        // TextUtils.equals accepts null, so an unset status counts as not acceptable.
        return TextUtils.equals("200", acceptStatus);
    }

    @Bindable
    public String getAcceptMsg() {
        return acceptMsg;
    }

    public void setAcceptMsg(String acceptMsg) {
        this.acceptMsg = acceptMsg;
        notifyPropertyChanged(1);
    }

    @Bindable
    public boolean isUiVisible() {
        return uiVisible;
    }

    /**
     * Stores into uiVisible, which isUiVisible reads.
     */
    public void setLoaded(boolean uiVisible) {
        this.uiVisible = uiVisible;
        notifyPropertyChanged(149);
    }

    @Bindable
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyPropertyChanged(36);
    }

    public int getCertifiedNumber() {
        return certifiedNumber;
    }

    /**
     * Stores into certifiedNumber, which getBtnText maps to a button label.
     */
    public void setAuthState(int certifiedNumber) {
        this.certifiedNumber = certifiedNumber;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getLoanApplyRate() {
        return loanApplyRate;
    }

    public void setLoanApplyRate(String loanApplyRate) {
        this.loanApplyRate = loanApplyRate;
        // Fires two ids because loanApplyRate feeds both the rate text and the progress value.
        notifyPropertyChanged(74);
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getBtnText() {
        // 0, 1 and 2 map to the three labels; any other value yields an empty label.
        if (certifiedNumber == 0) {
            return "立即认证";
        } else if (certifiedNumber == 1) {
            return "补充认证";
        } else if (certifiedNumber == 2) {
            return "立即申请";
        }
        return "";
    }

    @Bindable
    public String getApplyRateOrNumber() {

        // isLimit 1 with loanApplyRate "45" gives "今日申请已抢45%"; any other isLimit with applyNumber
        // 12 gives "12人已申请".
        if (isLimit == 1) {
            return "今日申请已抢" + loanApplyRate + "%";
        } else {
            return applyNumber + "人已申请";
        }
    }

    @Bindable
    public int getApplyProgress() {
        int result = 0;

        // Parses the rate string and truncates it toward zero, so "45.8" gives 45. A null or empty
        // string gives 0, and a non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(loanApplyRate)) {
            double progress = Double.valueOf(loanApplyRate);
            result = (int) progress;
        }
        return result;
    }

    @Bindable
    public String getLendingTime() {

        // time 30 gives "30分钟放款".
        return time + "分钟放款";
    }

    @Bindable
    public String getLoanAmountRange() {
        String amountRangeText = "";
        // Either limit at 0 yields an empty string. new BigDecimal(double) takes the exact binary
        // value, so rounding to two places half-up and then stripping zeros turns 500.0 into "500"
        // and 1000.5 into "1000.5", giving "额度500元~1000.5元".
        if (lowestMoney != 0 && highestMoney != 0) {
            String lowestMoneyFormat = new BigDecimal(lowestMoney).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            String highestMoneyFormat = new BigDecimal(highestMoney).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            amountRangeText = "额度" + lowestMoneyFormat + "元~" + highestMoneyFormat + "元";
        }
        return amountRangeText;
    }

    @Bindable
    public String getLoanPeriodRange() {
        String unit = "";
        // stageType has its own mapping (1 month, 2 day, 3 year, 4 week, day otherwise), unlike
        // termType, where 2 means month.
        if (stageType == 1) {
            unit = "月";
        } else if (stageType == 2) {
            unit = "天";
        } else if (stageType == 3) {
            unit = "年";
        } else if (stageType == 4) {
            unit = "周";
        } else {
            unit = "天";
        }

        String periodText = "";
        if (!TextUtils.isEmpty(period)) {
            // Uses the first and last entries as written, not the smallest and largest: "3,6,12"
            // with stageType 1 gives "期限3月~12月", "7" gives "期限7天", and null or empty gives "".
            String[] arr = period.split(",");
            if (arr.length == 1) {
                periodText = "期限" + arr[0] + unit;
            } else {
                periodText = "期限" + arr[0] + unit + "~" + arr[arr.length - 1] + unit;
            }
        }

        return periodText;
    }

    @Bindable
    public boolean isShowProgress() {
        // True only when the status is "200" and isLimit is 1.
        return TextUtils.equals("200", acceptStatus) && isLimit == 1;
    }

    public JsonArray getRepayPlan() {
        return repayPlan;
    }

    public void setRepayPlan(JsonArray repayPlan) {
        this.repayPlan = repayPlan;
    }
}
