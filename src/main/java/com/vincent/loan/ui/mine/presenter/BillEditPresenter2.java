/*
 * Backs the bill edit form. The LoanForm view model is filled from a BillDetailRec when one is
 * passed in, or otherwise from a detail request for the given id. A picked date is written back to
 * the form as a date string. Submit checks the form by repayment type and then sends bookkeeping,
 * which omits the id when the form id is 0 and includes it otherwise. A successful save finishes
 * the activity with RESULT_OK.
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
import com.vincent.loan.ui.mine.dataModel.receive.BillDetailRec;
import com.vincent.loan.ui.mine.model.LoanForm;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.DateUtil;
import com.vincent.loan.util.KeyboardUtil;
import com.vincent.loan.util.NumberUtil;
import com.vincent.loan.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class BillEditPresenter2 {

    private LoanForm viewModel;

    /**
     * A passed bean wins over id. With a null bean and id 0, loadBill sends nothing and the form
     * stays empty.
     */
    public BillEditPresenter2(BillDetailRec bean, int id) {
        viewModel = new LoanForm();
        if (bean == null) {
            loadBill(id);
        } else {
            fillViewModel(bean);
        }
    }

    /**
     * The form amount comes from waitLoanAmount, not from the total. The period count is stored as
     * a string, so a bill with 12 periods gets period "12" and type 2.
     */
    private void fillViewModel(BillDetailRec bean) {
        viewModel.setId(bean.getId());
        viewModel.setLoanType(bean.getLoanType());
        viewModel.setLoanId(bean.getLoanId());
        viewModel.setLoanName(bean.getLoanName());
        viewModel.setLoanDate(bean.getLoanDate());
        viewModel.setAmount(bean.getWaitLoanAmount());
        viewModel.setPeriod(String.valueOf(bean.getPeriodNum()));
        viewModel.setPeriodAmount(bean.getPeriodLoanAmount());
        // 1: single repayment, 2: repayment in several periods
        if (bean.getPeriodNum() == 1) {
            viewModel.setType(1);
        } else {
            viewModel.setType(2);
        }
    }

    /**
     * An id of 0 skips the request, and a reply with null data leaves the form unchanged.
     */
    public void loadBill(int id) {
        if (id != 0) {
            Call<HttpResult<BillDetailRec>> call = HttpClient.getSingleton().getApiService().getBillTotalDetail(id);
            call.enqueue(new RequestCallBack<HttpResult<BillDetailRec>>() {
                @Override
                public void onSuccess(Call<HttpResult<BillDetailRec>> call, Response<HttpResult<BillDetailRec>> response) {
                    if (response.body().getData() != null) {
                        fillViewModel(response.body().getData());
                    }
                }
            });
        }
    }

    /**
     * Opens the station picker with request code 273. The picked station is delivered to the
     * activity's result handling, not to this presenter.
     */
    public void onSelectStationClick(View view) {
        ARouter.getInstance().build("/zdbmine/billSelectStation").navigation(ActivityUtil.getActivity(view), 273);
    }

    /**
     * The keyboard is hidden first so it does not cover the picker. The boolean array shows only
     * the year, month and day columns. The chosen date is stored through DateUtil.Format.DATE.
     */
    public void onDatePickClick(View view) {
        KeyboardUtil.hideKeyboard(view);
        TimePickerView onePickerView = new TimePickerView.Builder(ActivityUtil.getActivity(view), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                viewModel.setLoanDate(DateUtil.format(DateUtil.Format.DATE, date.getTime()));
            }
        }).isCenterLabel(false).setType(new boolean[]{true, true, true, false, false, false}).build();

        // An existing date is parsed as yyyy-MM-dd so that the picker opens on it instead of on
        // today.
        if (!TextUtils.isEmpty(viewModel.getLoanDate())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtil.parse(viewModel.getLoanDate(), "yyyy-MM-dd"));
            onePickerView.setDate(calendar);
        }
        if (!onePickerView.isShowing()) {
            onePickerView.show();
        }
    }

    /**
     * Type 1 needs an amount above 0 and submits amount. Type 2 needs a period above 1 and a
     * period amount above 0, and submits periodAmount. For example, type 2 with period "1" shows
     * the invalid-period toast. Integer.parseInt throws NumberFormatException on a non-numeric
     * period.
     */
    public void onSubmitClick(View view) {
        if (viewModel.getType() == 1 && NumberUtil.parseFloat(viewModel.getAmount()) <= 0) {
            ToastUtil.show(R.string.bill_edit_invalid_repay_amount);
        } else if (viewModel.getType() == 2) {
            if (TextUtils.isEmpty(viewModel.getPeriod()) || Integer.parseInt(viewModel.getPeriod()) <= 1) {
                ToastUtil.show(R.string.bill_edit_invalid_period);
            } else if (NumberUtil.parseFloat(viewModel.getPeriodAmount()) <= 0) {
                ToastUtil.show(R.string.bill_edit_invalid_repay_amount);
            } else {
                submitBookkeeping(view, Double.valueOf(viewModel.getPeriodAmount()));
            }
        } else {
            submitBookkeeping(view, Double.valueOf(viewModel.getAmount()));
        }
    }

    /**
     * The period string is parsed again with Integer.valueOf. The two bookkeeping overloads differ
     * only in the leading id argument.
     */
    private void submitBookkeeping(final View view, Double amount) {
        Call<HttpResult> call;
        if (viewModel.getId() == 0) {
            call = HttpClient.getSingleton().getApiService().bookkeeping(viewModel.getLoanDate(), viewModel.getLoanId(), viewModel.getLoanType(), Integer.valueOf(viewModel.getPeriod()), amount);
        } else {
            call = HttpClient.getSingleton().getApiService().bookkeeping(viewModel.getId(), viewModel.getLoanDate(), viewModel.getLoanId(), viewModel.getLoanType(), Integer.valueOf(viewModel.getPeriod()), amount);
        }
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                Activity activity = ActivityUtil.getActivity(view);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    public LoanForm getViewModel() {
        return viewModel;
    }
}
