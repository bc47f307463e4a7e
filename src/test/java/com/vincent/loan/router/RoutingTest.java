/*
 * Checks routing through ARouter inside the app's BaseApplication. setUp turns on debug and
 * initialises ARouter before each test, and tearDown resets it through Screens.resetRouter. The
 * tests cover a login-only route with and without the login_state preference, extras that reach
 * the opened Activity, and a path with no route. Screens.nextStartedActivity is used to read which
 * screen a navigation opened.
 */
package com.vincent.loan.router;

import static com.vincent.loan.Screens.nextStartedActivity;
import static com.vincent.loan.Screens.resetRouter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.baseapp.BaseApplication;
import com.vincent.baseapp.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * ARouter finds the app's route tables on the host (ShadowDexFile), LoginInterceptor guards the
 * extras-2 routes, @Autowired extras reach the Activity, and a lost path goes to DegradeServiceImpl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RoutingTest {

    @Before
    public void setUp() {
        ARouter.openDebug(); // lets destroy() reset ARouter between tests
        // init has to run after openDebug so that the debug flag holds for this test's router
        // instance.
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        resetRouter();
    }

    @Test
    public void loginOnlyRouteWhileLoggedOutOpensFastLogin() throws Exception {
        // The user is logged out here because login_state was never set, so LoginInterceptor sends
        // this route to FastLoginAct instead.
        ARouter.getInstance().build(RoutePaths.modifyNicknamePath).withString("nickName", "小明").navigation();

        assertEquals("com.vincent.loan.ui.user.activity.FastLoginAct",
                nextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, no second screen starts, which shows that the interceptor stopped
        // the nickname page rather than opening it as well.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginOnlyRouteWhileLoggedInInjectsExtras() throws Exception {
        // With login_state true the interceptor lets the route through to its own Activity.
        PrefsUtil.put("login_state", true);
        ARouter.getInstance().build(RoutePaths.modifyNicknamePath).withString("nickName", "小明").navigation();

        Intent intent = nextStartedActivity();
        assertEquals("com.vincent.loan.ui.mine.activity.ModifyNicknameAct", intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // create() runs the Activity's onCreate with the routed intent, which is where the
        // nickName extra has to land in its field for the check below.
        Activity activity = Robolectric.buildActivity(type, intent).create().get();
        assertEquals("小明", ReflectionHelpers.getField(activity, "nickName"));
    }

    @Test
    public void unknownPathReachesDegradeService() {
        // No route table holds this path, so navigation falls through to the degrade service,
        // which shows the toast checked below.
        ARouter.getInstance().build("/zdbmine/noSuchPage").navigation();

        assertTrue(ShadowToast.showedToast("页面不存在，敬请期待"));
    }
}
