/*
 * Drives four profile screens as Robolectric activities against an in-process API server, with a
 * user logged in before each test and the router reset after it. Each test first changes the
 * server-side records through MineRoutes or SignMsgRoutes, then builds the activity. It then polls
 * with waitFor until the view model shows the server's reply, because loads finish asynchronously.
 * An intent that one screen starts is taken with nextStartedActivity and passed to the next
 * activity, so the screens chain as a user would move through them.
 */
package com.vincent.loan.ui.mine;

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
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.CertificationCenterActBinding;
import com.vincent.loan.binding.CertificationIdCardActBinding;
import com.vincent.loan.binding.MyIntegralActBinding;
import com.vincent.loan.binding.UserInfoActBinding;
import com.vincent.loan.ui.mine.activity.CertificationCenterAct;
import com.vincent.loan.ui.mine.activity.CertificationIdCardAct;
import com.vincent.loan.ui.mine.activity.ModifyNicknameAct;
import com.vincent.loan.ui.mine.activity.MyIntegralAct;
import com.vincent.loan.ui.mine.activity.RealNameAct;
import com.vincent.loan.ui.mine.activity.UserInfoAct;
import com.vincent.loan.ui.mine.model.IdentityFormViewModel;
import com.vincent.loan.ui.mine.model.IntegralRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.server.ApiServer;
import standin.server.MineRoutes;
import standin.server.SignMsgRoutes;
import standin.server.Store;

/**
 * The unchanged nickname, the read-only real name, the identity form after an ID-card scan and the
 * second page of the integral list, against the stand-in server with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileIdentityIntegralTest {

    /**
     * These fields hold the shared server, its routes for the mine section and the logged-in user.
     * All three are set anew before each test.
     */
    private ApiServer server;
    private MineRoutes mine;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        mine = MineRoutes.of(server);
        // logIn returns the user whose session the app now holds. The route lookups below take
        // this user to reach that user's records.
        user = logIn(server);
    }

    @After
    public void tearDown() {
        // Runs after every test, so each test starts with the router reset.
        resetRouter();
    }

    @Test
    public void theCurrentNicknameIsNotSentAgain() throws Exception {
        mine.profile(user).nickname = "阿宝";
        Activity info = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        UserInfoActBinding infoBinding = binding(info);
        // Waits until the profile load has put the server's nickname into the view model, because
        // the nickname row passes that value on as the nickName extra.
        waitFor(() -> "阿宝".equals(infoBinding.getViewCtrl().getProfileVM().getNickname()));
        tap(info.findViewById(R.id.nickname_layout));
        Intent toNickname = nextStartedActivity();
        assertEquals("阿宝", toNickname.getStringExtra("nickName"));

        // The nickname screen is built from the intent the row started, so it receives the
        // nickName extra checked above.
        Activity act = Robolectric.buildActivity(ModifyNicknameAct.class, toNickname).setup().get();
        ((EditText) act.findViewById(R.id.nickname_edit)).setText("阿宝");
        mine.profile(user).nickname = "别处改的"; // a send would overwrite it
        tap(act.findViewById(R.id.save_button));
        // Saving the same text as the extra only shows a toast and keeps the screen open. The
        // server value, changed after the screen loaded, is still there, which shows that no
        // update was sent.
        assertEquals("昵称未修改", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        assertEquals("别处改的", mine.profile(user).nickname);
    }

    @Test
    public void theCertifiedRealNameIsShownReadOnly() throws Exception {
        mine.profile(user).realName = "张三";
        mine.profile(user).idCard = "11010519491231002X";
        CertificationCenterActBinding centre = binding(Robolectric.buildActivity(CertificationCenterAct.class).setup().get());
        // Waits for all four certification rows and for a container view to exist, because
        // findViewById finds the first row only after the list has been laid out.
        waitFor(() -> centre.getViewCtrl().adapter.get().getItemCount() == 4 && centre.recyclerView.findViewById(R.id.container) != null);
        tap(centre.recyclerView.findViewById(R.id.container)); // the first row: 实名认证, done
        Activity real = Robolectric.buildActivity(RealNameAct.class, nextStartedActivity()).setup().get();
        EditText name = real.findViewById(R.id.name_et);
        waitFor(() -> "张三".equals(name.getText().toString()));
        assertEquals("11010519491231002X", ((EditText) real.findViewById(R.id.id_card_et)).getText().toString());
        // With a real name on record, the name and ID fields are filled from the server and the
        // name field is disabled.
        assertFalse(name.isEnabled());
    }

    @Test
    public void theScanResultLetsTheIdentityFormBeSaved() throws Exception {
        Activity act = Robolectric.buildActivity(CertificationIdCardAct.class).setup().get();
        IdentityFormViewModel vm = ((CertificationIdCardActBinding) binding(act)).getViewCtrl().getAuthVm();
        vm.setWorkType("上班族");
        vm.setEducation("本科");
        vm.setLiveAddr("北京市朝阳区建国路88号");
        vm.setDetailAddr("1号楼101");
        // The form fields are set but no ID card has been scanned, so save stays disabled.
        assertFalse(act.findViewById(R.id.save_button).isEnabled());

        tap(act.findViewById(R.id.upload_id_card_view));
        // The one-element array lets the lambda keep the first intent it finds, because a lambda
        // can capture only effectively final locals. The poll stops once the array holds an
        // intent.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(act).getNextStartedActivityForResult()) != null); // ARouter starts it from its pool
        ShadowActivity.IntentForResult upload = started[0];
        // receiveResult matches the result to this started intent, so onActivityResult sees the
        // same request code the activity used.
        assertEquals(273, upload.requestCode);
        // what UploadIDCardAct hands back once the card is read and the live photo validated
        shadowOf(act).receiveResult(upload.intent, Activity.RESULT_OK, new Intent()
                .putExtra("name", "张三").putExtra("id_num", "11010519491231002X").putExtra("status", "success"));
        // idle runs the main looper so the result handling reaches the view model before the
        // checks.
        idle();
        // A successful scan result enables the ID-card part. Because the other fields are already
        // set, the save button turns on as well.
        assertTrue(vm.isIdCardEnabled());
        assertTrue(act.findViewById(R.id.save_button).isEnabled());
    }

    @Test
    public void aMonthThatStartsOnTheSecondPageGetsItsOwnTotals() {
        SignMsgRoutes.Account account = SignMsgRoutes.of(server).account(user);
        // newest first: 4 rows of March on page 2 (rows 31-34), after 30 rows of April
        for (int day = 1; day <= 4; day++)
            account.flow.add(new SignMsgRoutes.Flow(day, "每日签到", String.format("2026-03-%02d 09:00:00", day)));
        // Each April row adds 10, which makes 300 in all. Being newest, these rows fill the whole
        // first page of 30.
        for (int day = 1; day <= 30; day++)
            account.flow.add(new SignMsgRoutes.Flow(10, "每日签到", String.format("2026-04-%02d 09:00:00", day)));

        Activity act = Robolectric.buildActivity(MyIntegralAct.class).setup().get();
        MyIntegralActBinding binding = binding(act);
        List<IntegralRecord> rows = binding.getViewCtrl().getIntegralVM().getDataList();
        // The first page holds 30 rows, all from April.
        waitFor(() -> rows.size() == 30);
        RecyclerView list = binding.recyclerView;
        // Scrolling to the last row makes the list ask for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls to the end
        // Moving the main looper on by two seconds lets the smooth scroll finish, so the list
        // reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The second page appends the four March rows after index 29.
        waitFor(() -> rows.size() == 34);
        // Row 30 is the first March row, so it shows the month header. Its income totals only the
        // March rows from the second page, not April's.
        assertTrue(rows.get(30).getShowTop());
        assertEquals("+10", rows.get(30).getIncome()); // 4 + 3 + 2 + 1
        // Row 0 keeps April's total of thirty rows of 10.
        assertEquals("+300", rows.get(0).getIncome());
    }
}
