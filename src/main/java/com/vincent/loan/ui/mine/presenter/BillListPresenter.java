/*
 * Shows a paged list of repayment bills with a total amount, backed by a LoanSummary view model.
 * The constructor starts the total request and the first page request together. Page responses are
 * mapped into RepayPeriod rows and handed to the adapter, and the page state in pageMo decides
 * whether the list is replaced and whether load-more stays on. Row clicks open a bill's detail or
 * confirm and delete it, after which the total and the first page reload; the remaining methods
 * open other screens.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.DialogUtils;
import com.vincent.loan.bean.other.ListPageMo;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.BillAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.BillAmountTotalRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillListRec;
import com.vincent.loan.ui.mine.model.LoanSummary;
import com.vincent.loan.ui.mine.model.RepayPeriod;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.NumberUtil;
import com.vincent.loan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BillListPresenter extends ListViewModel {

    private LoanSummary viewModel;

    /**
     * Set through setRecyclerView after construction; showBills calls it directly, so it must be
     * set before a page response is handled.
     */
    private XRecyclerView recyclerView;

    public BillListPresenter() {
        viewModel = new LoanSummary();
        // The adapter is built over viewModel.getItems(), so the list it shows is the one
        // showBills clears and refills.
        adapter.set(new BillAdapter(viewModel.getItems(), this));
        loadTotalAmount();
        loadBillPage();
    }

    public void setRecyclerView(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void loadTotalAmount() {
        Call<HttpResult<BillAmountTotalRec>> call = HttpClient.getSingleton().getApiService().getBillAmountTotal();
        call.enqueue(new RequestCallBack<HttpResult<BillAmountTotalRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<BillAmountTotalRec>> call, Response<HttpResult<BillAmountTotalRec>> response) {
                if (response.body().getData() != null) {
                    BillAmountTotalRec rec = response.body().getData();
                    viewModel.setMoney(rec.getTotal());
                }
            }
        });
    }

    public void loadBillPage() {
        Call<HttpResult<BillListRec>> call = HttpClient.getSingleton().getApiService().getBillIndexList(pageMo.getPage(), pageMo.getPageSize());
        // The callback receives recyclerView as it is when the call is made.
        call.enqueue(new RequestCallBack<HttpResult<BillListRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<BillListRec>> call, Response<HttpResult<BillListRec>> response) {
                if (response.body().getData() != null) {
                    showBills(response.body().getData().getList(), response.body().getPage());
                }
            }
        });
    }

    private void showBills(List<BillItemRec> list, ListPageMo page) {
        if (list != null) {
            // Clears only on a refresh and only if the list exists, then re-enables load-more; the
            // checks below may switch it off again.
            if (pageMo.isRefresh() && viewModel.getItems() != null) {
                viewModel.getItems().clear();
                recyclerView.setLoadingMoreEnabled(true);
            }

            if (list.isEmpty()) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                // Example: page values 2 of 5 leave load-more on, while 5 of 5 switch it off.
                if (NumberUtil.toInt(page.getCurrent()) >= NumberUtil.toInt(page.getPages())) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
            }

            List<RepayPeriod> listVM = new ArrayList<>();
            RepayPeriod vm;
            for (BillItemRec bean : list) {
                vm = new RepayPeriod();
                vm.setId(bean.getId());
                vm.setLoanName(bean.getLoanName());
                vm.setPayPeriod(bean.getPayPeriod());
                vm.setPeriod(bean.getPeriod());
                vm.setPeriodNum(bean.getPeriodNum());
                vm.setPeriodLoanAmount(bean.getPeriodLoanAmount());
                vm.setPicture(bean.getPicture());
                // A negative repaymentDay becomes status 3 and any other value status 1; the day
                // count is then stored as its absolute value.
                if (bean.getRepaymentDay() < 0) {
                    vm.setStatus(3);
                } else {
                    vm.setStatus(1);
                }
                vm.setRepaymentDay(Math.abs(bean.getRepaymentDay()));
                vm.setRepaymentDate(bean.getRepaymentDate());
                vm.setWaitLoanAmount(bean.getWaitLoanAmount());
                vm.setTotalLoanAmount(bean.getTotalLoanAmount());
                listVM.add(vm);
            }
            viewModel.setItems(listVM);
            adapter.get().notifyDataSetChanged();
        }
    }

    public ItemClickListener itemClickListener;

    public class ItemClickListener extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            final RepayPeriod itemVM = (RepayPeriod) getTag();
            switch (v.getId()) {
                case R.id.itemView:
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/billDetail").withString("name", itemVM.getLoanName())
                            .withInt("id", itemVM.getId()).navigation(ActivityUtil.getActivity(v), 273);
                    break;
                case R.id.bill_delete:
                    // Asks for confirmation first; cancelling sends nothing.
                    DialogUtils.showConfirmDialog(v.getContext(), "删除后不可恢复，确认删除？", new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm(Object object) {
                            Call<HttpResult> call = HttpClient.getSingleton().getApiService().delBill(itemVM.getId());
                            call.enqueue(new RequestCallBack<HttpResult>() {
                                @Override
                                public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                                    // After a delete both the total and the list are out of date,
                                    // so both reload, the list from its first page.
                                    ToastUtil.show("删除成功");
                                    loadTotalAmount();
                                    pageMo.refresh();
                                    loadBillPage();
                                }
                            });
                        }

                        @Override
                        public void onCancel(Object object) {}
                    });
                    break;
            }
        }
    }

    public void goBack(View view) {
        ActivityUtil.getActivity(view).finish();
    }

    public void openCalendar(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/billCalendar").navigation();
    }

    public void openRecord(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/billRecord").navigation();
    }

    public void openNotice(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/billNotice").navigation();
    }

    public void addNewRecord(View view) {
        // Started for a result with request code 273, like the detail screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/billNewRecord").navigation(ActivityUtil.getActivity(view), 273);
    }

    public LoanSummary getViewModel() {
        return viewModel;
    }
}
