/*
 * Hosts two bill entry pages in a ViewPager, page 0 for a one-off repayment and page 1 for an
 * installment repayment, with a radio group kept in step with the pager. Checking a radio button
 * moves the pager, and swiping the pager checks the matching button. Results of activities started
 * from either page are handed to each attached fragment, and each page picks out its own request
 * codes.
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
import com.vincent.loan.binding.BillNewRecordActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.common.ui.BaseViewPagerSAdapter;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.fragment.NewPeriodRepayBillFrag;
import com.vincent.loan.ui.mine.fragment.NewRepayBillFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * 记一笔：一次性还款与分期还款两页
 */
@Route(path = "/zdbmine/billNewRecord", extras = RouteConfig.loginRequired)
public class BillNewRecordAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the anonymous listeners below can reach the binding.
        final BillNewRecordActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_new_record_act);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewRepayBillFrag());
        fragments.add(new NewPeriodRepayBillFrag());
        // The order in the list fixes the page indexes, so index 0 is the one-off page and index 1
        // is the installment page, matching the radio mapping below.
        BaseViewPagerSAdapter.bindViewPager(binding.billPager, fragments, getSupportFragmentManager(), null);

        binding.typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the installment button maps to page 0.
                binding.billPager.setCurrentItem(checkedId == binding.periodPaymentRb.getId() ? 1 : 0);
            }
        });
        binding.billPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Any position other than 1 checks the one-off button. A button that is already
            // checked does not notify the group again, which ends the round trip between the two
            // listeners.
            @Override
            public void onPageSelected(int position) {
                (position == 1 ? binding.periodPaymentRb : binding.repaymentRb).setChecked(true);
            }
        });
        // Set after both listeners exist, so the group listener also runs and selects page 0,
        // matching the pager's start.
        binding.repaymentRb.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 站点选择以 Activity 发起，结果交给两页各自按请求码（273、546）处理
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Each fragment gets every result, not only the one that made the request, so each has
            // to ignore codes it did not issue.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
