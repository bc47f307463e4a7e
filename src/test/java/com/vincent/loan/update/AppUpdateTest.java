/*
 * Checks the app's update prompt by editing the server's seeded appVersion JSON in place and then
 * starting MainAct. versionCode is set to 2 before each test, so the check finds a newer version;
 * tearDown puts back versionCode 1 and minVersionCode 0. Because the seed is shared, later tests
 * on the same server would otherwise keep being offered an update. startMainAndWaitForUpdate polls
 * the shown dialogs until the UpdateDialog appears. After the confirm tap, the tests inspect the
 * DownloadManager shadow to see which download was queued.
 */
package com.vincent.loan.update;

import static com.vincent.loan.Screens.idle;
import static com.vincent.loan.Screens.resetRouter;
import static com.vincent.loan.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.dialog.DownloadDialog;
import com.vincent.loan.ui.MainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

import standin.server.ApiServer;

/**
 * The version check of the main page against the stand-in server (the app is versionCode 1): an
 * optional update (4) and a forced one (3) show the summary and download the APK from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private ApiServer server;
    /**
     * The live seed object, not a copy; edits here change what the server returns on its next
     * version request.
     */
    private JsonObject appVersion;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.shared();
        PrefsUtil.put("input_url", server.baseUrl());
        appVersion = server.store.seed.getAsJsonObject("appVersion");
        appVersion.addProperty("versionCode", 2);
    }

    @After
    public void tearDown() {
        appVersion.addProperty("versionCode", 1);
        appVersion.addProperty("minVersionCode", 0);
        resetRouter();
    }

    @Test
    public void optionalUpdateAsksOffWifiThenDownloadsFromTheServer() throws Exception {
        // The first test sets no network, so the device is not on WiFi.
        UpdateDialog dialog = startMainAndWaitForUpdate();
        LinearLayout summary = dialog.findViewById(R.id.update_content);
        // The summary rows come from the seeded update notes, one child view per note, in seed
        // order.
        assertEquals("修复已知问题", ((TextView) summary.getChildAt(0).findViewById(R.id.update_txt)).getText().toString());
        assertEquals("优化使用体验", ((TextView) summary.getChildAt(1).findViewById(R.id.update_txt)).getText().toString());
        // With minVersionCode left at 0 the update is optional, so the cancel button shows.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_confirm_cancle).getVisibility());
        // the dialog's style gives it a readable width: the button holds 立即更新 on one line
        idle();
        TextView sure = dialog.findViewById(R.id.dialog_confirm_sure);
        // The width is measured only after idle() lets layout run. A width at least as large as
        // the measured text means the label fits on one line.
        assertTrue(sure.getWidth() >= sure.getPaint().measureText(sure.getText().toString()));

        tap(sure);
        assertFalse(dialog.isShowing());
        // not on WiFi: the download waits for the user's yes
        assertEquals(0, downloads().getRequestCount());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));

        // The download URL is built on the server's base URL, so the APK comes from the same
        // server as the version check.
        String url = server.baseUrl() + "apk/zhangdb.apk";
        DownloadManager.Request request = downloads().getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DownloadDialog && d.isShowing()));
        // A real HTTP request, so the file must actually be served at that URL and not just named
        // in the request.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void forcedUpdateDownloadsOnWifiAndCannotBeDismissed() throws Exception {
        // minVersionCode 2 is above the app's versionCode 1, which makes the update forced.
        appVersion.addProperty("minVersionCode", 2);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as connected WiFi, so the confirm tap is expected to start the
        // download with no extra question.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        UpdateDialog dialog = startMainAndWaitForUpdate();
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.update_content)).getChildCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_confirm_cancle).getVisibility());

        tap(dialog.findViewById(R.id.dialog_confirm_sure));
        assertEquals(1, downloads().getRequestCount());
        assertEquals(server.baseUrl() + "apk/zhangdb.apk", shadowOf(downloads().getRequest(0)).getUri().toString());
        // A forced update must survive Back: the dialog stays shown.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    private UpdateDialog startMainAndWaitForUpdate() throws InterruptedException {
        Robolectric.buildActivity(MainAct.class).setup();
        // Up to 500 rounds of idle() and a 10 ms sleep, so roughly five seconds of wall time plus
        // the idling, for the version reply to arrive and the dialog to show.
        for (int i = 0; i < 500; i++) {
            idle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof UpdateDialog && d.isShowing()) {
                    return (UpdateDialog) d;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no update dialog");
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }
}
