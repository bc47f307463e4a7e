/*
 * Runs the ID card upload step: onCreate binds the layout to an IdCardOcrPresenter and leaves
 * PathConfig.idCardCacheDir existing and empty, creating it when missing and clearing it
 * otherwise. Once the needed permissions are granted for IdCardOcrPresenter.REQUEST_CODE, the
 * presenter starts a two-sided card scan. The scan result, on request 1002, is passed to
 * ScanManager, whose callback writes four file paths into the presenter's idCard model. A
 * RESULT_OK on request 1638 copies the model's fields into the returned intent and finishes with
 * that intent as this activity's result.
 */
package com.vincent.loan.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.facecardimp.CardCallback;
import com.rd.facecardimp.ScanManager;
import com.rd.facecardimp.bean.ScanType;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.UploadIdCardActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.config.PathConfig;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter;
import com.vincent.loan.util.FileUtil;

import java.io.File;

@Route(path = "/zdbmine/uploadIDCard", extras = RouteConfig.loginRequired)
public class UploadIDCardAct extends BaseActivity {
    public static final String TAG = UploadIDCardAct.class.getSimpleName();
    /**
     * Set in onCreate and shared by both result handlers, which fill and read its idCard model.
     */
    private IdCardOcrPresenter controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UploadIdCardActBinding binding = DataBindingUtil.setContentView(this, R.layout.upload_id_card_act);
        // Kept in a field rather than a local because later callbacks on this activity use the
        // same presenter and model instance.
        controller = new IdCardOcrPresenter();
        binding.setViewCtrl(controller);

        //创建缓存目录
        if (!new File(PathConfig.idCardCacheDir).exists())    FileUtil.createDirectory(PathConfig.idCardCacheDir);
        else    FileUtil.clearDirectory(new File(PathConfig.idCardCacheDir));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 goes to ScanManager whatever the resultCode; on success its callback stores
        // the front and back image paths plus their two companion paths in the model.
        if (requestCode == 1002) {
            try {
                ScanManager.getInstance().onCardActivityResult(this, requestCode, resultCode, data, new CardCallback() {
                    @Override
                    public void onCardFourPathsSaved(String frontImagePath, String backImagePath, String front64Path, String back64Path) {
                        controller.getIdCardModel().setFrontPath(frontImagePath);
                        controller.getIdCardModel().setBackPath(backImagePath);
                        controller.getIdCardModel().setFrontBytePath(front64Path);
                        controller.getIdCardModel().setBackBytePath(back64Path);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1638) {
            data.putExtra("name", controller.getIdCardModel().getName());
            data.putExtra("address", controller.getIdCardModel().getAddress());
            data.putExtra("front_path", controller.getIdCardModel().getFrontPath());
            data.putExtra("back_path", controller.getIdCardModel().getBackPath());
            data.putExtra("national", controller.getIdCardModel().getNational());
            data.putExtra("id_num", controller.getIdCardModel().getIdNum());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // allGranted stays true only when every entry is granted. An empty grantResults array
        // leaves it false.
        boolean allGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) allGranted = false;
        }
        // Other request codes, or any denied permission, leave the screen waiting; only the
        // presenter's own code starts a scan of both card sides.
        if (allGranted && requestCode == IdCardOcrPresenter.REQUEST_CODE) controller.startCardScan(this, ScanType.BOTH);
    }

}
