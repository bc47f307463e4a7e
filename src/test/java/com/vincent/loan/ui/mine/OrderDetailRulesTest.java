/*
 * Checks, with no server, how OrderDetailViewModel turns the fields set on it into status texts,
 * icons, button and visibility flags. It covers an order paid in periods, first due and then
 * overdue, and a refused order. Each test sets status last, and sets it again after changing the
 * repayment day, so the derived values are read only after status has been set.
 */
package com.vincent.loan.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rd.zhangdb.R;
import com.vincent.baseapp.BaseApplication;
import com.vincent.loan.ui.mine.model.OrderDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The order detail screen follows the order's status: what is shown while an order is repaid by
 * periods, and when it was refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderDetailRulesTest {

    @Test
    public void repayingByPeriodsShowsProgressAndRepayButton() {
        OrderDetailViewModel vm = new OrderDetailViewModel();
        vm.setTotalPeriod("6");
        vm.setPeriodNo("2");
        vm.setRepayTime("2026-12-20");
        vm.setShouldAmount("1050.00");
        vm.setRepaymentDay("5");
        vm.setStatus("7");

        // A repayment day of 5 gives the text for repaying in 5 days. The hint puts the repay time
        // and the amount due into one sentence.
        assertEquals("5天后还款", vm.getStatusText());
        assertEquals("请于2026-12-20日前进行还款，应还金额1050.00元", vm.getStatusHintText());
        assertTrue(vm.isShowPeriod());
        // The period text is periodNo over totalPeriod, so 2 and 6 give 2/6.
        assertEquals("2/6", vm.getPeriodText());
        assertTrue(vm.isEnable());
        assertEquals("还款", vm.getBtnText());
        assertFalse(vm.isShowProgress());

        // A negative repayment day reads as days overdue, so -3 gives overdue by 3 days. Status is
        // set again before the text is read.
        vm.setRepaymentDay("-3");
        vm.setStatus("7");
        assertEquals("已逾期3天", vm.getStatusText());
    }

    @Test
    public void refusedOrderShowsRetryDateAndRecommendations() {
        OrderDetailViewModel vm = new OrderDetailViewModel();
        vm.setCanLoanTime("2027-01-15");
        // Status 4.1 is the refused case. The canLoanTime date becomes the date in the hint after
        // which the user may apply again.
        vm.setStatus("4.1");

        assertEquals("审核未通过", vm.getStatusText());
        assertEquals("很遗憾，本次您的借款申请订单审核未通过，请于2027-01-15日之后可再次申请", vm.getStatusHintText());
        assertEquals(R.drawable.ic_apply_failure, vm.getStatusIcon());
        assertEquals(R.drawable.ic_order_detail_fail, vm.getCheckRes(0));
        assertTrue(vm.isShowRecommend());
        assertFalse(vm.isShowBtn());
    }
}
