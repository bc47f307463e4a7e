/*
 * Fragment for the user's home tab that inflates mine_new_frag through data binding. It binds a
 * new MineHomePresenter as the view controller and calls that presenter's refreshMine whenever the
 * fragment becomes visible to the user.
 */
package com.vincent.loan.ui.mine.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.binding.MineNewFragBinding;
import com.vincent.loan.common.ui.BaseFragment;
import com.vincent.loan.ui.mine.presenter.MineHomePresenter;

/**
 *  用户首页的Tab
 */

public class MineNewFrag extends BaseFragment {
    private MineHomePresenter viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MineNewFragBinding mineFragmentBinding=DataBindingUtil.inflate(inflater, R.layout.mine_new_frag, container, false);
        // The presenter is recreated with each view, and the binding and later refresh calls share
        // this one instance.
        viewModel=new MineHomePresenter();
        mineFragmentBinding.setViewCtrl(viewModel);
        return mineFragmentBinding.getRoot();
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // This assumes onCreateView has already assigned viewModel.
        viewModel.refreshMine();
    }
}
