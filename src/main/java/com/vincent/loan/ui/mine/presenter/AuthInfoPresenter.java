/*
 * Drives an identity-and-profile form. It owns an IdentityFormViewModel, fetches the picker
 * options, and when the entry state is "30" it also prefills the form from the server; at the end
 * it submits everything as one request. Construction fires both requests asynchronously, so
 * typeList stays null until the option list arrives, and the picker handlers do nothing before
 * then. Pickers write the chosen values into the view model, and onSubmitClick reads them back
 * out; the entry state decides which fields are sent.
 */
package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.ScreenUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.network.utils.FileUploadUtil;
import com.vincent.loan.ui.mine.dataModel.receive.TypeItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.TypeListRec;
import com.vincent.loan.ui.mine.dataModel.receive.UserAuthInfoRec;
import com.vincent.loan.ui.mine.dataModel.submit.RequestSub;
import com.vincent.loan.ui.mine.model.IdentityFormViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ParamUtil;
import com.vincent.loan.widget.WheelDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class AuthInfoPresenter {
    /**
     * One view model is shared by the prefill callback, the pickers and submission; getAuthVm
     * exposes it for binding.
     */
    private IdentityFormViewModel authVm;
    private TypeListRec typeList;
    private String entryState;

    public AuthInfoPresenter(String state) {
        this.authVm = new IdentityFormViewModel();
        this.entryState = state;

        // State "30" enables the ID card field and disables general editing; any other state, null
        // included, gives the reverse.
        authVm.setIdCardEnabled(TextUtils.equals("30", state));
        authVm.setEditEnabled(!TextUtils.equals("30", state));

        loadTypeList();

        if (TextUtils.equals("30", state)) {
            loadUserInfo();
        }
    }

    private void loadTypeList() {
        // Both option groups are requested in one call as a comma-separated type list, and the
        // response carries one list for each.
        String type = "EDUCATIONAL_STATE,WORK_TYPE";
        Call<HttpResult<TypeListRec>> call = HttpClient.getSingleton().getApiService().getList(type);
        call.enqueue(new RequestCallBack<HttpResult<TypeListRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<TypeListRec>> call, Response<HttpResult<TypeListRec>> response) {
                // A null data payload leaves typeList as it was, so the pickers stay inert until a
                // later load succeeds.
                if (response.body().getData() != null) {
                    AuthInfoPresenter.this.typeList = response.body().getData();
                }
            }
        });
    }

    private void loadUserInfo() {
        Call<HttpResult<UserAuthInfoRec>> call = HttpClient.getSingleton().getApiService()
                .getUserInfo();
        call.enqueue(new RequestCallBack<HttpResult<UserAuthInfoRec>>(){
            @Override
            public void onSuccess(Call<HttpResult<UserAuthInfoRec>> call, Response<HttpResult<UserAuthInfoRec>> response) {
                // Only these five fields are prefilled; the identity images and the name keep
                // whatever the view model already held.
                UserAuthInfoRec rec = response.body().getData();
                if (rec != null) {
                    authVm.setWorkType(rec.getWorkType());
                    authVm.setIdNumber(rec.getIdNo());
                    authVm.setEducation(rec.getEducation());
                    authVm.setLiveAddr(rec.getLiveAddr());
                    authVm.setDetailAddr(rec.getLiveDetailAddr());
                }
            }
        });
    }

    public void onUploadIdCardClick(View view) {
        // The number is passed as the request code for navigation, so the result comes back to
        // this activity's result handling under that code.
        ARouter.getInstance()
                .build("/zdbmine/uploadIDCard")
                .navigation(ActivityUtil.getActivity(view), 273);
    }

    public void onWorkTypeClick(View view) {
        if (typeList != null) {
            Activity activity = ActivityUtil.getActivity(view);
            List<String> data = new ArrayList<>();
            // Picker labels are built in server order, so a picked index maps straight back into
            // the same list.
            for(TypeItemRec itemRecs : typeList.getWorkTypeList()) {
                data.add(itemRecs.getValue());
            }
            showOptionPicker(activity, data, 1);
        }
    }

    public void onEducationClick(View view) {
        if (typeList != null) {
            Activity activity = ActivityUtil.getActivity(view);
            List<String> data = new ArrayList<>();
            for(TypeItemRec itemRecs : typeList.getEducationalStateList()) {
                data.add(itemRecs.getValue());
            }
            showOptionPicker(activity, data, 2);
        }
    }

    public void onMapClick(View view) {
        ARouter.getInstance()
                .build("/zdbmine/gdMap")
                .navigation(ActivityUtil.getActivity(view), 546);
    }

    public void onSubmitClick(View view) {
        RequestSub sub = new RequestSub();
        // Identity images, name, nationality, address and validation status are sent only outside
        // state "30". Each image path is wrapped in a File, so the view model must hold all three
        // paths on this branch.
        if(!TextUtils.equals(entryState,"30")){
            sub.setAddress(authVm.getAddress());
            sub.setBackImg(new File(authVm.getBackPath()));
            sub.setFrontImg(new File(authVm.getFrontPath()));
            sub.setLivingImg(new File(authVm.getLivingImage()));
            sub.setNational(authVm.getNationality());
            sub.setRealName(authVm.getName());
            sub.setValidateStatus(authVm.getValidateStatus());
        }

        sub.setDetailAddr(authVm.getDetailAddr());
        sub.setEducation(authVm.getEducation());
        sub.setIdNo(authVm.getIdNumber());
        sub.setLiveAddr(authVm.getLiveAddr());
        sub.setLiveCoordinate(authVm.getLiveCoordinate());
        sub.setWorkType(authVm.getWorkType());
        // The user id is read from preferences as an int and sent as its decimal string.
        sub.setUserId(String.valueOf(PrefsUtil.getInt2("user_id")));

        Map map = ParamUtil.toParamMap(sub);
        // Copying into a TreeMap orders the parameters by key before they are turned into the
        // upload request map.
        TreeMap algorithmMap = new TreeMap(map);

        UiUtil.showLoading(view.getContext());
        Call<HttpResult> call = HttpClient.getSingleton().getApiService()
                .apiLinkfaceliRequest(FileUploadUtil.getRequestMap(algorithmMap));
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                // Success only closes the hosting activity; failures fall to RequestCallBack's own
                // handling.
                ActivityUtil.getActivity(view).finish();
            }
        });
    }

    private void showOptionPicker(Activity activity, List<String> data, int type) {
        final WheelDialog oneWheelViewDialog = new WheelDialog(activity, R.style.MyDialog,
                data, "");
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = oneWheelViewDialog.getWindow().getAttributes();
        // The offsets are half the screen size: a 1080x1920 screen gives x = -540 and y = 960. The
        // width is stretched to the full display width.
        lp.x = -(ScreenUtil.getInstance(activity).getScreenWidth() / 2);
        lp.y = ScreenUtil.getInstance(activity).getScreenHeight()/ 2;
        lp.width = display.getWidth();
        oneWheelViewDialog.getWindow().setAttributes(lp);
        oneWheelViewDialog.setCanceledOnTouchOutside(true);
        oneWheelViewDialog.setOnConfirmListener(new WheelDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int id) {
                // Type 1 writes the work type; any other value writes education, which matches the
                // two callers that pass 1 and 2.
                if (type == 1) {
                    authVm.setWorkType(data.get(id));
                } else {
                    authVm.setEducation(data.get(id));
                }
            }
        });
        if (type == 1) {
            // Preselects the wheel at the current value, so reopening the picker shows the last
            // choice.
            oneWheelViewDialog.setSelectedIndex(indexOfValue(typeList.getWorkTypeList(),
                    authVm.getWorkType()));
        } else {
            oneWheelViewDialog.setSelectedIndex(indexOfValue(typeList.getEducationalStateList(),
                    authVm.getEducation()));
        }
        oneWheelViewDialog.show();
    }

    /**
     * Returns the first position whose value equals the given one. With no match, or with an empty
     * list, it returns 0, so the wheel starts at the top entry.
     */
    private int indexOfValue(List<TypeItemRec> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(value, list.get(i).getValue())) {
                return i;
            }
        }
        return 0;
    }

    public IdentityFormViewModel getAuthVm() {
        return authVm;
    }
}
