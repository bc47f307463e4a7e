/*
 * Presenter for the bank card binding screen. The constructor wires the SMS TimeButton and
 * asynchronously loads the bindable bank list, together with the cardholder name, into a shared
 * BankCardViewModel. The bank picker reads that list, and the SMS button sends a code to the phone
 * held in the view model. bindCard submits the bank code, card number, phone and SMS code from the
 * view model. On success it may open the order detail page, and it then closes the activity.
 * bankCardList stays null until the list request succeeds, so the picker does nothing before then.
 */
package com.vincent.loan.ui.loan.presenter;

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
import com.vincent.loan.ui.loan.adapter2.BankCardViewModel;
import com.vincent.loan.ui.loan.dataModel.receive.BankCardItemRec;
import com.vincent.loan.ui.loan.dataModel.receive.BankCardListRec;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;
import com.vincent.loan.widget.TimeButton;
import com.vincent.loan.widget.WheelDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankCardPresenter
{
    /**
     * This view model is the single state shared by the view bindings, the picker callback and
     * bindCard; user input and picker choices are written into it.
     */
    private BankCardViewModel bankCardInfo = new BankCardViewModel();
    private List<BankCardItemRec> bankCardList;
    private TimeButton timeButton;
    private String loanId;
    private String orderNo;

    /**
     * The fields must be assigned before setupViews, which dereferences timeButton. loadBankCards
     * only enqueues a request, so the constructor returns before any bank data arrives.
     */
    public BankCardPresenter( String loanId, String orderNo, TimeButton timeButton)
    {
        this.loanId = loanId;
        this.orderNo = orderNo;
        this.timeButton = timeButton;
        setupViews();
        loadBankCards();
    }

    private void setupViews()
    {
        // The phone field is prefilled from the stored "phone" preference, and the user may then
        // edit it before requesting a code.
        bankCardInfo.setBankPhone(PrefsUtil.getString2("phone"));
        timeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick( View v)
            {
                sendIdentityCode(v);
            }
        });
    }

    /**
     * 获取已绑定的银行卡信息
     */
    private void loadBankCards()
    {
        Call<HttpResult<BankCardListRec>> call = HttpClient.getSingleton().getApiService().getBankCardList(loanId);
        call.enqueue(new RequestCallBack<HttpResult<BankCardListRec>>()
        {
            @Override
            public void onSuccess( Call<HttpResult<BankCardListRec>> call, Response<HttpResult<BankCardListRec>> response)
            {
                BankCardListRec rec = response.body().getData();
                // When data is null the previous list is kept, so on a first load the picker stays
                // disabled.
                if (rec != null)
                {
                    bankCardList = rec.getList();
                    bankCardInfo.setCardholder(rec.getRealName());
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendIdentityCode( View view)
    {
        // An invalid phone sends no request, and the button is reset at once so its countdown does
        // not block a retry.
        if (!ValidateUtil.isValidPhone(bankCardInfo.getBankPhone()))
        {
            timeButton.reset();
            ToastUtil.show(R.string.input_correct_phone_num);
        }
        else
        {
            Call<HttpResult> call = HttpClient.getSingleton().getApiService().fastLoginSendSMS(bankCardInfo.getBankPhone(), 1);
            call.enqueue(new RequestCallBack<HttpResult>()
            {
                @Override
                public void onSuccess( Call<HttpResult> call, Response<HttpResult> response)
                {
                    ToastUtil.show(R.string.get_identity_code_success);
                }

                @Override
                public void onFailure( Call<HttpResult> call, Throwable t)
                {
                    // Both failure paths reset the button, so whether the call fails at the
                    // network level or with an error response, the user can request a new code
                    // immediately.
                    super.onFailure(call, t);
                    timeButton.reset();
                }

                @Override
                public void onFailure( Call<HttpResult> call, Response<HttpResult> response)
                {
                    super.onFailure(call, response);
                    timeButton.reset();
                }
            });
        }
    }

    /**
     * 展开银行选择框
     */
    public void showBankPicker( View view)
    {
        if (bankCardList != null)
        {
            // Names are added in the same order as bankCardList, so the wheel index returned by
            // onConfirm maps directly to bankCardList.get(id).
            List<String> nameList = new ArrayList<>();
            for ( BankCardItemRec rec : bankCardList)
            {
                nameList.add(rec.getBank_name());
            }

            Activity activity = ActivityUtil.getActivity(view);
            WheelDialog oneWheelViewDialog = new WheelDialog(activity, R.style.MyDialog, nameList, "");
            //控制dialog 宽度
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = oneWheelViewDialog.getWindow().getAttributes();
            // The offsets are half the screen size; for example, a 1080x1920 screen gives x = -540
            // and y = 960, and the width is the full display width.
            lp.x = -(ScreenUtil.getInstance(activity).getScreenWidth() / 2);//设置x坐标
            lp.y = (ScreenUtil.getInstance(activity).getScreenHeight() / 2);//设置y坐标
            lp.width = display.getWidth(); //设置宽度
            oneWheelViewDialog.getWindow().setAttributes(lp);
            oneWheelViewDialog.setCanceledOnTouchOutside(true);// 点击外部可关闭
            // 监听
            oneWheelViewDialog.setOnConfirmListener(new WheelDialog.OnConfirmListener()
            {
                @Override
                public void onConfirm( int id)
                {
                    // Both the visible name and the code sent by bindCard come from the same list
                    // entry, so they stay consistent.
                    bankCardInfo.setBankName(bankCardList.get(id).getBank_name());
                    bankCardInfo.setBankCode(bankCardList.get(id).getBank_code());
                }
            });
            // Preselects the bank already chosen, so reopening the picker starts on the previous
            // selection.
            oneWheelViewDialog.setSelectedIndex(indexOfBank(bankCardInfo.getBankName()));
            oneWheelViewDialog.show();
        }
    }

    /**
     * 银行名称的索引位置
     */
    private int indexOfBank( String bankName)
    {
        // The search is linear by name, and the first match wins when names repeat. It returns 0
        // when nothing matches, for example when no bank has been chosen yet and the name is null,
        // so the first bank is preselected.
        for (int i = 0; i < bankCardList.size(); i++)
        {
            if (TextUtils.equals(bankName, bankCardList.get(i).getBank_name()))
            {
                return i;
            }
        }
        return 0;
    }

    /**
     * 绑定银行卡
     */
    public void bindCard( View view)
    {
        UiUtil.showLoading(view.getContext());
        // All values are read from the view model at click time, and fields the user never filled
        // are sent as they stand.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService()
                .doBindCard(loanId, bankCardInfo.getBankCode(), bankCardInfo.getBankNumber(), bankCardInfo.getBankPhone(), bankCardInfo.getSmsCode());
        call.enqueue(new RequestCallBack<HttpResult>()
        {
            @Override
            public void onSuccess( Call<HttpResult> call, Response<HttpResult> response)
            {
                // Without an order number the activity only closes; with one, the order detail
                // route is opened first and then this activity finishes.
                if (!TextUtils.isEmpty(orderNo))
                {
                    // 跳转到订单详情界面
                    ARouter.getInstance().build("/zdbmine/myOrderDetail").withString("orderNo", orderNo).navigation();
                }
                ActivityUtil.getActivity(view).finish();
            }
        });
    }

    public BankCardViewModel getBankCardInfo()
    {
        return bankCardInfo;
    }
}
