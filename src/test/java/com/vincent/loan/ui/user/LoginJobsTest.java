/*
 * Drives the login screens under Robolectric against the shared ApiServer, and checks the results
 * in two places: the server's store (SMS codes, users, passwords, tokens) and what the app saved
 * through PrefsUtil. Each test builds one activity and fills its data-binding model or taps its
 * views. It then takes the Intent that activity started from nextStartedActivity and builds the
 * next screen from it, so screens are built in the order the app starts them. Replies from the
 * server come back later, so outcomes are awaited with waitFor polls instead of being asserted
 * right after a tap. The server is one shared instance, so every test registers fresh phone
 * numbers rather than reusing earlier users.
 */
package com.vincent.loan.ui.user;

import static com.vincent.loan.Screens.binding;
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
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.binding.AccountLoginActBinding;
import com.vincent.loan.binding.FastLoginActBinding;
import com.vincent.loan.binding.FindBackLoginPwdActBinding;
import com.vincent.loan.binding.InputCodeActBinding;
import com.vincent.loan.binding.SetLoginPwdActBinding;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.loan.activity.BindCardAct;
import com.vincent.loan.ui.user.activity.AccountPwdLoginAct;
import com.vincent.loan.ui.user.activity.FastLoginAct;
import com.vincent.loan.ui.user.activity.FindBackLoginPwdAct;
import com.vincent.loan.ui.user.activity.InputCodeAct;
import com.vincent.loan.ui.user.activity.SetLoginPwdAct;
import com.vincent.loan.ui.user.login.LoginPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.server.ApiServer;
import standin.server.Store;

/**
 * Login by SMS code (an existing user, and a new phone that goes on to set its password), password
 * login, finding back the password and the end of a session, from the app's screens against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Static so the counter keeps advancing across the separate test instances JUnit 4 creates per
     * method; each call to newPhone therefore yields a number no earlier test has put in the
     * shared store.
     */
    private static int nextPhone = 1000;

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        // Stored before any activity is built in the test.
        PrefsUtil.put("input_url", server.baseUrl());
        // a new app process: no forced logout in progress (a 410 of an earlier test may have left one)
        ReflectionHelpers.setStaticField(RequestCallBack.class, "LOGOUT", false);
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones.
        resetRouter();
    }

    @Test
    public void codeLoginOfAnExistingUserSavesTheLoginAndRefusesAWrongCode() throws Exception {
        Store.User user = userWithPassword("abc123");
        Activity fastAct = Robolectric.buildActivity(FastLoginAct.class).setup().get();
        FastLoginActBinding fast = binding(fastAct);
        fast.getViewCtrl().getRegisterModel().setPhone(user.phone);
        // The tap only asks for a code; the assertions that follow expect it to start
        // InputCodeAct.
        tap(fastAct.findViewById(R.id.get_code_btn));
        Intent next = nextStartedActivity();
        assertEquals(InputCodeAct.class.getName(), next.getComponent().getClassName());
        // Read from the server's store instead of any SMS, so the test knows the exact code the
        // server will accept.
        String code = server.store.smsCode(user.phone);
        assertEquals(6, code.length());

        // Built from the started Intent, so InputCodeAct receives whatever extras FastLoginAct put
        // in it.
        Activity codeAct = Robolectric.buildActivity(InputCodeAct.class, next).setup().get();
        InputCodeActBinding input = binding(codeAct);
        // wrong(code) differs only in the first character, so the server is expected to reject the
        // code with the toast awaited below, and the screen must stay open.
        input.verificationCodeView.setText(wrong(code));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(codeAct.isFinishing());

        input.verificationCodeView.setText(code);
        waitFor(codeAct::isFinishing);
        // A correct code for an existing user must leave a complete login in prefs: the state
        // flag, id, phone and a token that the server maps back to this same user.
        assertTrue(PrefsUtil.getBoolean2("login_state"));
        assertEquals(user.id, PrefsUtil.getInt2("user_id"));
        assertEquals(user.phone, PrefsUtil.getString2("phone"));
        assertEquals(user, server.store.userOfToken(PrefsUtil.getString2("token")));
        // the login screen closes too, back to where the user was
        shadowOf(fastAct).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(fastAct.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fastAct).getResultCode());
    }

    @Test
    public void aNewPhoneRegistersBySmsCodeAndSetsItsPassword() throws Exception {
        String phone = newPhone();
        // Started directly with the phone extra, so no login screen comes first; the code is
        // requested through the view controller instead of the button.
        Activity codeAct = Robolectric.buildActivity(InputCodeAct.class, new Intent().putExtra("phone", phone)).setup().get();
        InputCodeActBinding input = binding(codeAct);
        input.getViewCtrl().onSendCodeClick(input.getRoot());
        // Polls until the server has stored a code for the new phone; reading it any earlier would
        // return null.
        waitFor(() -> server.store.smsCode(phone) != null);
        input.verificationCodeView.setText(server.store.smsCode(phone));
        Intent next = nextStartedActivity();
        assertEquals(SetLoginPwdAct.class.getName(), next.getComponent().getClassName());
        // A code for an unknown phone leads to SetLoginPwdAct rather than a login, so nothing is
        // saved yet.
        assertFalse(PrefsUtil.getBoolean2("login_state"));

        Activity pwdAct = Robolectric.buildActivity(SetLoginPwdAct.class, next).setup().get();
        SetLoginPwdActBinding setPwd = binding(pwdAct);
        setPwd.getViewCtrl().getViewModel().setPwd("123456");
        tap(pwdAct.findViewById(R.id.submit_button));
        // Asserted with no wait, so the all-digit password must be refused on the device without a
        // server call; isValidPassword("123456") is false in UtilRulesTest.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());

        setPwd.getViewCtrl().getViewModel().setPwd("new2024pwd");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's double-tap guard
        tap(pwdAct.findViewById(R.id.submit_button));
        waitFor(pwdAct::isFinishing);
        // The account exists only after the password is set, and the new password must be the one
        // stored on the server.
        Store.User user = server.store.userByPhone(phone);
        assertTrue(user.checkPassword("new2024pwd"));
        assertEquals(user.id, PrefsUtil.getInt2("user_id"));
        assertEquals(user, server.store.userOfToken(PrefsUtil.getString2("token")));
    }

    @Test
    public void passwordLoginRefusesAMalformedPhoneAndAWrongPassword() {
        Store.User user = userWithPassword("pass888");
        Activity act = Robolectric.buildActivity(AccountPwdLoginAct.class).setup().get();
        AccountLoginActBinding binding = binding(act);
        LoginPresenter presenter = binding.getViewCtrl();
        // 12345678901 has 11 digits but starts with 12, which isMobile refuses, so the app shows
        // its local phone-number error before sending anything.
        presenter.getLoginModel().setPhone("12345678901");
        presenter.getLoginModel().setPwd("pass888");
        View login = act.findViewById(R.id.login_btn);
        tap(login);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_correct_phone_num), ShadowToast.getTextOfLatestToast());

        presenter.getLoginModel().setPhone(user.phone);
        presenter.getLoginModel().setPwd("pass889");
        // Without advancing the main looper's clock, the second tap would fall inside the login
        // button's double-tap guard and be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's double-tap guard
        tap(login);
        // A well-formed phone with a wrong password gets past the local checks; this error toast
        // comes back from the server, hence the wait.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        presenter.getLoginModel().setPwd("pass888");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(login);
        waitFor(act::isFinishing);
        assertEquals(user.id, PrefsUtil.getInt2("user_id"));
        assertEquals(user, server.store.userOfToken(PrefsUtil.getString2("token")));
    }

    @Test
    public void findBackThePasswordBySmsCode() throws Exception {
        Store.User user = userWithPassword("old111");
        // Opens an earlier session for the user; the assertion at the end requires a password
        // reset to invalidate it.
        String oldToken = server.store.login(user);
        // reached from the password login by the link that says so
        Activity loginAct = Robolectric.buildActivity(AccountPwdLoginAct.class).setup().get();
        // Found under the id fast_login_tv; the text check pins which link this is.
        TextView forgot = loginAct.findViewById(R.id.fast_login_tv);
        assertEquals("忘记密码", forgot.getText().toString());
        tap(forgot);
        Intent next = nextStartedActivity();
        assertEquals(FindBackLoginPwdAct.class.getName(), next.getComponent().getClassName());
        Activity act = Robolectric.buildActivity(FindBackLoginPwdAct.class, next).setup().get();
        FindBackLoginPwdActBinding binding = binding(act);
        // an unregistered phone gets no code and the button comes back
        binding.getViewCtrl().getResetModel().setPhone(newPhone());
        tap(binding.codeButton);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()) && binding.codeButton.isEnabled());

        binding.getViewCtrl().getResetModel().setPhone(user.phone);
        tap(binding.codeButton);
        waitFor(() -> server.store.smsCode(user.phone) != null);
        // Code and new password go straight into the reset model, and both password fields match,
        // so only the server can refuse the save.
        binding.getViewCtrl().getResetModel().setCode(server.store.smsCode(user.phone));
        binding.getViewCtrl().getResetModel().setNewPwd("new222a");
        binding.getViewCtrl().getResetModel().setConfirmNewPwd("new222a");
        tap(act.findViewById(R.id.save_button));
        waitFor(act::isFinishing);
        assertTrue(user.checkPassword("new222a"));
        // After the reset, the token from before the reset must no longer resolve to any user.
        assertNull(server.store.userOfToken(oldToken));
    }

    @Test
    public void anEndedSessionClearsTheLoginAndLoginOnlyRoutesAskForLogin() throws Exception {
        Store.User user = userWithPassword("abc123");
        String token = server.store.login(user);
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", user.id);
        PrefsUtil.put("phone", user.phone);
        PrefsUtil.put("token", token);
        // The prefs still hold a login while the server no longer accepts its token, which is the
        // state after a session ends on the server.
        server.store.logout(token); // the session expires on the server

        // BindCardAct's request with the stale token gets refused by the server. The app is
        // expected to clear the saved login and open FastLoginAct, and waitForStart skips any
        // other screens started before it.
        Robolectric.buildActivity(BindCardAct.class, new Intent().putExtra("loanId", "11")).setup();
        waitForStart(FastLoginAct.class);
        assertFalse(PrefsUtil.getBoolean2("login_state"));
        assertEquals("", PrefsUtil.getString2("token"));

        // Even with no request made, navigating by route to this login-only page while logged out
        // must also lead to FastLoginAct.
        ARouter.getInstance().build("/zdbloan/bindCard").withString("loanId", "11").navigation();
        waitForStart(FastLoginAct.class);
    }

    private String newPhone() {
        // Seven fixed digits plus the counter: the first call gives an 11-digit number ending in
        // 1000. The counter must stay at four digits for the numbers to keep that length.
        return "1370027" + nextPhone++;
    }

    /**
     * Adds a user to the server's store with a password, without going through the app's
     * registration.
     */
    private Store.User userWithPassword(String pwd) {
        Store.User user = server.store.addUser(newPhone());
        user.setPassword(pwd);
        return user;
    }

    /**
     * Bumps only the first character and wraps 9 to 0, so the result always differs from the code
     * at the same length: 482913 becomes 582913, and 912345 becomes 012345.
     */
    private static String wrong(String code) {
        return (code.charAt(0) == '9' ? "0" : String.valueOf((char) (code.charAt(0) + 1))) + code.substring(1);
    }

    /** Other screens may open first (the 410 also opens the main page). */
    private static void waitForStart(Class<?> screen) throws InterruptedException {
        // Pops started Intents one by one until one targets the given screen. Earlier ones, such
        // as the main page, are dropped on the way.
        while (!screen.getName().equals(nextStartedActivity().getComponent().getClassName())) {
        }
    }
}
