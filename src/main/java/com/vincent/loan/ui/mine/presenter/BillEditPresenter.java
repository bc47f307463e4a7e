package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.TimePickerView;
import com.rd.zhangdb.R;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.model.RepayInfoViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.DateUtil;
import com.vincent.loan.util.KeyboardUtil;
import com.vincent.loan.util.NumberUtil;
import com.vincent.loan.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 记账（一次性还款）
 */
public class BillEditPresenter {

    private RepayInfoViewModel billModel;

    public BillEditPresenter() {
        billModel = new RepayInfoViewModel();
    }

    public void openStationSelect(View view) {
        // 结果在 NewRepayBillFrag.onActivityResult 中以请求码 273 返回
        ARouter.getInstance()
                .build("/zdbmine/billSelectStation")
                .navigation(ActivityUtil.getActivity(view), 273);
    }

    public void showDatePicker(View view) {
        KeyboardUtil.hideKeyboard(view);
        TimePickerView pvTime = new TimePickerView.Builder(ActivityUtil.getActivity(view), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                billModel.setRepayDate(DateUtil.format(DateUtil.Format.DATE, date.getTime()));
            }
        })
                .isCenterLabel(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        if (!TextUtils.isEmpty(billModel.getRepayDate())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtil.parse(billModel.getRepayDate(), "yyyy-MM-dd"));
            pvTime.setDate(calendar);
        }
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    public void submit(View view) {
        // 还款金额需大于0
        if (NumberUtil.parseFloat(billModel.getRepayAmount()) <= 0) {
            ToastUtil.showRes(R.string.bill_edit_invalid_repay_amount);
        } else {
            submitBill(view);
        }
    }

    private void submitBill(final View view) {
        // 一次性还款期数为1
        Call<HttpResult> call = HttpClient.getSingleton().getApiService()
                .bookkeeping(
                        billModel.getRepayDate(),
                        billModel.getLoanId(),
                        billModel.getLoanType(),
                        1,
                        Double.valueOf(billModel.getRepayAmount()));
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                Activity activity = ActivityUtil.getActivity(view);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    public RepayInfoViewModel getBillModel() {
        return billModel;
    }
}
