/*
 * Exercises the mine tab and the profile screens against the shared ApiServer, whose MineRoutes
 * profile, SignMsgRoutes account and LoanRoutes orders the tests seed or read back directly. Each
 * test logs a user in first, and setup keeps that user's profile object so a test can fill it in
 * before a screen loads or inspect what a screen uploaded. Started activities are caught as
 * intents and built from those intents. Results from the gallery, the crop screen and the liveness
 * SDK are fed back with receiveResult. Small helpers make solid bitmaps, compress them to JPEG,
 * sample a view's centre pixel and search a view tree for a text.
 */
package com.vincent.loan.ui.mine;

import static com.vincent.loan.Screens.applyLoan;
import static com.vincent.loan.Screens.logIn;
import static com.vincent.loan.Screens.binding;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.Screens;
import com.vincent.loan.binding.LoanDetailActBinding2;
import com.vincent.loan.binding.MoreInfoActBinding;
import com.vincent.loan.binding.MyOrderActBinding;
import com.vincent.loan.binding.UserInfoActBinding;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.loan.activity.NewLoanDetailAct;
import com.vincent.loan.ui.loan.adapter2.LoanProductItem;
import com.vincent.loan.ui.mine.activity.MoreInfoAct;
import com.vincent.loan.ui.mine.activity.MyOrderAct;
import com.vincent.loan.ui.mine.activity.UploadIDCardAct;
import com.vincent.loan.ui.mine.activity.UploadLivePhotoAct;
import com.vincent.loan.ui.mine.activity.UserInfoAct;
import com.vincent.loan.ui.mine.model.AuthFieldItem;
import com.vincent.loan.ui.mine.presenter.OrderListPresenter;
import com.welvarex.liveness.LFLivenessSDK;
import com.welvarex.liveness.util.LFProtoBufUtil;
import com.welvarex.liveness.util.LFReturnResult;
import com.welvarex.ocr.idcard.IDCard;
import com.welvarex.utils.LFIntentTransportData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;

import standin.server.ApiServer;
import standin.server.LoanRoutes;
import standin.server.MineRoutes;
import standin.server.SignMsgRoutes;
import standin.server.Store;

/**
 * The mine tab, the avatar, more info and the ID-card / live-photo checks answered from the user's own
 * data on the stand-in server, pictures included.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineDataJobsTest {

    private ApiServer server;
    /**
     * The user's profile as the server holds it; tests write names and contacts into it before
     * screens load and read the uploaded avatar back from it.
     */
    private MineRoutes.Profile profile;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        user = logIn(server);
        profile = MineRoutes.of(server).profile(user);
    }

    @After
    public void tearDown() {
        resetRouter();
    }

    @Test
    public void mineTabShowsUnreadMessagesOrdersAndPointsOfTheUser() throws Exception {
        SignMsgRoutes messages = SignMsgRoutes.of(server);
        // Seeds 35 points and three messages, one already marked read, so the unread badge should
        // read 2.
        messages.account(user).integral = 35;
        messages.addMessage(user, "system", "还款提醒", "您的借款明日到期");
        messages.addMessage(user, "activity", "新人福利", "首借免息");
        messages.addMessage(user, "system", "系统升级", "今晚维护").read = true;
        // two loans applied as the loan detail does, no card bound yet: 待绑卡; the stand-in lender lends one: 待还款
        String lent = applyLoan(server, user, "6000", "3", "12");
        // Each applyLoan returns an order number; the order pages later must list exactly the
        // matching one.
        String unbound = applyLoan(server, user, "1000", "7", "11");
        // get(0) is expected to be the first order applied, the one kept as lent; its status and
        // lent date are changed on the server, not through the app.
        LoanRoutes.Order lentOrder = LoanRoutes.of(server).ordersOf(user).get(0);
        lentOrder.status = "3";
        lentOrder.lentOn = LocalDate.now();

        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The tab is found by its label text and tapped through the view two levels above that
        // label.
        View mineTab = (View) withText(main.getWindow().getDecorView(), "我的").getParent().getParent();
        tap(mineTab);
        TextView badge = main.findViewById(R.id.message_tv);
        TextView unBindCard = main.findViewById(R.id.un_bind_card_count_tv);
        TextView integral = main.findViewById(R.id.integral_tv);
        // All three values load asynchronously, so the test waits for them together before
        // checking the counts that follow.
        waitFor(() -> "2".equals(badge.getText().toString()) && "1".equals(unBindCard.getText().toString())
                && "35".equals(integral.getText().toString()));
        assertEquals("1", main.<TextView>findViewById(R.id.repay_count_tv).getText().toString());
        assertTrue(badge.isShown());
        assertTrue(unBindCard.isShown());
        // For this data the review count is not shown, while the other two counts are.
        assertFalse(main.<View>findViewById(R.id.un_reviewed_count_tv).isShown());
        assertFalse(ShadowToast.showedToast("连接服务器异常")); // no call of the tab went unanswered
        Screens.savePng(main, "mine-tab-data");

        // each entry opens the page of its name, listing the order it counts
        tap(main.findViewById(R.id.loan_tv));
        // nextStartedActivity gives the intent the entry started, and the order page is built from
        // it.
        assertOrderPage(nextStartedActivity(), "待还款", lent);
        tap(main.findViewById(R.id.card_tv));
        assertOrderPage(nextStartedActivity(), "待绑卡", unbound);
    }

    /**
     * Builds the order page from the given intent, checks that the selected tab carries the
     * expected title, and checks that the list under it holds exactly one order with the given
     * number.
     */
    private void assertOrderPage(Intent toOrders, String title, String orderNo) throws Exception {
        MyOrderAct orders = Robolectric.buildActivity(MyOrderAct.class, toOrders).setup().get();
        MyOrderActBinding page = binding(orders);
        TabLayout.Tab selected = page.tabLayout.getTabAt(page.tabLayout.getSelectedTabPosition());
        assertEquals(title, selected.getText().toString());
        // The shown fragment is taken from the adapter at the pager's current position, and its
        // private viewModel is then read by reflection.
        Fragment shown = ((FragmentStatePagerAdapter) page.viewPager.getAdapter()).getItem(page.viewPager.getCurrentItem());
        OrderListPresenter list = ReflectionHelpers.getField(shown, "viewModel");
        waitFor(() -> list.getVm().getItems().size() == 1);
        assertEquals(orderNo, list.getVm().getItems().get(0).getOrderNo());
        Screens.savePng(orders, "my-orders-" + orderNo);
    }

    @Test
    public void pickedAvatarIsUploadedAndShownFromTheServer() throws Exception {
        // Storage and camera permissions are granted before the screen starts, so the avatar flow
        // runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Activity act = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        UserInfoActBinding binding = binding(act);
        tap(binding.container); // the avatar row
        // The avatar row opens a popup window, and its pick-photo button starts the gallery intent
        // checked next.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(picker.getContentView().findViewById(R.id.pickPhotoBtn));

        // the gallery hands back a picture, the crop screen writes its square to the output asked for
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A red 64×64 JPEG is written to a temp file, and its file URI is returned as the gallery
        // pick's data.
        File picked = File.createTempFile("picked", ".jpg");
        Bitmap red = solid(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The pick result makes the screen start a crop request; the test writes the crop output
        // itself to the EXTRA_OUTPUT path the screen asked for.
        ShadowActivity.IntentForResult crop = shadowOf(act).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty, because the cropped picture is already at the path the
        // screen chose.
        shadowOf(act).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // Waits until the server holds an avatar and the image view shows red at its centre.
        waitFor(() -> profile.avatar != null && isReddish(colourAt(binding.avatarImg)));
        // The server received as many bytes as the cropped file holds.
        assertEquals(new File(output.getPath()).length(), profile.avatar.length);
        // The stored avatar URL points at this server's base URL.
        assertTrue(profile.avatarUrl.startsWith(server.baseUrl()));
        Screens.savePng(act, "user-info-avatar");
    }

    @Test
    public void moreInfoIsReachedFromTheLoanDetailAndItsStateFollowsTheSavedInfo() throws Exception {
        // A name and two contact entries are seeded on the profile before the detail loads; the
        // more-info row is then expected to still ask for certification.
        profile.realName = "张三";
        profile.contacts.put("1", new java.util.HashMap<>());
        profile.contacts.put("2", new java.util.HashMap<>());
        ActivityController<NewLoanDetailAct> detail = Robolectric.buildActivity(NewLoanDetailAct.class,
                new Intent().putExtra("loanId", "12").putExtra("name", "安心贷")).setup();
        LoanDetailActBinding2 binding = binding(detail.get());
        waitFor(() -> binding.getViewCtrl().adapter.get().getData().size() == 4); // three auth rows and the contract
        // Index 2 is the more-info row, whose right text asks the user to certify.
        LoanProductItem more = (LoanProductItem) binding.getViewCtrl().adapter.get().getData().get(2);
        assertEquals("补充信息", more.getAppName());
        assertEquals("去认证", more.getRightText());

        tap(detail.get().findViewById(R.id.apply_button)); // "补充认证"
        Intent next = nextStartedActivity();
        assertEquals(MoreInfoAct.class.getName(), next.getComponent().getClassName());
        Activity act = Robolectric.buildActivity(MoreInfoAct.class, next).setup().get();
        MoreInfoActBinding moreBinding = binding(act);
        // Waits for all six items to load before filling any of them.
        waitFor(() -> moreBinding.getViewCtrl().adapter.get().getItemCount() == 6);
        String[] inputs = {"某某科技", "8000以上", "2019-05-01", "北京市北京市东城区"};
        // n counts only items with a field title; the test expects exactly four of those among the
        // six, one for each input in order.
        int n = 0;
        for (Object o : moreBinding.getViewCtrl().adapter.get().getData())
            if (((AuthFieldItem) o).getFieldTitle() != null)
                ((AuthFieldItem) o).setInputText(inputs[n++]);
        // The action text saves the form, and the page finishing marks the save as done.
        tap(act.findViewById(R.id.action_text));
        waitFor(act::isFinishing);

        // Pausing and resuming the detail is followed by the more-info row reading as certified,
        // which the wait below checks.
        detail.pause().resume(); // back on the loan detail
        waitFor(() -> "已认证".equals(((LoanProductItem) binding.getViewCtrl().adapter.get().getData().get(2)).getRightText()));
    }

    @Test
    public void idCardAndLivePhotoBehindTheSdkAreCheckedAgainstTheCertifiedIdentity() throws Exception {
        // The certified identity on the server; the live-photo screen later receives this same
        // number and name as extras.
        profile.realName = "张三";
        profile.idCard = "11010519491231002X";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Activity card = Robolectric.buildActivity(UploadIDCardAct.class).setup().get();
        tap(card.findViewById(R.id.front_card)); // the scan card
        // the SDK's scanner returns both sides as it would with a licence (result 1, its transport data)
        ShadowActivity.IntentForResult scan = shadowOf(card).getNextStartedActivityForResult();
        // The scan data travels through the SDK's transport store under these keys rather than in
        // the result intent, which is null here.
        LFIntentTransportData.getInstance().putData("key_front_card_data", new IDCard(new byte[]{1, 2, 3}));
        LFIntentTransportData.getInstance().putData("key_back_card_data", new IDCard(new byte[]{4, 5}));
        LFIntentTransportData.getInstance().putData("key_front_camera_aperture_bitmap", jpeg(solid(Color.GRAY)));
        LFIntentTransportData.getInstance().putData("key_back_camera_aperture_bitmap", jpeg(solid(Color.GRAY)));
        shadowOf(card).receiveResult(scan.intent, 1, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the scanner's start is done with
        // The next button moves on to the live-photo screen, carrying the identity as extras.
        tap(card.findViewById(R.id.next_button));

        Intent live = nextStartedActivity();
        assertEquals(UploadLivePhotoAct.class.getName(), live.getComponent().getClassName());
        assertEquals("11010519491231002X", live.getStringExtra("id_num"));
        assertEquals("张三", live.getStringExtra("name"));
        Activity face = Robolectric.buildActivity(UploadLivePhotoAct.class, live).setup().get();

        detect(face, new byte[0]); // an empty picture is refused
        tap(face.findViewById(R.id.save_button));
        waitFor(() -> "请上传活体照片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(face.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a new try, past the button's double-click guard
        detect(face, jpeg(solid(Color.GRAY)));
        tap(face.findViewById(R.id.save_button));
        waitFor(face::isFinishing);
        // Success is reported through the status extra of the result intent.
        assertEquals("success", shadowOf(face).getResultIntent().getStringExtra("status"));
    }

    /** The liveness screen of the SDK hands back its detection (RESULT_OK, "key_detect_result") and result blob. */
    private static void detect(Activity face, byte[] blob) {
        tap(face.findViewById(R.id.live_card)); // the live-photo card
        ShadowActivity.IntentForResult scan = shadowOf(face).getNextStartedActivityForResult();
        LFReturnResult result = new LFReturnResult();
        // The image result always carries a gray JPEG; only the blob set on LFProtoBufUtil differs
        // between the refused try and the accepted one.
        result.setImageResults(new LFLivenessSDK.LFLivenessImageResult[]{new LFLivenessSDK.LFLivenessImageResult(jpeg(solid(Color.GRAY)))});
        // The blob is set statically before the result arrives, so the screen finds it when it
        // handles the result.
        LFProtoBufUtil.setProtoBuf(blob);
        shadowOf(face).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("key_detect_result", result));
    }

    private static Bitmap solid(int colour) {
        // A 64×64 ARGB_8888 bitmap filled with a single colour.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 JPEG; compression shifts colours slightly, so checks elsewhere use thresholds
        // instead of exact values.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The colour a view shows at its centre. */
    private static int colourAt(View view) {
        // Idles first, then reads the size; an unmeasured view (width or height 0) yields 0, which
        // isReddish rejects, so waitFor keeps polling.
        Screens.idle();
        if (view.getWidth() == 0 || view.getHeight() == 0)
            return 0;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Draws the whole view into a bitmap and samples its centre, for example (32,32) for a
        // 64×64 view.
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static boolean isReddish(int colour) {
        // The thresholds leave room for JPEG colour drift: red (255,0,0) passes, while gray
        // (128,128,128) and the 0 from an unmeasured view fail.
        return Color.red(colour) > 200 && Color.green(colour) < 60 && Color.blue(colour) < 60;
    }

    private static TextView withText(View view, String text) {
        // contentEquals compares the text as a CharSequence, so a Spanned text matches as well as
        // a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return (TextView) view;
        // Depth-first search through the children in order; the first match wins, and null means
        // there is no match in this subtree.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
