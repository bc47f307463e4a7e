/*
 * Fragment showing one category of mall products. newInstance stores the type in its arguments,
 * and onCreateView binds the shared recycler layout to a ProductListPresenter built with that
 * type. refresh lets the owner reload the list later.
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
import com.vincent.loan.ui.loan.presenter.ProductListPresenter;

/**
 * 商城模式下一个分类的商品列表
 */
public class MallProductListFrag extends BaseFragment {
    private ProductListPresenter viewModel;
    private CommonRecyclerViewBinding binding;

    /**
     * onCreateView reads the "type" argument back under the same key.
     */
    public static MallProductListFrag newInstance(int type) {
        MallProductListFrag fragment = new MallProductListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, container, false);
        // The argument order differs from LoanListPresenter: the type comes before the recycler
        // view.
        viewModel = new ProductListPresenter((MainAct) getActivity(), getArguments().getInt("type"), binding.recyclerView);
        binding.setViewCtrl(viewModel);
        return binding.getRoot();
    }

    /**
     * Asks the presenter to load again; called before onCreateView, it throws NullPointerException
     * because viewModel is still null.
     */
    public void refresh() {
        viewModel.loadProducts();
    }
}
