/*
 * Shows bills still owed on page 0 and paid-off bills on page 1 of a ViewPager, with a radio group
 * mirroring the current page. Each side updates the other: a checked button moves the pager and a
 * swipe checks the button. Activity results are passed to every attached fragment, so both lists
 * can refresh after a bill detail screen reports a change.
 */
package com.vincent.loan.ui.mine.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillRecordActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.common.ui.BaseViewPagerSAdapter;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.fragment.RepaidFrag;
import com.vincent.loan.ui.mine.fragment.RepayFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单记录：待还款与已还清两页
 */
@Route(path = "/zdbmine/billRecord", extras = RouteConfig.loginRequired)
public class BillRecordAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the anonymous listeners can use it.
        final BillRecordActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_record_act);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RepayFrag());
        fragments.add(new RepaidFrag());
        // List order sets the page index: RepayFrag at 0 and RepaidFrag at 1, matching the radio
        // mapping below.
        BaseViewPagerSAdapter.bindViewPager(binding.billRecordPager, fragments, getSupportFragmentManager(), null);

        binding.typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the paid-off button leads to page 1; any other checked id selects page 0.
                binding.billRecordPager.setCurrentItem(checkedId == binding.repaidRadio.getId() ? 1 : 0);
            }
        });
        binding.billRecordPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Position 1 checks the paid-off button, and every other position checks the owed
            // button. Re-checking a button that is already checked does not notify the group, so
            // the listeners do not call each other endlessly.
            @Override
            public void onPageSelected(int position) {
                (position == 1 ? binding.repaidRadio : binding.repayRadio).setChecked(true);
            }
        });
        // Called after both listeners are attached, so the pager and the radio group start out on
        // the same page.
        binding.repayRadio.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 账单详情以 Activity 发起，结果交给两页各自刷新
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Results go to every attached fragment regardless of request code, so each page has
            // to tell its own requests apart.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
