/*
 * Fetches message-center counts and titles into a MessageCenterViewModel and routes three entries:
 * two to the shared web view route with fixed URLs and one to the system message screen. Nothing
 * loads on construction; callers must call loadMessages, and until its callback runs the model
 * holds only its initial values.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.MessageCenterRec;
import com.vincent.loan.ui.mine.model.MessageCenterViewModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件描述：消息中心 Presenter
 */

public class MessageCenterPresenter {
    /**
     * Read by callers through getMessageModel; only loadMessages writes to it.
     */
    private MessageCenterViewModel messageModel = new MessageCenterViewModel();

    public MessageCenterPresenter() {
    }

    public void loadMessages() {
        Call<HttpResult<MessageCenterRec>> call = HttpClient.getSingleton().getApiService().getMessages();
        call.enqueue(new RequestCallBack<HttpResult<MessageCenterRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<MessageCenterRec>> call, Response<HttpResult<MessageCenterRec>> response) {
                MessageCenterRec rec = response.body().getData();
                // A null data payload keeps the previous values, so a repeat call never clears the
                // model.
                if (rec != null) {
                    // The general count and title fill the model's "second" fields, alongside
                    // separate reminder and inform pairs.
                    messageModel.setSecondNum(rec.getNum());
                    messageModel.setSecondTitle(rec.getTitle());
                    messageModel.setReminderNum(rec.getReminderNum());
                    messageModel.setReminderTitle(rec.getReminderTitle());
                    messageModel.setInformNum(rec.getInformNum());
                    messageModel.setInformTitle(rec.getInformTitle());
                }
            }
        });
    }

    public MessageCenterViewModel getMessageModel() {
        return messageModel;
    }

    /**
     * The view argument is unused; the handler always opens the same fixed URL.
     */
    public void openPromoWeb(View view) {
        ARouter.getInstance().build("/zdb/common/webView")
                .withString("url", ServerUrls.messageActivityUrl)
                .navigation();
    }

    public void openHelpWeb(View view) {
        ARouter.getInstance().build("/zdb/common/webView")
                .withString("url", ServerUrls.messageNoticeUrl)
                .navigation();
    }

    public void openSystemMessages(View view) {
        ARouter.getInstance().build("/zdbmine/systemMessage").navigation();
    }
}
