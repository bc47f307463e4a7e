package com.vincent.loan.ui.mine;

import static com.vincent.loan.Screens.binding;
import static com.vincent.loan.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.binding.BillDetailActBinding;
import com.vincent.loan.binding.BillEditActBinding;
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
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.LocalDate;

import standin.server.ApiServer;
import standin.server.OrderBillRoutes;
import standin.server.Store;

/** The bill book: a bill by periods recorded and edited; its detail with a period marked repaid. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailJobsTest {

    private static int nextPhone = 7500;

    private ApiServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        PrefsUtil.put("input_url", server.baseUrl());
        user = server.store.addUser("1380013" + nextPhone++);
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", user.id);
        PrefsUtil.put("phone", user.phone);
        PrefsUtil.put("token", server.store.login(user));
    }

    @After
    public void tearDown() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void billByPeriodsIsRecordedAndEdited() throws Exception {
        FragmentActivity record = Robolectric.buildActivity(BillNewRecordAct.class).setup().get();
        Fragment page = record.getSupportFragmentManager().getFragments().get(1);
        assertTrue(page instanceof NewPeriodRepayBillFrag);
        // what the station select hands back for 闪电借
        page.onActivityResult(546, Activity.RESULT_OK, new Intent().putExtra("result", "闪电借").putExtra("loanType", 1).putExtra("loanId", 11));
        BillEditPresenter3 periods = ReflectionHelpers.getField(page, "viewModel");
        periods.getBillVM().setPeriodNum("3");
        periods.getBillVM().setPeriodAmount("500");
        periods.getBillVM().setRepayDate(LocalDate.now().toString());
        periods.onSubmitClick(page.getView());
        waitFor(record::isFinishing);
        OrderBillRoutes.Bill bill = OrderBillRoutes.of(server).billsOf(user).get(0);
        assertEquals(3, bill.periods.size());
        assertEquals("闪电借", bill.loanName);

        Activity edit = Robolectric.buildActivity(BillEditAct.class, new Intent().putExtra("id", bill.id)).setup().get();
        BillEditPresenter2 form = ((BillEditActBinding) binding(edit)).getViewCtrl();
        waitFor(() -> form.getViewModel().getId() == bill.id);
        assertEquals("3", form.getViewModel().getPeriod());
        form.getViewModel().setPeriodAmount("800");
        form.onSubmitClick(edit.findViewById(android.R.id.content));
        waitFor(edit::isFinishing);
        OrderBillRoutes.Bill edited = OrderBillRoutes.of(server).billsOf(user).get(0);
        assertEquals(bill.id, edited.id);
        assertEquals(3, edited.periods.size());
        assertEquals(0, new BigDecimal("800").compareTo(edited.periods.get(2).amount));
    }

    @Test
    public void periodMarkedRepaidInDetailLowersWhatIsLeft() throws Exception {
        assertEquals(200, HttpClient.getSingleton().getApiService()
                .bookkeeping(LocalDate.now().toString(), 11, 1, 3, 500.0).execute().body().getCode());
        OrderBillRoutes.Bill bill = OrderBillRoutes.of(server).billsOf(user).get(0);

        Activity detail = Robolectric.buildActivity(BillDetailAct.class, new Intent().putExtra("id", bill.id).putExtra("name", "闪电借")).setup().get();
        BillDetailPresenter presenter = ((BillDetailActBinding) binding(detail)).getViewCtrl();
        waitFor(() -> presenter.getViewModel().getItems().size() == 3 && "0/3".equals(presenter.getViewModel().getPeriodNum()));
        assertEquals("1500.00", presenter.getViewModel().getTotalLoanAmount());

        BillDetailPresenter.ItemClickListener mark = presenter.new ItemClickListener();
        mark.setItem(presenter.getViewModel().getItems().get(0));
        View button = new View(detail);
        button.setId(R.id.status_btn);
        mark.onClick(button);
        waitFor(() -> "1/3".equals(presenter.getViewModel().getPeriodNum())
                && presenter.getViewModel().getItems().size() == 3
                && presenter.getViewModel().getItems().get(0).getStatus() == 2);
        assertEquals(1, presenter.getViewModel().getItems().get(1).getStatus());
        assertEquals(1000.0, HttpClient.getSingleton().getApiService().getBillAmountTotal().execute().body().getData().getTotal(), 0.001);
        detail.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
