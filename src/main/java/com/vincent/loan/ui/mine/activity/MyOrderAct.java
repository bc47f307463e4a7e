/*
 * Shows the user's orders as tabs at a login-required route: one MyOrderFrag for all orders
 * followed by one for each status string in my_order_status. Page titles come from my_order_types,
 * the fragments go into a view pager through BaseViewPagerSAdapter, the tab layout follows that
 * pager, and the injected index picks the opening tab.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MyOrderActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.common.ui.BaseViewPagerFAdapter;
import com.vincent.loan.common.ui.BaseViewPagerSAdapter;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.fragment.MyOrderFrag;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/zdbmine/myOrder", extras = RouteConfig.loginRequired)
public class MyOrderAct extends BaseActivity {
    /**
     * Tab position to open on; 0 when the intent gives none.
     */
    @Autowired(name = "index")
    int index;
    private MyOrderActBinding binding;
    /**
     * Page titles by position, read by the title provider below.
     */
    private String[] types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.my_order_act);

        types = getResources().getStringArray(R.array.my_order_types);
        String[] status = getResources().getStringArray(R.array.my_order_status);
        // First page shows all orders, then one page per status
        List<Fragment> fragments = new ArrayList<>();
        // Position 0 is this page, so status i lands on page i + 1; three statuses give four
        // pages.
        fragments.add(MyOrderFrag.newInstance(""));
        for (int i = 0; i < status.length; i++) {
            fragments.add(MyOrderFrag.newInstance(status[i]));
        }

        BaseViewPagerFAdapter.PageTitleProvider pageTitles = new BaseViewPagerFAdapter.PageTitleProvider() {
            @Override
            public CharSequence getPageTitle(int position) {
                // types needs one entry per page, status.length + 1, or a title lookup runs past
                // its end.
                return types[position];
            }
        };

        BaseViewPagerSAdapter.bindViewPager(binding.viewPager, fragments, getSupportFragmentManager(), pageTitles);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Keeping types.length pages off screen keeps every page alive while switching tabs, as
        // long as types matches the page count.
        binding.viewPager.setOffscreenPageLimit(types.length);
        // Set after the adapter is bound so the index refers to an existing page; ViewPager clamps
        // an index past the last page to the last one.
        binding.viewPager.setCurrentItem(index);
    }
}
