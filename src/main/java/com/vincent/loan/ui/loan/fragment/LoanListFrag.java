/*
 * Fragment showing the product list for one loan tag. newInstance stores the tag id in its
 * arguments, and onCreateView inflates the shared recycler layout and hands the list and that id
 * to a LoanListPresenter.
 */
package com.vincent.loan.ui.loan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.binding.CommonRecyclerViewBinding;
import com.vincent.loan.common.ui.BaseFragment;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.loan.presenter.LoanListPresenter;

/**
 * 贷款Tab下一个分类标签的产品列表
 */
public class LoanListFrag extends BaseFragment {
    /**
     * Rebuilt on each onCreateView, so it lives as long as the view, not the fragment.
     */
    private LoanListPresenter viewModel;
    private CommonRecyclerViewBinding binding;

    /**
     * onCreateView reads the "category" argument back under the same key.
     */
    public static LoanListFrag newInstance(int category) {
        LoanListFrag fragment = new LoanListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, container, false);
        // The host is cast to MainAct, so any other host activity throws ClassCastException, and
        // getArguments is null unless the fragment came from newInstance.
        viewModel = new LoanListPresenter((MainAct) getActivity(), binding.recyclerView, getArguments().getInt("category"));
        binding.setViewCtrl(viewModel);
        return binding.getRoot();
    }
}
