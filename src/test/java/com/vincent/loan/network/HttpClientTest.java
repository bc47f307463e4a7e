/*
 * Drives HttpClient's real API service against the shared ApiServer and checks three paths: the
 * answer reaches a RequestCallBack on the main looper, the saved user_id and token go along with
 * each call, and an unknown session clears the stored login. setUp points HttpClient at the server
 * through the input_url preference and registers the test on EventBus before any call is made.
 * Each test enqueues one call and then pumps the main looper with idleUntil until a list it
 * watches is filled. tearDown unregisters from EventBus and resets the router so routes opened by
 * one test do not carry into the next.
 */
package com.vincent.loan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.Screens;
import com.vincent.loan.bean.event.RefreshProductEvent;
import com.vincent.loan.ui.loan.dataModel.receive.LoanTagRec;
import com.vincent.loan.ui.user.activity.FastLoginAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import standin.server.ApiServer;
import standin.server.Store;

/**
 * HttpClient reaches the stand-in server through the input_url preference; answers come back to a
 * RequestCallBack on the main looper, and a 410 answer ends the login.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private ApiServer server;
    /**
     * Collects each RefreshProductEvent posted on the default EventBus while a test runs, and is
     * filled by onEvent.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        // Must be set before the first call so that HttpClient builds its requests against this
        // server's address.
        PrefsUtil.put("input_url", server.baseUrl());
        // Registration has to happen before the call, or the refresh event posted on a lost
        // session would be missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Clears the routing state that the 410 path leaves behind, so the next test starts with a
        // fresh ARouter.
        Screens.resetRouter();
    }

    @Subscribe
    public void onEvent(RefreshProductEvent event) {
        events.add(event);
    }

    @Test
    public void loanTagsArriveOnMainLooper() throws Exception {
        final List<HttpResult<LoanTagRec>> got = new ArrayList<>();
        // A one-slot array lets the anonymous callback record the looper it ran on, since a local
        // variable it captures cannot be reassigned.
        final Looper[] looper = new Looper[1];
        HttpClient.getSingleton().getApiService().indexLoanTag().enqueue(new RequestCallBack<HttpResult<LoanTagRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoanTagRec>> call, Response<HttpResult<LoanTagRec>> response) {
                looper[0] = Looper.myLooper();
                got.add(response.body());
            }
        });
        // Callbacks are posted to the main looper, which Robolectric only runs when it is idled,
        // so the test pumps it until the callback has fired.
        idleUntil(got);

        // Proves the callback was delivered on the main thread rather than on the network thread.
        assertSame(Looper.getMainLooper(), looper[0]);
        // The body holds a wrapper whose own data field is the list of tags, hence the two getData
        // calls.
        assertEquals(2, got.get(0).getData().getData().size());
        assertEquals("极速放款", got.get(0).getData().getData().get(0).getNames());
    }

    @Test
    public void callsCarryTheSessionOfTheLoggedInUser() throws Exception {
        // A new user, its id and a fresh login token are saved first, so the request goes out
        // carrying a session the server knows.
        Store.User user = server.store.addUser("13800000001");
        PrefsUtil.put("user_id", user.id);
        PrefsUtil.put("token", server.store.login(user));
        final List<Object> done = new ArrayList<>();
        HttpClient.getSingleton().getApiService().eventTrack(12, 5).enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                done.add(response.body());
            }
        });
        idleUntil(done);

        // The server records every tracked event in order, so the last entry is the one this call
        // produced.
        Store.Event event = server.store.events.get(server.store.events.size() - 1);
        assertEquals(user.id, event.userId);
        // The id goes over the wire as a form or query value, so the server sees the number 12 as
        // the string "12".
        assertEquals("12", event.params.get("id"));
    }

    @Test
    public void unknownSessionClearsLoginAndOpensLogin() throws Exception {
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", 7);
        PrefsUtil.put("phone", "13800000007");
        // A token the server never issued, so it answers 410 and HttpClient takes the lost-login
        // path instead of calling onSuccess.
        PrefsUtil.put("token", "no-such-session");
        final List<Object> failed = new ArrayList<>();
        HttpClient.getSingleton().getApiService().eventTrack(3).enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                failed.add(response);
            }
        });
        // The test waits on the EventBus list and not on the callback list, because a 410 answer
        // is not expected to reach onSuccess at all.
        idleUntil(events);

        assertEquals(0, failed.size());
        assertFalse(PrefsUtil.getBoolean2("login_state"));
        assertEquals(0, PrefsUtil.getInt2("user_id"));
        assertEquals("", PrefsUtil.getString2("token"));
        // Exactly one refresh event, so the login was cleared once and not once per retry or
        // callback.
        assertEquals(1, events.size());
        // ARouter runs its interceptors off the main thread, so the two routes may open in either order
        List<String> started = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (!started.contains(FastLoginAct.class.getName()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes each intent it returns, so the loop keeps every class
            // name until FastLoginAct appears or ten seconds pass.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null)
                started.add(intent.getComponent().getClassName());
            Thread.sleep(10);
        }
        assertTrue(started.contains(FastLoginAct.class.getName()));
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }

    /**
     * Pumps the main looper every 10 ms until the list holds something, for at most ten seconds,
     * and fails the test if it is still empty.
     */
    private static void idleUntil(List<?> list) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse("no answer from the stand-in server", list.isEmpty());
    }
}
