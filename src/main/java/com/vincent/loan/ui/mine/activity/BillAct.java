/*
 * Bill list screen in which one BillListPresenter drives both the list and a header row inflated
 * into it. Pull-to-refresh and a return with RESULT_OK reset paging and reload the total and the
 * list. Loading more advances the page and fetches the next one. Paging state lives in
 * presenter.pageMo and must be moved before each load.
 */
package com.vincent.loan.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillActBinding;
import com.vincent.loan.binding.BillHeaderBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.BillListPresenter;

/**
 * 记账本首页：账单总额与待还账单列表
 */
@Route(path = "/zdbmine/bill", extras = RouteConfig.loginRequired)
public class BillAct extends BaseActivity {
    private BillListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_act);
        presenter = new BillListPresenter();
        // 首页请求返回前须先设置列表
        presenter.setRecyclerView(binding.recordList);
        binding.setViewCtrl(presenter);

        // Inflated with attachToRoot false, since addHeaderView adds it to the list itself.
        BillHeaderBinding headerBinding = BillHeaderBinding.inflate(getLayoutInflater(), binding.recordList, false);
        headerBinding.setViewCtrl(presenter);
        binding.recordList.addHeaderView(headerBinding.getRoot());
        binding.recordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the load, so the request asks for the following
                // page.
                presenter.pageMo.loadMore();
                presenter.loadBillPage();
            }
        });
    }

    private void reload() {
        // Paging is reset first, then the total and the list load as two separate requests.
        presenter.pageMo.refresh();
        presenter.loadTotalAmount();
        presenter.loadBillPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新增、编辑或删除账单后返回 RESULT_OK，重新加载总额与列表
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }
}
