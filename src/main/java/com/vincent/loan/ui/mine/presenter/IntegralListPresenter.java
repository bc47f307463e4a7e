/*
 * Shows a paged points history grouped by month. The constructor wires XRecyclerView
 * pull-to-refresh and load-more to pageMo and fetches page one with 30 rows per page. Each
 * response updates the balance and goes to bindIntegralList, which turns records into
 * IntegralRecord rows and marks the first row of each month as a header carrying that month's
 * income and cost totals. The month state lives in fields, so a month spanning several pages keeps
 * accumulating, and a refresh resets it. The back, mall and rule buttons navigate through ARouter
 * or show a dialog.
 */
package com.vincent.loan.ui.mine.presenter;

import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vincent.loan.bean.other.ListPageMo;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.dialog.IntegralRuleDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.ScoreAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.IntegralListItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.IntegralRec;
import com.vincent.loan.ui.mine.model.IntegralRecord;
import com.vincent.loan.ui.mine.model.ScoreListViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.DateUtil;
import com.vincent.loan.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 积分
 */

public class IntegralListPresenter extends ListViewModel {

    /**
     * -1 means no month seen yet, so the next row always differs and starts a header.
     */
    private int lastMonth = -1;
    /**
     * Absolute index of the current month's header row across all loaded pages, computed as (page
     * - 1) * 30 + i. It matches the list index only while every earlier page held exactly 30 rows.
     */
    private int monthStartIndex = 0;
    private int monthPositiveSum = 0;
    private int monthNegativeSum = 0;
    private ScoreListViewModel integralVM = new ScoreListViewModel();
    private IntegralRuleDialog ruleDialog;
    private XRecyclerView recyclerView;
    private boolean closeOnBack;

    public IntegralListPresenter(XRecyclerView recyclerView1, boolean closeOnBack1) {
        recyclerView = recyclerView1;
        closeOnBack = closeOnBack1;
        adapter.set(new ScoreAdapter(integralVM.getDataList(), this));

        setupRecycler();
        loadIntegralFlow();
    }

    private void setupRecycler() {
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page and lastMonth are reset before loading, so the first row of the fresh page
                // opens a new header.
                pageMo.refresh();
                lastMonth = -1;
                loadIntegralFlow();
            }

            @Override
            public void onLoadMore() {
                pageMo.loadMore();
                loadIntegralFlow();
            }
        });
    }

    private void loadIntegralFlow() {
        // The page size 30 must match the 30 used to compute monthStartIndex.
        Call<HttpResult<IntegralRec>> call = HttpClient.getSingleton().getApiService().intefralFlow(pageMo.getPage(), 30);
        call.enqueue(new RequestCallBack<HttpResult<IntegralRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<IntegralRec>> call, Response<HttpResult<IntegralRec>> response) {
                if (response.body().getData() != null) {
                    integralVM.setScore(response.body().getData().getIntegralOverage() + "");
                    bindIntegralList(response.body().getData().getList(), response.body().getPage());
                }
            }
        });
    }

    private void bindIntegralList(List<IntegralListItemRec> list, ListPageMo listPageMo) {


        if (list != null) {
            // A refresh clears the old rows before the new page is appended. Load-more only
            // appends.
            if (pageMo.isRefresh()) {
                integralVM.getDataList().clear();
                recyclerView.setLoadingMoreEnabled(true);
            }
            // Load-more turns off on an empty page, or when current >= pages (for example, current
            // "3" and pages "3").
            if (list.isEmpty()) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                if (NumberUtil.toInt(listPageMo.getCurrent()) >= NumberUtil.toInt(listPageMo.getPages())) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
            }
            List<IntegralRecord> scoreList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                IntegralListItemRec rec = list.get(i);

                IntegralRecord scoreVM = new IntegralRecord();
                scoreVM.setCreateTime(rec.getCreateTime());
                scoreVM.setRemark(rec.getRemark());
                // Positive amounts are shown blue with "+"; zero and negative amounts are shown
                // red as received.
                if (NumberUtil.toInt(rec.getIntegral()) > 0) {
                    scoreVM.setIntegralColor(Color.parseColor("#356ff9"));
                    scoreVM.setIntegral("+" + rec.getIntegral());
                } else {
                    scoreVM.setIntegralColor(Color.parseColor("#fa4a4d"));
                    scoreVM.setIntegral(rec.getIntegral());
                }
                // Characters 5–6 are the MM of a "yyyy-MM-dd…" timestamp, so only the month number
                // is compared between rows.
                int month = NumberUtil.toInt(scoreVM.getCreateTime().substring(5, 7));
                if (month == lastMonth) {
                    scoreVM.setShowTop(false);
                    if (NumberUtil.toInt(rec.getIntegral()) > 0)
                        monthPositiveSum += NumberUtil.toInt(rec.getIntegral());
                    else
                        monthNegativeSum += NumberUtil.toInt(rec.getIntegral());

                    // On the page's last row, the month's totals so far are written to its header.
                    // A month continuing on the next page keeps adding to the same sums.
                    if (i == list.size() - 1) {
                        IntegralRecord lastMonthVM;
                        // The header may already be in the displayed list, or still in this page's
                        // scoreList. Example: with 30 displayed rows and monthStartIndex 33, the
                        // header is scoreList[3].
                        if (monthStartIndex >= integralVM.getDataList().size()) {
                            lastMonthVM = scoreList.get(monthStartIndex - integralVM.getDataList().size());
                        } else {
                            lastMonthVM = integralVM.getDataList().get(monthStartIndex);
                        }
                        lastMonthVM.setIncome("+" + monthPositiveSum);
                        lastMonthVM.setCost(monthNegativeSum + "");
                        if (monthStartIndex >= integralVM.getDataList().size()) {
                            scoreList.set(monthStartIndex - integralVM.getDataList().size(), lastMonthVM);
                        } else {
                            integralVM.getDataList().set(monthStartIndex, lastMonthVM);
                        }
                    }
                } else {
                    // On a month change, the previous month's header is finalised with its totals.
                    // At i == 0 this was already done by the previous page's last-row step.
                    if (i != 0) {
                        IntegralRecord lastMonthVM;
                        if (monthStartIndex >= integralVM.getDataList().size()) {
                            lastMonthVM = scoreList.get(monthStartIndex - integralVM.getDataList().size());
                        } else {
                            lastMonthVM = integralVM.getDataList().get(monthStartIndex);
                        }
                        lastMonthVM.setIncome("+" + monthPositiveSum);
                        lastMonthVM.setCost(monthNegativeSum + "");
                        if (monthStartIndex >= integralVM.getDataList().size()) {
                            scoreList.set(monthStartIndex - integralVM.getDataList().size(), lastMonthVM);
                        } else {
                            integralVM.getDataList().set(monthStartIndex, lastMonthVM);
                        }
                    }

                    lastMonth = month;
                    monthPositiveSum = 0;
                    monthNegativeSum = 0;
                    monthStartIndex = (pageMo.getPage() - 1) * 30 + i;
                    if (NumberUtil.toInt(rec.getIntegral()) > 0)
                        monthPositiveSum += NumberUtil.toInt(rec.getIntegral());
                    else
                        monthNegativeSum += NumberUtil.toInt(rec.getIntegral());

                    scoreVM.setShowTop(true);
                    scoreVM.setMonth(DateUtil.format(DateUtil.Format.MONTH_CHINA, DateUtil.toMillis(rec.getCreateTime())));
                }
                // Each row gets the running totals up to itself. Header rows are overwritten later
                // with the month's full totals.
                scoreVM.setIncome("+" + monthPositiveSum);
                scoreVM.setCost(monthNegativeSum + "");
                scoreList.add(scoreVM);
            }

            integralVM.addData(scoreList);
            adapter.get().notifyDataSetChanged();
        }
    }

    /**
     * closeOnBack decides between finishing the activity and routing to the daily sign page with
     * status true.
     */
    public void onBackClick(View v) {
        if (closeOnBack) {
            ActivityUtil.getActivity(v).finish();
        } else {
            ARouter.getInstance().build("/zdbmine/dailySign").withBoolean("status", true).navigation();
        }
    }

    public void onMallClick(View v) {
        ARouter.getInstance().build("/zdb/common/webView")
                .withString("title", "积分商城")
                .withString("url", ServerUrls.duibaAutoLoginUrl)
                .navigation();
    }

    /**
     * The rule dialog is created once and reused on later clicks.
     */
    public void onRuleClick(View v) {
        if (ruleDialog == null)
            ruleDialog = new IntegralRuleDialog(ActivityUtil.getActivity(v));
        ruleDialog.show();
    }

    public ScoreListViewModel getIntegralVM() {
        return integralVM;
    }
}
