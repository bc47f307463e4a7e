/*
 * Backs a daily check-in screen. It loads the user's check-in state into a DailySignViewModel,
 * builds a seven-day grid for the list adapter, performs the check-in, and handles the reminder
 * switch. The user id is read once from preferences in the constructor and reused by every
 * request. A successful check-in reloads the state so the grid and counts refresh. The reminder
 * toggle flips the switch back when the server reports no check-in or when the call fails.
 */
package com.vincent.loan.ui.mine.presenter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.dialog.ActivityRuleDialog;
import com.vincent.loan.dialog.SignSuccessDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.DailySignAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.DailySignRec;
import com.vincent.loan.ui.mine.dataModel.receive.DailySignRuleRec;
import com.vincent.loan.ui.mine.dataModel.receive.SignRec;
import com.vincent.loan.ui.mine.dataModel.receive.UpdateSignRemindRec;
import com.vincent.loan.ui.mine.model.DailySignViewModel;
import com.vincent.loan.ui.mine.model.SignDayItem;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.widget.CommonFragmentDialog;
import com.vincent.loan.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DailySignPresenter extends ListViewModel {
    private AppCompatActivity activity;
    private DailySignViewModel signVm;
    private SwitchButton remindSwitch;
    /**
     * Flag from the caller that decides whether tapping the points area closes this screen or
     * opens the points page.
     */
    private boolean remindOn;
    private int userId;

    public DailySignPresenter(AppCompatActivity activity, SwitchButton switchButton, boolean status) {
        this.activity = activity;
        this.remindSwitch = switchButton;
        this.remindOn = status;
        this.signVm = new DailySignViewModel();
        this.userId = PrefsUtil.getInt2("user_id");

        // Clicks route to onRemindToggle, which reads the switch's state at the moment it is
        // called.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemindToggle(v);
            }
        });

        loadSignInfo();
    }

    public void loadSignInfo() {
        Call<HttpResult<DailySignRec>> call = HttpClient.getSingleton().getApiService()
                .getSignInfo(userId);
        call.enqueue(new RequestCallBack<HttpResult<DailySignRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<DailySignRec>> call, Response<HttpResult<DailySignRec>> response) {
                if (response.body().getData() != null) {
                    bindSignInfo(response.body().getData());
                }
            }
        });
    }

    private void bindSignInfo(DailySignRec rec) {
        signVm.setIntegralOverage(rec.getIntegralOverage());
        signVm.setSigned(rec.isSign());
        signVm.setSignDay(rec.getSignDay());
        signVm.setSignRuleList(rec.getSignRuleList());
        // Status 1 maps to true; every other value maps to false.
        signVm.setSignStatus(rec.getStatus() == 1);
        if (rec.getSignRuleList() != null) {
            List<SignDayItem> list = new ArrayList<>();
            // Exactly seven entries are read, so the rule list must hold at least seven items or
            // get throws IndexOutOfBoundsException.
            for (int i = 0; i < 7; i++) {
                DailySignRuleRec ruleRec = rec.getSignRuleList().get(i);
                SignDayItem itemVM = new SignDayItem();
                itemVM.setIntegral(String.valueOf(ruleRec.getSignIntegral()));
                itemVM.setDayText(String.valueOf(i + 1));
                itemVM.setLottery(ruleRec.getIsLottery() == 1);
                // A day is marked signed when the check-in count exceeds its index: signDay 3
                // marks days 1 to 3 and leaves days 4 to 7 unsigned.
                itemVM.setSigned(rec.getSignDay() > i);
                list.add(itemVM);
            }
            // The whole adapter is replaced on every load rather than updated in place.
            adapter.set(new DailySignAdapter(list));
        }
    }

    public void onIntegralClick(View view) {
        if (remindOn) {
            activity.finish();
        } else {
            ARouter.getInstance()
                    .build("/zdbmine/myIntegral")
                    .withBoolean("status", true)
                    .navigation();
        }
    }

    public void onClickSign(View view) {
        UiUtil.showLoading(view.getContext());
        Call<HttpResult<SignRec>> call = HttpClient.getSingleton().getApiService().userSign(userId);
        call.enqueue(new RequestCallBack<HttpResult<SignRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<SignRec>> call, Response<HttpResult<SignRec>> response) {
                if (response.body().getData() != null) {
                    SignSuccessDialog dialog = new SignSuccessDialog(ActivityUtil.getActivity(view),
                            response.body().getData().getSignIntegral());
                    dialog.show();
                    // Reloading after the dialog makes the grid and the balance reflect the new
                    // check-in.
                    loadSignInfo();
                }
            }
        });
    }

    public void onRuleClick(View view) {
        ActivityRuleDialog dialog = new ActivityRuleDialog(ActivityUtil.getActivity(view));
        dialog.show();
    }

    public void onRemindToggle(View view) {
        // An opened switch sends status 1; a closed one sends 2.
        if (remindSwitch.isOpened()) {
            updateRemind(1);
        } else {
            updateRemind(2);
        }
    }

    private void updateRemind(int status) {
        UiUtil.showLoading(activity);
        Call<HttpResult<UpdateSignRemindRec>> call = HttpClient.getSingleton().getApiService()
                .updateSignRemind(userId, status);
        call.enqueue(new RequestCallBack<HttpResult<UpdateSignRemindRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UpdateSignRemindRec>> call, Response<HttpResult<UpdateSignRemindRec>> response) {
                if (response.body().getData() != null) {
                    // When the server reports no check-in yet, the switch is flipped back and a
                    // dialog asks the user to check in first.
                    if (!response.body().getData().isSign()) {
                        remindSwitch.setOpened(!remindSwitch.isOpened());
                        CommonFragmentDialog dialog = CommonFragmentDialog.newInstance("提示",
                                "请先签到", "","确定", true);
                        dialog.show(activity.getSupportFragmentManager(), "DailySign");
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<UpdateSignRemindRec>> call, Throwable t) {
                super.onFailure(call, t);
                // Both failure overloads flip the switch back in the same way as the no-check-in
                // branch.
                remindSwitch.setOpened(!remindSwitch.isOpened());
            }

            @Override
            public void onFailure(Call<HttpResult<UpdateSignRemindRec>> call, Response<HttpResult<UpdateSignRemindRec>> response) {
                super.onFailure(call, response);
                remindSwitch.setOpened(!remindSwitch.isOpened());
            }
        });
    }

    public void onInviteClick(View view) {
        ARouter.getInstance()
                .build("/zdbmine/inviteFriend")
                .navigation();
    }

    public DailySignViewModel getSignVm() {
        return signVm;
    }
}
