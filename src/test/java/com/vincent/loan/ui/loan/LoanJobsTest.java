/*
 * Runs the loan screens against the shared ApiServer with a logged-in user: the loan tab's product
 * lists, NewLoanDetailAct's fee trial and apply, LoanDetailAct's range check, ProductDetailAct and
 * BindCardAct. setUp logs a user in and gives the profile a real name and two contacts, the
 * certification the products ask for. Tests read the pages' bindings and presenters, type amounts
 * through the page's own number keyboard in typeOnKeyboard, and check both what is drawn and what
 * the server recorded, such as orders and cards.
 */
package com.vincent.loan.ui.loan;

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
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vincent.loan.Screens;
import com.rd.zhangdb.R;
import com.vincent.loan.bean.other.MallProduct;
import com.vincent.loan.binding.BindCardActBinding;
import com.vincent.loan.binding.LoanDetailActBinding;
import com.vincent.loan.binding.LoanDetailActBinding2;
import com.vincent.loan.binding.ProductDetailActBinding;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.loan.activity.BindCardAct;
import com.vincent.loan.ui.loan.activity.LoanDetailAct;
import com.vincent.loan.ui.loan.activity.NewLoanDetailAct;
import com.vincent.loan.ui.loan.activity.ProductDetailAct;
import com.vincent.loan.ui.loan.adapter2.LoanDetailModel;
import com.vincent.loan.ui.loan.adapter2.LoanProductInfo;
import com.vincent.loan.ui.loan.fragment.LoanFrag;
import com.vincent.loan.ui.loan.fragment.LoanListFrag;
import com.vincent.loan.ui.loan.presenter.BankCardPresenter;
import com.vincent.loan.ui.loan.presenter.LoanDetailPage;
import com.vincent.loan.ui.loan.presenter.LoanDetailPresenter;
import com.vincent.loan.ui.loan.presenter.LoanListPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.ApiServer;
import standin.server.LoanRoutes;
import standin.server.MineRoutes;
import standin.server.Store;

/**
 * The loan tab, loan and product detail, the fee trial, applying and bank card binding, against the
 * stand-in server with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoanJobsTest {

    private ApiServer server;
    /**
     * Route state on the server side, used to read this user's orders and cards.
     */
    private LoanRoutes loans;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        loans = LoanRoutes.of(server);
        // Saves the login of a new user for the app and returns that user, so each test starts
        // with its own orders and cards.
        user = logIn(server);
        // certified as the product's auth items ask
        MineRoutes.Profile p = MineRoutes.of(server).profile(user);
        p.realName = "张三";
        // Two contact entries, keyed "1" and "2", so the contact check passes.
        p.contacts.put("1", new java.util.HashMap<>());
        p.contacts.put("2", new java.util.HashMap<>());
    }

    @After
    public void tearDown() {
        resetRouter();
    }

    @Test
    public void loanTabListsTheProductsOfEachTag() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        LoanFrag loanFrag = (LoanFrag) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoanFrag).findFirst().get();
        // The tab list arrives first; the product lists can only be looked up once their tabs
        // exist.
        waitFor(() -> !loanFrag.presenter.hasNoTabs());
        main.selectLoanTab(1, 2);
        // Each list fills on its own request, so the test waits until both categories hold two
        // products.
        waitFor(() -> names(listOf(loanFrag, 1)).size() == 2 && names(listOf(loanFrag, 2)).size() == 2);
        assertEquals("[闪电借, 小额速贷]", names(listOf(loanFrag, 1)).toString());
        assertEquals("[安心贷, 小额速贷]", names(listOf(loanFrag, 2)).toString());
    }

    @Test
    public void changingAmountAndPeriodRecomputesTheTrialAndApplyMakesAnOrder() throws Exception {
        Activity act = Robolectric.buildActivity(NewLoanDetailAct.class,
                new Intent().putExtra("loanId", "11").putExtra("name", "闪电借")).setup().get();
        LoanDetailActBinding2 binding = binding(act);
        LoanDetailPage page = binding.getViewCtrl();
        LoanDetailModel vm = page.getVm();
        // the auth rows and the contract row, drawn as rows of the list
        waitFor(() -> vm.isAcceptable() && page.adapter.get().getData().size() == 3);
        idle();
        assertEquals(3, binding.recyclerView.getChildCount());
        assertEquals("105", vm.getFeeAmount()); // 5000 over 30 days: 75 interest + 30 service fee

        typeOnKeyboard(binding.inputMoneyEdit, binding.customerKbLayout, "3000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> "63".equals(vm.getFeeAmount())); // 45 + 18
        // 3000 less the 63 in fees gives 2937.
        assertEquals("2937", vm.getArrivalAmount()); // 3000 less the fees

        tap(binding.getRoot().findViewById(R.id.input_period_text));
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) wheel.findViewById(R.id.wheel_view)).setValue(0);
        tap(wheel.findViewById(R.id.wheel_confirm));
        // The three fee figures fit 0.05% interest and 0.02% service fee per day: 3000 for 30 days
        // gives 45 + 18, and for 7 days gives 10.5 + 4.2.
        waitFor(() -> "14.7".equals(vm.getFeeAmount())); // 7 days: 10.5 + 4.2
        assertEquals(7, vm.getSelectedPeriod());
        // the fees are taken when paid out: 到账金额 + 手续费 is 还款金额, as drawn
        BigDecimal repay = drawn(act, R.id.repay_amount_text);
        // Repayment equals the amount typed, 3000, and 2985.3 to hand plus 14.7 in fees adds back
        // to it.
        assertEquals(0, new BigDecimal("3000").compareTo(repay));
        assertEquals(0, repay.compareTo(drawn(act, R.id.arrival_amount_text).add(drawn(act, R.id.fee_amount_text))));

        Screens.savePng(act, "new-loan-detail");
        // Apply creates the order on the server and moves on to card binding, passing the new
        // order number along.
        tap(binding.getRoot().findViewById(R.id.apply_button));
        Intent next = nextStartedActivity();
        assertEquals(BindCardAct.class.getName(), next.getComponent().getClassName());
        List<LoanRoutes.Order> orders = loans.ordersOf(user);
        assertEquals(1, orders.size());
        // The order keeps the trial that was on screen when it was made: 3000 over 7 days.
        assertEquals("3000", orders.get(0).trial.amount.toPlainString());
        assertEquals(7, orders.get(0).trial.term);
        assertEquals(orders.get(0).orderNo, next.getStringExtra("orderNo"));
    }

    private static BigDecimal drawn(Activity act, int id) {
        // Reads a drawn amount as a BigDecimal so the sums compare exactly; text that is not a
        // number throws here.
        return new BigDecimal(((TextView) act.findViewById(id)).getText().toString());
    }

    @Test
    public void amountBelowTheProductsRangeIsRefused() {
        Activity act = Robolectric.buildActivity(NewLoanDetailAct.class,
                new Intent().putExtra("loanId", "11")).setup().get();
        LoanDetailActBinding2 binding = binding(act);
        LoanDetailPage page = binding.getViewCtrl();
        // Waits for the auth and contract rows, which arrive with the loan data.
        waitFor(() -> page.adapter.get().getData().size() == 3);
        typeOnKeyboard(binding.inputMoneyEdit, binding.customerKbLayout, "100");
        tap(binding.getRoot().findViewById(R.id.apply_button));
        assertEquals("借款金额不能小于最低借款额度", ShadowToast.getTextOfLatestToast());
        // A refused amount must not create an order on the server.
        assertTrue(loans.ordersOf(user).isEmpty());
    }

    @Test
    public void plainLoanDetailComputesFeesAndRefusesAnAmountBelowItsRange() throws Exception {
        Activity act = Robolectric.buildActivity(LoanDetailAct.class, new Intent().putExtra("loanId", "13")).setup().get();
        LoanDetailActBinding binding = binding(act);
        LoanDetailPresenter presenter = binding.getViewCtrl();
        // A highest amount of 3000 shows that product 13's data has arrived.
        waitFor(() -> presenter.getLoanInfo().getHighestMoney() == 3000);
        typeOnKeyboard(binding.inputMoneyEdit, binding.customerKbLayout, "100");
        TextView apply = binding.getRoot().findViewById(R.id.apply_now_button);
        assertEquals("立即申请", apply.getText().toString());
        tap(apply);
        // This page names its own minimum, 300, in the toast.
        assertEquals("借款金额不能小于300元", ShadowToast.getTextOfLatestToast());

        typeOnKeyboard(binding.inputMoneyEdit, binding.customerKbLayout, "1000");
        assertEquals("12.6", presenter.getLoanInfo().getFeeAmountText()); // 14 days: 8.4 interest + 4.2 service fee
        Screens.savePng(act, "loan-detail");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's double-tap guard
        tap(binding.getRoot().findViewById(R.id.apply_now_button));
        // This product applies through a web page whose url ends with the product id and a type.
        assertTrue(nextStartedActivity().getStringExtra("url").endsWith("id=13&type=1"));
    }

    @Test
    public void productDetailShowsTheMallProduct() {
        // The product is passed whole as the "bean" extra, so the page needs no server call to
        // draw it.
        MallProduct product = new MallProduct(2, "http://static.invalid/m/2.png", "咖啡机", "意式浓缩", "849");
        Activity act = Robolectric.buildActivity(ProductDetailAct.class, new Intent().putExtra("bean", product)).setup().get();
        ProductDetailActBinding binding = binding(act);
        assertEquals("咖啡机", binding.nameView.getText().toString());
        assertEquals("849", binding.feeView.getText().toString());
    }

    @Test
    public void bindsTwoCardsAndRefusesAnEmptyCardNumber() {
        Activity act = Robolectric.buildActivity(BindCardAct.class,
                new Intent().putExtra("loanId", "11")).setup().get();
        BindCardActBinding binding = binding(act);
        BankCardPresenter presenter = binding.getViewCtrl();
        // The cardholder name comes from the profile's real name set in setUp.
        waitFor(() -> "张三".equals(presenter.getBankCardInfo().getCardholder()));

        bind(binding, 0, "6222020200112233445");
        // A successful bind finishes the Activity, so each bind needs a fresh BindCardAct.
        waitFor(act::isFinishing);

        act = Robolectric.buildActivity(BindCardAct.class, new Intent().putExtra("loanId", "11")).setup().get();
        binding = binding(act);
        bind(binding, 2, "6225880112233445");
        waitFor(act::isFinishing);
        // Bank 0 and bank 2 on the wheel, bound in that order.
        assertEquals("[工商银行, 招商银行]", bankNames().toString());

        act = Robolectric.buildActivity(BindCardAct.class, new Intent().putExtra("loanId", "11")).setup().get();
        binding = binding(act);
        // An empty card number is refused before any bind is sent, so the page stays open and the
        // card count stays at 2.
        bind(binding, 1, "");
        waitFor(() -> "请输入银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertEquals(2, bankNames().size());
    }

    /** Picks a bank on the wheel, types the card number, asks for the SMS code, types it and binds the card. */
    private void bind(BindCardActBinding binding, int bank, String cardNo) {
        BankCardPresenter presenter = binding.getViewCtrl();
        // The bank list loads from the server, and the wheel cannot be used until it is set.
        waitFor(() -> ReflectionHelpers.getField(presenter, "bankCardList") != null);
        View root = binding.getRoot();
        tap(root.findViewById(R.id.bank_name_text));
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) wheel.findViewById(R.id.wheel_view)).setValue(bank);
        tap(wheel.findViewById(R.id.wheel_confirm));
        ((EditText) root.findViewById(R.id.bank_number_edit)).setText(cardNo);
        // Drops any earlier code for this phone, so the code read below is the one this tap asked
        // for.
        server.store.smsCodes.remove(user.phone);
        // Clears earlier toasts so the wait below only matches a toast from this request.
        ShadowToast.reset();
        tap(binding.timeButton);
        // the answer is handled before the test goes on, so none is left for the next test
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) root.findViewById(R.id.sms_code_edit)).setText(server.store.smsCode(user.phone));
        tap(root.findViewById(R.id.bind_card_button));
    }

    /** Touching the amount opens the page's number keyboard: a long press on 删除 clears, the keys type, 完成 closes it. */
    private static void typeOnKeyboard(EditText amountEdit, View keyboard, String amount) {
        long now = SystemClock.uptimeMillis();
        // A touch on the amount field brings up the number keyboard instead of the system one.
        amountEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        keyboard.findViewById(R.id.keyboard_delete).performLongClick();
        for (char c : amount.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            // Finds each key whose text contains the digit.
            keyboard.findViewsWithText(keys, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
            // The tip view can also show digits, so it is dropped to leave only the key itself to
            // tap.
            keys.removeIf(key -> key.getId() == R.id.keyboard_tip);
            tap(keys.get(0));
        }
        // Closing the keyboard commits the amount, which starts the new trial.
        tap(keyboard.findViewById(R.id.keyboard_hide));
    }

    private List<String> bankNames() {
        List<String> names = new ArrayList<>();
        for (LoanRoutes.Card c : loans.cardsOf(user))
            names.add(c.bankName);
        return names;
    }

    /**
     * Finds the child list fragment whose "category" argument matches and reads its adapter data
     * through the private viewModel field. An empty list comes back while that fragment does not
     * exist yet, so waitFor can keep polling.
     */
    private static List<LoanProductInfo> listOf(LoanFrag loanFrag, int category) {
        for (Fragment f : loanFrag.getChildFragmentManager().getFragments())
            if (f instanceof LoanListFrag && f.getArguments().getInt("category") == category) {
                LoanListPresenter presenter = ReflectionHelpers.getField(f, "viewModel");
                return (List<LoanProductInfo>) presenter.adapter.get().getData();
            }
        return new ArrayList<>();
    }

    private static List<String> names(List<LoanProductInfo> list) {
        List<String> names = new ArrayList<>();
        for (LoanProductInfo info : list)
            names.add(info.getName());
        return names;
    }
}
