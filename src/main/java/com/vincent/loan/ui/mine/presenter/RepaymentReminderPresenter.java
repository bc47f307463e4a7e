/*
 * Keeps a switch in step with the server's repayment reminder setting. The constructor registers a
 * click handler and loads the current status, and a status of 1 opens the switch. Each click asks
 * the server to change the setting, and the switch then shows the value the server returns instead
 * of flipping locally.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.BillNoticeRec;
import com.vincent.loan.widget.SwitchButton;

import retrofit2.Call;
import retrofit2.Response;

public class RepaymentReminderPresenter {

    private SwitchButton switchButton;

    public RepaymentReminderPresenter(SwitchButton switchButton) {
        this.switchButton = switchButton;
        this.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleReminder();
            }
        });

        loadReminderStatus();
    }

    public void loadReminderStatus() {
        Call<HttpResult<BillNoticeRec>> call = HttpClient.getSingleton().getApiService().getRepaymentReminderStatus();
        call.enqueue(new RequestCallBack<HttpResult<BillNoticeRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<BillNoticeRec>> call, Response<HttpResult<BillNoticeRec>> response) {
                if (response.body().getData() != null) {
                    // The switch is opened only for status 1, and any other value closes it. A
                    // reply with null data leaves the switch as it is.
                    switchButton.setOpened(response.body().getData().getStatus() == 1);
                }
            }
        });
    }

    /**
     * The request carries no desired value, so the server decides the new state. The returned
     * Integer is unboxed and compared with 1.
     */
    public void toggleReminder() {
        Call<HttpResult<Integer>> call = HttpClient.getSingleton().getApiService().modifyRepaymentReminderStatus();
        call.enqueue(new RequestCallBack<HttpResult<Integer>>() {
            @Override
            public void onSuccess(Call<HttpResult<Integer>> call, Response<HttpResult<Integer>> response) {
                switchButton.setOpened(response.body().getData() == 1);
            }
        });
    }

    public void onMessagePushClick(View view) {
        ARouter.getInstance().build("/zdbmine/messagePush").navigation();
    }
}
