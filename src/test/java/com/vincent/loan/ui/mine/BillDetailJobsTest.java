/*
 * Drives the bill screens under Robolectric against the shared ApiServer, with a user logged in
 * before each test and the router reset after it. The first test records a bill by periods on the
 * new-record page, reads it back through OrderBillRoutes, opens its detail, follows the edit
 * intent the detail starts and checks the saved change on the server. The second test creates a
 * bill straight through the HTTP client, marks its first period repaid from the detail, checks the
 * remaining total, then deletes the bill through the confirmation dialog.
 */
package com.vincent.loan.ui.mine;

import static com.vincent.loan.Screens.logIn;
import static com.vincent.loan.Screens.binding;
import static com.vincent.loan.Screens.nextStartedActivity;
import static com.vincent.loan.Screens.resetRouter;
import static com.vincent.loan.Screens.tap;
import static com.vincent.loan.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.rd.zhangdb.R;
import com.vincent.loan.Screens;
import com.vincent.loan.binding.BillDetailActBinding;
import com.vincent.loan.binding.BillEditActBinding;
import com.vincent.loan.binding.BillNewRecordActBinding;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.ui.mine.activity.BillDetailAct;
import com.vincent.loan.ui.mine.activity.BillEditAct;
import com.vincent.loan.ui.mine.activity.BillNewRecordAct;
import com.vincent.loan.ui.mine.fragment.NewPeriodRepayBillFrag;
import com.vincent.loan.ui.mine.presenter.BillDetailPresenter;
import com.vincent.loan.ui.mine.presenter.BillEditPresenter2;
import com.vincent.loan.ui.mine.presenter.BillEditPresenter3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;

import standin.server.ApiServer;
import standin.server.OrderBillRoutes;
import standin.server.Store;

/** The bill book: a bill by periods recorded and edited from its detail; the detail with a period marked repaid, then deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillDetailJobsTest {

    /**
     * The shared server; tests read back what the app sent it through OrderBillRoutes instead of
     * trusting the screens alone.
     */
    private ApiServer server;
    /**
     * Set by setUp, and used to read back this user's bills after each save.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        // Logging in before every test means each screen built afterwards makes its requests as
        // this user.
        user = logIn(server);
    }

    @After
    public void tearDown() {
        // Resets the router state kept by the Screens helpers after every test, whether it passed
        // or failed.
        resetRouter();
    }

    @Test
    public void billByPeriodsIsRecordedAndEdited() throws Exception {
        FragmentActivity record = Robolectric.buildActivity(BillNewRecordAct.class).setup().get();
        BillNewRecordActBinding pages = binding(record);
        // Choosing the by-periods option moves the pager to its second page and unchecks the
        // one-off option, which the next two asserts check.
        tap(pages.periodPaymentRb); // 分期还款
        assertEquals(1, pages.billPager.getCurrentItem());
        assertFalse(pages.repaymentRb.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page scrolls into place
        // Saves a screenshot under the name bill-new-record; the assertions do not depend on it.
        Screens.savePng(record, "bill-new-record");
        // Index 1 matches the pager page checked above; the instanceof check confirms which
        // fragment sits there.
        Fragment page = record.getSupportFragmentManager().getFragments().get(1);
        assertTrue(page instanceof NewPeriodRepayBillFrag);
        // what the station select hands back for 闪电借
        page.onActivityResult(546, Activity.RESULT_OK, new Intent().putExtra("result", "闪电借").putExtra("loanType", 1).putExtra("loanId", 11));
        // The private viewModel field is read by reflection because the repay date is set on it
        // directly instead of through a view.
        BillEditPresenter3 periods = ReflectionHelpers.getField(page, "viewModel");
        ((EditText) page.getView().findViewById(R.id.period_num_edit)).setText("3");
        ((EditText) page.getView().findViewById(R.id.period_amount_edit)).setText("500");
        // Today's date in ISO form, as LocalDate.toString produces it.
        periods.getBillVM().setRepayDate(LocalDate.now().toString());
        tap(page.getView().findViewById(R.id.save_button));
        // Saving finishes the activity; waiting for that before reading the server keeps the read
        // from running ahead of the request.
        waitFor(record::isFinishing);
        // get(0) takes this user's first bill; the three periods entered on the form should come
        // back as three periods.
        OrderBillRoutes.Bill bill = OrderBillRoutes.of(server).billsOf(user).get(0);
        assertEquals(3, bill.periods.size());
        assertEquals("闪电借", bill.loanName);

        // Opens the detail with the id the server assigned, the same way another screen would pass
        // it in.
        Activity detail = Robolectric.buildActivity(BillDetailAct.class, new Intent().putExtra("id", bill.id).putExtra("name", "闪电借")).setup().get();
        BillDetailPresenter shown = ((BillDetailActBinding) binding(detail)).getViewCtrl();
        // Data loads asynchronously, so the test waits for all three periods with a count of 0/3
        // before touching the screen.
        waitFor(() -> shown.getViewModel().getItems().size() == 3 && "0/3".equals(shown.getViewModel().getPeriodNum()));
        tap(detail.findViewById(R.id.edit_iv));
        // The edit icon only starts an intent; Robolectric does not launch it, so the test builds
        // BillEditAct from that same intent.
        Intent toEdit = nextStartedActivity();
        assertEquals(BillEditAct.class.getName(), toEdit.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(BillEditAct.class, toEdit).setup().get();
        BillEditPresenter2 form = ((BillEditActBinding) binding(edit)).getViewCtrl();
        assertEquals(bill.id, form.getViewModel().getId());
        // The form arrives prefilled from the bill: the same id and the period count as the string
        // "3".
        assertEquals("3", form.getViewModel().getPeriod());
        ((EditText) edit.findViewById(R.id.period_amount_edit)).setText("800");
        // Only the per-period amount changes, from 500 to 800, before saving.
        tap(edit.findViewById(R.id.save_button));
        waitFor(edit::isFinishing);
        OrderBillRoutes.Bill edited = OrderBillRoutes.of(server).billsOf(user).get(0);
        assertEquals(bill.id, edited.id);
        assertEquals(3, edited.periods.size());
        // compareTo instead of equals, because BigDecimal.equals also compares scale and 800 could
        // come back as 800.00; index 2 is the last of the three periods.
        assertEquals(0, new BigDecimal("800").compareTo(edited.periods.get(2).amount));
    }

    @Test
    public void periodMarkedRepaidInDetailLowersWhatIsLeft() throws Exception {
        // Creates the bill through the app's API service instead of the form, and expects code
        // 200; the checks below expect three periods summing to 1500.00.
        assertEquals(200, HttpClient.getSingleton().getApiService()
                .bookkeeping(LocalDate.now().toString(), 11, 1, 3, 500.0).execute().body().getCode());
        OrderBillRoutes.Bill bill = OrderBillRoutes.of(server).billsOf(user).get(0);

        Activity detail = Robolectric.buildActivity(BillDetailAct.class, new Intent().putExtra("id", bill.id).putExtra("name", "闪电借")).setup().get();
        BillDetailPresenter presenter = ((BillDetailActBinding) binding(detail)).getViewCtrl();
        waitFor(() -> presenter.getViewModel().getItems().size() == 3 && "0/3".equals(presenter.getViewModel().getPeriodNum()));
        // The total is shown with two decimals: 3 × 500 = 1500.00.
        assertEquals("1500.00", presenter.getViewModel().getTotalLoanAmount());

        tap(detail.findViewById(R.id.status_btn)); // the first period's 还款
        // Waits for the reloaded detail: one of three repaid, still three items, and the first
        // item at status 2 while the next stays at 1 (checked below).
        waitFor(() -> "1/3".equals(presenter.getViewModel().getPeriodNum())
                && presenter.getViewModel().getItems().size() == 3
                && presenter.getViewModel().getItems().get(0).getStatus() == 2);
        assertEquals(1, presenter.getViewModel().getItems().get(1).getStatus());
        // The bill amount total fetched from the API drops by one period, 1500 − 500 = 1000,
        // compared within 0.001 because it is a double.
        assertEquals(1000.0, HttpClient.getSingleton().getApiService().getBillAmountTotal().execute().body().getData().getTotal(), 0.001);
        Screens.savePng(detail, "bill-detail");

        tap(detail.findViewById(R.id.delete_iv));
        // Confirms the delete dialog through its positive button, the way a user tapping it would.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        // The detail finishes with RESULT_OK, and afterwards the server holds no bill for the
        // user.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(OrderBillRoutes.of(server).billsOf(user).isEmpty());
    }
}
