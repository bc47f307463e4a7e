package com.vincent.loan.ui.loan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.binding.LoanFragBinding;
import com.vincent.loan.common.ui.BaseFragment;
import com.vincent.loan.ui.loan.presenter.LoanTabPresenter;

/**
 * 贷款Tab
 */

public class LoanFrag extends BaseFragment
{
    // MainAct reads this to switch pages, select a tag and refresh the tabs.
    public LoanTabPresenter presenter;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        LoanFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.loan_frag, container, false);
        // The tab pages are children of this fragment, so they use the child fragment manager.
        presenter = new LoanTabPresenter(binding.toolBar, binding.tabs, binding.viewPager, getChildFragmentManager(), binding.promptTv);
        binding.setViewCtrl(presenter);
        return binding.getRoot();
    }
}
