/*
 * Shows a login-required screen whose list is driven by an AuthOtherInfoPresenter built from the
 * activity and the injected authId and loanId. After binding, onCreate adds a full-width header
 * image to the layout's recyclerView and switches off both pull-to-refresh and load-more, so the
 * user cannot refresh or page the list from the screen.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MoreInfoActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.AuthOtherInfoPresenter;

@Route(path = "/zdbmine/moreInfo", extras = RouteConfig.loginRequired)
public class MoreInfoAct extends BaseActivity {
    @Autowired(name = "authId")
    String authId;
    @Autowired(name = "loanId")
    String loanId;
    private MoreInfoActBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.more_info_act);
        // The presenter receives both ids as injected, and either may be null.
        binding.setViewCtrl(new AuthOtherInfoPresenter(this, authId, loanId));

        // Full-width header image above the list
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.bg_more_info);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // FIT_XY stretches the drawable to fill the header's bounds, so its aspect ratio is not
        // kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        binding.recyclerView.addHeaderView(imageView);

        // With refresh and load-more both off, the list changes only when the presenter updates
        // it.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(false);
    }
}
