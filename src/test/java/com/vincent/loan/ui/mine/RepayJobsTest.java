/*
 * Runs a lent loan through the app from end to end and checks two order-detail and bill rules,
 * against the in-process API server with a logged-in user. Before each test, that user's profile
 * is given a real name and two contacts. The first test moves from screen to screen by tapping and
 * passing each started intent to the next activity: loan detail, bind card, confirm on the order
 * detail, the to-repay order list, the detail again, the repay web page, then a second
 * application. The other tests set up orders and bills by calling the app's API service directly
 * and open only the screen under test. applyOnLoanDetail writes repayAmount, and later checks read
 * it to compare the amounts the order screens show.
 */
package com.vincent.loan.ui.mine;

import static com.vincent.loan.Screens.binding;
import static com.vincent.loan.Screens.logIn;
import static com.vincent.loan.Screens.nextStartedActivity;
import static com.vincent.loan.Screens.resetRouter;
import static com.vincent.loan.Screens.savePng;
import static com.vincent.loan.Screens.tap;
import static com.vincent.loan.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.binding.LoanDetailActBinding2;
import com.vincent.loan.binding.OrderDetailBinding;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.ui.loan.activity.BindCardAct;
import com.vincent.loan.ui.loan.activity.NewLoanDetailAct;
import com.vincent.loan.ui.mine.activity.BillEditAct;
import com.vincent.loan.ui.mine.activity.MyOrderAct;
import com.vincent.loan.ui.mine.activity.MyOrderDetailAct;
import com.vincent.loan.ui.mine.fragment.MyOrderFrag;
import com.vincent.loan.ui.mine.model.OrderDetailViewModel;
import com.vincent.loan.ui.mine.presenter.OrderListPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

import standin.server.ApiServer;
import standin.server.LoanRoutes;
import standin.server.MineRoutes;
import standin.server.OrderBillRoutes;
import standin.server.Store;

/**
 * A loan applied, its card bound and the application confirmed is lent: it is to repay in my orders, repaid on the repay
 * page and applied for again; the term unit of the order detail; a bill edit that keeps its repaid periods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepayJobsTest {

    /**
     * The shared server and the logged-in user, both set anew before each test.
     */
    private ApiServer server;
    private Store.User user;
    /** 还款金额 as the loan detail drew it before applying */
    private BigDecimal repayAmount;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        user = logIn(server);
        // certified as the products' auth items ask
        MineRoutes.Profile p = MineRoutes.of(server).profile(user);
        p.realName = "张三";
        p.contacts.put("1", new HashMap<>());
        p.contacts.put("2", new HashMap<>());
    }

    @After
    public void tearDown() {
        resetRouter();
    }

    /** Applies on the loan detail page of 闪电借 with its highest amount and longest term, 5000 over 30 days. */
    private Intent applyOnLoanDetail(Intent open) throws Exception {
        // Builds the loan detail from the given intent, whether that intent comes from a test or
        // from a tap on apply-again.
        Activity act = Robolectric.buildActivity(NewLoanDetailAct.class, open).setup().get();
        LoanDetailActBinding2 loan = binding(act);
        // Waits until the view model accepts the chosen amount and term and the adapter holds its
        // three items. Only then is the repay amount text loaded and worth reading.
        waitFor(() -> loan.getViewCtrl().getVm().isAcceptable() && loan.getViewCtrl().adapter.get().getData().size() == 3);
        // The repay amount is parsed as a BigDecimal so that later checks can compare it at two
        // decimals.
        repayAmount = new BigDecimal(text(act, R.id.repay_amount_text));
        tap(act.findViewById(R.id.apply_button));
        // Returns the intent the apply button started, which is the bind-card screen on a first
        // application.
        return nextStartedActivity();
    }

    /**
     * Returns the order detail's view model only after it marks its UI visible, that is, after the
     * order has loaded.
     */
    private static OrderDetailViewModel detailOf(Activity detail) {
        OrderDetailViewModel vm = ((OrderDetailBinding) binding(detail)).getViewCtrl().getOrderDetailVM();
        waitFor(vm::isUiVisible);
        return vm;
    }

    /**
     * A view with this id that is not a TextView fails the cast.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void lentOrderIsRepaidFromToRepayOnTheRepayPageAndAppliedForAgain() throws Exception {
        Intent bind = applyOnLoanDetail(new Intent().putExtra("loanId", "11").putExtra("name", "闪电借"));
        // A new application with no card bound leads to the bind-card screen, and that intent
        // carries the new order number.
        assertEquals(BindCardAct.class.getName(), bind.getComponent().getClassName());
        String orderNo = bind.getStringExtra("orderNo");

        Activity card = Robolectric.buildActivity(BindCardAct.class, bind).setup().get();
        // Waits until the cardholder shows the profile's real name, which the card screen loads
        // from the server.
        waitFor(() -> "张三".equals(text(card, R.id.cardholder_text)));
        tap(card.findViewById(R.id.bank_name_text));
        // Tapping the bank name opens a wheel dialog. Its first entry is picked and then
        // confirmed.
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.wheel_view)).setValue(0);
        tap(wheel.findViewById(R.id.wheel_confirm));
        ((EditText) card.findViewById(R.id.bank_number_edit)).setText("6222020200112233445");
        tap(card.findViewById(R.id.time_button));
        // The send-code button makes the server issue an SMS code for the user's phone. The test
        // waits for that code and types it in.
        waitFor(() -> server.store.smsCode(user.phone) != null);
        ((EditText) card.findViewById(R.id.sms_code_edit)).setText(server.store.smsCode(user.phone));
        tap(card.findViewById(R.id.bind_card_button));

        Intent confirm = nextStartedActivity(); // the order detail, to confirm the application
        Activity applied = Robolectric.buildActivity(MyOrderDetailAct.class, confirm).setup().get();
        // Straight after binding a card, the detail screen offers to confirm the application.
        assertEquals("确认申请", detailOf(applied).getBtnText());
        tap(applied.findViewById(R.id.apply_btn));
        // Confirming moves the order to status 7, the status that the to-repay tab filters on
        // below.
        waitFor(() -> "7".equals(detailOf(applied).getStatus()));

        // 待还款 in my orders, as the mine tab opens it
        ActivityController<MyOrderAct> ordersScreen = Robolectric.buildActivity(MyOrderAct.class, new Intent().putExtra("index", 1)).setup();
        FragmentActivity orders = ordersScreen.get();
        // The to-repay fragment is found by its status argument of 7. Its private viewModel field
        // is read by reflection to reach the presenter.
        OrderListPresenter toRepay = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f instanceof MyOrderFrag && "7".equals(f.getArguments().getString("status")))
                toRepay = ReflectionHelpers.getField(f, "viewModel");
        OrderListPresenter list = toRepay;
        // The list loads asynchronously and must hold only the order just confirmed.
        waitFor(() -> list.getVm().getItems().size() == 1);
        assertEquals(orderNo, list.getVm().getItems().get(0).getOrderNo());
        // A 30-day term shows as 30 days in the row.
        assertEquals("30天", list.getVm().getItems().get(0).getRepaymentDayText());
        savePng(orders, "repay-to-repay-list");
        // The presenter's private recyclerView is read by reflection. findViewById on it reaches
        // the button of the single row.
        RecyclerView rows = ReflectionHelpers.getField(list, "recyclerView");
        tap(rows.findViewById(R.id.btn_text));

        ActivityController<MyOrderDetailAct> detailScreen = Robolectric.buildActivity(MyOrderDetailAct.class, nextStartedActivity()).setup();
        Activity detail = detailScreen.get();
        OrderDetailViewModel vm = detailOf(detail);
        // Straight after lending, the whole 30-day term is still ahead, so the status reads as
        // repaying in 30 days.
        assertEquals("30天后还款", vm.getStatusText());
        assertEquals("30天", vm.getTimeLimit());
        assertEquals(repayAmount.setScale(2) + "元", vm.getShouldAmount()); // the 还款金额 the loan detail drew, in one period
        assertEquals("还款", text(detail, R.id.apply_btn));
        savePng(detail, "repay-order-detail");
        // The repay button opens the web view on the repay page.
        tap(detail.findViewById(R.id.apply_btn));

        // the lender's repay page takes the payment and leaves for the order, as the app reads its address
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, nextStartedActivity()).setup().get();
        WebView page = web.getWebView();
        // The page address carries the order number so the page knows which order to repay.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("repay?orderNo=" + orderNo));
        // The server marks the order repaid, as the page's payment would.
        OrderBillRoutes.of(server).repay(orderNo);
        // Given the order-detail address of the web pages, the web view client finishes the
        // activity instead of loading the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://h5.invalid/mobile/borrow/detail?orderNo=" + orderNo);
        assertTrue(web.isFinishing());

        // Pausing and resuming reloads the detail. It now shows status 8 and a repaid amount equal
        // to the drawn amount.
        detailScreen.pause().resume();
        waitFor(() -> "8".equals(detailOf(detail).getStatus()));
        assertEquals(repayAmount.setScale(2).toPlainString(), detailOf(detail).getRealRepayAmount());
        // Resuming the orders screen reloads the to-repay list, which is now empty.
        ordersScreen.pause().resume();
        waitFor(() -> list.getVm().getItems().isEmpty());

        // 再来一单: the repaid order is no longer open, so the product is applied for again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a second
        // The same button, now offering another order, starts the loan detail again.
        tap(detail.findViewById(R.id.apply_btn));
        Intent again = nextStartedActivity();
        assertEquals(NewLoanDetailAct.class.getName(), again.getComponent().getClassName());
        applyOnLoanDetail(again);
        List<LoanRoutes.Order> mine = LoanRoutes.of(server).ordersOf(user);
        // The user now has two orders, the second being the new application.
        assertEquals(2, mine.size());
        assertEquals("3", OrderBillRoutes.appState(mine.get(1))); // the card is bound: the application waits to be confirmed
    }

    @Test
    public void monthlyOrderShowsMonthsAndIsRepaidPeriodByPeriod() throws Exception {
        // Applies for product 12, asking 6000 over 6 months, directly through the API service. A
        // code of 200 is the success reply.
        assertEquals(200, HttpClient.getSingleton().getApiService()
                .applyLoan("{\"amount\":\"6000\",\"timeLimit\":\"6\"}", "12", "").execute().body().getCode()); // 安心贷, 0.8% a month
        // The user's first order is the one just applied for.
        String orderNo = LoanRoutes.of(server).ordersOf(user).get(0).orderNo;
        // A new SMS code is issued and read from the server store, so the card can be bound
        // without the screen.
        server.store.newSmsCode(user.phone);
        HttpClient.getSingleton().getApiService().doBindCard("12", "ICBC", "6222020200112233445", user.phone, server.store.smsCode(user.phone)).execute();
        // Confirming the application lends the order.
        assertEquals(200, HttpClient.getSingleton().getApiService().orderConfirmApply(orderNo).execute().body().getCode());

        ActivityController<MyOrderDetailAct> screen = Robolectric.buildActivity(MyOrderDetailAct.class, new Intent().putExtra("orderNo", orderNo)).setup();
        OrderDetailViewModel vm = detailOf(screen.get());
        // A monthly term shows as 6 months, and the first of the six periods is due.
        assertEquals("6月", vm.getTimeLimit());
        assertEquals("1/6", vm.getPeriodText());
        assertEquals("1000.00元", vm.getShouldAmount()); // a sixth of 6000, the fees taken when paid out
        // The first period falls due one month from today, in ISO date form.
        assertEquals(LocalDate.now().plusMonths(1).toString(), vm.getRepayTime());

        // Repaying one period leaves the order at status 7 and moves on to the next period.
        OrderBillRoutes.of(server).repay(orderNo);
        screen.pause().resume();
        // The screen reloads on resume, and the poll waits for period 2 of 6.
        waitFor(() -> "2/6".equals(detailOf(screen.get()).getPeriodText()));
        assertEquals("7", vm.getStatus());
        // The second period falls due two months from today.
        assertEquals(LocalDate.now().plusMonths(2).toString(), vm.getRepayTime());
    }

    @Test
    public void editingABillKeepsTheRepaidMarksOfThePeriodsThatStay() throws Exception {
        // Records a bill dated today through the bookkeeping call. The edit screen later shows 3
        // in its period field.
        assertEquals(200, HttpClient.getSingleton().getApiService()
                .bookkeeping(LocalDate.now().toString(), 11, 1, 3, 500.0).execute().body().getCode());
        OrderBillRoutes.Bill bill = OrderBillRoutes.of(server).billsOf(user).get(0);
        // Gives the first period status 2, which the later check reads as paid.
        assertEquals(200, HttpClient.getSingleton().getApiService().updateStatus(bill.periods.get(0).id, 2).execute().body().getCode());

        Activity edit = Robolectric.buildActivity(BillEditAct.class, new Intent().putExtra("id", bill.id)).setup().get();
        // Waits until the loaded bill fills the period field.
        waitFor(() -> "3".equals(text(edit, R.id.period_edit)));
        ((EditText) edit.findViewById(R.id.period_edit)).setText("2");
        ((EditText) edit.findViewById(R.id.period_amount_edit)).setText("800");
        // Saves 2 periods of 800, and the screen finishes once the save returns.
        tap(edit.findViewById(R.id.save_button));
        waitFor(edit::isFinishing);

        OrderBillRoutes.Bill edited = OrderBillRoutes.of(server).billsOf(user).get(0);
        // The bill now has two periods. The first keeps its paid mark and the second stays unpaid.
        assertEquals(2, edited.periods.size());
        assertTrue(edited.periods.get(0).paid);
        assertFalse(edited.periods.get(1).paid);
        // compareTo is used so that 800 matches whatever scale the stored amount has.
        assertEquals(0, new BigDecimal("800").compareTo(edited.periods.get(0).amount));
    }
}
