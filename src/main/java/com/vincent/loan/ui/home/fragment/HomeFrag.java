/*
 * Fragment that inflates the home_frag data-binding layout and hands its refresh layout, banner,
 * scroll, text and drag views to a HomeFragment presenter, together with the host MainAct. The
 * same presenter instance is bound as the layout's view controller. The fragment then pauses and
 * resumes the presenter's carousels along with its own lifecycle.
 */
package com.vincent.loan.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.binding.HomeFragBinding;
import com.vincent.loan.common.ui.BaseFragment;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.home.homepage.HomeFragment;

/**
 * 首页
 */

public class HomeFrag extends BaseFragment
{
    private HomeFragment presenter;
    
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container itself.
        HomeFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_frag, container, false);
        // The cast assumes the fragment is hosted by MainAct; any other host activity throws
        // ClassCastException here.
        MainAct mainAct = (MainAct) getActivity();
        presenter = new HomeFragment(binding.refreshLayout, binding.cardBanner,binding.horizontalScroll, binding.verticalText,binding.dragView, mainAct);
        binding.setViewCtrl(presenter);
        return binding.getRoot();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // presenter is assigned in onCreateView, which the fragment lifecycle runs before onResume
        // and onPause, so it is non-null here.
        presenter.pauseCarousels();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.resumeCarousels();
    }
}
