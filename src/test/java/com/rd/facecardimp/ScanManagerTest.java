/*
 * Robolectric tests of ScanManager's two-sided card scan. Before each test a loopback HTTP server
 * answering 403 is started and welvarex.licence.url is set to its address, ScanManager is
 * initialised with camera and storage permissions granted, and a host activity is built. The tests
 * differ in how the result reaches onCardActivityResult, and both read the outcome from the four
 * paths the callback stores.
 */
package com.rd.facecardimp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.rd.facecardimp.bean.OperateType;
import com.rd.facecardimp.bean.ScanType;
import com.rd.facecardimp.bean.ThreeType;
import com.sun.net.httpserver.HttpServer;
import com.welvarex.idcard.IDCardBothActivity;
import com.welvarex.ocr.idcard.IDCard;
import com.welvarex.utils.LFIntentTransportData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Uses a plain Application instead of the one in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanManagerTest {

    private HttpServer licenceServer;
    private Activity activity;
    private final String[] paths = new String[4];

    @Before
    public void setUp() throws Exception {
        // the licence server refuses every request, so no licence is made
        licenceServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A length of -1 sends the status with no body.
        licenceServer.createContext("/", ex -> { ex.sendResponseHeaders(403, -1); ex.close(); });
        licenceServer.start();
        System.setProperty("welvarex.licence.url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + licenceServer.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        ScanManager.getInstance().init(app, OperateType.BOTH, ThreeType.LINK_FACE, app.getFilesDir().getPath(), false);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        licenceServer.stop(0);
    }

    /**
     * Stores its four arguments in order, so paths[2] and paths[3] are the byte files compared
     * below; paths[0] stays null when it is never called.
     */
    private final CardCallback callback = new CardCallback() {
        @Override
        public void onCardFourPathsSaved(String frontImage, String backImage, String frontBytes, String backBytes) {
            paths[0] = frontImage;
            paths[1] = backImage;
            paths[2] = frontBytes;
            paths[3] = backBytes;
        }
    };

    @Test
    public void bothSidesScanStopsAtTheLicenceCheck() throws Exception {
        ScanManager.getInstance().scanCardWithType(activity, ScanType.BOTH);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CardScanner.CARD_REQUEST_CODE, started.requestCode);
        assertEquals(IDCardBothActivity.class.getName(), started.intent.getComponent().getClassName());

        // Only create() is run on the scan screen; the result code and intent it set are passed on
        // as onActivityResult would receive them.
        ShadowActivity scan = shadowOf(Robolectric.buildActivity(IDCardBothActivity.class, started.intent).create().get());
        ScanManager.getInstance().onCardActivityResult(activity, started.requestCode, scan.getResultCode(), scan.getResultIntent(), callback);

        assertEquals("算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误", ShadowToast.getTextOfLatestToast());
        assertNull(paths[0]);
    }

    @Test
    public void bothSidesResultIsSavedAsFourFiles() throws Exception {
        ScanManager.getInstance().scanCardWithType(activity, ScanType.BOTH);
        byte[] front = {1, 2, 3};
        byte[] back = {4, 5};
        // Fills the transport store in place of a real scan; the raw bytes given here must come
        // back unchanged in the files at paths[2] and paths[3].
        LFIntentTransportData.getInstance().putData("key_front_card_data", new IDCard(front));
        LFIntentTransportData.getInstance().putData("key_back_card_data", new IDCard(back));
        LFIntentTransportData.getInstance().putData("key_front_camera_aperture_bitmap", jpeg());
        LFIntentTransportData.getInstance().putData("key_back_camera_aperture_bitmap", jpeg());

        // Delivered directly with result code 1 and no intent; the data is only in the transport
        // store.
        ScanManager.getInstance().onCardActivityResult(activity, CardScanner.CARD_REQUEST_CODE, 1, null, callback);

        assertEquals(new File(CardScanner.CARD_PATH).getPath(), new File(paths[0]).getParent());
        assertArrayEquals(front, Files.readAllBytes(new File(paths[2]).toPath()));
        assertArrayEquals(back, Files.readAllBytes(new File(paths[3]).toPath()));
        // The back image is checked only for being non-empty, not byte for byte.
        assertTrue(new File(paths[1]).length() > 0);
    }

    /**
     * A 4x4 bitmap compressed as JPEG at quality 90 gives a small but decodable image for the
     * aperture slots.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
