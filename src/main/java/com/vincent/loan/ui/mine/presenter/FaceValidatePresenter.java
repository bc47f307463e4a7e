/*
 * Drives the liveness check: startLivenessDetect launches the face scanner from the clicked view's
 * activity, and validateFace uploads the captured living file with the stored ID number, real name
 * and user id. The shared LivingVerify model must already hold the captured file paths when
 * validateFace runs. When the response status is exactly success, the hosting activity is finished
 * with RESULT_OK and carries the image path, byte path and status as extras.
 */
package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.rd.facecardimp.ScanManager;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.network.utils.FileUploadUtil;
import com.vincent.loan.ui.mine.model.LivingVerify;
import com.vincent.loan.ui.mine.dataModel.receive.ValidateRec;
import com.vincent.loan.ui.mine.dataModel.submit.ValidateSub;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ParamUtil;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class FaceValidatePresenter {

    /**
     * Holds the scan output. Callers reach it through getLivingModel, and validateFace reads both
     * of its paths.
     */
    private LivingVerify livingModel = new LivingVerify();
    public LivingVerify getLivingModel() {
        return livingModel;
    }

    private String realName;
    private String idNo;

    public FaceValidatePresenter(String idNo, String realName) {
        this.idNo = idNo;
        this.realName = realName;
    }

    public void startLivenessDetect(View v) {
        try {
            // Scanner startup errors are caught, printed and reported with a short retry toast, so
            // a failed start does not crash the click.
            ScanManager.getInstance().scanFace(ActivityUtil.getActivity(v));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(v.getContext(), "扫描启动失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    public void validateFace(View v) {
        // 1.准备参数
        ValidateSub sub = new ValidateSub();
        // The byte-living path must be set beforehand, because a null path makes the File
        // constructor throw before any request is sent.
        sub.setByteLiving(new File(livingModel.getByteLiving()));
        sub.setIdNo(idNo);
        sub.setRealName(realName);
        sub.setUserId(String.valueOf(PrefsUtil.getInt2("user_id")));
        // sorted map
        Map map = ParamUtil.toMap(sub);
        // Copying into a TreeMap orders the parameters by key before FileUploadUtil turns them
        // into request parts.
        TreeMap tree = new TreeMap(map);

        // 2.提交请求
        UiUtil.showLoading(v.getContext());
        Call<HttpResult<ValidateRec>> rec;
        rec = HttpClient.getSingleton().getApiService().apiWelvarexValidate(FileUploadUtil.getRequestMap(tree));
        rec.enqueue(new RequestCallBack<HttpResult<ValidateRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<ValidateRec>> call, Response<HttpResult<ValidateRec>> response) {
                // 3.刷新界面
                ValidateRec rec = response.body().getData();
                // TextUtils.equals accepts null, so a missing status falls through like any other
                // status and leaves the activity open.
                if (TextUtils.equals(rec.getValidateStatus(), "success")) {
                    Activity activity = ActivityUtil.getActivity(v);
                    Intent intent = new Intent();
                    intent.putExtra("live_img", livingModel.getLivingImg());
                    intent.putExtra("live_byte", livingModel.getByteLiving());
                    intent.putExtra("status", rec.getValidateStatus());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
    }

}
