/*
 * Connects a card-scanning interface to the LFIDCardScan OCR SDK. It sets up the SDK licence,
 * checks runtime permissions and launches a one-side or two-side scan activity. When that activity
 * finishes, it turns the returned card data and JPEG-style byte images into bitmaps and passes
 * them to a CardCallback. The `type` field links the two halves: the scanCard call that launched
 * the activity sets it, and onActivityResult reads it to choose which result keys to consume, so
 * both calls must use the same instance. Helper methods also save bytes or bitmaps to files and
 * recursively delete the card output directory.
 */
package com.welvarex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.Toast;

import com.welvarex.card.R;
import com.welvarex.idcard.IDCardActivity;
import com.welvarex.idcard.IDCardBothActivity;
import com.welvarex.idcard.IDCardRecognizer;
import com.welvarex.network.LFLicDownloadManager;
import com.welvarex.ocr.idcard.IDCard;
import com.welvarex.ocr.idcard.LFIDCardScan;
import com.welvarex.utils.LFIntentTransportData;
import com.welvarex.utils.LFSpUtils;
import com.rd.facecardimp.CardCallback;
import com.rd.facecardimp.bean.ScanType;
import com.rd.facecardimp.CardScanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CardOperate implements CardScanner {

    //扫描成功的返回码
    private static final int CODE_FRONT = 1;

    //识别类型
    public ScanType type = ScanType.BOTH;

    /**
     * Static, so the last decoded front and back images are shared by every instance and are
     * replaced on each successful scan of that side.
     */
    private static Bitmap imageFront = null;
    private static Bitmap imageBack = null;

    @Override
    public void scanCard(final Activity activity) {
        // Resets to BOTH because a previous two-argument call may have left a single-side type on
        // this instance.
        type = ScanType.BOTH;
        //检测权限
        operate(activity);
    }

    /**
     * 初始化sdk
     */
    @Override
    public void init(Context context, boolean debug) {
        initSDK(context, debug);
    }

    /**
     * The licence file name depends only on the debug flag; both variants are loaded from the
     * SDK's licence path with an empty directory argument.
     */
    private void initSDK(Context context, boolean debug) {
        if (debug) {
            LFIDCardScan.getInstance().initLicensePath(context,"","SenseID_OCR_debug.lic");
        }else {
            LFIDCardScan.getInstance().initLicensePath(context,"","SenseID_OCR.lic");
        }
        int remainingDays = LFIDCardScan.getInstance().getRemainingDays(context);
        boolean isValid = LFIDCardScan.getInstance().checkLicenseValid(context);
        // A download is triggered when the licence is invalid, or when it is valid but expires
        // soon. For example, 499 remaining days triggers a download, while 500 does not.
        if (!isValid || remainingDays < 500) {// License 无效或有效期不足 500 天时更新 License
            // The system property overrides the built-in default server, so deployments can
            // redirect licence downloads without a code change.
            final String SERVER_URL = System.getProperty("welvarex.licence.url", "http://192.168.2.109:3000");// 可用系统属性指定License服务器
            // The downloaded licence is written to the SD card path reported by the SDK, which is
            // where later initLicensePath calls read it from.
            LFLicDownloadManager.getInstance().downLoadLic(SERVER_URL, LFIDCardScan.getInstance().getLicSDCardPath());
        }
    }

    @Override
    public void scanCard(final Activity activity, ScanType type) {
        this.type = type;
        //检测权限
        operate(activity);
    }

    /**
     * The request code is not inspected, so any result routed here is treated as a scan result.
     * Only resultCode 1 produces callback data; every other code only shows a toast.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, CardCallback callBack) {
        //扫描异常，扫描结果访问失败以Toast形式提醒用户
        if (resultCode != CODE_FRONT)
            showErrorMessage(activity, resultCode);
        // The callback receives the activity before any result method runs, including on failure
        // codes.
        callBack.setActivity(activity);
        switch (resultCode) {

            case CODE_FRONT://扫描成功
                // This relies on `type` still holding the value set when the scan was launched. If
                // another scanCard call changes it in between, the wrong keys are read.
                switch (type) {
                    case FRONT://身份证,拍摄头像面
                        // Single-side scans return their data under the same two keys for front
                        // and back; the recognize mode passed in the intent decides which side was
                        // read.
                        IDCard frontIDCard = (IDCard) getReturnResult("com.welvarex.card.scanResult");//身份证信息
                        byte[] imageFrontResult =  (byte[])getReturnResult("com.welvarex.card.rectifiedImage");
                        // The rectified image arrives as encoded bytes and is decoded into a full
                        // Bitmap here.
                        imageFront = BitmapFactory.decodeByteArray(imageFrontResult,0,imageFrontResult.length);

                        callBack.onCardBitmapAndBytes(ScanType.FRONT, imageFront, frontIDCard.getCardResult());
                        break;
                    case BACK://身份证,拍摄国徽面
                        IDCard backIDCard = (IDCard) getReturnResult("com.welvarex.card.scanResult");//身份证信息
                        byte[] imageBackResult =  (byte[])getReturnResult("com.welvarex.card.rectifiedImage");
                        imageBack = BitmapFactory.decodeByteArray(imageBackResult,0,imageBackResult.length);

                        callBack.onCardBitmapAndBytes(ScanType.BACK, imageBack, backIDCard.getCardResult());
                        break;

                    case BOTH://身份证，正面+反面都拍摄
                        // Two-side scans use their own key set, matching the flags requested in
                        // getScanBothIdCardIntent. Only the full camera images are decoded; the
                        // crop images are not read here.
                        IDCard frontCard = (IDCard) getReturnResult("key_front_card_data");//身份证信息
                        IDCard backCard = (IDCard) getReturnResult("key_back_card_data");//身份证信息
                        byte[] frontBitmap = (byte[]) getReturnResult("key_front_camera_aperture_bitmap");
                        imageFront = BitmapFactory.decodeByteArray(frontBitmap,0,frontBitmap.length);
                        byte[] backBitmap= (byte[]) getReturnResult("key_back_camera_aperture_bitmap");
                        imageBack = BitmapFactory.decodeByteArray(backBitmap,0,backBitmap.length);

                        callBack.onCardSidesSaved(imageFront, imageBack, frontCard.getCardResult(),backCard.getCardResult());
                        break;
                }
                break;
        }
    }

    /**
     * 清除生成的身份证目录
     */
    @Override
    public void clearFile() {
        // CARD_PATH is not declared in this class, so it comes from the implemented interface.
        File file = new File(CARD_PATH);
        if (file.exists()) {
            deleteDir(file);
        }
    }

    /**
     * Camera and storage permissions are checked one at a time, and only the missing ones are
     * collected. If any are missing, the user is asked and the scan is not started by this call.
     * Below API 23, permissions are granted at install, so the scan opens directly.
     */
    private void operate(final Activity activity) {
        // Android 6.0以上需要获取运行时权限
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = null;
            // This is the same value as the scan request code in openScan.
            final int REQUEST_CODE_ACCESS_PERMISSION = 1002;
            //sdcard write permission
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (permissionList == null)
                    permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (permissionList == null) {
                openScan(activity);
            } else {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                activity.requestPermissions(permissions, REQUEST_CODE_ACCESS_PERMISSION);
            }
        } else {
            openScan(activity);
        }
    }

    /**
     * Any type other than FRONT or BACK, including BOTH, opens the two-side activity. That
     * activity starts on the front face, with the front-face guide text.
     */
    private void openScan(Activity activity) {
        Intent intent = null;
        switch (type) {
            case FRONT:
                intent = getScanIdCardIntent(activity, IDCardRecognizer.Mode.FRONT, "请将身份证头像面放入扫描框内");
                break;
            case BACK:
                intent = getScanIdCardIntent(activity, IDCardRecognizer.Mode.BACK, "请将身份证国徽面放入扫描框内");
                break;
            case BOTH:
                intent = getScanBothIdCardIntent(activity, IDCardRecognizer.Mode.FRONT, "请将身份证头像面放入扫描框内");
                break;
            default:
                intent = getScanBothIdCardIntent(activity, IDCardRecognizer.Mode.FRONT, "请将身份证头像面放入扫描框内");
                break;
        }
        final int REQUEST_CODE_SCAN_ID_CARD = 1002;
        activity.startActivityForResult(intent, REQUEST_CODE_SCAN_ID_CARD);
    }

    /**
     * 设置扫描身份证的意图（正、反面）
     *
     * @return Intent
     */
    private Intent getScanBothIdCardIntent(Activity activity, IDCardRecognizer.Mode mode, String guideText) {
        // Unlike the single-side intent, this one sets no title or auto-recognize flag. Instead it
        // asks for both crop and full camera images for each side.
        Intent intent = new Intent(activity, IDCardBothActivity.class);

        intent.putExtra("com.welvarex.card.backDrawable", R.mipmap.icon_scan_back); //扫描界面返回按钮的icon

        intent.putExtra("com.welvarex.idcard.recognizeMode", mode);//待识别的身份证面，分别为IDCardRecognizer.Mode.FRONT 和IDCardRecognizer.Mode.BACK
        intent.putExtra("com.welvarex.card.scanTips", guideText);//引导文字
        intent.putExtra("com.welvarex.card.orientation", getScanOrientation(activity));//扫描横竖屏设置

        intent.putExtra("key_front_crop_bitmap", true);//设置正面的矫正图
        intent.putExtra("key_front_camera_aperture_bitmap", true);//设置正面的摄像头全貌图
        intent.putExtra("key_back_crop_bitmap", true);//设置反面的矫正图
        intent.putExtra("key_back_camera_aperture_bitmap", true);//设置反面的摄像头全貌图

        // The scan-line visibility, frame requirement, timeout and auto-focus settings are all
        // read from stored preferences through LFSpUtils on every launch.
        intent.putExtra("com.welvarex.card.scan.line.status", LFSpUtils.getIsShowScanCursor(activity));
        //扫描引导框颜色
        int guideColor = Color.parseColor("#78FFFFFF");
        intent.putExtra("com.welvarex.card.guideColor", guideColor);
        //额外配置
        intent.putExtra("com.welvarex.card.scan.is.in.frame", getScanIsInFrame(activity));
        intent.putExtra("com.welvarex.card.scan.time.out",getScanTimeOut(activity));//识别无结果超时弹框时间
        intent.putExtra("com.welvarex.card.scan.auto.focus", getScanIsAutoFocus(activity));//是否自动对焦
        return intent;
    }

    /**
     * 设置扫描身份证的意图（单面）
     *
     * @return Intent
     */
    private Intent getScanIdCardIntent(Activity activity, IDCardRecognizer.Mode mode, String guideText) {
        // auto.recognize is set to false here, and both rectified and original images are
        // requested.
        Intent intent = new Intent(activity, IDCardActivity.class);
        intent.putExtra("com.welvarex.card.backDrawable", R.mipmap.icon_scan_back); //扫描界面返回按钮的icon

        intent.putExtra("com.welvarex.idcard.recognizeMode", mode);//待识别的身份证面，分别为IDCardRecognizer.Mode.FRONT 和IDCardRecognizer.Mode.BACK
        intent.putExtra("com.welvarex.card.scanTips", guideText);//引导文字
        intent.putExtra("com.welvarex.card.title", "请拍摄身份证");//标题栏文字
        intent.putExtra("com.welvarex.card.orientation", getScanOrientation(activity));//扫描横竖屏设置

        intent.putExtra("com.welvarex.card.rectifiedImage", true);//是否返回矫正图
        intent.putExtra("com.welvarex.card.image", true);//是否返回原图
        //扫描引导框颜色
        int guideColor = Color.parseColor("#78FFFFFF");
        intent.putExtra("com.welvarex.card.guideColor", guideColor);
        //额外配置
        intent.putExtra("com.welvarex.card.scan.is.in.frame", getScanIsInFrame(activity));
        intent.putExtra("com.welvarex.card.scan.time.out",getScanTimeOut(activity));//识别无结果超时弹框时间
        intent.putExtra("com.welvarex.card.scan.auto.focus", getScanIsAutoFocus(activity));//是否自动对焦
        intent.putExtra("com.welvarex.card.scan.auto.recognize",false);//是否自动识别
        intent.putExtra("com.welvarex.card.scan.line.status", LFSpUtils.getIsShowScanCursor(activity));
        return intent;
    }

    /**
     * 获取身份证扫描方向
     *
     * @return 返回身份证扫描方向
     */
    private int getScanOrientation(Activity activity) {
        // The stored preference is mapped to the value the scan activity expects: 0 becomes 1, 1
        // becomes 4, 2 becomes 2, and any other stored value falls back to 1.
        int scanType = LFSpUtils.getScanOrientation(activity, 0);
        int orientation;
        switch (scanType) {
            case 0:
                orientation = 1;
                break;
            case 1:
                orientation = 4;
                break;
            case 2:
                orientation = 2;
                break;
            default:
                orientation = 1;
                break;
        }
        return orientation;
    }

    /**
     * 获取身份证扫描是否采用自动对焦
     *
     * @return 返回身份证扫描是否采用自动对焦
     */
    private boolean getScanIsAutoFocus(Activity activity) {
        boolean isAutoFocus = LFSpUtils.getScanAutoFocus(activity);
        return isAutoFocus;
    }

    /**
     * 获取身份证识别无结果超时弹框的时间
     *
     * @return 返回身份证识别无结果超时弹框的时间
     */
    private int getScanTimeOut(Activity activity) {
        // When no value is stored, the timeout defaults to 30.
        int time = LFSpUtils.getScanTimeOut(activity, 30);
        return time;
    }

    /**
     * 获取身份证扫描是否要求证件位于扫描框内
     *
     * @return 返回身份证扫描是否要求证件位于扫描框内
     */
    private boolean getScanIsInFrame(Activity activity) {
        // When no value is stored, the card is required to be inside the scan frame.
        boolean isInFrame = LFSpUtils.getScanIsInFrame(activity, true);
        return isInFrame;
    }

    /**
     * 获取传回的数据
     *
     * @param key 字符串标识
     * @return 传回的数据
     */
    private static Object getReturnResult(String key) {
        // Each key is read once and then removed from the shared transport store. A second read of
        // the same key does not return the same object again.
        Object objRet = null;
        objRet = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return objRet;
    }

    /**
     * 根据错误resultCode给出提示信息
     *
     * @param resultCode
     */
    private void showErrorMessage(Activity activity, int resultCode) {
        // Codes 0 and 4 show the same cancellation message. Code 1 never reaches this method,
        // because onActivityResult filters it out.
        switch (resultCode) {
            case 0:
                toast(activity, "扫描被取消");
                break;
            case 2:
                toast(activity, "相机权限获取失败或权限被拒绝");
                break;
            case 3:
                toast(activity, "算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误");
                break;
            case 4:
                toast(activity, "扫描被取消");
                break;
            default:
                toast(activity, "未知结果");
                break;
        }
    }

    private void toast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * 将byte转为文件
     *
     * @param filePath 保存文件路径
     * @param fileName 保存文件名称
     * @param file     文件流
     * @return 生成文件的绝对路径
     */
    public String saveFile(Context context, String filePath, String fileName, byte[] file) {
        // Returns the written file's path when filePath is non-blank. It returns null when
        // filePath is null or blank, and an empty string if writing or closing fails. For example,
        // filePath "/a" and fileName "b" give "/a/b".
        String filename = null;
        FileOutputStream bosImage = null;
        try {
            String suffix = "";
            // Missing parent directories are created, and any existing file with the same name is
            // deleted before writing.
            if (filePath != null && filePath.trim().length() != 0) {
                File fileTheme = new File(filePath);
                if (!fileTheme.exists())
                    fileTheme.mkdirs();
                File fileImage = new File(filePath, fileName + suffix);
                if (fileImage.exists())
                    fileImage.delete();
                filename = fileImage.getPath();

                // The path string is set before writing, so a failed write must reset it to empty.
                // The catch block does that.
                bosImage = new FileOutputStream(new File(filePath, fileName + suffix));
                bosImage.write(file);
            }
        } catch (Exception e) {
            filename = "";
            e.printStackTrace();
        } finally {
            try {
                if (bosImage != null) {
                    bosImage.close();
                }
            } catch (IOException e) {
                // 关闭失败视为保存失败
                filename = "";
            }
        }
        return filename;
    }

    /**
     * 将Bitmap转为文件
     *
     * @param filePath 保存文件路径
     * @param fileName 保存文件名称
     * @param image    图片对象
     * @return 文件
     */
    public String saveFile(Context context, String filePath, String fileName, Bitmap image) {
        // The bitmap is encoded as JPEG at quality 100 and then written through the byte[]
        // overload.
        byte[] buffer = bitmapToBytes(image);
        return saveFile(context, filePath, fileName, buffer);
    }

    /**
     * Convert bitmap to bytes.
     *
     * @param bm Bitmap
     * @return byte[]
     */
    public byte[] bitmapToBytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return b;
    }


    /**
     * 删除文件
     *
     * @param file 文件
     * @return 是否删除成功
     */
    public boolean deleteFile(File file) {
        // Returns the platform delete result without throwing when the file is absent.
        return file.delete();
    }

    /**
     * 删除文件夹
     *
     * @param dir 文件
     * @return 是否删除成功
     */
    public boolean deleteDir(File dir) {
        // The list contains every nested entry, and subdirectories are emptied recursively before
        // the final delete. The return value reflects only whether the top directory itself was
        // removed.
        List<File> list = listFileAll(dir);
        if (list != null)
            for (File f : list) {
                if (f.isDirectory())
                    deleteDir(f);
                else
                    deleteFile(f);
            }
        return dir.delete();
    }

    /**
     * 获取所有文件
     *
     * @param dir 文件
     * @return 所有文件列表
     */
    public List<File> listFileAll(File dir) {
        // Builds a pre-order list in which each directory appears before its contents. The result
        // is never null; it is empty when listFiles returns null, for example when the path is not
        // a directory.
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null)
            for (File f : files) {
                list.add(f);
                if (f.isDirectory()) {
                    list.addAll(listFileAll(f));
                }
            }
        return list;
    }

}
