/*
 * Robolectric UI tests of the order screens and the bill book, run against an in-process ApiServer
 * with a user logged in before each test. Loans are created with Screens.applyLoan, and card
 * binding, confirmation and repayment are done through direct API calls and OrderBillRoutes, so
 * the order screens only have to read server state. The first test walks from the order list into
 * detail, plan and repay detail. The second creates a bill through the screens, then checks it on
 * the server, in the calendar and in the list with its total, and deletes it. Results of screens
 * started for a result are passed back with ShadowActivity.receiveResult, and swipeLeft sends raw
 * touch events to open a row's delete menu.
 */
package com.vincent.loan.ui.mine;

import static com.vincent.loan.Screens.applyLoan;
import static com.vincent.loan.Screens.logIn;
import static com.vincent.loan.Screens.binding;
import static com.vincent.loan.Screens.idle;
import static com.vincent.loan.Screens.nextStartedActivity;
import static com.vincent.loan.Screens.resetRouter;
import static com.vincent.loan.Screens.tap;
import static com.vincent.loan.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.rd.zhangdb.R;
import com.vincent.loan.Screens;
import com.vincent.loan.binding.BillActBinding;
import com.vincent.loan.binding.BillCalendarActBinding;
import com.vincent.loan.binding.BillRecordActBinding;
import com.vincent.loan.binding.BillSelectStationActBinding;
import com.vincent.loan.binding.OrderDetailBinding;
import com.vincent.loan.binding.RepayDetailActBinding;
import com.vincent.loan.binding.RepayPlanActBinding;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.ui.mine.activity.BillAct;
import com.vincent.loan.ui.mine.activity.BillCalendarAct;
import com.vincent.loan.ui.mine.activity.BillDetailAct;
import com.vincent.loan.ui.mine.activity.BillNewRecordAct;
import com.vincent.loan.ui.mine.activity.BillRecordAct;
import com.vincent.loan.ui.mine.activity.BillSelectStationAct;
import com.vincent.loan.ui.mine.activity.MyOrderAct;
import com.vincent.loan.ui.mine.activity.MyOrderDetailAct;
import com.vincent.loan.ui.mine.activity.RepayDetailAct;
import com.vincent.loan.ui.mine.activity.RepayPlanAct;
import com.vincent.loan.ui.mine.fragment.MyOrderFrag;
import com.vincent.loan.ui.mine.fragment.NewRepayBillFrag;
import com.vincent.loan.ui.mine.model.FeeItem;
import com.vincent.loan.ui.mine.model.OrderItem;
import com.vincent.loan.ui.mine.model.RepayPeriod;
import com.vincent.loan.ui.mine.model.RepayRecord;
import com.vincent.loan.ui.mine.presenter.BillCalendarPresenter;
import com.vincent.loan.ui.mine.presenter.BillEditPresenter;
import com.vincent.loan.ui.mine.presenter.BillListPresenter;
import com.vincent.loan.ui.mine.presenter.OrderListPresenter;
import com.vincent.loan.ui.mine.presenter.RepayDetailPresenter;
import com.vincent.loan.util.MoneyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import standin.server.ApiServer;
import standin.server.OrderBillRoutes;
import standin.server.Store;

/**
 * My orders of two applied loans, the order detail, repay plan and repay detail of one; the bill book: a new record, the list
 * with its total, deleting, and the calendar — against the stand-in server with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderBillJobsTest {

    private ApiServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // setUp declares Exception, so shared()'s checked exception ends the test at setup.
        server = ApiServer.shared();
        user = logIn(server);
    }

    @After
    public void tearDown() {
        // Called after every test, whether it passed or failed.
        resetRouter();
    }

    @Test
    public void appliedOrdersAreListedAndADetailRepayPlanAndRepayDetailShown() throws Exception {
        // The first of the two loans; it only has to come first in the list.
        String quick = applyLoan(server, user, "1000", "7", "11"); // 闪电借
        // 6000 over 3 periods gives the 2000 per period checked in the detail and the plan.
        String orderNo = applyLoan(server, user, "6000", "3", "12");

        FragmentActivity orders = Robolectric.buildActivity(MyOrderAct.class).setup().get();
        // The first fragment of the orders screen is taken as the list that holds all orders.
        MyOrderFrag all = (MyOrderFrag) orders.getSupportFragmentManager().getFragments().get(0);
        OrderListPresenter list = ReflectionHelpers.getField(all, "viewModel");
        // Both loans show, in the order they were applied.
        waitFor(() -> list.getVm().getItems().size() == 2);
        assertEquals(quick, list.getVm().getItems().get(0).getOrderNo());
        OrderItem item = list.getVm().getItems().get(1);
        assertEquals(orderNo, item.getOrderNo());
        assertEquals("安心贷", item.getProName());
        assertEquals("2", item.getState()); // 待绑卡: no card bound yet

        Activity detail = Robolectric.buildActivity(MyOrderDetailAct.class, new Intent().putExtra("orderNo", orderNo)).setup().get();
        OrderDetailBinding detailBinding = binding(detail);
        // The detail fills in asynchronously; the UI-visible flag marks that the response has been
        // applied.
        waitFor(() -> detailBinding.getViewCtrl().getOrderDetailVM().isUiVisible());
        assertEquals("安心贷", detailBinding.getViewCtrl().getOrderDetailVM().getProName());
        assertEquals("2000.00元", detailBinding.getViewCtrl().getOrderDetailVM().getShouldAmount()); // the first of 3 periods
        Screens.savePng(detail, "order-detail");

        tap(detail.findViewById(R.id.repay_plan_btn));
        Intent toPlan = nextStartedActivity();
        assertEquals(RepayPlanAct.class.getName(), toPlan.getComponent().getClassName());
        Activity plan = Robolectric.buildActivity(RepayPlanAct.class, toPlan).setup().get();
        RepayPlanActBinding planBinding = binding(plan);
        // The test keeps this list reference and waits for it to fill, so the presenter must fill
        // this same list rather than replace it.
        List<FeeItem> periods = ReflectionHelpers.getField(planBinding.getCtrl(), "itemList");
        waitFor(() -> periods.size() == 3);
        assertEquals("第1/3期", periods.get(0).getPeriod());
        // The plan keeps the raw number as a string, not the formatted 2000.00元 of the detail.
        assertEquals("2000.0", periods.get(0).getAmount());

        // A code is issued for the phone and read back from the store, so the bind call can pass a
        // valid one.
        server.store.newSmsCode(user.phone); // a card bound and the application confirmed: the order is lent
        HttpClient.getSingleton().getApiService().doBindCard("12", "ICBC", "6222020200112233445", user.phone, server.store.smsCode(user.phone)).execute();
        // The order is only confirmed after the card is bound; a body code of 200 is success.
        assertEquals(200, HttpClient.getSingleton().getApiService().orderConfirmApply(orderNo).execute().body().getCode());
        OrderBillRoutes.of(server).repay(orderNo); // paid on the repay web page
        Activity repaid = Robolectric.buildActivity(RepayDetailAct.class, new Intent().putExtra("orderNo", orderNo)).setup().get();
        RepayDetailPresenter records = ((RepayDetailActBinding) binding(repaid)).getViewCtrl();
        // Read by reflection, with the same rule as the plan's list: it is filled in place.
        List<RepayRecord> rows = ReflectionHelpers.getField(records, "itemList");
        waitFor(() -> rows.size() == 3);
        assertEquals("第1/3期", rows.get(0).getPeriodNo());
        // The first period falls due one month after today.
        assertEquals(LocalDate.now().plusMonths(1).toString(), rows.get(0).getRepayTime());
        // The period amount carries the 元 suffix and the repaid amount does not, so equal strings
        // mean the period was paid in full.
        assertEquals(rows.get(0).getAmount(), rows.get(0).getAlreadyRepayAmount() + "元");
    }

    @Test
    public void newBillIsListedWithTheTotalShownOnItsDayAndDeleted() throws Exception {
        String due = LocalDate.now().toString(); // in the month the calendar opens on
        FragmentActivity record = Robolectric.buildActivity(BillNewRecordAct.class).setup().get();
        Fragment page = record.getSupportFragmentManager().getFragments().get(0);
        // The record screen's first fragment is the new-bill form.
        assertTrue(page instanceof NewRepayBillFrag);
        // a platform missing from the station list is added by its name
        tap(page.getView().findViewById(R.id.loan_name_view));
        Intent toStation = nextStartedActivity();
        Activity station = Robolectric.buildActivity(BillSelectStationAct.class, toStation).setup().get();
        BillSelectStationActBinding stations = binding(station);
        waitFor(() -> !stations.getViewCtrl().getViewModel().getItems().isEmpty());
        // A name that is not in the list, so the screen offers to add it.
        stations.searchInput.setText("自家小贷");
        idle();
        Screens.savePng(station, "bill-select-station");
        // Tapping the container asks, in a dialog, whether to add the searched name, and the
        // positive button confirms.
        tap(stations.container);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(station::isFinishing);
        // Robolectric does not pass results between separately built activities, so the station's
        // result intent is passed back to the record screen by hand.
        shadowOf(record).receiveResult(toStation, Activity.RESULT_OK, shadowOf(station).getResultIntent());
        BillEditPresenter edit = ReflectionHelpers.getField(page, "viewModel");
        ((EditText) page.getView().findViewById(R.id.repay_amount_edit)).setText("1500");
        edit.getBillModel().setRepayDate(due);
        tap(page.getView().findViewById(R.id.save_button));
        // The record screen finishes once the server has stored the bill.
        waitFor(record::isFinishing);
        assertEquals(1, OrderBillRoutes.of(server).billsOf(user).size());

        Activity calendar = Robolectric.buildActivity(BillCalendarAct.class).setup().get();
        BillCalendarPresenter month = ((BillCalendarActBinding) binding(calendar)).getViewCtrl();
        waitFor(() -> month.getViewModel().getItems().size() == 1);
        assertEquals(due, month.getViewModel().getItems().get(0).getRepaymentDate());
        // The month total is shown with two decimals.
        assertEquals("1500.00", month.getViewModel().getMonthAmount());

        Activity bills = Robolectric.buildActivity(BillAct.class).setup().get();
        BillListPresenter presenter = ((BillActBinding) binding(bills)).getViewCtrl();
        waitFor(() -> presenter.getViewModel().getItems().size() == 1
                && presenter.getViewModel().getMoneyText().equals("¥ " + MoneyUtils.formatMoney(1500.0)));
        RepayPeriod bill = presenter.getViewModel().getItems().get(0);
        assertEquals("自家小贷", bill.getLoanName());
        assertEquals(due, bill.getRepaymentDate());

        tap(bills.findViewById(R.id.bill_record_tv));
        Intent toRecords = nextStartedActivity();
        assertEquals(BillRecordAct.class.getName(), toRecords.getComponent().getClassName());
        Activity recordsAct = Robolectric.buildActivity(BillRecordAct.class, toRecords).setup().get();
        BillRecordActBinding records = binding(recordsAct);
        assertEquals("已还清", records.repaidRadio.getText().toString());
        tap(records.repaidRadio);
        // Tapping the second radio moves the pager to page 1 and unchecks the first radio.
        assertEquals(1, records.billRecordPager.getCurrentItem());
        assertFalse(records.repayRadio.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page scrolls into place
        Screens.savePng(recordsAct, "bill-record");

        // The first swipe_layout is the only bill row, since there is one bill.
        View row = bills.findViewById(R.id.swipe_layout);
        // A tap on the row body opens the bill detail, before any swipe.
        tap(row.findViewById(R.id.itemView));
        assertEquals(BillDetailAct.class.getName(), nextStartedActivity().getComponent().getClassName());
        swipeLeft(row);
        Screens.savePng(bills, "bill-list-swiped");
        // The delete button is shown by the swipe above and asks for confirmation in an alert
        // dialog.
        tap(row.findViewById(R.id.bill_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deletion the list is empty and the total is shown as formatted zero.
        waitFor(() -> presenter.getViewModel().getItems().isEmpty()
                && presenter.getViewModel().getMoneyText().equals("¥ " + MoneyUtils.formatMoney(0.0)));
        assertTrue(OrderBillRoutes.of(server).billsOf(user).isEmpty());
    }

    /** Drags the row from its right edge to the left as a finger does, which opens its menu. */
    private static void swipeLeft(View row) {
        // One down time shared by every event, with event times 10 ms apart: 0, 10, 20 and 30 ms.
        long time = SystemClock.uptimeMillis();
        // Every event is at the row's vertical middle, so the drag is purely horizontal.
        float y = row.getHeight() / 2f;
        // From 10 px inside the right edge, a first small move of 40 px, then on to 10 px from the
        // left edge, where the finger lifts.
        float[] xs = {row.getWidth() - 10, row.getWidth() - 50, 10, 10};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            row.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, actions[i], xs[i], y, 0));
        // Idling lets the row finish settling into its open state before the delete button is
        // tapped.
        idle();
    }
}
