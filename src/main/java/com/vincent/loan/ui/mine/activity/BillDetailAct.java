/*
 * Shows one bill's totals and its installments, and tells the screen that opened it whether
 * anything changed. The bill id comes from the "id" extra and the title from the "name" extra. A
 * BillDetailPresenter gets the list and is the view controller for both the page and the list
 * header. After an edit returns RESULT_OK, the presenter is flagged as changed and reloads, and
 * finish turns that flag into a RESULT_OK for the caller.
 */
package com.vincent.loan.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillDetailActBinding;
import com.vincent.loan.binding.BillDetailHeaderBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.BillDetailPresenter;

/**
 * 账单详情：总额、期数与各期子账单
 */
@Route(path = "/zdbmine/billDetail", extras = RouteConfig.loginRequired)
public class BillDetailAct extends BaseActivity {
    private BillDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillDetailActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_detail_act);
        // A missing "id" extra gives 0, which is passed on without a check.
        presenter = new BillDetailPresenter(getIntent().getIntExtra("id", 0));
        presenter.setRecyclerView(binding.recyclerView);
        binding.setViewCtrl(presenter);
        binding.titleTv.setText(getIntent().getStringExtra("name"));

        BillDetailHeaderBinding headerBinding = BillDetailHeaderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        headerBinding.setViewCtrl(presenter);
        binding.recyclerView.addHeaderView(headerBinding.getRoot());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑后重新加载，并在返回时通知上一页刷新
        if (resultCode == Activity.RESULT_OK) {
            // The flag is set before reloading, so finish still reports the change even if the
            // user leaves while the reload is running.
            presenter.setResultChanged(true);
            presenter.pageMo.refresh();
            presenter.loadBillDetail();
            presenter.loadBillList();
        }
    }

    @Override
    public void finish() {
        // The null check covers finish being called before onCreate has assigned the presenter.
        // When nothing changed, no result is set and the caller receives RESULT_CANCELED.
        if (presenter != null && presenter.getResultChanged()) {
            // The result has to be set before super.finish, because the result sent back is
            // whatever was set at the moment of finishing.
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }
}
