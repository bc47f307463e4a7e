/*
 * Collects a bookkeeping entry (repayment date, number of periods and amount per period) in a
 * LoanInfoViewModel and submits it. The view model is the only state: the date picker writes the
 * repay date into it, onSubmitClick checks the period fields, and submitBill sends every field in
 * one request. On success it closes the activity with RESULT_OK so the screen that opened it can
 * react. openStationSelect starts another screen for a result, and that result goes to the hosting
 * activity, not to this presenter.
 */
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
import com.vincent.loan.ui.mine.model.LoanInfoViewModel;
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
 * 记账
 */
public class BillEditPresenter3 {

    /**
     * Holds every value this screen edits. It is created once per presenter and exposed through
     * getBillVM for data binding.
     */
    private LoanInfoViewModel billVM;

    public BillEditPresenter3() {
        billVM = new LoanInfoViewModel();
    }

    /**
     * Opens the route from the activity that owns the view, with 546 as the request code, so the
     * selection comes back through that activity's onActivityResult.
     */
    public void openStationSelect(View view) {
        ARouter.getInstance()
                .build("/zdbmine/billSelectStation")
                .navigation(ActivityUtil.getActivity(view), 546);
    }

    public void showDatePicker(View view) {
        // The keyboard is hidden first so it does not cover the picker.
        KeyboardUtil.hideKeyboard(view);
        // The type array enables only the year, month and day columns. On selection the date is
        // formatted and stored as the repay date.
        TimePickerView pvTime = new TimePickerView.Builder(ActivityUtil.getActivity(view), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                billVM.setRepayDate(DateUtil.format(DateUtil.Format.DATE, date.getTime()));
            }
        })
                .isCenterLabel(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // When a repay date was already chosen, it is parsed with the yyyy-MM-dd pattern so the
        // picker opens on that date instead of today.
        if (!TextUtils.isEmpty(billVM.getRepayDate())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtil.parse(billVM.getRepayDate(), "yyyy-MM-dd"));
            pvTime.setDate(calendar);
        }
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    public void onSubmitClick(View view) {
        // An empty period count or "1" is rejected, while "2" goes on to the amount check. That
        // check needs a value above zero, so "0" is refused and "150.5" accepted.
        if (TextUtils.isEmpty(billVM.getPeriodNum()) || Integer.valueOf(billVM.getPeriodNum()) <= 1) {
            // 期数需大于1
            ToastUtil.showRes(R.string.bill_edit_invalid_period);
        } else if (NumberUtil.parseFloat(billVM.getPeriodAmount()) <= 0) {
            ToastUtil.showRes(R.string.bill_edit_invalid_repay_amount);
        } else {
            submitBill(view);
        }
    }

    /**
     * The period fields are converted here without further checks, so this relies on onSubmitClick
     * having validated them first.
     */
    private void submitBill(final View view) {
        Call<HttpResult> call = HttpClient.getSingleton().getApiService()
                .bookkeeping(
                        billVM.getRepayDate(),
                        billVM.getLoanId(),
                        billVM.getLoanType(),
                        Integer.valueOf(billVM.getPeriodNum()),
                        Double.valueOf(billVM.getPeriodAmount()));
        // Only the success path is handled here: the activity reports RESULT_OK and finishes.
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                Activity activity = ActivityUtil.getActivity(view);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    public LoanInfoViewModel getBillVM() {
        return billVM;
    }
}
