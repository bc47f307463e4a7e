/*
 * Shows the system message list under the loginRequired route extra; the layout's binding gets a
 * SystemMessagePresenter that is handed the RecyclerView, so list setup and loading happen in the
 * presenter.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.SystemMessageActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.SystemMessagePresenter;

@Route(path = "/zdbmine/systemMessage", extras = RouteConfig.loginRequired)
public class SystemMessageAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemMessageActBinding binding = DataBindingUtil.setContentView(this, R.layout.system_message_act);
        // Passing binding.recyclerView lets the presenter attach its own adapter and data to the
        // list view created by this layout.
        binding.setViewCtrl(new SystemMessagePresenter(binding.recyclerView));

    }
}
