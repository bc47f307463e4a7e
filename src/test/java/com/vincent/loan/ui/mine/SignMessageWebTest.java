/*
 * Exercises the sign-in, integral, invite and message screens, the web view's URL bridge, a deep
 * link and push handling. Each runs as a Robolectric activity against the in-process API server
 * with a logged-in user. Before each test the server clock is fixed to day 1 through day, and
 * day(2) moves it on so that the sign rules see a new day; the router is reset after each test.
 * Screens load asynchronously, so each check first polls with waitFor or runs the main looper with
 * idle. The bridge tests call the web view client's shouldOverrideUrlLoading with app-scheme URLs
 * directly, then read what was sent back to the page through getLastLoadedUrl.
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
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vincent.loan.Screens;
import com.vincent.loan.binding.DailySignActBinding;
import com.vincent.loan.binding.InviteActBinding;
import com.vincent.loan.binding.MessageCenterActBinding;
import com.vincent.loan.binding.MyIntegralActBinding;
import com.vincent.loan.binding.SystemMessageActBinding;
import com.vincent.loan.binding.SystemMessageItemBinding;
import com.vincent.loan.common.ui.SchemeFilterActivity;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.dialog.SignSuccessDialog;
import com.vincent.loan.hybrid.HybridUrlBean;
import com.vincent.loan.jpush.MyJPushReceiver;
import com.vincent.loan.ui.mine.activity.DailySignAct;
import com.vincent.loan.ui.mine.activity.InviteFriendAct;
import com.vincent.loan.ui.mine.activity.MessageCenterAct;
import com.vincent.loan.ui.mine.activity.MyIntegralAct;
import com.vincent.loan.ui.mine.activity.MyOrderDetailAct;
import com.vincent.loan.ui.mine.activity.SystemMessageAct;
import com.vincent.loan.ui.mine.model.IntegralRecord;
import com.vincent.loan.ui.mine.model.MessageCenterViewModel;
import com.vincent.loan.ui.mine.presenter.DailySignPresenter;
import com.vincent.loan.ui.user.activity.FastLoginAct;
import com.vincent.loan.widget.ShareDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import standin.server.ApiServer;
import standin.server.LoanRoutes;
import standin.server.MineRoutes;
import standin.server.SignMsgRoutes;
import standin.server.Store;

/**
 * Daily sign, integral, invite, message centre and system messages against the stand-in server with a
 * logged-in user; the web page's bridge, a deep link and an opened push.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignMessageWebTest {

    /**
     * The shared server, its sign and message routes, and the user, all set anew before each test.
     */
    private ApiServer server;
    private SignMsgRoutes routes;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        routes = SignMsgRoutes.of(server);
        // a registered user with a session, as login leaves the prefs
        user = logIn(server);
        // Fixes the server clock before any screen loads, so the sign rules see a known day.
        day(1);
    }

    @After
    public void tearDown() {
        resetRouter();
    }

    @Test
    public void signOncePerDayAndTheStreakGrowsTheIntegral() throws Exception {
        Activity act = Robolectric.buildActivity(DailySignAct.class).setup().get();
        DailySignActBinding binding = binding(act);
        DailySignPresenter presenter = binding.getViewCtrl();
        // Waits for the first load: an integral balance of 0 and a sign strip of seven days.
        waitFor(() -> "0".equals(presenter.getSignVm().getIntegralOverage()));
        assertEquals(7, presenter.adapter.get().getItemCount());

        // The first sign of the day raises the balance to 5 and shows the success dialog.
        tap(binding.signButton);
        waitFor(() -> presenter.getSignVm().isSigned());
        assertEquals("5", presenter.getSignVm().getIntegralOverage());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);

        // Calling the presenter directly skips the button's tap guard, so the server answers the
        // repeated sign. It shows a toast and the balance stays at 5.
        presenter.onClickSign(binding.signButton); // a second sign the same day
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, routes.account(user).integral);

        // Moving the server to the next day and reloading clears the signed flag.
        day(2);
        presenter.loadSignInfo();
        waitFor(() -> !presenter.getSignVm().isSigned());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's double-tap guard
        tap(binding.signButton);
        // Signing on the second day in a row adds 10, raising the balance from 5 to 15, and the
        // hint mentions the 2-day streak.
        waitFor(() -> "15".equals(presenter.getSignVm().getIntegralOverage()));
        assertTrue(presenter.getSignVm().getSignDayHint().contains("2"));
        Screens.savePng(act, "daily-sign");

        // The integral area opens the integral list.
        tap(act.findViewById(R.id.integral_layout));
        assertEquals(MyIntegralAct.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderSwitchTakesOnlyAfterTodaysSign() {
        DailySignActBinding binding = binding(Robolectric.buildActivity(DailySignAct.class).setup().get());
        DailySignPresenter presenter = binding.getViewCtrl();
        waitFor(() -> presenter.getSignVm().getIntegralOverage() != null);

        tap(binding.statusSwitch); // not signed yet: the server refuses, the switch goes back
        waitFor(() -> !binding.statusSwitch.isOpened());
        // After the refused switch, the server's remind value stays 2. After the sign below, it
        // becomes 1, which marks the reminder as on.
        assertEquals(2, routes.account(user).remind);

        tap(binding.signButton);
        waitFor(() -> presenter.getSignVm().isSigned());
        tap(binding.statusSwitch);
        waitFor(() -> routes.account(user).remind == 1);
        assertTrue(binding.statusSwitch.isOpened());
    }

    @Test
    public void integralFlowIsGroupedByMonth() throws Exception {
        SignMsgRoutes.Account account = routes.account(user);
        account.flow.add(new SignMsgRoutes.Flow(5, "每日签到", "2026-02-28 09:00:00"));
        account.flow.add(new SignMsgRoutes.Flow(10, "每日签到", "2026-03-01 09:00:00"));
        account.flow.add(new SignMsgRoutes.Flow(-20, "积分兑换", "2026-03-02 09:00:00"));
        // Three entries across two months, with a balance of -5, which is the sum 5 + 10 - 20.
        account.integral = -5;

        Activity act = Robolectric.buildActivity(MyIntegralAct.class).setup().get();
        MyIntegralActBinding binding = binding(act);
        List<IntegralRecord> rows = binding.getViewCtrl().getIntegralVM().getDataList();
        // The list is newest first: the cost of -20, then +10, then the earlier month's +5.
        waitFor(() -> rows.size() == 3);
        idle();
        Screens.savePng(act, "my-integral");
        assertEquals("-20", rows.get(0).getIntegral());
        assertEquals("+10", rows.get(1).getIntegral());
        // Only the first row of each month shows the header, so rows 0 and 2 show it and row 1
        // does not.
        assertTrue(rows.get(0).getShowTop() && !rows.get(1).getShowTop() && rows.get(2).getShowTop());
        // Row 0 carries its month's totals, income +10 and cost -20. The older month's header row
        // carries +5.
        assertEquals("+10", rows.get(0).getIncome());
        assertEquals("-20", rows.get(0).getCost());
        assertEquals("+5", rows.get(2).getIncome());
    }

    @Test
    public void inviteIsSharedThroughTheShareDialog() {
        Activity act = Robolectric.buildActivity(InviteFriendAct.class).setup().get();
        InviteActBinding binding = binding(act);
        waitFor(() -> "0".equals(binding.getViewCtrl().inviteModel.getInviteNum()));

        tap(binding.getRoot().findViewById(R.id.share_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        // ShareAction records each share, so the count taken before the tap finds the new one.
        int before = ShareAction.getShared().size();
        tap(dialog.findViewById(R.id.share_wechat));
        ShareAction share = ShareAction.getShared().get(before);
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        // The shared link points at the invite page under the server's base URL and ends with the
        // inviter's user id.
        assertTrue(share.getMedia().toUrl().startsWith(server.baseUrl() + "h5/invite.html?inviteCode="));
        assertTrue(share.getMedia().toUrl().endsWith("&inviter_id=" + user.id));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingSystemMessagesLowersTheUnreadCounts() throws Exception {
        routes.addMessage(user, "system", "签到提醒", "今天还没签到");
        routes.addMessage(user, "system", "还款提醒", "明天还款");
        // Two system messages and one activity message for this user.
        routes.addMessage(user, "activity", "新春活动", "积分翻倍");

        MessageCenterActBinding centre = binding(Robolectric.buildActivity(MessageCenterAct.class).setup().get());
        MessageCenterViewModel model = centre.getViewCtrl().getMessageModel();
        // Two system messages and one activity message are unread, and the latest system title is
        // shown.
        waitFor(() -> "2".equals(model.getInformNumText()));
        assertEquals("1", model.getSecondNumText());
        assertEquals("还款提醒", model.getInformTitleText());

        tap(centre.getRoot().findViewById(R.id.system_message_layout));
        Intent open = nextStartedActivity();
        assertEquals(SystemMessageAct.class.getName(), open.getComponent().getClassName());
        SystemMessageActBinding list = binding(Robolectric.buildActivity(SystemMessageAct.class, open).setup().get());
        // The list shows both system messages, the later one first.
        waitFor(() -> list.getViewCtrl().messageModel.getItems().size() == 2);
        assertEquals("还款提醒", list.getViewCtrl().messageModel.getItems().get(0).getTitle());
        // a repay message opens the bill calendar
        idle(); // a frame lays the rows out
        // The row's binding reaches its card view, and tapping that card on a repay message opens
        // the bill calendar.
        SystemMessageItemBinding row = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        tap(row.card);
        assertEquals("com.vincent.loan.ui.mine.activity.BillCalendarAct", nextStartedActivity().getComponent().getClassName());

        // a new start of the centre shows the system messages read and the activity still unread
        MessageCenterActBinding again = binding(Robolectric.buildActivity(MessageCenterAct.class).setup().get());
        MessageCenterViewModel after = again.getViewCtrl().getMessageModel();
        // Reading the list marked the system messages read on the server. A new load therefore
        // counts 0 and shows the empty state, while the activity count stays 1.
        waitFor(() -> "0".equals(after.getInformNumText()) && after.isInformEmpty());
        assertEquals("1", after.getSecondNumText());
    }

    @Test
    public void pageBridgeSetsTitleRightButtonCopiesAndGoesBack() throws Exception {
        Intent intent = new Intent().putExtra("url", server.baseUrl() + "h5/page.html").putExtra("title", "活动");
        WebViewActivity act = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = act.getWebView();
        WebViewClient bridge = shadowOf(web).getWebViewClient();
        TextView title = act.findViewById(R.id.toolbar_center_tv);
        TextView right = act.findViewById(R.id.right_tv);

        // The title text arrives URL-encoded and is decoded into the toolbar title. The success
        // parameter names the callback that is then called as Hybrid.titleDone().
        bridge.shouldOverrideUrlLoading(web, "dszd://initTitleContent?text=%E6%88%91%E7%9A%84%E9%A1%B5&success=titleDone");
        idle();
        assertEquals("我的页", title.getText().toString());
        assertEquals("javascript:Hybrid.titleDone()", shadowOf(web).getLastLoadedUrl());
        HybridUrlBean shared = new HybridUrlBean("dszd://getShare?success=shared", HybridUrlBean.class);
        // sendJsSuccess passes the JSON result to the callback named by success, so the page
        // receives Hybrid.shared with the object.
        HybridUrlBean.sendJsSuccess(shared, web, new JSONObject().put("code", 1)); // a result for the page
        idle();
        assertEquals("javascript:Hybrid.shared({\"code\":1})", shadowOf(web).getLastLoadedUrl());

        // initTitleRight shows the right-hand text, and clicking it calls the callBack named in
        // the URL.
        bridge.shouldOverrideUrlLoading(web, "dszd://initTitleRight?text=%E8%A7%84%E5%88%99&callBack=onRule");
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        idle();
        assertEquals("javascript:Hybrid.onRule()", shadowOf(web).getLastLoadedUrl());

        bridge.shouldOverrideUrlLoading(web, "dszd://navigateBack"); // an action without parameters
        // copyToTip puts its text on the clipboard.
        bridge.shouldOverrideUrlLoading(web, "dszd://copyToTip?text=ZDB2026&success=copied");
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZDB2026", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // An ordinary web address is loaded in the same web view.
        bridge.shouldOverrideUrlLoading(web, server.baseUrl() + "h5/page2.html");
        assertEquals(server.baseUrl() + "h5/page2.html", shadowOf(web).getLastLoadedUrl());
        // With history to go back to, the back image steps back in the web view instead of
        // finishing the activity.
        shadowOf(web).setCanGoBack(true);
        tap(act.findViewById(R.id.back_img));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(act.isFinishing());
    }

    @Test
    public void pagesOpenedFromAPageGetTheUserOnlyOnTheAppsOwnHost() throws Exception {
        Intent intent = new Intent().putExtra("url", server.baseUrl() + "h5/page.html");
        WebViewActivity act = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = act.getWebView();
        // A page on the server's own base URL is loaded with the user's id and phone appended as
        // parameters.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("&userId=" + user.id + "&phone=" + user.phone));

        // navigateTo with an address on another host opens a new web view activity. That activity
        // loads the address exactly as given, with no user parameters.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dszd://navigateTo?url=" + Uri.encode("https://partner.invalid/p.html"));
        WebViewActivity other = Robolectric.buildActivity(WebViewActivity.class, nextStartedActivity()).setup().get();
        assertEquals("https://partner.invalid/p.html", shadowOf(other.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void redirectAsksForLoginThenLoadsItsUrl() throws Exception {
        Intent intent = new Intent().putExtra("url", server.baseUrl() + "h5/page.html");
        WebViewActivity act = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = act.getWebView();
        String target = server.baseUrl() + "h5/page2.html";

        // redirectTo starts the login screen and keeps the page open. Once login returns
        // RESULT_OK, the target is loaded in this web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dszd://redirectTo?url=" + Uri.encode(target));
        Intent toLogin = nextStartedActivity();
        assertEquals(FastLoginAct.class.getName(), toLogin.getComponent().getClassName());
        assertFalse(act.isFinishing());

        shadowOf(act).receiveResult(toLogin, Activity.RESULT_OK, null);
        assertEquals(target, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void deepLinkOpensItsPathThroughARouter() throws Exception {
        // The path after the app host names the ARouter route to open, and the filter activity
        // finishes after routing.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dszd://app/zdbmine/messageCenter"));
        Activity act = Robolectric.buildActivity(SchemeFilterActivity.class, link).setup().get();
        assertEquals(MessageCenterAct.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void openedPushGoesToMainWithItsTypeAndOpensItsPage() throws Exception {
        // Type 11 with id 7 opens the system message list directly.
        MyJPushReceiver.openPageByMsgType(11, "7", "");
        assertEquals(SystemMessageAct.class.getName(), nextStartedActivity().getComponent().getClassName());

        Bundle extras = new Bundle();
        // The push carries its type, id and productModel as a JSON string in the extra field.
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"type\":\"11\",\"id\":\"7\",\"productModel\":\"\"}");
        extras.putString(JPushInterface.EXTRA_MSG_ID, "m-1");
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtras(extras);
        // The receiver handles the opened notification as it would when the notification is
        // delivered to it.
        new MyJPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);

        // the host runs no task of the app, so the main screen gets the push to act on
        Intent main = nextStartedActivity();
        assertEquals("com.vincent.loan.ui.MainAct", main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(MyJPushReceiver.PARAM_JPUSH, false));
        assertEquals("11", main.getStringExtra(MyJPushReceiver.PARAM_TYPE));
        // The message id is reported to JPush as opened.
        assertTrue(JPushInterface.getOpenedMessageIds().contains("m-1"));

        // with the app running, a push that names no type opens no page
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A running task whose base activity is the main screen makes the app count as running.
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.vincent.loan.ui.MainAct");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // The extras now carry an id but no type.
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"id\":\"7\"}");
        new MyJPushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtras(extras));
        idle();
        // Nothing was started, not even the main screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void openedOrderPushShowsTheOpenOrderOfItsProduct() throws Exception {
        MineRoutes.of(server).profile(user).realName = "张三";
        LoanRoutes.Order order = new LoanRoutes.Order();
        order.orderNo = "ZDB-P" + user.id;
        order.userId = user.id;
        order.loanId = 11;
        // An order for product 11 is added straight to the server's order list, and it counts as
        // that user's open order.
        LoanRoutes.of(server).orders.add(order);

        // Type 0 with product 11 opens that product's open order on the order detail screen.
        MyJPushReceiver.openPageByMsgType(0, "11", "1");
        Intent detail = nextStartedActivity();
        assertEquals(MyOrderDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.orderNo, detail.getStringExtra("orderNo"));
    }

    /** Sets the server's day: day n of March 2026, 10:00. */
    private void day(int n) {
        // The server reads this fixed clock, at 10:00 UTC on the given day, when deciding sign
        // days.
        routes.clock = Clock.fixed(LocalDateTime.of(2026, 3, n, 10, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC);
    }
}
