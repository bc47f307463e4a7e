/*
 * Drives a loan product detail screen: it loads the product from the server, keeps a
 * LoanDetailModel current for the view, and fills itemList, which backs a NewLoanDetailAdapter,
 * with either authorization rows plus a protocol row or a list of other products. Loading is a
 * chain of enqueued requests: loadDetail feeds bindDetail, which by acceptStatus goes on to
 * loadProductAuth and then loadContract, or to loadDetailList. The amount field is edited through
 * a custom number keyboard. Each accepted change is clamped, stored in detailVM and sent to
 * requestTrial after a 500 ms debounce on the handler, and trial results update the fees and the
 * period. applyClick checks authorization, protocol and amount before recordApply and
 * submitLoanApply, and ItemClickListener routes row taps to authorization pages, other products or
 * order pages.
 */
package com.vincent.loan.ui.loan.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rd.zhangdb.R;
import com.vincent.baseapp.util.ScreenUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.dialog.LoanDetailDialog;
import com.vincent.loan.dialog.LoanFeeDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.loan.adapter.NewLoanDetailAdapter;
import com.vincent.loan.ui.loan.adapter2.LoanDetailModel;
import com.vincent.loan.ui.loan.adapter2.LoanProductItem;
import com.vincent.loan.ui.loan.dataModel.receive.ApplyLoanRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanCalculateRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanContractItemRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanContractRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanDetailRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanListItemRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanListRec;
import com.vincent.loan.ui.loan.dataModel.receive.NewLoanDetailRec;
import com.vincent.loan.ui.loan.dataModel.receive.ProductAuthItemRec;
import com.vincent.loan.ui.loan.dataModel.receive.ProductAuthRec;
import com.vincent.loan.ui.loan.dataModel.receive.ValidateCanLoanRec;
import com.vincent.loan.ui.mine.dataModel.receive.OperatorCreditRec;
import com.vincent.loan.util.KeyboardNumberUtil;
import com.vincent.loan.util.MoneyUtils;
import com.vincent.loan.util.ProtocolSpan;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;
import com.vincent.loan.widget.WheelDialog;
import com.vincent.loan.widget.appbar.ToolBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * View model for the loan detail screen; view widgets come in from the host activity, and the
 * adapter slot inherited from ListViewModel is set in initListeners.
 */
public class LoanDetailPage extends ListViewModel {

    /**
     * When true, the next afterTextChanged call only clears this flag and does nothing else; the
     * constructor sets it, so the first text change the watcher sees is skipped.
     */
    private boolean ignoreWatch;
    private Activity activity;
    /**
     * Used only to post and cancel the debounced trial runnable.
     */
    private Handler handler;
    private ToolBar toolBar;
    private String loanId;
    private String indexId;
    private EditText moneyEditText;
    private View keyboardView;
    private SwipeRefreshLayout refreshLayout;
    private KeyboardNumberUtil keyboardUtil;
    /**
     * The most recently scheduled trial, kept so a newer keystroke can cancel it before it runs.
     */
    private TrialRunnable trialTask;
    /**
     * Rows shown by the adapter: authorization rows (type 1) followed by one protocol row (type
     * 3), or product rows (type 2) followed by one type 4 row. The list is cleared and refilled in
     * place, never replaced, because the adapter was built over this same list.
     */
    private List<LoanProductItem> itemList = new ArrayList<>();
    /**
     * Screen state shared by the view bindings, the trial logic and applyClick; an id of 0 means
     * no detail data has been bound yet.
     */
    private LoanDetailModel detailVM = new LoanDetailModel();

    public LoanDetailPage(Activity activity, String loanId, String indexId, ToolBar toolBar,
                          SwipeRefreshLayout refreshLayout, EditText mMoneyEt, View keyboardView) {
        this.handler = new Handler();
        this.activity = activity;
        this.loanId = loanId;
        this.indexId = indexId;
        this.toolBar = toolBar;
        this.refreshLayout = refreshLayout;
        this.moneyEditText = mMoneyEt;
        this.keyboardView = keyboardView;
        // Set before initListeners so the watcher added there skips its first callback.
        this.ignoreWatch = true;

        initListeners();
    }

    /**
     * Wires touch, text and refresh handling; it runs after the fields above are assigned, because
     * the listeners read moneyEditText, detailVM and refreshLayout.
     */
    private void initListeners() {
        adapter.set(new NewLoanDetailAdapter(itemList, this));
        // A touch on the amount field opens the custom keyboard with a hint built from the
        // formatted lowest and highest amounts. Returning true consumes the event whether or not
        // the keyboard was opened.
        moneyEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isKeyboardShowing()) {
                    StringBuilder tip = new StringBuilder();
                    tip.append("贷款额度").append(MoneyUtils.formatMoney(detailVM.getLowestMoney()))
                            .append("元~").append(MoneyUtils.formatMoney(detailVM.getHighestMoney())).append("元");
                    showKeyboard(keyboardView, tip.toString(), KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.NUMBER, moneyEditText);
                }
                return true;
            }
        });

        moneyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ignoreWatch) {
                    ignoreWatch = false;
                } else {
                    String money = s.toString();
                    // Non-numeric or zero input resets the amounts to zero and clears the input
                    // money, so applyClick sees an empty amount. No new trial is scheduled; one
                    // already pending still runs, but requestTrial drops its result because the
                    // input no longer matches.
                    if (!ValidateUtil.isNumber(money) || Double.parseDouble(money) == 0) {
                        detailVM.setInputMoney("");
                        detailVM.setRealAmount("0");
                        detailVM.setAmount("0");
                        detailVM.setTotalFee("0");
                    } else {
                        // Amounts above the maximum are replaced by it: highest 5000.0 and input
                        // 6000 give "5000". setText re-enters this watcher with the new text,
                        // which runs this branch once for the clamped value before the outer call
                        // continues.
                        if (Double.parseDouble(money) > detailVM.getHighestMoney()) {
                            money = new BigDecimal(detailVM.getHighestMoney()).stripTrailingZeros().toPlainString();
                            moneyEditText.setText(money);
                        }
                        detailVM.setInputMoney(money);
                        // Keeps the cursor at the end after a clamp has rewritten the text.
                        moneyEditText.setSelection(money.length());

                        // Debounce: each accepted change cancels the pending trial and schedules a
                        // new one 500 ms later, so typing 1, 10, 100 quickly sends one trial, for
                        // 100.
                        if (trialTask != null) {
                            handler.removeCallbacks(trialTask);
                        }
                        trialTask = new TrialRunnable(money);
                        handler.postDelayed(trialTask, 500);
                    }
                }
            }
        });

        adapter.set(new NewLoanDetailAdapter(itemList, this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新数据，下拉时触发
     */
    public void refresh() {
        // Chooses what a pull-to-refresh reloads. With no bound product it runs the whole detail
        // chain without a loading dialog; with acceptStatus "200" it reloads only the
        // authorization list and contract; otherwise nothing is reloaded and the spinner is
        // stopped here.
        if (detailVM.getId() == 0) {
            loadDetail(true);
        } else if (TextUtils.equals("200", detailVM.getAcceptStatus())) {
            loadProductAuth();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Starts the load chain; refresh is true from pull-to-refresh, which has its own spinner, so
     * the loading dialog is shown only for a non-refresh load.
     */
    public void loadDetail(boolean refresh) {
        if (!refresh) {
            UiUtil.showLoading(activity);
        }

        Call<HttpResult<NewLoanDetailRec>> call = HttpClient.getSingleton()
                .getApiService().getApiLoanDetails(loanId, indexId);
        call.enqueue(new RequestCallBack<HttpResult<NewLoanDetailRec>>(refreshLayout) {
            @Override
            public void onSuccess(Call<HttpResult<NewLoanDetailRec>> call, Response<HttpResult<NewLoanDetailRec>> response) {
                NewLoanDetailRec rec = response.body().getData();
                // A null data payload leaves the model untouched, and loaded stays false.
                if (rec != null) {
                    bindDetail(rec);

                    // Set after bindDetail, which has already started the follow-up request for
                    // the row list.
                    detailVM.setLoaded(true);
                }
            }
        });
    }

    /**
     * Copies the response into detailVM and then picks the row list: acceptStatus "200" loads
     * authorization rows and the protocol, and any other status loads other products. That choice
     * is made even when the nested detail entity is null.
     */
    private void bindDetail(NewLoanDetailRec rec) {
        detailVM.setAcceptStatus(rec.getAcceptStatus());
        detailVM.setAcceptMsg(rec.getAcceptMsg());

        LoanDetailRec detailRec = rec.getLoanDetailEntity();
        if (detailRec != null) {
            if (!TextUtils.isEmpty(detailRec.getName())) {
                // An empty name keeps the current toolbar title.
                toolBar.setTitle(detailRec.getName());
            }
            detailVM.setId(detailRec.getId());
            detailVM.setName(detailRec.getName());
            detailVM.setPicture(detailRec.getPicture());
            detailVM.setTags(detailRec.getTags());
            detailVM.setLowestMoney(detailRec.getLowest_money());
            detailVM.setHighestMoney(detailRec.getHighest_money());
            detailVM.setApplyNumber(detailRec.getApply_number());
            detailVM.setLoanApplyRate(detailRec.getLoanApplyRate());
            detailVM.setTime(detailRec.getTime());

            detailVM.setIsLimit(detailRec.getIsLimit());
            detailVM.setEarlyRepaymentStatement(detailRec.getEarlyRepaymentStatement());
            detailVM.setRepaymentStatement(detailRec.getRepaymentStatement());
            detailVM.setInterestRateStatement(detailRec.getInterestRateStatement());
            detailVM.setOverdueStatement(detailRec.getOverdueStatement());

            detailVM.setStageType(detailRec.getStage_type());
            detailVM.setPeriod(detailRec.getPeriod());

            LoanCalculateRec calculateRec = rec.getBorrow();
            if (calculateRec != null) {
                // The rate is scaled by 100 before being stored as text, e.g. 0.5 becomes "50.0";
                // the trial result is bound only when the detail response carried one.
                detailVM.setInterestRate(String.valueOf(calculateRec.getInterestRate() * 100.0));
                bindCalculate(calculateRec);
            }
        }

        if (TextUtils.equals("200", rec.getAcceptStatus())) {
            loadProductAuth();
        } else {
            loadDetailList();
        }
    }

    /**
     * Applies a trial result. It is shared by the first detail load and by requestTrial, so the
     * period and the input money are filled in only while still unset, leaving the user's choices
     * alone.
     */
    private void bindCalculate(LoanCalculateRec calculateRec) {
        detailVM.setAmount(calculateRec.getAmount());
        detailVM.setRealAmount(calculateRec.getRealAmount());
        detailVM.setInterest(calculateRec.getInterest());
        detailVM.setServiceFee(calculateRec.getServiceFee());
        detailVM.setTermType(calculateRec.getTermType());
        detailVM.setTimeLimit(calculateRec.getTimeLimit());
        detailVM.setRepayPlan(calculateRec.getRepayPlan());

        //默认取最后一期作为显示的期限
        if (detailVM.getSelectedPeriod() == 0) {
            // With periods 7, 14 and 30 the default becomes 30, the last entry.
            String[] periodArr = detailVM.getPeriodArray();
            detailVM.setSelectedPeriod(Integer.valueOf(periodArr[periodArr.length - 1]));
        }

        //如果用户未输入金额，使用试算返回的金额
        if (TextUtils.isEmpty(detailVM.getInputMoney())) {
            // A trial amount of "1000.00" is stored as "1000".
            detailVM.setInputMoney(new BigDecimal(calculateRec.getAmount()).stripTrailingZeros().toPlainString());
        }
        // The total fee is interest plus service fee, rounded half-up to 2 places and stripped of
        // trailing zeros, e.g. 12.5 + 30 gives "42.5". If either value is not a number, the total
        // keeps its previous value and the stack trace is printed.
        try {
            double fee = Double.valueOf(calculateRec.getInterest())
                    + Double.valueOf(calculateRec.getServiceFee());
            detailVM.setTotalFee(new BigDecimal(fee).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the authorization rows for this product; refreshLayout is passed to the callback
     * because this is also a refresh path.
     */
    private void loadProductAuth() {
        Call<HttpResult<ProductAuthRec>> call = HttpClient.getSingleton().getApiService().getProductAuth(loanId);
        call.enqueue(new RequestCallBack<HttpResult<ProductAuthRec>>(refreshLayout) {
            @Override
            public void onSuccess(Call<HttpResult<ProductAuthRec>> call, Response<HttpResult<ProductAuthRec>> response) {
                ProductAuthRec rec = response.body().getData();
                if (rec != null) {
                    bindProductAuth(rec);

                    // The contract is requested only after the auth list has been rebuilt. Its
                    // protocol row (type 3) is then appended after the auth rows. applyClick
                    // relies on that row being last in itemList.
                    loadContract();
                }
            }
        });
    }

    /**
     * Rebuilds itemList from the authorization list; a null list leaves the rows and authState as
     * they were. Only the first item in state "10" is marked as the next step, so authorization
     * proceeds in the server's order.
     */
    private void bindProductAuth(ProductAuthRec rec) {
        if (rec.getAuthlist() != null) {
            itemList.clear();
            int count = 0;
            int authNum = rec.getAuthlist().size();
            boolean nextMicroCerti = true;
            for (ProductAuthItemRec itemRec : rec.getAuthlist()) {
                LoanProductItem itemVM = new LoanProductItem(1);
                itemVM.setAppName(itemRec.getAppName());
                itemVM.setState(itemRec.getState());
                itemVM.setCode(itemRec.getCode());
                itemVM.setIconUrl(itemRec.getIcoUrl());
                itemVM.setUrl(itemRec.getUrl());

                // Example: states 30, 10, 10 make the second row "去认证" with nextAuth set and the
                // third row "未认证".
                if (TextUtils.equals("10", itemRec.getState())) {
                    if (nextMicroCerti) {
                        itemVM.setStateText("去认证");
                        itemVM.setNextAuth(true);
                        itemVM.setStateColor(activity.getResources().getColor(R.color.login_btn_enable));
                        nextMicroCerti = false;
                    } else {
                        itemVM.setStateText("未认证");
                        itemVM.setStateColor(activity.getResources().getColor(R.color.text_color_999));
                    }
                } else if (TextUtils.equals("20", itemRec.getState())) {
                    itemVM.setStateText("认证中");
                    itemVM.setStateColor(activity.getResources().getColor(R.color.mine_message_red));
                } else if (TextUtils.equals("30", itemRec.getState())) {
                    // Only verified ("30") items count toward authState; states other than 10, 20
                    // and 30 still get a row, but with no status text or color.
                    count++;
                    itemVM.setStateText("已认证");
                    itemVM.setStateColor(activity.getResources().getColor(R.color.text_color_999));
                }
                itemList.add(itemVM);
            }

            // Continuing the example, 1 verified of 3 gives authState 1; an empty list gives 0
            // because the count == 0 test comes first.
            if (count == 0) {  //全部未认证
                detailVM.setAuthState(0);
            } else if (count < authNum) { // 部分认证完成
                detailVM.setAuthState(1);
            } else if (count == authNum) {  //全部认证完成
                detailVM.setAuthState(2);
            }
            adapter.get().notifyDataSetChanged();
        }
    }

    /**
     * Fetches the contract names and links; unlike the other loads, no refreshLayout is passed
     * here.
     */
    private void loadContract() {
        Call<HttpResult<LoanContractRec>> call = HttpClient.getSingleton().getApiService().getLoanContract(loanId, "");
        call.enqueue(new RequestCallBack<HttpResult<LoanContractRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoanContractRec>> call, Response<HttpResult<LoanContractRec>> response) {
                LoanContractRec rec = response.body().getData();
                if (rec != null) {
                    //获取协议数据源之后绑定数据
                    bindContract(rec);
                }
            }
        });
    }

    /**
     * Builds the agreement sentence with each contract name in 《》, turns each bracketed name into
     * a clickable ProtocolSpan carrying that contract's link, and appends the protocol row with
     * agreement preset to true.
     */
    private void bindContract(LoanContractRec rec) {
        StringBuilder builder = new StringBuilder("我已阅读并同意");
        for (LoanContractItemRec itemRec : rec.getList()) {
            builder.append("《").append(itemRec.getName()).append("》");
        }
        String managerStr = builder.toString();
        SpannableString spanText = new SpannableString(builder);
        String tempStr = builder.toString();

        // allLength is the offset of tempStr inside the full text, so indexOf results in the
        // remaining tail map back to full-text positions. Contracts A and B give "我已阅读并同意《A》《B》":
        // the first pass spans 7 to 10, tempStr becomes "《B》" at offset 10, the second pass spans
        // 10 to 13, and the loop ends when no 》 remains.
        int allLength = 0;
        int index = 0;
        while (tempStr.contains("》")) {
            int begin = allLength + tempStr.indexOf("《");
            int end = allLength + tempStr.indexOf("》");
            // Spans are matched to contracts by order: the nth bracket pair gets the nth list
            // entry.
            LoanContractItemRec itemRec = rec.getList().get(index++);
            ProtocolSpan span = new ProtocolSpan(itemRec.getLink(), itemRec.getName(), R.id.protocol_ll);
            spanText.setSpan(span, begin, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The tail is cut from the full string, not from tempStr, which is why end, already a
            // full-text index, can be used directly.
            tempStr = managerStr.substring(end + 1);
            allLength = end + 1;
        }
        LoanProductItem itemVM = new LoanProductItem(3);
        itemVM.setProtocolText(spanText);
        itemVM.setProtocolAgree(true);
        // Appended after the rows from bindProductAuth, which cleared the list before this request
        // started.
        itemList.add(itemVM);
        adapter.get().notifyDataSetChanged();
    }

    /**
     * Loads other products, shown when acceptStatus is not "200".
     */
    private void loadDetailList() {
        Call<HttpResult<LoanListRec>> call = HttpClient.getSingleton().getApiService().getDetailList(loanId);
        call.enqueue(new RequestCallBack<HttpResult<LoanListRec>>(refreshLayout) {
            @Override
            public void onSuccess(Call<HttpResult<LoanListRec>> call, Response<HttpResult<LoanListRec>> response) {
                LoanListRec rec = response.body().getData();
                if (rec != null) {
                    bindDetailList(rec);
                }
            }
        });
    }

    /**
     * Replaces itemList with product rows (type 2) and one closing type 4 row; the closing row is
     * added even when the product list is empty.
     */
    private void bindDetailList(LoanListRec rec) {
        itemList.clear();
        for (LoanListItemRec itemRec : rec.getList()) {
            LoanProductItem itemVM = new LoanProductItem(2);
            itemVM.setId(itemRec.getId());
            itemVM.setName(itemRec.getName());
            itemVM.setPicture(itemRec.getPicture());
            itemVM.setApplyNumber(itemRec.getApply_number());
            itemVM.setTags(itemRec.getTags());
            itemVM.setHighestMoney(itemRec.getHighest_money());
            itemVM.setRate(itemRec.getRate());
            itemVM.setLoanTime(itemRec.getLoanTime());
            itemVM.setSlogan(itemRec.getSlogan());
            itemVM.setTags(itemRec.getTags());
            itemVM.setProductModel(itemRec.getProductModel());
            itemVM.setIsLimit(itemRec.getIsLimit());
            itemVM.setLoanMoneyRate(itemRec.getLoanMoneyRate());
            itemVM.setTemporarilyOff(itemRec.getTemporarilyOff());
            itemVM.setAppState(itemRec.getAppState());
            itemVM.setAppRemark(itemRec.getAppRemark());
            itemVM.setRejectRecord(itemRec.getRejectRecord());
            itemVM.setOrderNo(itemRec.getOrderNo());
            itemList.add(itemVM);
        }
        LoanProductItem itemVM = new LoanProductItem(4);
        itemList.add(itemVM);
        adapter.get().notifyDataSetChanged();
    }

    /**
     * 点击期限弹出选择弹窗
     */
    public void periodClick(View view) {
        // Without a period string there is nothing to choose, so no dialog opens.
        if (TextUtils.isEmpty(detailVM.getPeriod())) return;

        List<String> periodList = new ArrayList<>();
        String[] periodArr = detailVM.getPeriodArray();

        // Falls back to the last entry when the selected period is not in the array.
        int defaultIndex = periodArr.length - 1;
        String postfix = "天";
        // termType picks the unit: 2 months, 3 years, 4 weeks, anything else days.
        if (detailVM.getTermType() == 4) {
            postfix = "周";
        } else if (detailVM.getTermType() == 3) {
            postfix = "年";
        } else if (detailVM.getTermType() == 2) {
            postfix = "月";
        }
        for (int i = 0; i < periodArr.length; i++) {
            int defultPeroid = Integer.valueOf(periodArr[i]);
            if (defultPeroid == detailVM.getSelectedPeriod()) {
                defaultIndex = i;
            }
            periodList.add(periodArr[i] + postfix);
        }

        String title;
        // Periods 7, 14 and 30 days give the title 分期期限7天~30天; a single period shows only that one
        // value.
        if (periodList.size() == 1) {
            title = "分期期限" + periodList.get(0);
        } else {
            title = "分期期限" + periodList.get(0) + "~" + periodList.get(periodList.size() - 1);
        }

        WheelDialog oneWheelViewDialog = new WheelDialog(activity, R.style.MyDialog, periodList, title);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = oneWheelViewDialog.getWindow().getAttributes();

        // Positions the dialog from half the screen size and stretches it to the display width.
        lp.x = -(ScreenUtil.getInstance(activity).getScreenWidth() / 2);
        lp.y = ScreenUtil.getInstance(activity).getScreenHeight() / 2;
        lp.width = display.getWidth();
        oneWheelViewDialog.getWindow().setAttributes(lp);
        oneWheelViewDialog.setCanceledOnTouchOutside(true);
        oneWheelViewDialog.setOnConfirmListener(new WheelDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int id) {
                // Stores the chosen period and runs the trial at once, without the debounce;
                // requestTrial returns early if no amount has been entered.
                detailVM.setSelectedPeriod(Integer.valueOf(periodArr[id]));
                requestTrial(detailVM.getInputMoney());
            }
        });
        oneWheelViewDialog.setSelectedIndex(defaultIndex);
        oneWheelViewDialog.show();
    }

    /**
     * 查看费用明细
     */
    public void feeClick(View view) {
        // Shows the stored interest, service fee and fee amount, each followed by 元, as they stood
        // after the last trial.
        LoanFeeDialog dialog = new LoanFeeDialog(activity, detailVM.getInterest() + "元",
                detailVM.getServiceFee() + "元", detailVM.getFeeAmount() + "元");
        dialog.show();
    }

    /**
     * Shows the four statement texts copied from the detail response.
     */
    public void detailClick(View view) {
        LoanDetailDialog detailDialog = new LoanDetailDialog(activity,
                detailVM.getInterestRateStatement(), detailVM.getRepaymentStatement(),
                detailVM.getEarlyRepaymentStatement(), detailVM.getOverdueStatement());
        detailDialog.show();
    }

    /**
     * Gates the loan application. The scan stops at the first row that is either in review ("20")
     * or the next authorization step, so whichever comes first in list order decides.
     */
    public void applyClick(View view) {
        for (LoanProductItem itemVM : itemList) {
            if (TextUtils.equals("20", itemVM.getState())) {  //有认证中的 不允许点击
                ToastUtil.show(itemVM.getAppName() + "认证中，请稍后...");
                return;
            }
            if (itemVM.isNextAuth()) { //第一个未认证的 去认证
                handleAuthClick(itemVM);
                return;
            }
        }

        // The protocol row must be last, as bindContract appends it; an empty list or an unchecked
        // last row blocks the application.
        if (itemList.isEmpty() || !itemList.get(itemList.size() - 1).isProtocolAgree()) {
            ToastUtil.show("请阅读并同意借款协议");
        } else if (TextUtils.isEmpty(detailVM.getInputMoney())
                || Double.valueOf(detailVM.getInputMoney()) < detailVM.getLowestMoney()) {
            // Reached when the amount is empty or below the product minimum, e.g. minimum 500 and
            // input 300.
            ToastUtil.show("借款金额不能小于最低借款额度");
        } else {
            // The apply record and the submission are sent one after the other without waiting for
            // each other; the record's result is ignored.
            recordApply();
            submitLoanApply();
        }
    }

    /**
     * Sends the application with the current trial figures; amount is the user's input and
     * timeLimit is the selected period, both as strings. A JSONException keeps whatever fields
     * were already put, and the request still goes out.
     */
    private void submitLoanApply() {
        JSONObject object = new JSONObject();
        try {
            object.put("amount", detailVM.getInputMoney());
            object.put("interest", detailVM.getInterest());
            object.put("realAmount", detailVM.getArrivalAmount());
            object.put("serviceFee", detailVM.getServiceFee());
            object.put("termType", String.valueOf(detailVM.getTermType()));
            object.put("timeLimit", String.valueOf(detailVM.getSelectedPeriod()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UiUtil.showLoading(activity);

        // A missing repayment plan is sent as an empty string.
        String planStr = "";
        if (detailVM.getRepayPlan() != null) {
            planStr = detailVM.getRepayPlan().toString();
        }

        Call<HttpResult<ApplyLoanRec>> call = HttpClient.getSingleton().getApiService()
                .applyLoan(object.toString(), loanId, planStr);
        call.enqueue(new RequestCallBack<HttpResult<ApplyLoanRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<ApplyLoanRec>> call, Response<HttpResult<ApplyLoanRec>> response) {
                ApplyLoanRec rec = response.body().getData();
                // A null result navigates nowhere and leaves the screen open; otherwise isPage 0
                // opens the H5 page, any other value opens the bind-card page, and the activity
                // closes in both cases.
                if (rec != null) {
                    //0 打开H5页面，否则进入绑卡页面
                    if (rec.getIsPage() == 0) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdb/common/webView")
                                .withString("url", rec.getH5_url())
                                .withString("title", "绑定银行卡")
                                .withString("orderNo", rec.getBorrow().getOrderNo())
                                .navigation();
                    } else {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbloan/bindCard")
                                .withString("loanId", loanId)
                                .withString("orderNo", rec.getBorrow().getOrderNo())
                                .navigation();
                    }
                    activity.finish();
                }
            }
        });
    }

    /**
     * Reports the application attempt for this product.
     */
    private void recordApply() {
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().add(loanId);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
            }
        });
    }

    /**
     * Checks whether a recommended product can be applied for and routes the user. A verify state
     * other than "30" only shows its remark; then app state 401 or 4.1 shows the app remark, state
     * 1 or a missing order number opens that product's detail, and an existing order opens its
     * order page.
     */
    private void checkLoanStatus(final LoanProductItem vm) {
        Call<HttpResult<ValidateCanLoanRec>> call = HttpClient.getSingleton().getApiService().validateCanLoan(vm.getId());
        call.enqueue(new RequestCallBack<HttpResult<ValidateCanLoanRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<ValidateCanLoanRec>> call, Response<HttpResult<ValidateCanLoanRec>> response) {
                ValidateCanLoanRec rec = response.body().getData();
                if (rec != null) {
                    if (!TextUtils.equals("30", rec.getVerifyState())) {
                        ToastUtil.show(rec.getVerifyRemark());
                    } else {
                        if (TextUtils.equals("401", rec.getAppState())
                                || TextUtils.equals("4.1", rec.getAppState())) {
                            ToastUtil.show(rec.getAppRemark());
                        } else if (TextUtils.equals("1", rec.getAppState())
                                || TextUtils.isEmpty(rec.getOrderNo())) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbloan/newLoanDetail")
                                    .withString("loanId", vm.getId())
                                    .withString("name", vm.getName())
                                    .navigation();
                        } else { //有订单号，进入订单详情
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/myOrderDetail")
                                    .withString("orderNo", rec.getOrderNo())
                                    .navigation();
                        }
                    }
                }
            }
        });
    }

    /**
     * Routes an authorization row to its page by code. Name, ID card, contact and other-info codes
     * open in any state. Any other code opens only while unverified ("10"): phone_state first
     * fetches an operator URL, and the rest open the row's own URL in the web view.
     */
    private void handleAuthClick(LoanProductItem itemVM) {
        if (TextUtils.equals("name_state", itemVM.getCode())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/realName")
                    .withString("state", itemVM.getState())
                    .navigation();
        } else if (TextUtils.equals("id_state", itemVM.getCode())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/certificationIDCard")
                    .withString("state", itemVM.getState())
                    .navigation();
        } else if (TextUtils.equals("contact_state", itemVM.getCode())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/addContact")
                    .withString("state", itemVM.getState())
                    .navigation();
        } else if (TextUtils.equals(itemVM.getCode(), "other_state")) {
            // The row's code, not an id, is sent as authId.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/moreInfo")
                    .withString("authId", itemVM.getCode())
                    .withString("loanId", loanId)
                    .navigation();
        } else if (TextUtils.equals("10", itemVM.getState())) {
            if (TextUtils.equals("phone_state", itemVM.getCode())) {
                requestOperatorCredit();
            } else if (TextUtils.equals("10", itemVM.getState())) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdb/common/webView")
                        .withString("url", itemVM.getUrl())
                        .withString("title", itemVM.getAppName())
                        .navigation();
            }
        }
    }

    /**
     * Fetches the operator authorization URL and opens it in the web view; a null result opens
     * nothing.
     */
    private void requestOperatorCredit() {
        Call<HttpResult<OperatorCreditRec>> call = HttpClient.getSingleton()
                .getApiService().operatorCredit();
        call.enqueue(new RequestCallBack<HttpResult<OperatorCreditRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<OperatorCreditRec>> call, Response<HttpResult<OperatorCreditRec>> response) {
                OperatorCreditRec rec = response.body().getData();
                if (rec != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdb/common/webView")
                            .withString("url", rec.getUrl())
                            .withString("title", "运营商认证")
                            .navigation();
                }
            }
        });
    }

    /**
     * Holds the amount captured when the trial was scheduled, so the request uses the text as it
     * was at that keystroke.
     */
    public class TrialRunnable implements Runnable {

        private String money;

        public TrialRunnable(String money) {
            this.money = money;
        }

        @Override
        public void run() {
            requestTrial(money);
        }
    }

    /**
     * Requests a trial for an amount with the current period and term type. The result is bound
     * only if the input still equals that amount, so a late answer for 1000, arriving after the
     * user changed to 1500, is dropped.
     */
    private void requestTrial(final String money) {
        if (TextUtils.isEmpty(money)) return;

        Call<HttpResult<LoanCalculateRec>> call = HttpClient.getSingleton().getApiService()
                .getBorrowingTrial(money, loanId, String.valueOf(detailVM.getSelectedPeriod()), String.valueOf(detailVM.getTermType()));
        call.enqueue(new RequestCallBack<HttpResult<LoanCalculateRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoanCalculateRec>> call, Response<HttpResult<LoanCalculateRec>> response) {
                LoanCalculateRec calculateRec = response.body().getData();
                if (calculateRec != null && TextUtils.equals(detailVM.getInputMoney(), money)) {
                    bindCalculate(calculateRec);
                }
            }
        });
    }

    /**
     * False until the keyboard has been created once.
     */
    protected boolean isKeyboardShowing() {
        return keyboardUtil != null ? keyboardUtil.isShowing() : false;
    }

    /**
     * Hides the system input method first so only the custom keyboard shows. Each call replaces
     * the previous KeyboardNumberUtil with a new one, and the callbacks are bound to that new
     * instance.
     */
    private void showKeyboard(View wholeView, String tip, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE type, EditText mEditText) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(wholeView.getWindowToken(), 1);

        keyboardUtil = new KeyboardNumberUtil(activity, wholeView, tip, type, mEditText);
        keyboardUtil.show();

        bindKeyboardCallbacks();
    }

    private void bindKeyboardCallbacks() {
        keyboardUtil.setOnKeyboardListener(new KeyboardNumberUtil.KeyboardActionListener() {

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onAdjustPosition(View keyboardShowingEt, int cursorOffset) {

            }

            // Each edit below goes through setText or append, so it fires the text watcher and
            // with it the clamp and the debounce.
            @Override
            public void onDelete() {
                // Removes the last character; an empty field is left alone.
                if (moneyEditText.length() > 0) {
                    moneyEditText.setText(moneyEditText.getText().subSequence(0, moneyEditText.length() - 1));
                    moneyEditText.setSelection(moneyEditText.getText().length());
                }
            }

            @Override
            public void onInput(String s) {
                moneyEditText.append(s);
                moneyEditText.setSelection(moneyEditText.getText().length());
            }

            @Override
            public void onClear() {
                // Clearing fires the watcher's empty-input branch, which resets the amounts to
                // zero.
                moneyEditText.setText("");
                moneyEditText.setSelection(moneyEditText.getText().length());
            }
        });
    }

    /**
     * Removes the pending debounced trial so it does not run later.
     */
    public void cancelPendingTrial() {
        handler.removeCallbacks(trialTask);
    }

    public ItemClickListener itemClickListener;

    /**
     * Handles clicks on adapter rows; the clicked row's item comes from getTag().
     */
    public class ItemClickListener extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            LoanProductItem itemVM = (LoanProductItem) getTag();
            switch (v.getId()) {
                case R.id.auth_item_view:
                    // Unverified rows open only if they are the next step, verified rows reopen
                    // their page, and rows in review ignore the tap.
                    if (TextUtils.equals("10", itemVM.getState())) {  //未认证
                        if (itemVM.isNextAuth()) {
                            handleAuthClick(itemVM);
                        } else {
                            ToastUtil.show("请按顺序完成所有认证操作");
                        }
                    } else if (TextUtils.equals("30", itemVM.getState())) {  //已认证
                        handleAuthClick(itemVM);
                    }
                    break;
                case R.id.itemView:
                    // Item type 0 opens the loan detail page for that id; other types go through
                    // checkLoanStatus first.
                    if (itemVM.getItemType() == 0) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbloan/loanDetail")
                                .withString("loanId", String.valueOf(itemVM.getId()))
                                .navigation();
                    } else {
                        checkLoanStatus(itemVM);
                    }
                    break;
                case R.id.more_recommend_tv:
                    activity.finish();
                    break;
            }
        }
    }

    /**
     * Exposes the shared model so the view can bind to it.
     */
    public LoanDetailModel getVm() {
        return detailVM;
    }
}
