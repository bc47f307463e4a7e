package com.vincent.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.home.activity.GuideAct;
import com.vincent.loan.ui.home.activity.SplashAct;
import com.vincent.loan.ui.loan.fragment.LoanFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

/**
 * The app's start as a user sees it: MyApplication from the manifest, the splash, the guide on the
 * first start and the main page with its three tabs, all against the stand-in API server. The
 * first test prints each screen's texts and saves the main page as target/start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private Application app;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        app = RuntimeEnvironment.getApplication();
        PrefsUtil.put("input_url", server.baseUrl());
        // ARouter keeps the application it was first initialised with: start it again on this
        // test's application (destroy works in debug mode only)
        Screens.resetRouter();
        ARouter.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
    }

    @After
    public void tearDown() {
        Screens.resetRouter();
    }

    @Test
    public void firstStartGoesFromSplashThroughGuideToMain() throws Exception {
        assertTrue(app instanceof MyApplication);
        assertNotNull(MyApplication.daoSession);

        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        print("splash", splash);
        // no cached ad: the countdown runs 1 s, then the first start opens the guide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent toGuide = nextStarted();
        assertEquals(GuideAct.class.getName(), toGuide.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the splash ad of the server is cached for the next start
        waitFor(() -> PrefsUtil.getInt2("pic_id") == 2);

        GuideAct guide = Robolectric.buildActivity(GuideAct.class, toGuide).setup().get();
        print("guide", guide);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(currentPage(pager));
        Intent toMain = nextStarted();
        assertEquals(MainAct.class.getName(), toMain.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        MainAct main = Robolectric.buildActivity(MainAct.class, toMain).setup().get();
        View root = main.getWindow().getDecorView();
        ViewPager tabsPager = find(root, ViewPager.class);
        assertEquals(3, tabsPager.getAdapter().getCount());
        // the loan tab's tags and the home cards come from the server, and the start is recorded
        waitFor(() -> loanFrag(main) != null && loanFrag(main).presenter != null && !loanFrag(main).presenter.hasNoTabs());
        assertEquals("极速放款", find(loanFrag(main).getView(), TabLayout.class).getTabAt(0).getText().toString());
        waitFor(() -> server.store.events.stream().anyMatch(e -> e.kind.equals("userActionRecord")));
        print("main", main);
        Screens.savePng(main, "start-main");

        // back on another tab returns home
        Screens.tap(((ViewGroup) root.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(1));
        assertEquals(1, tabsPager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, tabsPager.getCurrentItem());
    }

    @Test
    public void laterStartOpensMainDirectly() throws Exception {
        PrefsUtil.put("is_first_start", true);
        Robolectric.buildActivity(SplashAct.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** ARouter starts pages from a pool thread through the main looper. */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no Activity started");
    }

    /** Server answers arrive on OkHttp's threads and are delivered through the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        throw new AssertionError("no enter page");
    }

    private static LoanFrag loanFrag(MainAct main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoanFrag) {
                return (LoanFrag) f;
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(String screen, Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[" + screen + "]" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
