/*
 * Pages a loan product list into an XRecyclerView and handles taps on its rows. Pull-to-refresh
 * resets the inherited pageMo, and load-more advances it before each request. Each successful page
 * is mapped from LoanListItemRec to LoanProductInfo and appended to one items list that the
 * LoanListAdapter shares. A tapped item with product model 0 opens its detail page directly. Other
 * models need login and a server eligibility check, whose name, verify and app states choose among
 * a real-name dialog, a toast, an order page, a new detail page or nothing.
 */
package com.vincent.loan.ui.loan.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.bean.other.ListPageMo;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.dialog.RealNameDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.loan.adapter.LoanListAdapter;
import com.vincent.loan.ui.loan.adapter2.LoanProductInfo;
import com.vincent.loan.ui.loan.dataModel.receive.LoanListItemRec;
import com.vincent.loan.ui.loan.dataModel.receive.LoanListRec;
import com.vincent.loan.ui.loan.dataModel.receive.ValidateCanLoanRec;
import com.vincent.loan.util.NumberUtil;
import com.vincent.loan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoanListPresenter extends ListViewModel {

    private MainAct mainAct;
    private XRecyclerView listView;
    /**
     * The same list instance goes to the adapter, so it is only cleared and appended in place,
     * followed by notifyDataSetChanged.
     */
    private List<LoanProductInfo> items;
    private int category;

    public LoanListPresenter(MainAct mainAct, XRecyclerView listView, int category) {
        super();
        this.mainAct = mainAct;
        this.listView = listView;
        this.category = category;

        items = new ArrayList<>();
        bindAdapter();
        // The first page loads from the constructor as a refresh.
        loadList(true);
    }

    private void bindAdapter() {
        adapter.set(new LoanListAdapter(items, this));
        listView.setLoadingMoreEnabled(true);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadList(true);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, so loadList(false) reads the next page
                // number.
                pageMo.loadMore();
                loadList(false);
            }
        });
    }

    public void loadList(boolean refresh) {
        if (refresh) {
            // Resetting happens before the page number is read, so a refresh always asks for the
            // reset page.
            pageMo.refresh();
        }

        Call<HttpResult<LoanListRec>> call = HttpClient.getSingleton().getApiService()
                .getAllLoanList(String.valueOf(pageMo.getPage()), pageMo.getPageSize(), category);
        call.enqueue(new RequestCallBack<HttpResult<LoanListRec>>(listView) {
            @Override
            public void onSuccess(Call<HttpResult<LoanListRec>> call, Response<HttpResult<LoanListRec>> response) {
                // Null data leaves the list and the load-more state unchanged.
                if (response.body().getData() != null) {
                    onListLoaded(response.body().getData().getList(), response.body().getPage());
                }
            }
        });
    }

    private void onListLoaded(List<LoanListItemRec> list, ListPageMo listPageMo) {
        if (list != null) {
            // Old rows are cleared only when a refresh response arrives, not when it is requested,
            // so they stay visible in the meantime.
            if (pageMo.isRefresh()) {
                items.clear();
                listView.setLoadingMoreEnabled(true);
            }
            // An empty page turns off load-more. The adapter is notified in case a refresh cleared items.
            if (list.isEmpty()) {
                listView.setLoadingMoreEnabled(false);
                adapter.get().notifyDataSetChanged();
            } else {
                // Load-more stops once the current page reaches the page count, e.g. current "3"
                // of pages "3" turns it off, while "2" of "3" keeps it on.
                if (NumberUtil.toInt(listPageMo.getCurrent()) >= NumberUtil.toInt(listPageMo.getPages())) {
                    listView.setLoadingMoreEnabled(false);
                } else {
                    listView.setLoadingMoreEnabled(true);
                }

                // Each row is copied field by field into a new LoanProductInfo before the whole
                // page is appended.
                List<LoanProductInfo> vmList = new ArrayList<>();
                for (LoanListItemRec rec : list) {
                    LoanProductInfo vm = new LoanProductInfo();
                    vm.setId(rec.getId());
                    vm.setName(rec.getName());
                    vm.setPicture(rec.getPicture());
                    vm.setApplyNumber(rec.getApply_number());
                    vm.setTags(rec.getTags());
                    vm.setHighestMoney(rec.getHighest_money());
                    vm.setRate(rec.getRate());
                    vm.setLoanTime(rec.getLoanTime());
                    vm.setSlogan(rec.getSlogan());
                    vm.setTags(rec.getTags());
                    vm.setProductModel(rec.getProductModel());
                    vm.setIsLimit(rec.getIsLimit());
                    vm.setTemporarilyOff(rec.getTemporarilyOff());
                    vm.setRejectRecord(rec.getRejectRecord());
                    vm.setAppRemark(rec.getAppRemark());
                    vm.setAppState(rec.getAppState());
                    vm.setOrderNo(rec.getOrderNo());
                    vm.setLoanMoneyRate(rec.getLoanMoneyRate());
                    vm.setH5LogJs(rec.getH5LogJs());
                    vmList.add(vm);
                }

                items.addAll(vmList);
                adapter.get().notifyDataSetChanged();
            }
        }
    }

    public ItemClickListener itemClickListener;

    public class ItemClickListener extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            // The tag must be the LoanProductInfo bound to the clicked row; only R.id.itemView is
            // acted on.
            LoanProductInfo itemVM = (LoanProductInfo) getTag();
            switch (v.getId()) {
                case R.id.itemView:
                    if (itemVM.getProductModel() == 0) {
                        // The detail route gets the id, the name joined to the loan time with "_",
                        // and the page log script.
                        ARouter.getInstance().build("/zdbloan/loanDetail")
                                .withString("loanId", itemVM.getId())
                                .withString("name", itemVM.getName() + "_" + itemVM.getLoanTime())
                                .withString("h5_log_js", itemVM.getH5LogJs())
                                .navigation();
                    } else {
                        boolean isLogin = PrefsUtil.getBoolean2("login_state");
                        if (isLogin) {
                            checkLoanEligibility(itemVM);
                        } else {
                            ARouter.getInstance().build("/zdbuser/fastLogin").navigation();
                        }
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Outcomes of the check: a name state other than "30" shows the real-name dialog, and a verify
     * state other than "30" shows its remark as a toast. An app state of "401" or "4.1" does
     * nothing. An app state other than "1" with an order number opens that order. Every remaining
     * case opens the new loan detail page.
     */
    private void checkLoanEligibility(LoanProductInfo vm) {
        Call<HttpResult<ValidateCanLoanRec>> call = HttpClient.getSingleton().getApiService().validateCanLoan(vm.getId());
        call.enqueue(new RequestCallBack<HttpResult<ValidateCanLoanRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<ValidateCanLoanRec>> call, Response<HttpResult<ValidateCanLoanRec>> response) {
                // Null data ends the check with no navigation or message.
                ValidateCanLoanRec rec = response.body().getData();
                if (rec != null) {
                    if (TextUtils.equals("30", rec.getNameState())) {
                        // 判定是否是认证成功
                        if (!TextUtils.equals("30", rec.getVerifyState())) {
                            ToastUtil.showToast(rec.getVerifyRemark());
                        } else if (!TextUtils.equals("401", rec.getAppState()) &&
                                !TextUtils.equals("4.1", rec.getAppState())) {
                            // App state "1" always goes to the new detail page, even with an order
                            // number present.
                            if (!TextUtils.equals("1", rec.getAppState()) &&
                                    !TextUtils.isEmpty(rec.getOrderNo())) {
                                ARouter.getInstance().build("/zdbmine/myOrderDetail")
                                        .withString("orderNo", rec.getOrderNo())
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/zdbloan/newLoanDetail")
                                        .withString("loanId", vm.getId())
                                        .withString("name", vm.getName())
                                        .navigation();
                            }
                        }
                    } else {
                        new RealNameDialog(mainAct).show();
                    }
                }
            }
        });
    }
}
