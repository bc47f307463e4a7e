/*
 * Runs Robolectric UI tests of the account tab, its settings and profile screens, and the
 * certification flow against an in-process ApiServer. Before each test, Screens.logIn leaves a
 * user logged in, and that user's password is set to a known value. Each test builds an activity,
 * drives it through its binding's view controller or by tapping views, and waits with waitFor for
 * the asynchronous request to land. It then checks the user's profile read through MineRoutes, or
 * prefs, toasts or started intents. Private helpers pass a result into onActivityResult by
 * reflection, find list rows and picker buttons by their shown text, and run the scanner activity
 * an upload screen starts.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.Screens;
import com.vincent.loan.binding.AboutUsActBinding;
import com.vincent.loan.binding.AccountLoginActBinding;
import com.vincent.loan.binding.AddContactActBinding;
import com.vincent.loan.binding.ContactUsActBinding;
import com.vincent.loan.binding.CertificationCenterActBinding;
import com.vincent.loan.binding.CertificationIdCardActBinding;
import com.vincent.loan.binding.FeedbackActBinding;
import com.vincent.loan.binding.ModifyLoginPwdActBinding;
import com.vincent.loan.binding.ModifyNicknameActBinding;
import com.vincent.loan.binding.MoreInfoActBinding;
import com.vincent.loan.binding.RealNameActBinding;
import com.vincent.loan.binding.UploadIdCardActBinding;
import com.vincent.loan.binding.UploadLivePhotoActBinding;
import com.vincent.loan.binding.UserInfoActBinding;
import com.vincent.loan.ui.mine.activity.AboutUsAct;
import com.vincent.loan.ui.mine.activity.AddContactAct;
import com.vincent.loan.ui.mine.activity.ContactUsAct;
import com.vincent.loan.ui.mine.activity.AttentionAct;
import com.vincent.loan.ui.mine.activity.CertificationCenterAct;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.mine.activity.CertificationIdCardAct;
import com.vincent.loan.ui.mine.activity.DailySignAct;
import com.vincent.loan.ui.mine.activity.InviteFriendAct;
import com.vincent.loan.ui.mine.activity.FeedbackAct;
import com.vincent.loan.ui.mine.activity.MessagePushAct;
import com.vincent.loan.ui.mine.activity.ModifyLoginPwdAct;
import com.vincent.loan.ui.mine.activity.ModifyNicknameAct;
import com.vincent.loan.ui.mine.activity.MoreInfoAct;
import com.vincent.loan.ui.mine.activity.RealNameAct;
import com.vincent.loan.ui.mine.activity.SettingsAct;
import com.vincent.loan.ui.mine.activity.UploadIDCardAct;
import com.vincent.loan.ui.mine.activity.UploadLivePhotoAct;
import com.vincent.loan.ui.mine.activity.UserInfoAct;
import com.vincent.loan.ui.mine.fragment.MineNewFrag;
import com.vincent.loan.ui.mine.model.AuthStatusItem;
import com.vincent.loan.ui.mine.model.ContactViewModel;
import com.vincent.loan.ui.mine.model.IdentityFormViewModel;
import com.vincent.loan.ui.mine.presenter.AuthOtherInfoPresenter;
import com.vincent.loan.ui.mine.presenter.MineHomePresenter;
import com.vincent.loan.ui.user.activity.AccountPwdLoginAct;
import com.vincent.loan.util.VersionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import com.welvarex.idcard.IDCardBothActivity;
import standin.server.ApiServer;
import standin.server.MineRoutes;
import standin.server.Store;

/**
 * The mine tab and its screens, and certification, against the stand-in server with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest {

    private ApiServer server;
    /**
     * Route helper over the same server, used to set the user's profile before a screen loads and
     * to read back what a screen wrote.
     */
    private MineRoutes mine;
    /**
     * The logged-in user of the current test; both the profile lookups and the password checks go
     * through this object.
     */
    private Store.User user;

    @Before
    public void setUp() {
        // shared() declares IOException and setUp declares none, so it is rethrown unchecked and
        // an I/O failure fails the test at setup.
        try {
            server = ApiServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        mine = MineRoutes.of(server);
        // a registered user with a session, as login leaves the prefs
        user = logIn(server);
        // A known password, so the password test can send it as the old one and check it is still
        // valid after a wrong attempt.
        user.setPassword("abc123");
    }

    @After
    public void tearDown() {
        // Called after every test, whether it passed or failed, so each test starts with the
        // router reset.
        resetRouter();
    }

    @Test
    public void mineTabShowsUserAndOpensItsEntries() throws Exception {
        // Set on the server before the activity is built, so the value the tab fetches can only
        // have come from the server.
        mine.profile(user).nickname = "阿宝";
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The third child of the bottom navigation bar is tapped to switch MainAct to this tab.
        tap(((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(2));
        // The fragment is picked out by type, because the fragment manager can also hold other
        // tabs' fragments.
        MineNewFrag frag = (MineNewFrag) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineNewFrag).findFirst().get();
        // The presenter sits in a private field named viewModel, so it is read by reflection.
        MineHomePresenter presenter = ReflectionHelpers.getField(frag, "viewModel");
        // The fetch is asynchronous; the nickname set above is the sign that the profile response
        // has been applied to the model.
        waitFor(() -> "阿宝".equals(presenter.getModel().getNickName()));
        // This is the same name-state value the certification centre test sees before any
        // real-name data is sent.
        assertEquals("10", presenter.getModel().getNameState());
        Screens.savePng(main, "mine-tab");

        View tab = frag.getView();
        // Each entry is checked by the intent it starts; nextStartedActivity takes the next
        // started intent, so taps and checks must alternate in this order.
        tap(tab.findViewById(R.id.sign_layout));
        assertEquals(DailySignAct.class.getName(), nextStartedActivity().getComponent().getClassName());
        tap(tab.findViewById(R.id.invite_layout));
        assertEquals(InviteFriendAct.class.getName(), nextStartedActivity().getComponent().getClassName());
        tap(tab.findViewById(R.id.settings_tv));
        assertEquals(SettingsAct.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nicknameIsChangedOnServer() {
        // The old nickname arrives as the nickName extra.
        Activity act = Robolectric.buildActivity(ModifyNicknameAct.class, new Intent().putExtra("nickName", "旧名")).setup().get();
        ModifyNicknameActBinding binding = binding(act);
        // The new value is set on the model directly rather than typed, and the save button then
        // submits it.
        binding.getViewCtrl().getModel().setNickname("新名字");
        tap(act.findViewById(R.id.save_button));
        // The screen finishes only after a successful save, so isFinishing marks that the request
        // has reached the server.
        waitFor(act::isFinishing);
        assertEquals("新名字", mine.profile(user).nickname);
    }

    @Test
    public void emptyNicknameIsRefused() {
        Activity act = Robolectric.buildActivity(ModifyNicknameAct.class, new Intent().putExtra("nickName", "旧名")).setup().get();
        ModifyNicknameActBinding binding = binding(act);
        binding.getViewCtrl().getModel().setNickname("");
        // The submit method is called directly rather than through the button.
        binding.getViewCtrl().submitNickname(binding.getRoot());
        // Draining the main looper gives any request that was wrongly sent the chance to reach the
        // server before the checks.
        idle();
        assertFalse(act.isFinishing());
        // The profile of a freshly logged-in user has no nickname, so null means nothing was
        // written.
        assertNull(mine.profile(user).nickname);
    }

    @Test
    public void avatarIsUploadedAndShown() throws Exception {
        Activity act = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        UserInfoActBinding binding = binding(act);
        File photo = File.createTempFile("pick", "_avatar.jpg");
        // Five bytes that start with the JPEG start-of-image marker; the server-side length check
        // below expects exactly this count.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        binding.getViewCtrl().uploadAvatar(act, photo); // what PhotoPicker hands back
        // The upload is asynchronous; a non-null avatar URL on the profile view model marks that
        // the response came back.
        waitFor(() -> binding.getViewCtrl().getProfileVM().getAvatarUrl() != null);
        // The server stored every byte of the file, no more and no fewer.
        assertEquals(5, mine.profile(user).avatar.length);
        // The screen shows the URL the server assigned, not the local file.
        assertEquals(mine.profile(user).avatarUrl, binding.getViewCtrl().getProfileVM().getAvatarUrl());
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        // The screen receives the user's phone as an extra.
        Activity act = Robolectric.buildActivity(ModifyLoginPwdAct.class, new Intent().putExtra("phone", user.phone)).setup().get();
        ModifyLoginPwdActBinding binding = binding(act);
        // Wrong old password, with a valid new password entered twice the same.
        binding.getViewCtrl().getModel().setPassword("wrong1");
        binding.getViewCtrl().getModel().setNewPassword("newpwd88");
        binding.getViewCtrl().getModel().setConfirmPassword("newpwd88");
        tap(act.findViewById(R.id.save_button));
        // The refusal is only seen as a toast, so the test waits for that exact text.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong attempt left the stored password unchanged.
        assertTrue(user.checkPassword("abc123"));

        // Second attempt on the same screen, now with the correct old password.
        binding.getViewCtrl().getModel().setPassword("abc123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's double-tap guard
        tap(act.findViewById(R.id.save_button));
        waitFor(act::isFinishing);

        PrefsUtil.put("login_state", false); // logged out, the user logs in with the new password
        PrefsUtil.put("token", "");
        Activity loginAct = Robolectric.buildActivity(AccountPwdLoginAct.class).setup().get();
        AccountLoginActBinding login = binding(loginAct);
        login.getViewCtrl().getLoginModel().setPhone(user.phone);
        login.getViewCtrl().getLoginModel().setPwd("newpwd88");
        // A login with the new password only succeeds if the server stored it.
        tap(loginAct.findViewById(R.id.login_btn));
        waitFor(loginAct::isFinishing);
        assertTrue(PrefsUtil.getBoolean2("login_state"));
        // The token saved in prefs by the login maps to the same user on the server.
        assertEquals(user, server.store.userOfToken(PrefsUtil.getString2("token")));
    }

    @Test
    public void pushSwitchStopsAndResumesPush() {
        Activity act = Robolectric.buildActivity(MessagePushAct.class).setup().get();
        View button = act.findViewById(R.id.message_push_switch);
        // The first tap stops push delivery and writes false under the notice pref.
        tap(button);
        assertTrue(JPushInterface.isPushStopped(act));
        // The default is true, so this can only fail if false was actually written.
        assertFalse(PrefsUtil.getBooleanWithDefault("notice", true));
        // The second tap resumes delivery.
        tap(button);
        assertFalse(JPushInterface.isPushStopped(act));
    }

    @Test
    public void feedbackIsSent() {
        Activity act = Robolectric.buildActivity(FeedbackAct.class).setup().get();
        FeedbackActBinding binding = binding(act);
        binding.getViewCtrl().getFeedbackVm().setContent("还款提醒能否提前一天");
        tap(act.findViewById(R.id.submit_button));
        waitFor(act::isFinishing);
        assertEquals(List.of("还款提醒能否提前一天"), mine.profile(user).feedback);
    }

    @Test
    public void attentionCopiesToClipboard() {
        Activity act = Robolectric.buildActivity(AttentionAct.class).setup().get();
        tap(act.findViewById(R.id.copy_text));
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts a fixed account name on the system clipboard as the first item of
        // the primary clip.
        assertEquals("example_service_account", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        Activity act = Robolectric.buildActivity(AboutUsAct.class).setup().get();
        AboutUsActBinding binding = binding(act);
        // The label is the app's version name with a V prefix.
        assertEquals("V" + VersionUtil.getVersionName(act), binding.versionNumberTv.getText().toString());
    }

    @Test
    public void contactUsOpensTheQqGroup() throws Exception {
        Activity act = Robolectric.buildActivity(ContactUsAct.class).setup().get();
        ContactUsActBinding binding = binding(act);
        // Tapping the join image starts an ACTION_VIEW intent whose data URI uses the scheme
        // checked below.
        tap(binding.joinQqImage);
        Intent qq = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        // Only the action and the URI scheme are checked, not the rest of the URI.
        assertEquals("mqqopensdkapi", qq.getData().getScheme());
    }

    @Test
    public void logoutClearsTheSession() {
        Activity act = Robolectric.buildActivity(SettingsAct.class).setup().get();
        // Logging out sets the login_state pref to false, empties the token and finishes the
        // screen; all three are checked below, with no wait.
        tap(act.findViewById(R.id.exit_button));
        assertFalse(PrefsUtil.getBoolean2("login_state"));
        assertEquals("", PrefsUtil.getString2("token"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void realNameAndContactsChangeTheCentre() throws Exception {
        Activity centreAct = Robolectric.buildActivity(CertificationCenterAct.class).setup().get();
        CertificationCenterActBinding centre = binding(centreAct);
        // The centre lists four certification items once its asynchronous load completes.
        waitFor(() -> centre.getViewCtrl().adapter.get().getItemCount() == 4);
        // Item 0 is the real-name row; before any submission it shows the same state as the
        // account tab.
        assertEquals("10", item(centre, 0).getState());
        Screens.savePng(centreAct, "certification-centre");

        // findViewById returns the first match in the view tree, which here is the first row's
        // container.
        tap(centreAct.findViewById(R.id.container)); // 实名认证, the first row
        Intent toReal = nextStartedActivity();
        assertEquals(RealNameAct.class.getName(), toReal.getComponent().getClassName());
        // The real-name screen is built from the intent the centre started, so it gets the same
        // extras.
        Activity real = Robolectric.buildActivity(RealNameAct.class, toReal).setup().get();
        RealNameActBinding realBinding = binding(real);
        realBinding.getViewCtrl().getRealNameModel().setName("张三");
        realBinding.getViewCtrl().getRealNameModel().setIdCard("11010519491231002X");
        tap(real.findViewById(R.id.commit_btn));
        // The screen finishes only after the server accepts the name and ID number.
        waitFor(real::isFinishing);

        // Contacts are submitted on their own screen, not one started from the centre.
        Activity contact = Robolectric.buildActivity(AddContactAct.class).setup().get();
        AddContactActBinding contactBinding = binding(contact);
        ContactViewModel vm = contactBinding.getViewCtrl().getVm();
        vm.setFirstRelation("父母");
        vm.setFirstName("张父");
        vm.setFirstPhone("13900000001");
        vm.setSecondRelation("朋友");
        vm.setSecondName("李四");
        vm.setSecondPhone("13900000002");
        tap(contact.findViewById(R.id.save_button));
        waitFor(contact::isFinishing);

        // The centre was loaded before both submissions, so its states are fetched again
        // explicitly.
        centre.getViewCtrl().loadAuthState();
        // Items 0 and 3 change after real name and contacts are submitted, and both must change
        // before the test goes on.
        waitFor(() -> "30".equals(item(centre, 0).getState()) && "30".equals(item(centre, 3).getState()));
        // Item 1 was not part of either submission and keeps its first state.
        assertEquals("10", item(centre, 1).getState());
    }

    @Test
    public void identityFormTakesTheMapAddressAndIsSubmitted() throws Exception {
        Activity act = Robolectric.buildActivity(CertificationIdCardAct.class).setup().get();
        CertificationIdCardActBinding binding = binding(act);
        IdentityFormViewModel vm = binding.getViewCtrl().getAuthVm();
        // One empty temp file stands for the front, back and live images; only its path is passed
        // on.
        String picture = File.createTempFile("card", ".jpg").getPath();
        // what UploadIDCardAct hands back under 273 once the card is read and the live photo validated
        handBack(act, 273, new Intent().putExtra("name", "张三").putExtra("id_num", "11010519491231002X").putExtra("status", "success")
                .putExtra("front_path", picture).putExtra("back_path", picture).putExtra("live_img", picture));

        // The map screen is checked by class name as a string.
        tap(act.findViewById(R.id.address_view));
        assertEquals("com.vincent.loan.ui.mine.activity.GdMapAct", nextStartedActivity().getComponent().getClassName());
        // Result of the map screen under request code 546; the address extra becomes the live
        // address on the form.
        handBack(act, 546, new Intent() // a place picked on the map
                .putExtra("address", "北京市朝阳区建国路88号").putExtra("latitude", 39.9).putExtra("longitude", 116.4));
        // The address is read right after onActivityResult returns, with no wait, so the form
        // applies it synchronously.
        assertEquals("北京市朝阳区建国路88号", vm.getLiveAddr());

        vm.setWorkType("上班族");
        vm.setEducation("本科");
        vm.setDetailAddr("1号楼101");
        // Saving sends the card data from the first handed-back result together with the form
        // fields.
        tap(act.findViewById(R.id.save_button));
        waitFor(act::isFinishing);
        // The server marks identity done and keeps the ID number and the address from the map.
        assertTrue(mine.profile(user).identityDone);
        assertEquals("11010519491231002X", mine.profile(user).idCard);
        assertEquals("北京市朝阳区建国路88号", mine.profile(user).liveAddr);
    }

    /** A screen's result handed back under its request code, as the screen started for it would. */
    private static void handBack(Activity act, int requestCode, Intent data) {
        // Calls the activity's onActivityResult by reflection, always with RESULT_OK, so the
        // result reaches the screen even if it never started the other screen for a result.
        ReflectionHelpers.callInstanceMethod(act, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK), ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    @Test
    public void wrongContactPhoneIsRefused() {
        Activity contact = Robolectric.buildActivity(AddContactAct.class).setup().get();
        AddContactActBinding binding = binding(contact);
        ContactViewModel vm = binding.getViewCtrl().getVm();
        vm.setFirstRelation("父母");
        vm.setFirstName("张父");
        // A five-digit first phone; everything else is valid, so the phone check alone decides the
        // outcome.
        vm.setFirstPhone("12345");
        vm.setSecondRelation("朋友");
        vm.setSecondName("李四");
        vm.setSecondPhone("13900000002");
        tap(contact.findViewById(R.id.save_button));
        // The refusal shows as a toast with this text.
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // No contacts reached the server and the screen stays open.
        assertTrue(mine.profile(user).contacts.isEmpty());
        assertFalse(contact.isFinishing());
    }

    @Test
    public void moreInfoIsCheckedAndSaved() throws Exception {
        // The authId and loanId extras are passed to the screen.
        Activity act = Robolectric.buildActivity(MoreInfoAct.class, new Intent().putExtra("authId", "3").putExtra("loanId", "1")).setup().get();
        MoreInfoActBinding binding = binding(act);
        AuthOtherInfoPresenter presenter = binding.getViewCtrl();
        waitFor(() -> presenter.adapter.get().getItemCount() == 6); // two group headers, four fields
        Screens.savePng(act, "more-info");
        // Saving with every field empty is refused with a toast that names the company field
        // first.
        tap(act.findViewById(R.id.action_text));
        assertEquals("请补充单位名称", ShadowToast.getTextOfLatestToast());

        ((TextView) row(act, "单位名称").findViewById(R.id.input_text)).setText("某某科技");
        // Income is chosen on a wheel dialog; index 1 is stored as the range string asserted at
        // the end.
        tap(row(act, "月收入"));
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view)).setValue(1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.wheel_confirm));
        tap(row(act, "入住时间"));
        // The move-in time and area pickers are confirmed with their default selection; sureOf
        // finds their confirm button by its text.
        tap(sureOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        tap(row(act, "居住地区"));
        tap(sureOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's double-tap guard
        tap(act.findViewById(R.id.action_text));
        waitFor(act::isFinishing);
        // The wheel's index 1 is saved as this income value.
        assertEquals("3000-8000", mine.profile(user).otherInfo.get("income"));
        // All four fields reached the server.
        assertEquals(4, mine.profile(user).otherInfo.size());
    }

    /** The laid-out row of the more-info list that shows the title. */
    private static View row(Activity act, String title) {
        // Idling first lets the recycler lay out its rows; only children already laid out are
        // searched, so a row scrolled off screen ends in the AssertionError.
        idle();
        ViewGroup list = act.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.field_title_text);
            // contentEquals compares with any CharSequence, so styled text in the title still
            // matches.
            if (shown != null && title.contentEquals(shown.getText()))
                return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /** The picker's 确定. */
    private static View sureOf(View view) {
        // Depth-first search of the view tree; it returns the first text view showing the confirm
        // text, or null if there is none under the view.
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText()))
            return view;
        // The loop only runs when the view is a ViewGroup; a plain view with another text skips it
        // and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = sureOf(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void idCardAndLivePhotoRunUpToTheLicenceCheck() throws Exception {
        // the vendor's licence server (stand-in) refuses, so no licence is made
        com.sun.net.httpserver.HttpServer licence = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // Every request gets 403, and a length of -1 sends no response body.
        licence.createContext("/", ex -> { ex.sendResponseHeaders(403, -1); ex.close(); });
        // Listens on the loopback address; port 0 lets the system pick a free port, which is read
        // back below.
        licence.start();
        try {
            // Points the licence URL property at the local server, with the port it was actually
            // given.
            System.setProperty("welvarex.licence.url", "http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + licence.getAddress().getPort());
            // Storage and camera permissions are granted up front so the screen starts the scanner
            // instead of asking for them.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
            Activity card = Robolectric.buildActivity(UploadIDCardAct.class).setup().get();
            UploadIdCardActBinding cardBinding = binding(card);
            Screens.savePng(card, "id-card");
            tap(card.findViewById(R.id.front_card));
            // Both card sides start the same scanner class, and both end at the refused licence.
            assertEquals(IDCardBothActivity.class.getName(), scanUpToLicence(card));
            tap(card.findViewById(R.id.back_card)); // scans again
            assertEquals(IDCardBothActivity.class.getName(), scanUpToLicence(card));
            // No front image path is set, because the scan never got past the licence check.
            assertNull(cardBinding.getViewCtrl().getIdCardModel().getFrontPath());

            Activity face = Robolectric.buildActivity(UploadLivePhotoAct.class,
                    new Intent().putExtra("id_num", "11010519491231002X").putExtra("name", "张三")).setup().get();
            UploadLivePhotoActBinding faceBinding = binding(face);
            tap(face.findViewById(R.id.live_card));
            scanUpToLicence(face);
            // Likewise no live image is set after the refused check.
            assertNull(faceBinding.getViewCtrl().getLivingModel().getLivingImg());
        } finally {
            // In finally, so the local server stops with no delay even when an assertion fails.
            licence.stop(0);
        }
    }

    /** Runs the scanner the screen started and hands its result back; the SDK's licence check refuses. */
    private static String scanUpToLicence(Activity act) throws Exception {
        // Takes the next intent the screen started for a result; the caller must have just tapped
        // the view that starts the scan.
        ShadowActivity.IntentForResult scan = shadowOf(act).getNextStartedActivityForResult();
        String scanner = scan.intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(scanner);
        // The scanner is only created, not resumed, which is enough for it to set a result here.
        ShadowActivity done = shadowOf(Robolectric.buildActivity(type, scan.intent).create().get());
        // Whatever result code and intent the scanner set are passed back to the screen as its
        // result.
        shadowOf(act).receiveResult(scan.intent, done.getResultCode(), done.getResultIntent());
        // The screen reports the failed SDK start in a toast that begins with this text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("算法SDK初始化失败"));
        return scanner;
    }

    private static AuthStatusItem item(CertificationCenterActBinding centre, int i) {
        // Reads row i from the centre's adapter data and casts it to AuthStatusItem; rows are in
        // the order the centre shows them.
        return (AuthStatusItem) centre.getViewCtrl().adapter.get().getData().get(i);
    }
}
