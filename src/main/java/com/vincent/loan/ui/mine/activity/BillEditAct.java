/*
 * Edits one bill. It receives either a whole BillDetailRec in the "bean" extra or only an "id",
 * and passes both to BillEditPresenter2, which backs the layout. A station picked on the selection
 * screen is copied back into the presenter's view model.
 */
package com.vincent.loan.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillEditActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.dataModel.receive.BillDetailRec;
import com.vincent.loan.ui.mine.presenter.BillEditPresenter2;

/**
 * 编辑账单：账单详情传入 "bean"，日历传入账单 "id"
 */
@Route(path = "/zdbmine/billEdit", extras = RouteConfig.loginRequired)
public class BillEditAct extends BaseActivity {
    private BillEditPresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillEditActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_edit_act);
        // When no "bean" was sent, getSerializableExtra returns null and so does the cast; id
        // falls back to 0 when absent. The presenter therefore may get a null bean, a 0 id, or
        // both.
        BillDetailRec bean = (BillDetailRec) getIntent().getSerializableExtra("bean");
        int id = getIntent().getIntExtra("id", 0);
        presenter = new BillEditPresenter2(bean, id);
        binding.setViewCtrl(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 站点选择的结果
        if (requestCode == 273 && resultCode == Activity.RESULT_OK) {
            // Only request code 273 with RESULT_OK is applied. A missing loanType falls back to 1
            // and a missing loanId to 0.
            presenter.getViewModel().setLoanName(data.getStringExtra("result"));
            presenter.getViewModel().setLoanType(data.getIntExtra("loanType", 1));
            presenter.getViewModel().setLoanId(data.getIntExtra("loanId", 0));
        }
    }
}
