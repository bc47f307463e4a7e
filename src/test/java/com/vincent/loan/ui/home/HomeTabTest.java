/*
 * Runs MainAct's home tab against the shared ApiServer and checks what the tab draws and what each
 * tap opens. setUp points the app at the server and keeps a handle on the server's "home" seed
 * JSON. Several tests change that seed, or the "popUps" and "review" seeds, and undo the change in
 * finally, because the server is shared across tests and leftover data would change what later
 * tests load. openHome starts MainAct and pulls the HomeFrag binding and presenter out by
 * reflection. pullDown, tap, waitFor and nextStartedActivity then drive the page as a user would.
 */
package com.vincent.loan.ui.home;

import static com.vincent.loan.Screens.idle;
import static com.vincent.loan.Screens.nextStartedActivity;
import static com.vincent.loan.Screens.resetRouter;
import static com.vincent.loan.Screens.tap;
import static com.vincent.loan.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.Screens;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.server.ApiServer;
import standin.server.LoanRoutes;
import standin.server.MineRoutes;
import standin.server.Store;

/**
 * The home tab of MainAct against the stand-in server: what indexCard/indexList returns, pull to
 * refresh, the pop-up, ads and the float window, quick channels, product taps and 查看更多产品.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {

    private ApiServer server;
    /**
     * Live seed data that the server reads on each request, so editing it changes the next answer
     * to indexCard and indexList.
     */
    private JsonObject home;
    /**
     * Kept so a test can deliver a new intent to the same running MainAct.
     */
    private ActivityController<MainAct> controller;
    private MainAct mainAct;
    private HomeFragBinding binding;
    /**
     * The home page's view controller, read out of HomeFrag's private presenter field.
     */
    private HomeFragment presenter;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        // Must be set before MainAct starts, because the tab loads as soon as it is created.
        PrefsUtil.put("input_url", server.baseUrl());
        home = server.store.seed.getAsJsonObject("home");
    }

    @After
    public void tearDown() {
        resetRouter();
    }

    @Test
    public void homeShowsCardsBannersAndNoticesFromServer() throws Exception {
        openHome();

        // Each banner in the seed should give exactly one banner in the view model.
        assertEquals(home.getAsJsonArray("banner").size(), presenter.getHomeVM().getBanners().size());
        assertEquals("新用户首借享免息", presenter.getHomeVM().getHeaderLines().get(0).getTitle());
        // card "热门推荐": header, its two online products (the offline one is left out), footer;
        // card "大额低息": header, one product, footer
        assertEquals(7, binding.recyclerView.getAdapter().getItemCount());
        assertEquals("热门推荐", presenter.getHomeVM().getDataList().get(0).getTypeName());
        assertEquals("大额低息", presenter.getHomeVM().getDataList().get(4).getTypeName());
        assertEquals("闪电借", presenter.getHomeVM().getDataList().get(1).getProductName());
        // The first child of the horizontal scroll holds one view for each quick channel, three in
        // all.
        assertEquals(3, ((ViewGroup) binding.horizontalScroll.getChildAt(0)).getChildCount());
        // Saves a picture of the drawn page, which is why the class runs in native graphics mode.
        Screens.savePng(mainAct, "home-tab");
    }

    @Test
    public void pullToRefreshReloadsFromServer() {
        openHome();
        JsonArray banners = home.getAsJsonArray("banner");
        JsonObject added = banner(9, "http://h5.invalid/activity/9");
        // Adds a banner with id 9 to the end of the seed, so after the refresh the last banner
        // must carry id 9.
        banners.add(added);
        try {
            pullDown(binding.refreshLayout);
            waitFor(() -> presenter.getHomeVM().getBanners().size() == banners.size());
            assertEquals(9, presenter.getHomeVM().getBanners().get(banners.size() - 1).getId());
        } finally {
            // Removing the banner again keeps the seed as other tests expect it, even if an
            // assertion above failed.
            banners.remove(added);
        }
    }

    @Test
    public void moreProductsOpensTheLoanTabOfTheSameMainPage() throws Exception {
        openHome();
        tap(binding.recyclerView.getLayoutManager().findViewByPosition(3)); // 查看更多产品 under 热门推荐
        Intent intent = nextStartedActivity();
        assertEquals(MainAct.class.getName(), intent.getComponent().getClassName());
        // the running MainAct takes the intent (singleTask) instead of a second home page starting
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, mainAct.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // Hands the intent to the MainAct already running, as singleTask would, so the test can
        // check that it switches tabs.
        controller.newIntent(intent);
        ViewGroup content = mainAct.findViewById(android.R.id.content);
        MainActBinding main = DataBindingUtil.getBinding(content.getChildAt(0));
        // Page 1 of the view pager is the loan tab.
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void popUpShowsOnceAndOpensItsPage() throws Exception {
        JsonArray popUps = server.store.seed.getAsJsonArray("popUps");
        JsonObject pop = new JsonObject();
        pop.addProperty("id", 7);
        pop.addProperty("picture", "http://static.invalid/pop/7.png");
        pop.addProperty("link", "http://h5.invalid/pop/7");
        // The pop-up seed is empty by default, so this adds one entry for the home page to show.
        popUps.add(pop);
        try {
            openHome();
            waitFor(() -> shownActiveDialogs() == 1);
            HomeActiveDialog dialog = (HomeActiveDialog) ShadowDialog.getLatestDialog();
            tap(dialog.findViewById(R.id.active_image));
            Intent web = nextStartedActivity();
            assertEquals("com.vincent.loan.common.ui.WebViewActivity", web.getComponent().getClassName());
            // The link opens in WebViewActivity with the pop-up's id appended as a query.
            assertTrue(web.getStringExtra("url").endsWith("?id=7&type=4"));
            assertFalse(dialog.isShowing());

            // A refresh loads the page again; the count staying at 1 below shows the pop-up does
            // not show a second time.
            pullDown(binding.refreshLayout);
            waitFor(() -> !binding.refreshLayout.isRefreshing());
            assertEquals(1, shownActiveDialogs());
        } finally {
            popUps.remove(pop);
        }
    }

    @Test
    public void adAndFloatWindowTapsOpenTheirPages() throws Exception {
        JsonObject window = new JsonObject();
        window.addProperty("id", 5);
        window.addProperty("informName", "活动");
        window.addProperty("picture", "http://static.invalid/f/5.png");
        window.addProperty("appQuickType", "2");
        // A float window only shows when the home answer carries one, so the test adds it for this
        // run and sets it back to null afterwards.
        home.add("floatWindow", window);
        JsonObject ad = new JsonObject(); // two pictures side by side
        ad.addProperty("id", 3);
        ad.addProperty("plate", "ad_second");
        // Two pictures joined by a comma are drawn as two images, and the tap below hits the
        // second of them.
        ad.addProperty("picture", "http://static.invalid/a/3.png,http://static.invalid/a/4.png");
        ad.addProperty("url", "http://h5.invalid/ad/3");
        home.getAsJsonArray("ads").add(ad);
        try {
            openHome();
            Screens.savePng(mainAct, "home-tab-ads");
            tap(binding.getRoot().findViewById(R.id.second_ad2_image));
            assertTrue(nextStartedActivity().getStringExtra("url").endsWith("?adType=2&id=3&type=6"));

            // the float window takes touches, not clicks: a short touch on it where it floats
            assertTrue(binding.dragView.isShown() && binding.dragView.getWidth() > 0
                    && binding.dragView.getGlobalVisibleRect(new Rect()));
            // A down and an up at the same instant and point count as a short touch, which the
            // float window takes as a tap.
            long now = SystemClock.uptimeMillis();
            binding.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            binding.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            Intent web = nextStartedActivity();
            assertTrue(web.getStringExtra("url").endsWith("?id=5&type=6"));
        } finally {
            home.add("floatWindow", null);
            home.getAsJsonArray("ads").remove(ad);
        }
    }

    @Test
    public void quickChannelsOpenBillPageOrSwitchLoanTab() throws Exception {
        openHome();
        ViewGroup channels = (ViewGroup) binding.horizontalScroll.getChildAt(0);

        PrefsUtil.put("login_state", true); // the bill page is behind LoginInterceptor
        tap(channels.getChildAt(0)); // 网贷记账
        assertEquals("com.vincent.loan.ui.mine.activity.BillAct", nextStartedActivity().getComponent().getClassName());

        // The third channel switches MainAct to the loan tab instead of starting a new screen, so
        // the looper is idled before the pager is read.
        tap(channels.getChildAt(2)); // 极速贷款: the loan tab with its tag
        idle();
        ViewGroup content = mainAct.findViewById(android.R.id.content);
        MainActBinding main = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void productTapOpensLoanDetailOrLoginFirst() throws Exception {
        openHome();
        // Position 0 is the card header, so position 1 is the first product of 热门推荐.
        tap(binding.recyclerView.getLayoutManager().findViewByPosition(1)); // 闪电借, product model 0
        Intent detail = nextStartedActivity();
        assertEquals("com.vincent.loan.ui.loan.activity.LoanDetailAct", detail.getComponent().getClassName());
        // The loan id travels as a string extra.
        assertEquals("11", detail.getStringExtra("loanId"));

        // The second product needs a login, and no user is logged in here, so the tap opens
        // FastLoginAct.
        tap(binding.recyclerView.getLayoutManager().findViewByPosition(2)); // 安心贷, needs login
        assertEquals("com.vincent.loan.ui.user.activity.FastLoginAct", nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInProductTapValidatesThenOpensLoanOrItsOrder() throws Exception {
        // A logged-in user with a real name set, so the product tap passes its check and opens the
        // loan page.
        Store.User user = server.store.addUser("13700130001");
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", user.id);
        PrefsUtil.put("phone", user.phone);
        PrefsUtil.put("token", server.store.login(user));
        MineRoutes.of(server).profile(user).realName = "张三";
        openHome();
        tap(binding.recyclerView.getLayoutManager().findViewByPosition(2)); // 安心贷, product model 1
        Intent loan = nextStartedActivity();
        assertEquals("com.vincent.loan.ui.loan.activity.NewLoanDetailAct", loan.getComponent().getClassName());
        assertEquals("12", loan.getStringExtra("loanId"));

        LoanRoutes.Order open = new LoanRoutes.Order(); // an open order of 安心贷: the answer names it
        open.orderNo = "ZDB900001";
        open.userId = user.id;
        open.loanId = 12;
        LoanRoutes.of(server).orders.add(open);
        try {
            // The same tap now finds an open order of product 12 for this user, and so goes to
            // that order's detail page instead of the loan page.
            tap(binding.recyclerView.getLayoutManager().findViewByPosition(2));
            Intent order = nextStartedActivity();
            assertEquals("com.vincent.loan.ui.mine.activity.MyOrderDetailAct", order.getComponent().getClassName());
            assertEquals("ZDB900001", order.getStringExtra("orderNo"));
        } finally {
            // The order is removed so that later tests start with no open order for this product.
            LoanRoutes.of(server).orders.remove(open);
        }
    }

    @Test
    public void mallModeProductOpensProductDetail() throws Exception {
        JsonObject review = server.store.seed.getAsJsonObject("review");
        review.addProperty("open", "1");
        // Setting open to "1" with the app's own version number puts the home tab into mall mode.
        review.addProperty("versionNumber", VersionUtil.getVersionNumber(RuntimeEnvironment.getApplication()));
        try {
            openHome();
            HomeItem product = presenter.getHomeVM().getDataList().get(0);
            // In mall mode the first list item is a product of item type 5 rather than a card
            // header.
            assertEquals(5, product.getItemType());
            tap(binding.recyclerView.getLayoutManager().findViewByPosition(0));
            Intent intent = nextStartedActivity();
            assertEquals("com.vincent.loan.ui.loan.activity.ProductDetailAct", intent.getComponent().getClassName());
        } finally {
            review.addProperty("open", "0");
            review.addProperty("versionNumber", "");
            ServerUrls.mallMode = false; // static: the home tab stored the mall mode there
        }
    }

    /** Starts MainAct and waits until the home tab holds what indexList answered. */
    private void openHome() {
        // setup() takes the Activity through create, start and resume and makes it visible, so its
        // fragments and views exist.
        controller = Robolectric.buildActivity(MainAct.class).setup();
        mainAct = controller.get();
        HomeFrag frag = null;
        // Keeps the last HomeFrag the manager holds; if none is found, frag stays null and the
        // next line throws.
        for (Fragment f : mainAct.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFrag) frag = (HomeFrag) f;
        binding = DataBindingUtil.getBinding(frag.getView());
        presenter = ReflectionHelpers.getField(frag, "presenter");
        // Banners start null and are set when the answer arrives, so a non-null list means the
        // page has loaded.
        waitFor(() -> presenter.getHomeVM().getBanners() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the list out
    }

    /** A finger drawn down the page from its top edge: the spinner comes out and refreshes. */
    private static void pullDown(SwipeRefreshLayout layout) {
        assertTrue(layout.isShown() && layout.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        // The finger goes down 10 pixels from the top edge, where SwipeRefreshLayout accepts the
        // start of a pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, 10, 0));
        // Thirteen moves from y 40 to 400 in steps of 30, each stamped y ms after the down, draw
        // the spinner out past its trigger distance.
        for (int y = 40; y <= 400; y += 30)
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 180, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 450, MotionEvent.ACTION_UP, 180, 400, 0));
        // Half a second of looper time lets the release animation run until the layout reports it
        // is refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(layout.isRefreshing());
        // Robolectric runs the spinner's animation without the draw pass that ends it with
        // View.onAnimationEnd, which SwipeRefreshLayout waits for before it calls its listener
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(layout, "mCircleView"), "onAnimationEnd");
    }

    /**
     * Counts only HomeActiveDialog among every dialog Robolectric has seen shown, so other dialogs
     * do not affect the count.
     */
    private static int shownActiveDialogs() {
        int n = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof HomeActiveDialog) n++;
        return n;
    }

    /**
     * Builds a banner entry shaped like the seed's, with a picture path made from the id.
     */
    private static JsonObject banner(int id, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("picture", "http://static.invalid/b/" + id + ".png");
        b.addProperty("url", url);
        return b;
    }
}
