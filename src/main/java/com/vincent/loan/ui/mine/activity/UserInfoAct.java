/*
 * Shows and edits the user's profile: onCreate binds a ProfilePresenter and replaces the
 * process-wide StrictMode VM policy. Request 273 returning RESULT_OK reloads the profile; any
 * other result goes to PhotoPicker, whose callback uploads the chosen file as the avatar.
 * Permission request 546 opens the photo picker once storage and camera are both held.
 */
package com.vincent.loan.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.UserInfoActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.ProfilePresenter;
import com.vincent.loan.util.PhotoPicker;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

@Route(path = "/zdbmine/userInfo", extras = RouteConfig.loginRequired)
public class UserInfoAct extends BaseActivity {

    /**
     * Kept as a field so the permission handler can anchor the photo picker to binding.container.
     */
    private UserInfoActBinding binding;
    private ProfilePresenter controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_info_act);
        controller = new ProfilePresenter();
        binding.setViewCtrl(controller);

        // StrictMode VM policies apply to the whole process, so the policy set here also holds for
        // every screen opened afterwards.
        disableFileUriExposure();
    }

    // Installs an empty VM policy before the detection is added, so file:// URIs are not reported
    private void disableFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 273 reloads; every other result, a cancelled 273 included, is offered
        // to PhotoPicker, which calls back with the picked file.
        if (requestCode == 273 && resultCode == RESULT_OK) {
            controller.loadUserInfo();
        } else {
            PhotoPicker.getInstance().onActivityResult(this, requestCode, resultCode, data, new PhotoPicker.PhotoCallback() {
                @Override
                public void onPhotoReady(File photoFile) {
                    // UserInfoAct.this is needed because a plain this here refers to the anonymous
                    // callback, not the activity.
                    controller.uploadAvatar(UserInfoAct.this, photoFile);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // The picker opens only when hasPermission returns true for storage and camera; other request
            // codes are ignored. The millisecond prefix gives each avatar file a new name.
            case 546:
                String[] permissions1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (AndPermission.hasPermission(this, permissions1)) {
                    PhotoPicker.getInstance().showPhotoPicker(binding.container, System.currentTimeMillis() + "_avatar.jpg");
                }
                break;
        }
    }
}
