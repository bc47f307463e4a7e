/*
 * Runs the live face photo step: the ARouter-injected id number and name seed a
 * FaceValidatePresenter bound to the layout. When the face capture returns on request 1001,
 * ScanManager processes the result and its callback saves the captured image path and byte-string
 * path into the presenter's living model.
 */
package com.vincent.loan.ui.mine.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.facecardimp.FaceCallback;
import com.rd.facecardimp.ScanManager;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.UploadLivePhotoActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.FaceValidatePresenter;

@Route(path = "/zdbmine/uploadLivePhoto", extras = RouteConfig.loginRequired)
public class UploadLivePhotoAct extends BaseActivity {

    /**
     * Package-private so the generated injector can write it; filled from the "id_num" extra and
     * read once in onCreate.
     */
    @Autowired(name = "id_num")
    String idNum;
    @Autowired(name = "name")
    String name;

    private FaceValidatePresenter controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UploadLivePhotoActBinding binding = DataBindingUtil.setContentView(this, R.layout.upload_live_photo_act);
        // The presenter receives the field values as they are now, so injection must already have
        // run; a later change to idNum or name does not reach it.
        controller = new FaceValidatePresenter(idNum, name);
        binding.setViewCtrl(controller);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 goes to ScanManager regardless of resultCode; any exception is only printed
        // and leaves the living model unchanged.
        if (requestCode == 1001) {
            try {
                ScanManager.getInstance().onFaceActivityResult(this, requestCode, resultCode, data, new FaceCallback() {
                    @Override
                    public void onFaceFilesSaved(String imagePath, String byteStringPath) {
                        controller.getLivingModel().setLivingImg(imagePath);
                        controller.getLivingModel().setByteLiving(byteStringPath);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
