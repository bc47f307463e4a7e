/*
 * Drives a loan detail screen where a product's terms are loaded and the user picks an amount and
 * a period. The constructor wires a custom numeric keyboard and a text watcher to the amount
 * field, then requests the product detail asynchronously and copies it into one
 * LoanProductViewModel. The amount watcher and the period picker both write into that shared model
 * and then call recalculateFees, which derives the loan, repay, interest and service-fee amounts
 * from it. The fee dialog and the apply action read the same model. Applying checks the login flag
 * and the amount bounds before routing to a web page or to login.
 */
package com.vincent.loan.ui.loan.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.ScreenUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.dialog.LoanFeeDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.loan.adapter2.LoanProductViewModel;
import com.vincent.loan.ui.loan.dataModel.receive.LoanDetailRec;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.KeyboardNumberUtil;
import com.vincent.loan.util.MoneyUtils;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;
import com.vincent.loan.widget.SimpleTextWatcher;
import com.vincent.loan.widget.WheelDialog;
import com.vincent.loan.widget.appbar.ToolBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 贷款计算
 */
public class LoanDetailPresenter {

    private ToolBar toolBar;
    private View keyboardView;
    private String loanId;
    private String indexId;
    private String h5LogJs;

    private EditText amountEditText;
    /**
     * Null until the amount field is first touched; each touch while hidden replaces it with a new
     * keyboard instance.
     */
    private KeyboardNumberUtil keyboard;
    /**
     * Shared state for the watcher, fee calculation, period picker, dialogs and apply check; it
     * holds only what the new model starts with until the detail response fills it.
     */
    private LoanProductViewModel loanInfo;

    public LoanDetailPresenter(ToolBar toolBar,
                               String loanId,
                               String indexId,
                               String h5LogJs,
                               EditText inputMoneyEt,
                               View customKeyboardView) {
        this.toolBar = toolBar;
        this.loanId = loanId;
        this.indexId = indexId;
        this.h5LogJs = h5LogJs;

        this.amountEditText = inputMoneyEt;
        this.keyboardView = customKeyboardView;

        loanInfo = new LoanProductViewModel();
        // Listeners are bound before the request, so a touch that comes before the response shows
        // bounds from the unfilled model.
        bindListeners();
        loadLoanDetail();
    }


    private void bindListeners() {
        // Returning true consumes every touch on the field, so the field never gets normal touch
        // handling; input comes only through the custom keyboard, which opens when not already
        // showing.
        amountEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isKeyboardShowing()) {
                    StringBuilder sb = new StringBuilder();
                    // Builds the keyboard hint from the product bounds, e.g. lowest 500 and
                    // highest 5000 give "贷款额度", the formatted 500, "~", the formatted 5000, then
                    // "元".
                    sb.append("贷款额度").append(MoneyUtils.formatMoney(loanInfo.getLowestMoney()))
                            .append("~").append(MoneyUtils.formatMoney(loanInfo.getHighestMoney())).append("元");
                    showKeyboard(keyboardView, sb.toString(), KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, amountEditText);
                }

                return true;
            }
        });
        amountEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                String money = s.toString();
                // A trailing "." means a decimal is still being typed, so it is not applied yet.
                // When the amount is rejected, the amounts and fees reset to 0 but inputMoney keeps
                // its last accepted value.
                if (ValidateUtil.isValidAmount(money) &&
                        !money.endsWith(".") &&
                        Double.parseDouble(money) != 0) {
                    // Amounts above the highest are clamped: with highest 5000.0 and input "8000",
                    // new BigDecimal(5000.0).stripTrailingZeros().toPlainString() gives "5000".
                    // This is written back, so the watcher runs again with "5000", which passes
                    // unclamped.
                    if (Double.parseDouble(money) > loanInfo.getHighestMoney()) {
                        money = new BigDecimal(loanInfo.getHighestMoney()).stripTrailingZeros().toPlainString();
                        amountEditText.setText(money);
                    }
                    loanInfo.setInputMoney(money);
                    // Keeps the cursor at the end of the accepted text after a possible setText.
                    amountEditText.setSelection(money.length());
                    recalculateFees();
                } else {
                    loanInfo.setLoanAmount(0);
                    loanInfo.setRepayAmount(0);
                    loanInfo.setFeeAmount(0);
                    loanInfo.setInterest(0);
                    loanInfo.setOtherFee(0);
                }
            }
        });
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(View wholeView, String content, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE keyboardType, EditText view) {
        // Asks the system input method to hide if it was shown implicitly, so only the custom
        // keyboard is on screen.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(wholeView.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        // A new keyboard is built on every call, so its listener must be rebound each time, as the
        // next lines do.
        keyboard = new KeyboardNumberUtil(view.getContext(), wholeView, content, keyboardType, view);
        keyboard.show();
        bindKeyboardListener();
    }

    /**
     * 键盘点击监听
     */
    private void bindKeyboardListener() {
        keyboard.setOnKeyboardListener(new KeyboardNumberUtil.KeyboardActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onAdjustPosition(View relatedEt, int hideDistance) {

            }

            @Override
            public void onDelete() {
                // The length guard avoids subSequence(0, -1) on an empty field; the shortened text
                // goes through the amount watcher like any other change.
                if (amountEditText.length() > 0) {
                    amountEditText.setText(amountEditText.getText().subSequence(0, amountEditText.length() - 1));
                    amountEditText.setSelection(amountEditText.getText().length());
                }
            }

            @Override
            public void onInput(String clickStr) {
                // Keys always append at the end, whatever the cursor position; whether the result
                // is a usable amount is decided by the text watcher.
                amountEditText.append(clickStr);
                amountEditText.setSelection(amountEditText.getText().length());
            }

            @Override
            public void onClear() {
                // The empty text fails validation in the watcher, so all derived amounts drop to
                // 0.
                amountEditText.setText("");
                amountEditText.setSelection(amountEditText.getText().length());
            }
        });
    }

    /**
     * 重新计算费用
     */
    private void recalculateFees() {
        // Leaves the derived amounts untouched until both a rate from the detail response and an
        // accepted input amount exist.
        if (loanInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(loanInfo.getRate())) {
            return;
        }
        if (TextUtils.isEmpty(loanInfo.getInputMoney())) {
            return;
        }

        double inputMoney = Double.parseDouble(loanInfo.getInputMoney());
        int inputPeriod = loanInfo.getPeriodDays();

        double rateFee;
        double serviceFee;
        // Rates are percentages (the 0.01 factor). Stage type 1 also multiplies by 30, e.g. rate
        // "0.05", daily service rate 0.02, amount 1000, period 3 give interest 45, service fee 18,
        // fee 63 and repay 1063. Other types use the period as given: the same rate with 1000 over
        // 10 gives interest 5.
        if (loanInfo.getStageType() == 1) {
            rateFee = Double.parseDouble(loanInfo.getRate()) * inputMoney * inputPeriod * 0.01 * 30;       //利息费用
            serviceFee = loanInfo.getDailyServiceRate() * inputMoney * inputPeriod * 0.01 * 30;       //服务费用
        } else {
            rateFee = Double.parseDouble(loanInfo.getRate()) * inputMoney * inputPeriod * 0.01;       //利息费用
            serviceFee = loanInfo.getDailyServiceRate() * inputMoney * inputPeriod * 0.01;       //服务费用
        }

        loanInfo.setLoanAmount(inputMoney);
        loanInfo.setRepayAmount(inputMoney + rateFee + serviceFee);
        loanInfo.setFeeAmount(rateFee + serviceFee);
        loanInfo.setInterest(rateFee);
        loanInfo.setOtherFee(serviceFee);
    }


    /**
     * 加载详情
     */
    private void loadLoanDetail() {
        UiUtil.showLoading(toolBar.getContext());
        Call<HttpResult<LoanDetailRec>> call;
        // Whether indexId is set picks the one- or two-argument overload of the same detail
        // request.
        if (TextUtils.isEmpty(indexId)) {
            call = HttpClient.getSingleton().getApiService().getLoanDetailsById(loanId);
        } else {
            call = HttpClient.getSingleton().getApiService().getLoanDetailsById(loanId, indexId);
        }
        call.enqueue(new RequestCallBack<HttpResult<LoanDetailRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoanDetailRec>> call, Response<HttpResult<LoanDetailRec>> response) {
                // A response with null data leaves the model unfilled, so the fee calculation
                // keeps returning early.
                if (response.body().getData() != null) {
                    fillDetail(response.body().getData());
                }
            }
        });
    }

    private void fillDetail(LoanDetailRec detail) {
        // Title is name, "_", the time value and "分钟放款".
        toolBar.setTitle(detail.getName() + "_" + detail.getTime() + "分钟放款");
        loanInfo.setId(detail.getId());
        loanInfo.setName(detail.getName());
        loanInfo.setPicture(detail.getPicture());
        loanInfo.setTags(detail.getTags());
        loanInfo.setSuccessRatio(detail.getSuccess_ratio());
        loanInfo.setApplyNumber(detail.getApply_number());
        loanInfo.setPeriodText(detail.getPeriod());
        loanInfo.setLowestMoney(detail.getLowest_money());
        loanInfo.setHighestMoney(detail.getHighest_money());
        loanInfo.setTime(detail.getTime());
        loanInfo.setType(detail.getType());
        loanInfo.setUrl(detail.getUrl());
        loanInfo.setRate(detail.getRate());
        loanInfo.setDailyServiceRate(detail.getDailyServiceRate());
        loanInfo.setTemporarilyOff(detail.getTemporarilyOff());
        loanInfo.setNoviceGuide(detail.getNoviceGuide());
        loanInfo.setStageType(detail.getStage_type());
        loanInfo.setApplyDocument(detail.getApply_document());
        loanInfo.setApplyCondition(detail.getApply_condition());
        loanInfo.setRepaymentStatement(detail.getRepaymentStatement());

        // The amount starts at the highest allowed, e.g. 3000.0 becomes "3000".
        loanInfo.setInputMoney(new BigDecimal(loanInfo.getHighestMoney()).stripTrailingZeros().toPlainString());
        // Defaults the period only when none is set yet, to the last entry of the comma list, e.g.
        // "3,6,12" gives 12. Each entry must be a plain integer, or Integer.valueOf throws
        // NumberFormatException.
        if (loanInfo.getPeriodDays() == 0 && !TextUtils.isEmpty(loanInfo.getPeriodText())) {
            String[] periodArr = loanInfo.getPeriodText().split(",");
            int maxPeriod = Integer.valueOf(periodArr[periodArr.length - 1]);
            loanInfo.setPeriodDays(maxPeriod);
        }
    }

    /**
     * 点击期限
     */
    public void showPeriodPicker(View view) {
        if (TextUtils.isEmpty(loanInfo.getPeriodText())) {
            return;
        }

        List<String> periodList = new ArrayList<>();
        String[] periodArr = loanInfo.getPeriodText().split(",");
        String unit = "月";
        // Preselects the last period unless the loop finds the current period in the list.
        int currentIndex = periodArr.length - 1;

        // Stage type 2 labels periods in days ("天"); every other type uses months ("月").
        if (loanInfo.getStageType() == 2) {
            unit = "天";
        }

        // 默认选中最后一项，与当前期限相同时选中该项
        for (int i = 0; i < periodArr.length; i++) {
            if (Integer.valueOf(periodArr[i]) == loanInfo.getPeriodDays()) {
                currentIndex = i;
            }
            periodList.add(periodArr[i] + unit);
        }

        Activity activity = ActivityUtil.getActivity(view);
        String content = "分期期限" + periodList.get(0) + "~" + periodList.get(periodList.size() - 1);
        WheelDialog oneWheelViewDialog = new WheelDialog(activity, R.style.MyDialog,periodList, content);
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = oneWheelViewDialog.getWindow().getAttributes();
        // Offsets the dialog window by minus half the screen width and plus half the screen
        // height, and makes it as wide as the default display.
        params.x = -(ScreenUtil.getInstance(activity).getScreenWidth() / 2);
        params.y = ScreenUtil.getInstance(activity).getScreenHeight() / 2;
        params.width = display.getWidth();
        oneWheelViewDialog.getWindow().setAttributes(params);
        oneWheelViewDialog.setCanceledOnTouchOutside(true);

        oneWheelViewDialog.setOnConfirmListener(new WheelDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int id) {
                // The confirmed index maps back into the same split array that built the labels,
                // so the indexes line up.
                loanInfo.setPeriodDays(Integer.valueOf(periodArr[id]));
                recalculateFees(); // 期限变化后重新计算
            }
        });
        oneWheelViewDialog.setSelectedIndex(currentIndex);
        oneWheelViewDialog.show();
    }

    /**
     * 显示费用明细
     */
    public void showAmountDialog(View view) {
        // Shows interest, other fee and total fee as text from the model, each followed by "元";
        // these are 0-based values until an amount and rate have produced fees.
        LoanFeeDialog dialog = new LoanFeeDialog(view.getContext(),
                loanInfo.getFormattedInterest() + "元",
                loanInfo.getFormattedOtherFee() + "元",
                loanInfo.getFeeAmountText() + "元");
        dialog.show();
    }

    /**
     * 申请贷款
     */
    public void onApplyClick(View view) {
        // Not logged in goes to fast login. Otherwise the checks run in order (empty amount, above
        // the highest, below the lowest), each with its own toast. Only an amount within the
        // bounds opens the loan web page.
        Activity activity = ActivityUtil.getActivity(view);
        boolean isLogin = PrefsUtil.getBoolean2("login_state");
        if (isLogin) {
            String money = loanInfo.getInputMoney();
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showToast(R.string.empty_loan_amount);
            } else if (Double.valueOf(money) > loanInfo.getHighestMoney()) {
                ToastUtil.showToast(String.format(activity.getString(R.string.invalid_loan_amount_more),
                        MoneyUtils.formatAmount(loanInfo.getHighestMoney())));
            } else if (Double.valueOf(money) < loanInfo.getLowestMoney()) {
                ToastUtil.showToast(String.format(activity.getString(R.string.invalid_loan_amount_less),
                        MoneyUtils.formatAmount(loanInfo.getLowestMoney())));
            } else {
                ARouter.getInstance().build("/zdb/common/webView")
                        .withString("url", WebViewActivity.buildDefaultLoanUrl(loanInfo.getId(), 1))
                        .withString("title", loanInfo.getName())
                        .withString("h5_log_js", h5LogJs)
                        .withString("loanId", loanId)
                        .navigation();
            }
        } else {
            ARouter.getInstance().build("/zdbuser/fastLogin").navigation();
        }
    }


    /**
     * 是否键盘显示
     */
    protected boolean isKeyboardShowing() {
        // False before the first keyboard has been created.
        if (keyboard != null) {
            return keyboard.isShowing();
        }
        return false;
    }

    /**
     * Returns the shared model itself, so callers see later changes made by the watcher and the
     * picker.
     */
    public LoanProductViewModel getLoanInfo() {
        return loanInfo;
    }
}
