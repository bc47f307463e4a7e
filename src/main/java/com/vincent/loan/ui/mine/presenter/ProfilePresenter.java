/*
 * Loads the user's profile into a UserProfile view model and handles avatar and nickname changes.
 * The constructor starts the info request. pickAvatar opens a photo picker once storage and camera
 * permissions are held. uploadAvatar is called separately with the chosen file, posts it as
 * multipart form data and writes the returned picture URL into the same view model.
 */
package com.vincent.loan.ui.mine.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.UploadAvatarRec;
import com.vincent.loan.ui.mine.dataModel.receive.UserInfoRec;
import com.vincent.loan.ui.mine.model.UserProfile;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.PhotoPicker;
import com.vincent.loan.util.ToastUtil;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProfilePresenter {

    private UserProfile profileVM;

    public ProfilePresenter() {
        profileVM = new UserProfile();
        loadUserInfo();
    }

    public void loadUserInfo() {
        Call<HttpResult<UserInfoRec>> call = HttpClient.getSingleton().getApiService().userInfo();
        call.enqueue(new RequestCallBack<HttpResult<UserInfoRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UserInfoRec>> call, Response<HttpResult<UserInfoRec>> response) {
                // Null data leaves the profile fields unchanged.
                final UserInfoRec rec = response.body().getData();
                if (rec != null) {
                    profileVM.setAvatarUrl(rec.getUrlPicture());
                    profileVM.setNickname(rec.getNike());
                    profileVM.setPhone(rec.getMobile());
                }
            }
        });
    }

    public void pickAvatar(View view) {
        final Activity activity = ActivityUtil.getActivity(view);
        final String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
        if (com.yanzhenjie.permission.AndPermission.hasPermission(activity, permissions)) {
            // Names the file from the current time in milliseconds plus "_avatar.jpg", so each
            // pick gets a new name.
            PhotoPicker.getInstance().showPhotoPicker(view, System.currentTimeMillis() + "_avatar.jpg");
        } else {
            // request the missing permissions with request code 546
            com.yanzhenjie.permission.AndPermission.with(activity).requestCode(546).permission(permissions).callback(new com.yanzhenjie.permission.PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    // On a grant, the result is forwarded to the activity's
                    // onRequestPermissionsResult with both results set to 0
                    // (PackageManager.PERMISSION_GRANTED), so the activity handles it as a normal
                    // grant; a denial does nothing.
                    activity.onRequestPermissionsResult(requestCode, permissions, new int[]{0, 0});
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                }
            }).send();
        }
    }

    public void modifyNickname(View view) {
        // Opens the nickname editor with the current nickname, started for a result with request
        // code 273.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zdbmine/modifyNickname")
                .withString("nickName", profileVM.getNickname())
                .navigation(ActivityUtil.getActivity(view), 273);
    }

    public void uploadAvatar(Context context, File file) {
        UiUtil.showLoading(context);
        // The form carries the user id read from preferences as text and the file under "file"
        // with its own name; only the built parts are sent.
        okhttp3.MultipartBody.Builder builder =  new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("userId", PrefsUtil.getInt2("user_id") + "");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        List<okhttp3.MultipartBody.Part> parts =  builder.build().parts();
        Call<HttpResult<UploadAvatarRec>> call = HttpClient.getSingleton().getApiService().uploadUserPicture(parts);
        call.enqueue(new RequestCallBack<HttpResult<UploadAvatarRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UploadAvatarRec>> call, Response<HttpResult<UploadAvatarRec>> response) {
                // The toast shows on every success callback, while the avatar URL changes only
                // when data is present.
                ToastUtil.show(R.string.upload_avatar_success);
                final UploadAvatarRec rec = response.body().getData();
                if (rec != null) {
                    profileVM.setAvatarUrl(rec.getPicture());
                }
            }
        });
    }

    public UserProfile getProfileVM() {
        return profileVM;
    }
}
