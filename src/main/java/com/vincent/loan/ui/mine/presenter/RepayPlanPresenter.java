/*
 * Loads the repayment plan for an order and turns each period into a FeeItem for RepayPlanAdapter,
 * with a period label, an amount and a fee breakdown. The constructor binds the adapter to
 * itemList and sends the request at once, and the response refills that list in place.
 */
package com.vincent.loan.ui.mine.presenter;

import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.RepayPlanAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.RepayPlanItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.RepayPlanRec;
import com.vincent.loan.ui.mine.model.FeeItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepayPlanPresenter extends ListViewModel {

    private List<FeeItem> itemList = new ArrayList<>();

    public RepayPlanPresenter(String orderNum) {
        adapter.set(new RepayPlanAdapter(itemList));
        loadRepayPlan(orderNum);
    }

    private void loadRepayPlan(String orderNum) {
        Call<HttpResult<RepayPlanRec>> rec =
                HttpClient.getSingleton().getApiService().getBorrowRepayList(orderNum);
        rec.enqueue(new RequestCallBack<HttpResult<RepayPlanRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<RepayPlanRec>> call, Response<HttpResult<RepayPlanRec>> response) {
                RepayPlanRec rec = response.body().getData();
                if (rec != null) {
                    showRepayPlan(rec);
                }
            }
        });
    }

    private void showRepayPlan(RepayPlanRec rec) {
        List<RepayPlanItemRec> list = rec.getList();
        // A null list keeps the old rows, while an empty list clears them.
        if (list != null) {
            itemList.clear();
            for (int i = 0; i < list.size(); i++) {
                RepayPlanItemRec itemRec = list.get(i);
                FeeItem itemVM = new FeeItem();
                // periodNo 2 with a total of 6 gives the label 第2/6期.
                itemVM.setPeriod("第" + itemRec.getPeriodNo() + "/" + rec.getTotalPeriod() + "期");
                itemVM.setAmount(String.valueOf(itemRec.getAmount()));
                // Interest and service fee are summed into one fee. With interest 1.5 and a
                // service fee of 0.5 the detail ends in 手续费2.0, since the double is appended as it
                // is.
                double feeTotal = itemRec.getInterest() + itemRec.getServiceFee();
                itemVM.setFeeDetail("本金" + itemRec.getPrinciple() + " + 手续费" + feeTotal);
                itemList.add(itemVM);
            }
            adapter.get().notifyDataSetChanged();
        }
    }

}
