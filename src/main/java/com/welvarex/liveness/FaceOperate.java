/*
 * Implements FaceScanner to run liveness detection: init checks the license, scanFace obtains
 * permissions and launches LivenessActivity, and onActivityResult passes the captured face images
 * to a FaceCallback. The launch is configured from values read through LFSpUtils: output type,
 * action sequence, sound prompt switch and complexity, with built-in defaults for output type and
 * complexity. The action sequence is either a random ordering of BLINK, MOUTH, NOD and YAW or a
 * stored one, and it falls back to that fixed order when nothing is stored. Result codes other
 * than RESULT_OK are turned into toasts by showErrorMessage.
 */
package com.welvarex.liveness;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvarex.liveness.network.LFLiDownloadManager;
import com.welvarex.liveness.ui.LivenessActivity;
import com.welvarex.liveness.util.LFCommonUtils;
import com.welvarex.liveness.util.LFProtoBufUtil;
import com.welvarex.liveness.util.LFReturnResult;
import com.welvarex.liveness.util.LFSpUtils;
import com.rd.facecardimp.FaceCallback;
import com.rd.facecardimp.FaceScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FaceOperate implements FaceScanner {

    @Override
    public void init(Context context, boolean debug) {
        if (debug) {
            LFLivenessSDK.getInstance(context).initLicPath(
                    "", "SenseID_Liveness_debug.lic");
        } else {
            LFLivenessSDK.getInstance(context).initLicPath(
                    "", "SenseID_Liveness.lic");
        }
        int days = LFLivenessSDK.getInstance(context).getRemainingDays();
        boolean isLicenseValid = LFLivenessSDK.getInstance(context).checkLicenseValid();
        if (!isLicenseValid || days < 500) {
            // The license server URL is read from the welvarex.licence.url system property and
            // falls back to the built-in default when that property is unset.
            LFLiDownloadManager.getInstance(context).downLoadLic(System.getProperty("welvarex.licence.url", "http://203.0.113.30:3000"));// 可用系统属性指定License服务器
        }
    }

    private void initSDK() {
    }

    @Override
    public void scanFace(Activity activity) {

        // Runtime permissions apply from API 23; on older versions they are granted at install
        // time, so detection starts at once.
        if(Build.VERSION.SDK_INT >= 23) {
            // Stays null while nothing is missing, which is how the check below chooses between
            // launching and requesting; for example storage granted and camera denied gives a
            // one-element request for CAMERA.
            List<String> requestPermissions = null;
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions = new ArrayList<>();
                requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if(activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (requestPermissions == null) {
                    requestPermissions = new ArrayList<>();
                }
                requestPermissions.add(Manifest.permission.CAMERA);
            }

            if (requestPermissions == null) {
                openLivenessActivity(activity);
            } else {
                String[] requestPermissionArray = new String[requestPermissions.size()];
                requestPermissions.toArray(requestPermissionArray);
                // Detection is not started on this path; the request uses code 1001, the same code
                // later passed to startActivityForResult.
                activity.requestPermissions(requestPermissionArray, 1001);
            }
        } else {
            openLivenessActivity(activity);
        }
    }

    public void openLivenessActivity(Activity activity) {
        // Any exception while building the bundle or starting the activity is only printed and
        // goes no further.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("outType",getOutputType(activity));
            bundle.putString("com.welvarex.liveness.motionSequence",getActionSequence(activity));
            bundle.putBoolean("soundNotice",LFSpUtils.getMusicTipSwitch(activity));
            bundle.putString("complexity",getComplexity(activity));
            Intent intent = new Intent();
            intent.setClass(activity,LivenessActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("key_detect_image_result", true);
            intent.putExtra("key_detect_proto_buf_result", true);
            intent.putExtra("key_detect_video_result", true);
            activity.startActivityForResult(intent, 1001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearFile() {

    }

    @Override
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data, final FaceCallback callBack) {

        // Only RESULT_OK delivers images; every other code goes to showErrorMessage.
        switch (resultCode) {
            case Activity.RESULT_OK:
                callBack.setActivity(activity);
                LFReturnResult returnResult = new LFReturnResult();
                // Without intent data, the freshly built LFReturnResult is kept instead of reading
                // the key_detect_result extra.
                if(data != null) {
                    returnResult = (LFReturnResult) data.getSerializableExtra("key_detect_result");
                }

                if (returnResult != null) {
                    LFLivenessSDK.LFLivenessImageResult[] imageResults = returnResult.getImageResults();
                    // Each image is reported in its own callback call, and each call carries the
                    // same protobuf from LFProtoBufUtil.
                    for (LFLivenessSDK.LFLivenessImageResult livenessImageResult : imageResults) {
                        callBack.onFaceImagesResult(livenessImageResult.image, LFProtoBufUtil.getProtoBuf());
                    }
                }

                break;
            default:
                showErrorMessage(activity, resultCode);
                break;
        }
    }

    /**
     * Maps result codes to toasts: 0 shows detection cancelled, 2 camera permission denied, 4
     * wrong package name, 6 license expired, and both 5 and 1001 show the SDK initialisation
     * failure; any other code shows nothing.
     */
    private void showErrorMessage(Activity activity, int resultCode) {
        switch (resultCode) {
            case 5: {
                toast(activity, "算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
                break;
            }
            case 2: {
                toast(activity, "相机权限获取失败或权限被拒绝");
                break;
            }
            case 0: {
                toast(activity, "检测取消");
                break;
            }
            case 4: {
                toast(activity, "未替换包名或包名错误");
                break;
            }
            case 6: {
                toast(activity, "授权文件过期");
                break;
            }
            case 1001: {
                toast(activity, "算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
                break;
            }
            default:
                break;

        }
    }

    private void toast(Activity activity, String content) {
        Toast toast = Toast.makeText(activity, content, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 指定输出内容为多张图片
     */
    private String getOutputType(Activity activity) {
        // Falls back to multiImg when no output type is stored.
        return LFSpUtils.getOutputType(activity, "multiImg");
    }

    /**
     * 获取指定或者随机的动作序列
     */
    private String getActionSequence(Activity activity) {
        // When the random flag is set, it takes precedence over any stored sequence.
        boolean useRandomSequence = LFSpUtils.getUseRandomSequence(activity);
        String actionSequence;
        if (useRandomSequence) {
            //随机序列
            actionSequence = getRandomSequence();
        } else {
            //指定序列
            actionSequence = LFSpUtils.getActionSequence(activity);
            // A null or empty stored sequence falls back to the fixed order BLINK, MOUTH, NOD,
            // YAW.
            if(TextUtils.isEmpty(actionSequence)) {
                actionSequence = LFCommonUtils.getActionSequence(getDefaultSequenceList());
            }
        }

        return actionSequence;
    }

    /**
     * 获取动作序列复杂度
     */
    private String getComplexity(Activity activity) {
        // Falls back to normal when no complexity is stored.
        return LFSpUtils.getComplexity(activity, "normal");
    }

    /**
     * 获取随机动作序列
     */
    private String getRandomSequence() {
        Random random = new Random();

        //随机序列不能重复, 暴力枚举
        List<String> dataList = new ArrayList<>();
        int randomTimes = 0;
        // Draws positions 0 to 3 and keeps each action only the first time it appears, stopping
        // once all four are in the list, so the result is always an ordering of the four actions;
        // for example draws 2, 2, 0, 3, 1 give NOD, BLINK, YAW, MOUTH, and the number of rounds is
        // random.
        while (true) {
            int position = random.nextInt(4);
            String actionName = getActionByPosition(position);
            if (!dataList.contains(actionName)) {
                dataList.add(actionName);
            }

            if (dataList.size() >= 4) {
                break;
            }

            randomTimes++;
        }

        //获取动作序列
        return LFCommonUtils.getActionSequence(dataList);
    }

    /**
     * Positions outside 0 to 3 yield an empty string; the only caller passes nextInt(4), which
     * stays within that range.
     */
    private String getActionByPosition(int position) {
        String actionName = "";
        switch (position) {
            case 0:
                actionName = "BLINK";
                break;
            case 1:
                actionName = "MOUTH";
                break;
            case 2:
                actionName = "NOD";
                break;
            case 3:
                actionName = "YAW";
                break;
        }

        return actionName;
    }

    /**
     * Builds a new list on every call, in the order used when no sequence is stored.
     */
    private List<String> getDefaultSequenceList() {
        List<String> dataList = new ArrayList<>();
        dataList.add("BLINK");
        dataList.add("MOUTH");
        dataList.add("NOD");
        dataList.add("YAW");

        return dataList;
    }
}
