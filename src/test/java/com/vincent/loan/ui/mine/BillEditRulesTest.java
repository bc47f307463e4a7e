/*
 * Checks that the two bill presenters reject incomplete input with a toast, calling their submit
 * handlers directly on a bare View under Robolectric, with no activity or server involved.
 */
package com.vincent.loan.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.vincent.baseapp.BaseApplication;
import com.vincent.loan.ui.mine.presenter.BillEditPresenter;
import com.vincent.loan.ui.mine.presenter.BillEditPresenter3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The bill forms refuse a record before any request: a one-off bill without an amount, and a
 * bill by periods without or with fewer than two periods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BillEditRulesTest {

    @Test
    public void oneOffBillWithoutAmountIsRefused() {
        BillEditPresenter presenter = new BillEditPresenter();
        // Name and date are filled in, so the amount is the only thing missing.
        presenter.getBillModel().setLoanName("借呗");
        presenter.getBillModel().setRepayDate("2026-12-20");

        presenter.submit(new View(RuntimeEnvironment.getApplication()));

        assertEquals("请输入正确的还款金额", ShadowToast.getTextOfLatestToast());
        // After the refusal, the form model's enabled flag reads false.
        assertFalse(presenter.getBillModel().isEnabled());

        // a lone decimal point is no amount either
        ShadowToast.reset();
        // A lone "." is text in the amount field but no number, and it gets the same toast.
        presenter.getBillModel().setRepayAmount(".");
        presenter.submit(new View(RuntimeEnvironment.getApplication()));
        assertEquals("请输入正确的还款金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billByPeriodsNeedsTwoPeriods() {
        BillEditPresenter3 presenter = new BillEditPresenter3();
        // An amount but no period count: this is refused.
        presenter.getBillVM().setPeriodAmount("100");
        presenter.onSubmitClick(new View(RuntimeEnvironment.getApplication()));
        assertEquals("期数需大于1", ShadowToast.getTextOfLatestToast());

        // Reset so that the next assertion sees only the toast from the second submit.
        ShadowToast.reset();
        // A count of 1 is refused as well; the rule asks for more than one period.
        presenter.getBillVM().setPeriodNum("1");
        presenter.getBillVM().setPeriodAmount("100");

        presenter.onSubmitClick(new View(RuntimeEnvironment.getApplication()));

        assertEquals("期数需大于1", ShadowToast.getTextOfLatestToast());
    }
}
