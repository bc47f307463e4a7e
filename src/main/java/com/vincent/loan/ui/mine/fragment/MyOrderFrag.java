/*
 * Shows one order list filtered by a status string. The status is passed in through newInstance
 * and read back from the arguments when the view is built. An OrderListPresenter receives the
 * recycler view, a separately inflated header and the status, and acts as the controller for both
 * bindings. The fragment asks the presenter to load orders whenever the fragment becomes visible.
 */
package com.vincent.loan.ui.mine.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.binding.CommonRecyclerViewBinding;
import com.vincent.loan.binding.MyOrderHeaderBinding;
import com.vincent.loan.common.ui.BaseFragment;
import com.vincent.loan.ui.mine.presenter.OrderListPresenter;

public class MyOrderFrag extends BaseFragment {
    private OrderListPresenter viewModel;
    private CommonRecyclerViewBinding binding;

    /**
     * Create the fragment through this factory: onCreateView reads the "status" argument, and a
     * fragment built without arguments has getArguments() return null.
     */
    public static MyOrderFrag newInstance(String status) {
        MyOrderFrag fragment = new MyOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, container, false);
        // The header is inflated with attachToRoot false and is not added to the returned view
        // here; only its root view is handed to the presenter.
        MyOrderHeaderBinding header = DataBindingUtil.inflate(inflater, R.layout.my_order_header, container, false);
        viewModel = new OrderListPresenter(binding.recyclerView, header.getRoot(), getArguments().getString("status"));
        binding.setViewCtrl(viewModel);
        // The list binding and the header binding share one presenter, so actions from either one
        // reach the same state.
        header.setViewCtrl(viewModel);
        return binding.getRoot();
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // If onCreateView has not yet created the presenter, the load is skipped.
        if (viewModel != null) {
            viewModel.loadOrders(true);
        }
    }
}
