/*
 * Drives a bill detail screen. On construction it requests the bill summary and the first page of
 * its sub-bills, writing the formatted total and a "paid/total" period string into the BillTotal
 * view model and rebuilding its item list for the adapter. Tapping an item's status button swaps
 * that sub-bill's status on the server, reloads both requests and sets resultChanged so the screen
 * can report the change. Delete asks for confirmation, calls delBill and finishes with RESULT_OK.
 * Edit passes the loaded bill to the edit route. renderBillItems dereferences recyclerView, so
 * setRecyclerView must have run before a list reply is handled.
 */
package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.DialogUtils;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.BillDetailAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.BillDetailItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillDetailListRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillDetailRec;
import com.vincent.loan.ui.mine.dataModel.receive.UpdateStatusRec;
import com.vincent.loan.ui.mine.model.BillStatusItem;
import com.vincent.loan.ui.mine.model.BillTotal;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.MoneyUtils;
import com.vincent.loan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BillDetailPresenter extends ListViewModel {

    /**
     * Server id of the bill; the summary, sub-bill list and delete requests all use it.
     */
    private int billId;
    /**
     * Holds the displayed total, period text and sub-bill items that the adapter and layout read.
     */
    private BillTotal viewModel;
    private XRecyclerView recyclerView;
    /**
     * Last summary received; it stays null until loadBillDetail succeeds, and onEditClick forwards
     * it as it stands.
     */
    private BillDetailRec bill;
    /**
     * Becomes true once any status toggle is sent and is read through getResultChanged.
     */
    private boolean resultChanged;

    /**
     * The adapter is built from the view model's item list before either request is sent, so the
     * first replies only have to notify it.
     */
    public BillDetailPresenter(int id) {
        this.billId = id;
        viewModel = new BillTotal();
        adapter.set(new BillDetailAdapter(viewModel.getItems(), this));
        loadBillDetail();
        loadBillList();
    }

    public void setRecyclerView(XRecyclerView xRecyclerView) {
        this.recyclerView = xRecyclerView;
    }

    /**
     * A reply with null data leaves the previous values in place. For payPeriod 3 and periodNum 12
     * the period text becomes "3/12".
     */
    public void loadBillDetail() {
        Call<HttpResult<BillDetailRec>> call = HttpClient.getSingleton().getApiService().getBillTotalDetail(billId);
        call.enqueue(new RequestCallBack<HttpResult<BillDetailRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<BillDetailRec>> call, Response<HttpResult<BillDetailRec>> response) {
                if (response.body().getData() != null) {
                    bill = response.body().getData();
                    viewModel.setTotalLoanAmount(MoneyUtils.format((Object) bill.getTotalLoanAmount()) + "");
                    viewModel.setPeriodNum(bill.getPayPeriod() + "/" + bill.getPeriodNum());
                }
            }
        });
    }

    /**
     * Page number and page size come from pageMo, so the same method serves both the first page
     * and later pages.
     */
    public void loadBillList() {
        Call<HttpResult<BillDetailListRec>> call = HttpClient.getSingleton().getApiService().getSubBillList(billId, pageMo.getPage(), pageMo.getPageSize());
        call.enqueue(new RequestCallBack<HttpResult<BillDetailListRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<BillDetailListRec>> call, Response<HttpResult<BillDetailListRec>> response) {
                if (response.body().getData() != null) {
                    renderBillItems(response.body().getData().getList());
                }
            }
        });
    }

    /**
     * On a refresh the old items are cleared and load-more is re-enabled. An empty page then
     * disables load-more, so a refresh that returns nothing ends with an empty list and load-more
     * off. Each record's amount, date, status and id are copied into a new BillStatusItem, and the
     * new list replaces the view model's items before the adapter is notified.
     */
    private void renderBillItems(List<BillDetailItemRec> list) {
        if (pageMo.isRefresh() && viewModel.getItems() != null) {
            viewModel.getItems().clear();
            recyclerView.setLoadingMoreEnabled(true);
        }
        if (list.isEmpty()) {
            recyclerView.setLoadingMoreEnabled(false);
        }
        List<BillStatusItem> lisVM = new ArrayList<>();
        BillStatusItem vm;
        for (BillDetailItemRec bean : list) {
            vm = new BillStatusItem();
            vm.setPeriodLoanAmount(bean.getPeriodLoanAmount());
            vm.setRepaymentDate(bean.getRepaymentDate());
            vm.setStatus(bean.getStatus());
            vm.setId(bean.getId());
            lisVM.add(vm);
        }
        viewModel.setItems(lisVM);
        adapter.get().notifyDataSetChanged();
    }

    /**
     * The screen is not changed locally. A successful update refetches both the summary and the
     * list so that totals and statuses come from the server.
     */
    private void updateBillStatus(int id, int status) {
        Call<HttpResult<UpdateStatusRec>> call = HttpClient.getSingleton().getApiService().updateStatus(id, status);
        call.enqueue(new RequestCallBack<HttpResult<UpdateStatusRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UpdateStatusRec>> call, Response<HttpResult<UpdateStatusRec>> response) {
                loadBillDetail();
                loadBillList();
            }
        });
    }

    public void onBackClick(View view) {
        ActivityUtil.getActivity(view).finish();
    }

    /**
     * Only the confirm branch sends delBill, and cancel does nothing. The activity taken from the
     * view is kept, so the success callback can set RESULT_OK and finish it.
     */
    public void onDeleteClick(View view) {
        Activity activity = ActivityUtil.getActivity(view);
        DialogUtils.showConfirmDialog(activity, "删除后不可恢复，确认删除？",
                new DialogUtils.DialogCallback() {

                    @Override
                    public void onConfirm(Object object) {
                        Call<HttpResult> call = HttpClient.getSingleton().getApiService().delBill(billId);
                        call.enqueue(new RequestCallBack<HttpResult>() {
                            @Override
                            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                                ToastUtil.show(R.string.bill_detail_delete_success);
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        });
                    }

                    @Override
                    public void onCancel(Object object) {
                    }
                });
    }

    /**
     * Before routing, the first item's period amount is copied into bill. When there are no items
     * or bill is null, bill is sent unchanged and may be null. The request code 273 lets the
     * calling activity receive the edit result.
     */
    public void onEditClick(View view) {
        if (!viewModel.getItems().isEmpty() && bill != null) {
            bill.setPeriodLoanAmount(viewModel.getItems().get(0).getPeriodLoanAmount());
        }
        ARouter.getInstance().build("/zdbmine/billEdit").withSerializable("bean", bill).navigation(ActivityUtil.getActivity(view), 273);
    }

    public BillTotal getViewModel() {
        return viewModel;
    }

    public boolean getResultChanged() {
        return resultChanged;
    }

    public void setResultChanged(boolean setResult) {
        this.resultChanged = setResult;
    }

    public ItemClickListener itemClickListener;

    /**
     * The tag is the tapped BillStatusItem, and only status_btn is handled. A status of 2 is sent
     * as 1 and any other status is sent as 2, so repeated taps alternate between the two values.
     */
    public class ItemClickListener extends TaggedClickListener {

        @Override
        public void onClick(View v) {
            BillStatusItem itemVM = (BillStatusItem) getTag();
            switch (v.getId()) {
                case R.id.status_btn:
                    resultChanged = true;
                    if (itemVM.getStatus() == 2) {
                        updateBillStatus(itemVM.getId(), 1);
                    } else {
                        updateBillStatus(itemVM.getId(), 2);
                    }
                    break;
            }
        }
    }

}
