package com.vincent.loan.ui.home;

import static com.vincent.loan.Screens.idle;
import static com.vincent.loan.Screens.nextStartedActivity;
import static com.vincent.loan.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.binding.HomeFragBinding;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.binding.MainActBinding;
import com.vincent.loan.dialog.HomeActiveDialog;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.home.fragment.HomeFrag;
import com.vincent.loan.ui.home.homepage.HomeFragment;
import com.vincent.loan.ui.home.model.HomeItem;
import com.vincent.loan.util.VersionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.server.ApiServer;
import standin.server.LoanRoutes;
import standin.server.MineRoutes;
import standin.server.Store;

/**
 * The home tab of MainAct against the stand-in server: what indexCard/indexList returns, pull to
 * refresh, the pop-up, the float window, quick channels and product taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // room for the list rows below the banner
public class HomeTabTest {

    private ApiServer server;
    private JsonObject home;
    private MainAct mainAct;
    private HomeFragBinding binding;
    private HomeFragment presenter;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        PrefsUtil.put("input_url", server.baseUrl());
        home = server.store.seed.getAsJsonObject("home");
    }

    @After
    public void tearDown() {
        ARouter.openDebug(); // lets destroy() reset ARouter for the next test's application
        ARouter.getInstance().destroy();
    }

    @Test
    public void homeShowsCardsBannersAndNoticesFromServer() {
        openHome();

        assertEquals(home.getAsJsonArray("banner").size(), presenter.getHomeVM().getBanners().size());
        assertEquals("新用户首借享免息", presenter.getHomeVM().getHeaderLines().get(0).getTitle());
        // card "热门推荐": header, its two online products (the offline one is left out), footer;
        // card "大额低息": header, one product, footer
        assertEquals(7, binding.recyclerView.getAdapter().getItemCount());
        assertEquals("热门推荐", presenter.getHomeVM().getDataList().get(0).getTypeName());
        assertEquals("大额低息", presenter.getHomeVM().getDataList().get(4).getTypeName());
        assertEquals("闪电借", presenter.getHomeVM().getDataList().get(1).getProductName());
        assertEquals(3, ((ViewGroup) binding.horizontalScroll.getChildAt(0)).getChildCount());
    }

    @Test
    public void pullToRefreshReloadsFromServer() {
        openHome();
        JsonArray banners = home.getAsJsonArray("banner");
        JsonObject added = banner(9, "http://h5.invalid/activity/9");
        banners.add(added);
        try {
            SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(binding.refreshLayout, "mListener");
            refresh.onRefresh();
            waitFor(() -> presenter.getHomeVM().getBanners().size() == banners.size());
            assertEquals(9, presenter.getHomeVM().getBanners().get(banners.size() - 1).getId());
        } finally {
            banners.remove(added);
        }
    }

    @Test
    public void popUpShowsOnceAndOpensItsPage() throws Exception {
        JsonArray popUps = server.store.seed.getAsJsonArray("popUps");
        JsonObject pop = new JsonObject();
        pop.addProperty("id", 7);
        pop.addProperty("picture", "http://static.invalid/pop/7.png");
        pop.addProperty("link", "http://h5.invalid/pop/7");
        popUps.add(pop);
        try {
            openHome();
            waitFor(() -> shownActiveDialogs() == 1);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(binding.refreshLayout, "mListener").onRefresh();
            idle();
            assertEquals(1, shownActiveDialogs());

            HomeActiveDialog dialog = (HomeActiveDialog) ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.active_image).performClick();
            Intent web = nextStartedActivity();
            assertEquals("com.vincent.loan.common.ui.WebViewActivity", web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").endsWith("?id=7&type=4"));
        } finally {
            popUps.remove(pop);
        }
    }

    @Test
    public void floatWindowTapOpensItsPage() throws Exception {
        JsonObject window = new JsonObject();
        window.addProperty("id", 5);
        window.addProperty("informName", "活动");
        window.addProperty("picture", "http://static.invalid/f/5.png");
        window.addProperty("appQuickType", "2");
        home.add("floatWindow", window);
        try {
            openHome();
            long now = SystemClock.uptimeMillis();
            binding.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            binding.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            Intent web = nextStartedActivity();
            assertTrue(web.getStringExtra("url").endsWith("?id=5&type=6"));
        } finally {
            home.add("floatWindow", null);
        }
    }

    @Test
    public void quickChannelsOpenBillPageOrSwitchLoanTab() throws Exception {
        openHome();
        ViewGroup channels = (ViewGroup) binding.horizontalScroll.getChildAt(0);

        PrefsUtil.put("login_state", true); // the bill page is behind LoginInterceptor
        channels.getChildAt(0).performClick(); // 网贷记账
        assertEquals("com.vincent.loan.ui.mine.activity.BillAct", nextStartedActivity().getComponent().getClassName());

        channels.getChildAt(2).performClick(); // 极速贷款: the loan tab with its tag
        idle();
        ViewGroup content = mainAct.findViewById(android.R.id.content);
        MainActBinding main = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void productTapOpensLoanDetailOrLoginFirst() throws Exception {
        openHome();
        binding.recyclerView.getLayoutManager().findViewByPosition(1).performClick(); // 闪电借, product model 0
        Intent detail = nextStartedActivity();
        assertEquals("com.vincent.loan.ui.loan.activity.LoanDetailAct", detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("loanId"));

        binding.recyclerView.scrollToPosition(2); // below the first product's picture
        idle();
        binding.recyclerView.getLayoutManager().findViewByPosition(2).performClick(); // 安心贷, needs login
        assertEquals("com.vincent.loan.ui.user.activity.FastLoginAct", nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInProductTapValidatesThenOpensLoanOrItsOrder() throws Exception {
        Store.User user = server.store.addUser("13700130001");
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", user.id);
        PrefsUtil.put("phone", user.phone);
        PrefsUtil.put("token", server.store.login(user));
        MineRoutes.of(server).profile(user).realName = "张三";
        openHome();
        binding.recyclerView.scrollToPosition(2); // below the first product's picture
        idle();
        binding.recyclerView.getLayoutManager().findViewByPosition(2).performClick(); // 安心贷, product model 1
        Intent loan = nextStartedActivity();
        assertEquals("com.vincent.loan.ui.loan.activity.NewLoanDetailAct", loan.getComponent().getClassName());
        assertEquals("12", loan.getStringExtra("loanId"));

        LoanRoutes.Order open = new LoanRoutes.Order(); // an open order of 安心贷: the answer names it
        open.orderNo = "ZDB900001";
        open.userId = user.id;
        open.loanId = 12;
        LoanRoutes.of(server).orders.add(open);
        try {
            binding.recyclerView.getLayoutManager().findViewByPosition(2).performClick();
            Intent order = nextStartedActivity();
            assertEquals("com.vincent.loan.ui.mine.activity.MyOrderDetailAct", order.getComponent().getClassName());
            assertEquals("ZDB900001", order.getStringExtra("orderNo"));
        } finally {
            LoanRoutes.of(server).orders.remove(open);
        }
    }

    @Test
    public void mallModeProductOpensProductDetail() throws Exception {
        JsonObject review = server.store.seed.getAsJsonObject("review");
        review.addProperty("open", "1");
        review.addProperty("versionNumber", VersionUtil.getVersionNumber(RuntimeEnvironment.getApplication()));
        try {
            openHome();
            HomeItem product = presenter.getHomeVM().getDataList().get(0);
            assertEquals(5, product.getItemType());
            binding.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
            Intent intent = nextStartedActivity();
            assertEquals("com.vincent.loan.ui.loan.activity.ProductDetailAct", intent.getComponent().getClassName());
        } finally {
            review.addProperty("open", "0");
            review.addProperty("versionNumber", "");
            ServerUrls.spareFlagB = false; // static: the home tab stored the mall mode there
        }
    }

    /** Starts MainAct and waits until the home tab holds what indexList answered. */
    private void openHome() {
        mainAct = Robolectric.buildActivity(MainAct.class).setup().get();
        HomeFrag frag = null;
        for (Fragment f : mainAct.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFrag) frag = (HomeFrag) f;
        binding = DataBindingUtil.getBinding(frag.getView());
        presenter = ReflectionHelpers.getField(frag, "presenter");
        waitFor(() -> presenter.getHomeVM().getBanners() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the list out
    }

    private static int shownActiveDialogs() {
        int n = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof HomeActiveDialog) n++;
        return n;
    }

    private static JsonObject banner(int id, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("picture", "http://static.invalid/b/" + id + ".png");
        b.addProperty("url", url);
        return b;
    }
}
