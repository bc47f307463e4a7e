/*
 * Shows the user's bills in a paged XRecyclerView with pull-to-refresh and load-more. The loading
 * listener moves the shared pager pageMo, and loadBillList then requests that page. showBills
 * converts the result into LoanBillItem rows, clears the old rows on a refresh, and turns
 * load-more on or off from the page info. An empty result shows the empty view as a header.
 * Clicking a row opens the bill detail page for a result.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.bean.other.ListPageMo;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.menu.RepayMenuPopup;
import com.vincent.loan.ui.mine.adapter.RepayAdapter;
import com.vincent.loan.ui.mine.model.LoanBillItem;
import com.vincent.loan.ui.mine.model.TimedBillList;
import com.vincent.loan.ui.mine.dataModel.receive.BillItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillListRec;
import com.vincent.loan.ui.mine.dataModel.receive.UpdateStatusRec;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepayListPresenter extends ListViewModel {

    private XRecyclerView recyclerView;
    private View emptyView;
    private TimedBillList repayModel;
    private RepayMenuPopup helper;

    public RepayListPresenter(XRecyclerView recyclerView, View emptyView) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        repayModel = new TimedBillList();
        // The adapter is built over the model's getItems list, so row changes go through
        // repayModel before notifyDataSetChanged.
        adapter.set(new RepayAdapter(repayModel.getItems(), this));
        initRecyclerView();
        // The first page is fetched straight from the constructor, using pageMo's initial state.
        loadBillList();
    }

    private void initRecyclerView() {
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The pager moves before the request because loadBillList reads pageMo.getPage()
                // and getPageSize().
                pageMo.refresh();
                loadBillList();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the pager for the same reason before requesting the next
                // page.
                pageMo.loadMore();
                loadBillList();
            }
        });
    }

    // 获取账单列表数据
    public void loadBillList() {
        Call<HttpResult<BillListRec>> rec =
                HttpClient.getSingleton().getApiService().getBillIndexList(pageMo.getPage(), pageMo.getPageSize());
        rec.enqueue(new RequestCallBack<HttpResult<BillListRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<BillListRec>> call, Response<HttpResult<BillListRec>> response) {
                // The recycler view is passed to the callback. A null data payload leaves the list
                // as it is.
                if (response.body().getData() != null) {
                    showBills(response.body().getData().getList(), response.body().getPage());
                }
            }
        });
    }

    private void showBills(List<BillItemRec> list, ListPageMo listPageMo) {
        if (list != null) {
            // 加载更多时，若data=[]，loadMoreEnabled=false
            if (pageMo.isRefresh()) {
                // A refresh clears the old rows and re-enables load-more before the new page is
                // judged.
                repayModel.getItems().clear();
                recyclerView.setLoadingMoreEnabled(true);
            }
            if (list.isEmpty()) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                // 加载更多时，若已是最后一页，loadMoreEnabled=false
                if (NumberUtil.parseInt(listPageMo.getCurrent()) >= NumberUtil.parseInt(listPageMo.getPages())) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
            }

            List<LoanBillItem> listVM = new ArrayList<>();
            for (BillItemRec bean : list) {
                LoanBillItem vm = new LoanBillItem();
                vm.setId(bean.getId());
                vm.setSubBillId(vm.getSubBillId());
                vm.setLoanName(bean.getLoanName());
                vm.setPicture(bean.getPicture());
                // 还款天数为负数时状态为3，否则为1
                if (bean.getRepaymentDay() < 0) {
                    vm.setStatus(3);
                } else {
                    vm.setStatus(1);
                }
                vm.setRepaymentDay(Math.abs(bean.getRepaymentDay()));
                vm.setRepaymentDate(bean.getRepaymentDate());
                vm.setTotalLoanAmount(bean.getTotalLoanAmount());
                listVM.add(vm);
            }
            repayModel.setItems(listVM);
            if (repayModel.getItems().isEmpty()) {
                // The empty view is added as a header only once, guarded by hasHeaderView, and
                // every header is removed as soon as rows exist.
                if (!recyclerView.hasHeaderView()) recyclerView.addHeaderView(emptyView);
            } else {
                if (recyclerView.hasHeaderView()) recyclerView.removeAllHeaderView();
            }
            adapter.get().notifyDataSetChanged();
        }
    }

    // 切换子账单的显示状态后重新加载列表
    private void updateBillStatus(int subBillId, int status) {
        Call<HttpResult<UpdateStatusRec>> rec;
        // The status sent is flipped: 2 becomes 1 and any other value becomes 2. After the update
        // succeeds the list reloads at the pager's current page.
        if (status == 2) {
            rec = HttpClient.getSingleton().getApiService().updateStatus(subBillId, 1);
        } else {
            rec = HttpClient.getSingleton().getApiService().updateStatus(subBillId, 2);
        }
        rec.enqueue(new RequestCallBack<HttpResult<UpdateStatusRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UpdateStatusRec>> call, Response<HttpResult<UpdateStatusRec>> response) {
                loadBillList();
            }
        });
    }

    public RepayClickHandler clickHandler;

    /**
     * The tag holds the row's LoanBillItem. Only clicks on R.id.container (the row) do anything.
     */
    public class RepayClickHandler extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            LoanBillItem itemVM = (LoanBillItem) getTag();
            switch (v.getId()) {
                case R.id.container:
                    // The detail page receives the loan name and id and is started for a result
                    // with request code 273.
                    ARouter.getInstance().build("/zdbmine/billDetail")
                            .withString("name", itemVM.getLoanName())
                            .withInt("id", itemVM.getId()).navigation(ActivityUtil.getActivity(v), 273);
                    break;
            }
        }
    }

}
