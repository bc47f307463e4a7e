package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.rd.zhangdb.R;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.ContactInfoItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.ContactInfoRec;
import com.vincent.loan.ui.mine.model.ContactViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.widget.WheelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 紧急联系人：两位联系人的关系、姓名、手机号；已认证（state 为 30）时只展示
 */
public class ContactInfoPresenter {

    /**
     * 从通讯录选第一、第二联系人的请求码
     */
    public static final int REQUEST_FIRST = 1;
    public static final int REQUEST_SECOND = 2;

    private static final List<String> RELATIONS = Arrays.asList("父母", "配偶", "子女", "兄弟姐妹", "朋友", "同事");

    private ContactViewModel vm;

    public ContactInfoPresenter(String state) {
        vm = new ContactViewModel();
        vm.setEditable(!TextUtils.equals("30", state));
        loadContactInfo();
    }

    private void loadContactInfo() {
        Call<HttpResult<ContactInfoRec>> call = HttpClient.getSingleton().getApiService().getContactInfoList();
        call.enqueue(new RequestCallBack<HttpResult<ContactInfoRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<ContactInfoRec>> call, Response<HttpResult<ContactInfoRec>> response) {
                ContactInfoRec rec = response.body().getData();
                if (rec != null && rec.getList() != null) {
                    for (ContactInfoItemRec item : rec.getList()) {
                        if (TextUtils.equals("1", item.getType())) {
                            vm.setFirstRelation(item.getRelation());
                            vm.setFirstName(item.getName());
                            vm.setFirstPhone(item.getPhone());
                        } else if (TextUtils.equals("2", item.getType())) {
                            vm.setSecondRelation(item.getRelation());
                            vm.setSecondName(item.getName());
                            vm.setSecondPhone(item.getPhone());
                        }
                    }
                }
            }
        });
    }

    /**
     * 选择与联系人的关系
     */
    public void relationClick(View view, final int index) {
        WheelDialog dialog = new WheelDialog(ActivityUtil.getActivity(view), R.style.MyDialog, RELATIONS, "");
        dialog.setOnConfirmListener(new WheelDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int id) {
                if (index == 1) {
                    vm.setFirstRelation(RELATIONS.get(id));
                } else {
                    vm.setSecondRelation(RELATIONS.get(id));
                }
            }
        });
        dialog.show();
    }

    public void firstClick(View view) {
        pickContact(ActivityUtil.getActivity(view), REQUEST_FIRST);
    }

    public void secondClick(View view) {
        pickContact(ActivityUtil.getActivity(view), REQUEST_SECOND);
    }

    private void pickContact(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 通讯录选择结果：填入姓名与手机号
     */
    public void onContactPicked(Activity activity, int requestCode, Uri uri) {
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            String name = cursor.getString(0);
            String phone = cursor.getString(1).replace(" ", "").replace("-", "");
            if (requestCode == REQUEST_FIRST) {
                vm.setFirstName(name);
                vm.setFirstPhone(phone);
            } else {
                vm.setSecondName(name);
                vm.setSecondPhone(phone);
            }
        }
        cursor.close();
    }

    /**
     * 保存两位联系人，成功后上传通讯录并关闭本页
     */
    public void saveClick(View view) {
        final Activity activity = ActivityUtil.getActivity(view);
        Call<HttpResult> call = HttpClient.getSingleton().getApiService()
                .saveContacts(vm.getFirstName(), vm.getFirstPhone(), vm.getFirstRelation(), "1");
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                Call<HttpResult> secondCall = HttpClient.getSingleton().getApiService()
                        .saveContacts(vm.getSecondName(), vm.getSecondPhone(), vm.getSecondRelation(), "2");
                secondCall.enqueue(new RequestCallBack<HttpResult>() {
                    @Override
                    public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                        uploadContacts(activity);
                    }
                });
            }
        });
    }

    private void uploadContacts(final Activity activity) {
        List<Map<String, String>> contacts = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Map<String, String> contact = new HashMap<>();
                contact.put("name", cursor.getString(0));
                contact.put("phone", cursor.getString(1));
                contacts.add(contact);
            }
            cursor.close();
        }
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().uploadContacts(new Gson().toJson(contacts));
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                ToastUtil.showText("保存成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    public ContactViewModel getVm() {
        return vm;
    }
}
