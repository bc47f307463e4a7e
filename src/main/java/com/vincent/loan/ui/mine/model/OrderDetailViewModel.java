/*
 * Backs a single loan order's detail screen: raw server fields go in through setters, and getters
 * add unit suffixes, trim dates, or turn the status code into visibility flags and per-step icon,
 * color and line resources. setStatus is the hub: it runs refreshStatus, which reads canLoanTime,
 * repaymentDay, repayTime and shouldAmount, and then calls notifyChange so every bound expression
 * re-evaluates, including the many getters that are not bindable. Those fields must therefore be
 * set before setStatus. Status codes are decimal strings such as "4.1", and several checks parse
 * them as numbers.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Spannable;
import android.text.TextUtils;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.util.NumberUtil;

public class OrderDetailViewModel extends BaseObservable {

    /**
     * Most checks compare this as a string, while isShowProgress and the step-resource getters
     * parse it as a double.
     */
    private String status;
    private String amount;
    private String createTime;
    private String feeTotal;
    private String penaltyAmount;
    private String penaltyDay;
    private String picture;
    private String proName;
    private String productId;
    private String realAmount;
    private String realRepayAmount;
    private String realRepayTime;
    private String repayTime;
    private String repaymentDay;
    private String timeLimit;
    private String stageType;
    private String shouldAmount;
    /**
     * Besides visible, the only field with its own change notification; the rest rely on the
     * notifyChange from setStatus.
     */
    private Spannable protocol;
    private String bankName;
    private String cardNo;
    private String loanTime;
    private String canLoanTime;
    private String productConsumerHotline;
    /**
     * Stored and returned as is; nothing else in this model reads it.
     */
    private int page;
    private String periodNo;
    private String totalPeriod;

    private boolean visible;

    private boolean btnEnabled;
    private String btnText;

    private String statusText;
    private String statusHintText;
    private String statusBtnText;
    /**
     * Defaults shown until refreshStatus picks other drawables, which it does only for an empty
     * status, "4.1" and "8".
     */
    private int statusIcon = R.drawable.ic_applying;
    private int statusBg = R.drawable.bg_order_detail_blue;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // refreshStatus runs first so the derived texts are ready before notifyChange makes bound
        // views read them.
        this.status = status;
        refreshStatus();
        notifyChange();
    }

    public String getAmount() {
        // Appends the yuan character to the raw string, e.g. "500" becomes "500元".
        return amount + "元";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFeeTotal() {
        return feeTotal + "元";
    }

    public void setFeeTotal(String feeTotal) {
        this.feeTotal = feeTotal;
    }

    /**
     * Same suffixing as getAmount, under this spelling of the getter name.
     */
    public String getPenaltyAmout() {
        return penaltyAmount + "元";
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getPenaltyDay() {
        return penaltyDay;
    }

    public void setPenaltyDay(String penaltyDay) {
        this.penaltyDay = penaltyDay;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRealAmount() {
        return realAmount + "元";
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getRealRepayAmount() {
        return realRepayAmount;
    }

    public void setRealRepayAmount(String realRepayAmount) {
        this.realRepayAmount = realRepayAmount;
    }

    public String getRealRepayTime() {
        return realRepayTime;
    }

    public void setRealRepayTime(String realRepayTime) {
        this.realRepayTime = realRepayTime;
    }

    public String getRepayTime() {
        // Keeps the text before the first space, dropping a time part after a date; null or "" is
        // returned unchanged.
        return !TextUtils.isEmpty(repayTime) ? repayTime.split(" ")[0] : repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getRepaymentDay() {
        return repaymentDay;
    }

    public void setRepaymentDay(String repaymentDay) {
        this.repaymentDay = repaymentDay;
    }

    public String getTimeLimit() {
        // The suffix follows stageType: "1" month, "2" day, "3" year, "4" week; any other value,
        // null included, falls back to day, e.g. timeLimit "30" with no stageType gives "30天".
        if (TextUtils.equals(stageType, "1")) {
            return timeLimit + "月";
        } else if (TextUtils.equals(stageType, "2")) {
            return timeLimit + "天";
        } else if (TextUtils.equals(stageType, "3")) {
            return timeLimit + "年";
        } else if (TextUtils.equals(stageType, "4")) {
            return timeLimit + "周";
        }
        return timeLimit + "天";
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public String getShouldAmount() {
        return shouldAmount + "元";
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    @Bindable
    public Spannable getProtocol() {
        return protocol;
    }

    public void setProtocol(Spannable protocol) {
        this.protocol = protocol;
        // Notifies only this property; the plain getters update through the notifyChange in
        // setStatus.
        notifyPropertyChanged(104);
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getLoanTime() {
        return loanTime;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public String getCanLoanTime() {
        return canLoanTime;
    }

    public void setCanLoanTime(String canLoanTime) {
        this.canLoanTime = canLoanTime;
    }

    public String getProductConsumerHotline() {
        return productConsumerHotline;
    }

    public void setProductConsumerHotline(String productConsumerHotline) {
        this.productConsumerHotline = productConsumerHotline;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int isPage) {
        this.page = isPage;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getTotalPeriod() {
        return totalPeriod;
    }

    public void setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    @Bindable
    public boolean isUiVisible() {
        return visible;
    }

    public void setVisible(boolean uiVisible) {
        this.visible = uiVisible;
        notifyPropertyChanged(149);
    }

    /**
     * Returns btnEnabled, which refreshStatus sets for statuses "2", "3", "7" and "8" only.
     */
    public boolean isEnable() {
        return btnEnabled;
    }

    public void setBtnEnabled(boolean enable) {
        this.btnEnabled = enable;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusHintText() {
        return statusHintText;
    }

    public void setStatusHintText(String statusHintText) {
        this.statusHintText = statusHintText;
    }

    public String getStatusBtnText() {
        return statusBtnText;
    }

    public void setStatusBtnText(String statusBtnText) {
        this.statusBtnText = statusBtnText;
    }

    public int getStatusIcon() {
        return statusIcon;
    }

    public void setStatusIcon(int statusIcon) {
        this.statusIcon = statusIcon;
    }

    public int getStatusBg() {
        return statusBg;
    }

    public void setStatusBg(int statusBg) {
        this.statusBg = statusBg;
    }

    // Updates the texts, icons and button state for the current order status
    private void refreshStatus() {
        // Each branch sets only some of the texts, icons and button fields; whatever a branch
        // leaves out keeps its earlier value, so most codes keep the default icon and background.
        if (TextUtils.isEmpty(status)) {
            setStatusText("订单异常");
            setStatusIcon(R.drawable.ic_apply_failure);
            setStatusBg(R.drawable.bg_order_detail_grey);
        } else switch (status) {
            case "0":
            case "1":
                setStatusText("系统处理中");
                setStatusBtnText("刷新");
                setStatusHintText("系统处理中，请耐心等待...");
                break;
            case "2":
                setStatusText("待绑卡");
                setStatusBtnText("去绑卡");
                setStatusHintText("您还未绑卡，请尽快绑定银行卡!");
                setBtnEnabled(false);
                setBtnText("确认申请");
                break;
            // Only the button is set; isStatusRlVisible hides the status block for this code.
            case "3":
                setBtnEnabled(true);
                setBtnText("确认申请");
                break;
            case "4":
                setStatusText("待审核");
                setStatusHintText("订单审核中，请耐心等待...");
                break;
            case "4.1":
                setStatusText("审核未通过");
                setStatusIcon(R.drawable.ic_apply_failure);
                setStatusBg(R.drawable.bg_order_detail_grey);
                // canLoanTime is read now, so it must already be set when setStatus runs.
                setStatusHintText("很遗憾，本次您的借款申请订单审核未通过，请于" + canLoanTime + "日之后可再次申请");
                break;
            case "5":
                setStatusText("待确认");
                setStatusHintText("请确认金额期限并且完成操作进入后续流程");
                setStatusBtnText("确认用款");
                break;
            case "6":
                setStatusText("待放款");
                setStatusHintText("放款中，请耐心等待...");
                break;
            case "7":
                // With no repaymentDay the status text and hint keep their earlier values;
                // otherwise the value must parse as an int or Integer.valueOf throws.
                if (!TextUtils.isEmpty(repaymentDay)) {
                    int days = Integer.valueOf(repaymentDay);
                    // Negative means overdue: "-3" gives "已逾期3天", while "5" gives "5天后还款" and a
                    // hint built from the trimmed repay date and the suffixed amount.
                    if (days < 0) {
                        setStatusText("已逾期" + (-days) + "天");
                        setStatusHintText("当前借款已逾期，为不影响您的信用，请尽快还款");
                    } else {
                        setStatusText(days + "天后还款");
                        setStatusHintText("请于" + getRepayTime() + "日前进行还款，应还金额" + getShouldAmount());
                    }
                }
                setBtnText("还款");
                setBtnEnabled(true);
                break;
            case "8":
                setStatusText("已结清");
                setStatusHintText("您已完成还款，可再次申请借款");
                setStatusIcon(R.drawable.ic_apply_done);
                setStatusBg(R.drawable.bg_order_detail_grey);
                setBtnEnabled(true);
                setBtnText("再来一单");
                break;
            default:
                break;
        }
    }

    public boolean isStatusRlVisible() {
        // True for every status except "3", null included.
        return !TextUtils.equals(status, "3");
    }

    public boolean isStatusBtnVisible() {
        // The same codes that get a status-button label in refreshStatus: "0", "1", "2" and "5".
        return TextUtils.equals(status, "0") || TextUtils.equals(status, "1")
                || TextUtils.equals(status, "2") || TextUtils.equals(status, "5");
    }

    public boolean isShowProgress() {
        // True when status is empty or at most 6 numerically, e.g. "4.1" gives true and "7" false;
        // a non-numeric code makes Double.valueOf throw.
        return TextUtils.isEmpty(status) || !(Double.valueOf(status) > 6);
    }

    public boolean isShowOverdue() {
        // penaltyAmount must be numeric when present; "0" or "0.00" hides the overdue section.
        return !TextUtils.isEmpty(penaltyAmount) && Double.valueOf(penaltyAmount) != 0;
    }

    public boolean isShowRecommend() {
        return TextUtils.equals(status, "4.1");
    }

    public boolean isShowBtn() {
        return TextUtils.equals(status, "2") || TextUtils.equals(status, "3")
                || TextUtils.equals(status, "7") || TextUtils.equals(status, "8");
    }

    public boolean isShowCardInfo() {
        // Card info appears from "4" onward, including "4.1" and any other non-empty code outside
        // "0" to "3".
        return !TextUtils.isEmpty(status) && !TextUtils.equals(status, "0")
                && !TextUtils.equals(status, "1") && !TextUtils.equals(status, "2")
                && !TextUtils.equals(status, "3");
    }

    public boolean isShowShouldAmount() {
        return TextUtils.equals(status, "7");
    }

    public boolean isShowRepayDetail() {
        // Only for settled orders with at most one period, as counted by NumberUtil.toInt.
        return TextUtils.equals(status, "8") && NumberUtil.toInt(totalPeriod) <= 1;
    }

    public boolean isShowRepayPlan() {
        // Multi-period orders in any non-empty status other than "7" and "8"; those two codes
        // never show the plan.
        return !TextUtils.isEmpty(status) && !TextUtils.equals(status, "7") && !TextUtils.equals(status, "8")
                && NumberUtil.toInt(totalPeriod) > 1;
    }

    public boolean isShowPeriod() {
        // Shown only in status "7" with more than one period, where getPeriodText supplies the
        // text.
        return isShowShouldAmount() && (NumberUtil.toInt(totalPeriod) > 1);
    }

    public boolean isShowRealAmount() {
        return TextUtils.equals(status, "8");
    }

    // index 0: icon, 1: resolved text color, 2: line background
    public int getBindCardRes(int index) {
        // Defaults show the binding step as done, with success icon, default text color and solid
        // line; statuses "2" and "3" switch to the active icon, highlight color and dashed line.
        int[] res = {R.drawable.ic_order_detail_success, R.color.text_color_999, R.drawable.bg_order_detail_line};
        if (TextUtils.equals(status, "2") || TextUtils.equals(status, "3")) {
            res[0] = R.drawable.ic_order_detail_bind_card;
            res[1] = R.color.login_btn_enable;
            res[2] = R.drawable.bg_dash_line;
        }
        // Only index 1 goes through Resources.getColor to a color value; 0 and 2 return resource
        // ids, and any index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return index == 1 ? MyApplication.getContext().getResources().getColor(res[index]) : res[index];
    }

    /**
     * Uses the same index scheme as getBindCardRes, and a non-empty status must be numeric. "4"
     * highlights this step, "4.1" shows failure, and "5" and above show it done with a solid line.
     */
    public int getCheckRes(int index) {
        int[] res = {R.drawable.ic_order_detail_check, R.color.text_color_999, R.drawable.bg_dash_line};
        if (!TextUtils.isEmpty(status)) {
            // Parsing "4.1" yields the same double as the literal 4.1, so the exact comparison
            // below matches; codes below 4 keep the defaults.
            double statusDouble = Double.valueOf(status);
            if (statusDouble == 4) {
                res[0] = R.drawable.ic_order_detail_check_blue;
                res[1] = R.color.login_btn_enable;
            } else if (statusDouble == 4.1) {
                res[0] = R.drawable.ic_order_detail_fail;
            } else if (statusDouble > 4.1) {
                res[0] = R.drawable.ic_order_detail_success;
                res[2] = R.drawable.bg_order_detail_line;
            }
        }
        return index == 1 ? MyApplication.getContext().getResources().getColor(res[index]) : res[index];
    }

    public int getConfirmRes(int index) {
        int[] res = {R.drawable.ic_order_detail_confirm, R.color.text_color_999, R.drawable.bg_dash_line};
        if (!TextUtils.isEmpty(status)) {
            double statusDouble = Double.valueOf(status);
            // Mirrors getCheckRes one step later: "5" highlights, anything above 5 shows success
            // with a solid line, and lower codes keep the defaults.
            if (statusDouble == 5) {
                res[0] = R.drawable.ic_order_detail_confirm_blue;
                res[1] = R.color.login_btn_enable;
            } else if (statusDouble > 5) {
                res[0] = R.drawable.ic_order_detail_success;
                res[2] = R.drawable.bg_order_detail_line;
            }
        }
        return index == 1 ? MyApplication.getContext().getResources().getColor(res[index]) : res[index];
    }

    public int getPendingRes(int index) {
        // Only two entries, so index must be 0 or 1; this step is highlighted only for status "6".
        int[] res = {R.drawable.ic_order_detail_pending, R.color.text_color_999};
        if (!TextUtils.isEmpty(status) && TextUtils.equals("6", status)) {
            res[0] = R.drawable.ic_order_detail_pending_blue;
            res[1] = R.color.login_btn_enable;
        }
        return index == 1 ? MyApplication.getContext().getResources().getColor(res[index]) : res[index];
    }

    public String getBankInfo() {
        // Empty bankName yields ""; otherwise e.g. bankName "Bank" and cardNo "1234" give
        // "Bank(1234)".
        return TextUtils.isEmpty(bankName) ? "" : bankName + "(" + cardNo + ")";
    }

    public String getPeriodText() {
        // Plain concatenation, e.g. "3" and "12" give "3/12".
        return periodNo + "/" + totalPeriod;
    }
}
