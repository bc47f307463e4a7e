/*
 * Runs the ID card step. A scan request first checks storage and camera permissions, then either
 * starts the card scanner for both sides or asks for the permissions. uploadIdCard sends the front
 * and back image files with the user id. On a recognised result it copies address, name,
 * nationality and ID number into the shared IdentityVerify model and routes to the live-photo
 * upload page. A failed result shows a dialog with the server message, and its right button starts
 * a front-side scan.
 */
package com.vincent.loan.ui.mine.presenter;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.facecardimp.ScanManager;
import com.rd.facecardimp.bean.ScanType;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.network.utils.FileUploadUtil;
import com.vincent.loan.ui.mine.model.IdentityVerify;
import com.vincent.loan.ui.mine.dataModel.receive.OcrRec;
import com.vincent.loan.ui.mine.dataModel.submit.OcrSub;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ParamUtil;
import com.vincent.loan.widget.CommonFragmentDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class IdCardOcrPresenter {

    /**
     * Holds the front and back image paths that uploadOcr reads, and receives the recognised
     * fields after a successful upload.
     */
    private IdentityVerify idCardModel = new IdentityVerify();
    public IdentityVerify getIdCardModel() {
        return idCardModel;
    }

    /**
     * Both permissions are passed together, both to the check and to the request.
     */
    private String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
    public static final int REQUEST_CODE = 273;

    public void scanIdCard(View v) {
        Activity activity = ActivityUtil.getActivity(v);
        if (AndPermission.hasPermission(activity, permissions)) {
            startCardScan(activity, ScanType.BOTH);
        } else {
            requestPermissions(activity);
        }
    }

    public void scanIdCardAgain(View v) {
        Activity activity = ActivityUtil.getActivity(v);
        if (AndPermission.hasPermission(activity, permissions)) {
            startCardScan(activity, ScanType.BOTH);
        } else {
            requestPermissions(activity);
        }
    }

    private void requestPermissions(final Activity activity) {
        // The listener does not act on the result itself. It calls the activity's
        // onRequestPermissionsResult with the same request code and the full permission array,
        // with a single grant code standing for the whole outcome, so the activity decides whether
        // to start the scan.
        AndPermission.with(activity).requestCode(REQUEST_CODE).permission(permissions).callback(new com.yanzhenjie.permission.PermissionListener() {
            @Override
            public void onSucceed(int requestCode, java.util.List<String> grantPermissions) {
                activity.onRequestPermissionsResult(requestCode, permissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            }

            @Override
            public void onFailed(int requestCode, java.util.List<String> deniedPermissions) {
                activity.onRequestPermissionsResult(requestCode, permissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
            }
        }).start();
    }

    /**
     * Scanner failures are printed and shown to the user as a short message.
     */
    public void startCardScan(Activity activity, ScanType scanType) {
        try {
            ScanManager.getInstance().scanCardWithType(activity, scanType);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "扫描启动失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    public void uploadIdCard(View v) {
        // The hosting activity is resolved from the clicked view. uploadOcr needs it for the
        // loading indicator, the navigation and the error dialog.
        uploadOcr(ActivityUtil.getActivity(v));
    }

    private void uploadOcr(Activity activity) {
        // 1.准备参数
        OcrSub sub = new OcrSub();
        // Both paths must be set first, because a null path makes the File constructor throw
        // before any request is sent.
        sub.setByteBack(new File(idCardModel.getBackBytePath()));
        sub.setByteFront(new File(idCardModel.getFrontBytePath()));
        sub.setUserId(String.valueOf(PrefsUtil.getInt2("user_id")));
        // sorted map
        Map map = ParamUtil.toMap(sub);
        // Parameters are sorted by key in a TreeMap before FileUploadUtil builds the request map.
        TreeMap tree = new TreeMap(map);

        // 2.提交请求
        UiUtil.showLoading(activity);
        Call<HttpResult<OcrRec>> rec;
        rec = HttpClient.getSingleton().getApiService().apiWelvarexIDOcrRequest(FileUploadUtil.getRequestMap(tree));
        rec.enqueue(new RequestCallBack<HttpResult<OcrRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<OcrRec>> call, Response<HttpResult<OcrRec>> response) {
                // 3.刷新界面
                OcrRec rec = response.body().getData();
                // A null data payload is ignored and the screen stays unchanged.
                if (rec != null) {
                    // Only an isSuccess value of exactly 1 counts as recognised. Any other value
                    // takes the retry-dialog path.
                    if (rec.getIsSuccess() == 1) {
                        idCardModel.setAddress(rec.getAddress());
                        idCardModel.setName(rec.getName());
                        idCardModel.setNational(rec.getNational());
                        // The model is filled before navigating. The live-photo page receives the
                        // ID number and name as extras and is started for a result with request
                        // code 1638.
                        idCardModel.setIdNum(rec.getIdNum());
                        // 进入活体照片上传界面
                        ARouter.getInstance().build("/zdbmine/uploadLivePhoto")
                                .withString("id_num", rec.getIdNum())
                                .withString("name", rec.getName())
                                .navigation(activity, 1638);
                    } else {
                        // The cast requires the hosting activity to be an AppCompatActivity, since
                        // the dialog is shown through its support fragment manager.
                        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                        CommonFragmentDialog.newInstance("", response.body().getMsg(),
                                "取消", "重新上传", false).setRightCallBack(new CommonFragmentDialog.RightCallBack() {
                            @Override
                            public void onConfirm() {
                                // A retry rescans only the front side, unlike the first scan,
                                // which asks for both sides.
                                startCardScan(activity, ScanType.FRONT);
                            }
                        }).show(appCompatActivity.getSupportFragmentManager(), "UploadIdCard");
                    }
                }
            }
        });
    }
}
