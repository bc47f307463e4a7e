// Shared Robolectric helpers for the screen tests: main-looper waits, started activities, data bindings,
// taps on laid-out views, screenshots, logins and loans applied on the stand-in server.
package com.vincent.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.network.HttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.ApiServer;
import standin.server.LoanRoutes;
import standin.server.Store;

public final class Screens {

    private Screens() {
    }

    public static <T extends ViewDataBinding> T binding(Activity act) {
        ViewGroup content = act.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /**
     * Resets ARouter for the next test's application as a new process finds it (destroy works in
     * debug mode only). Its interceptors' "loaded" flag is static and outlives destroy(): left set,
     * the next init routes before its interceptors load and skips the login check.
     */
    public static void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ReflectionHelpers.setStaticField(InterceptorServiceImpl.class, "interceptorHasInit", false);
    }

    /** Answers come on OkHttp's threads and are handed to the main looper. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ARouter's interceptors run on its pool and the start is posted to the main thread. */
    public static Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null)
                return intent;
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started");
    }

    /**
     * Taps a view as a finger would: scrolled into the window as a user scrolls, it must be shown,
     * laid out with a size and on screen.
     */
    public static void tap(View view) {
        idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " is off screen", view.getGlobalVisibleRect(new Rect()));
        view.performClick();
        idle();
    }

    /** Draws the window (the test class needs {@code @GraphicsMode(NATIVE)}) into target/NAME.png. */
    public static void savePng(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    /**
     * A new user of the stand-in server, logged in as the app keeps a login: the preferences it reads.
     * Each has a phone number of its own on the shared server, as SMS codes and logins go by number.
     */
    public static Store.User logIn(ApiServer server) {
        PrefsUtil.put("input_url", server.baseUrl());
        Store.User user = server.store.addUser(String.format("136%08d", server.store.users.size() + 1));
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", user.id);
        PrefsUtil.put("phone", user.phone);
        PrefsUtil.put("token", server.store.login(user));
        return user;
    }

    /** A loan applied as the loan detail screen does, e.g. 6000 over 3 months of 安心贷 (12); answers its order number. */
    public static String applyLoan(ApiServer server, Store.User user, String amount, String timeLimit, String loanId) throws IOException {
        assertEquals(200, HttpClient.getSingleton().getApiService()
                .applyLoan("{\"amount\":\"" + amount + "\",\"timeLimit\":\"" + timeLimit + "\"}", loanId, "").execute().body().getCode());
        List<LoanRoutes.Order> orders = LoanRoutes.of(server).ordersOf(user);
        return orders.get(orders.size() - 1).orderNo;
    }
}
