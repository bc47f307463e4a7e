package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vincent.loan.bean.other.ListPageMo;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.RepaidAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.BillRecordItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.BillRecordRec;
import com.vincent.loan.ui.mine.model.BillItem;
import com.vincent.loan.ui.mine.model.BillItemList;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 已还清账单列表
 */
public class RepaidPresenter extends ListViewModel {

    private XRecyclerView recyclerView;
    private View emptyView;
    private BillItemList repaidModel;

    public RepaidPresenter(XRecyclerView recyclerView, View emptyView) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        repaidModel = new BillItemList();
        adapter.set(new RepaidAdapter(repaidModel.getItems(), this));
        initRecyclerView();
        loadBills();
    }

    private void initRecyclerView() {
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageMo.refresh();
                loadBills();
            }

            @Override
            public void onLoadMore() {
                pageMo.loadMore();
                loadBills();
            }
        });
    }

    // 获取已还清账单（isSettle=1）
    public void loadBills() {
        Call<HttpResult<BillRecordRec>> rec =
                HttpClient.getSingleton().getApiService().getTotalBillList(1, pageMo.getPage(), pageMo.getPageSize());
        rec.enqueue(new RequestCallBack<HttpResult<BillRecordRec>>(recyclerView) {
            @Override
            public void onSuccess(Call<HttpResult<BillRecordRec>> call, Response<HttpResult<BillRecordRec>> response) {
                if (response.body().getData() != null) {
                    showBills(response.body().getData().getList(), response.body().getPage());
                }
            }
        });
    }

    private void showBills(List<BillRecordItemRec> list, ListPageMo listPageMo) {
        if (list != null) {
            if (pageMo.isRefresh()) {
                repaidModel.getItems().clear();
                recyclerView.setLoadingMoreEnabled(true);
            }
            // 空页或已是最后一页时，loadMoreEnabled=false
            if (list.isEmpty() || listPageMo == null
                    || NumberUtil.parseInt(listPageMo.getCurrent()) >= NumberUtil.parseInt(listPageMo.getPages())) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }

            List<BillItem> listVM = new ArrayList<>();
            for (BillRecordItemRec bean : list) {
                BillItem vm = new BillItem();
                vm.setId(bean.getId());
                vm.setLoanName(bean.getLoanName());
                vm.setPicture(bean.getPicture());
                vm.setPeriodNum(bean.getPeriodNum());
                vm.setTotalLoanAmount(bean.getTotalLoanAmount());
                vm.setUpdateTime(bean.getUpdateTime());
                listVM.add(vm);
            }
            repaidModel.setItems(listVM);
            if (repaidModel.getItems().isEmpty()) {
                if (!recyclerView.hasHeaderView()) recyclerView.addHeaderView(emptyView);
            } else {
                if (recyclerView.hasHeaderView()) recyclerView.removeAllHeaderView();
            }
            adapter.get().notifyDataSetChanged();
        }
    }

    public RepaidClickHandler clickHandler;

    /**
     * The tag holds the row's BillItem; a click opens the bill's detail.
     */
    public class RepaidClickHandler extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            BillItem itemVM = (BillItem) getTag();
            ARouter.getInstance().build("/zdbmine/billDetail")
                    .withString("name", itemVM.getLoanName())
                    .withInt("id", itemVM.getId()).navigation(ActivityUtil.getActivity(v), 273);
        }
    }
}
