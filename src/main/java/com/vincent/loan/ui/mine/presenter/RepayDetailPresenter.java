/*
 * Loads the repayment records of one bill and turns each returned period into a RepayRecord row
 * for RepayDetailAdapter. The constructor wires the adapter to itemList and starts the request at
 * once. The response then rebuilds that same list in place before notifying the adapter. Clicking
 * a row opens a dialog with that period's amount, interest and penalty.
 */
package com.vincent.loan.ui.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.dialog.RepayDetailDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.adapter.RepayDetailAdapter;
import com.vincent.loan.ui.mine.dataModel.receive.RepayDetailItemRec;
import com.vincent.loan.ui.mine.dataModel.receive.RepayDetailRec;
import com.vincent.loan.ui.mine.model.RepayRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepayDetailPresenter extends ListViewModel {

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<RepayRecord> itemList = new ArrayList<>();

    public RepayDetailPresenter(String billId) {
        adapter.set(new RepayDetailAdapter(itemList, this));
        loadRepayDetail(billId);
    }

    private void loadRepayDetail(String orderNum) {
        Call<HttpResult<RepayDetailRec>> rec =
                HttpClient.getSingleton().getApiService().getBorrowRepaid(orderNum);
        rec.enqueue(new RequestCallBack<HttpResult<RepayDetailRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<RepayDetailRec>> call, Response<HttpResult<RepayDetailRec>> response) {
                RepayDetailRec rec = response.body().getData();
                if (rec != null) {
                    showRepayDetail(rec);
                }
            }
        });
    }

    private void showRepayDetail(RepayDetailRec rec) {
        List<RepayDetailItemRec> itemRecList = rec.getList();
        // A null list leaves the previous rows untouched, while an empty one clears them.
        if (itemRecList != null) {
            itemList.clear();
            for (RepayDetailItemRec itemRec : itemRecList) {
                RepayRecord itemVM = new RepayRecord();
                // For periodNo 3 with a total of 12 the label reads 第3/12期.
                itemVM.setPeriodNo("第" + itemRec.getPeriodNo() + "/" + rec.getTotalPeriod() + "期");
                String repayTime = itemRec.getRepayTime();
                if (!TextUtils.isEmpty(repayTime)) {
                    // Only the part before the first space is kept, so a value holding a date and
                    // a time shows just the date. An empty value leaves the repay time unset.
                    itemVM.setRepayTime(itemRec.getRepayTime().split(" ")[0]);
                }
                itemVM.setAlreadyRepayAmount(itemRec.getAlreadyRepayAmount());
                // The money fields get the yuan suffix here, so the dialog receives them already
                // formatted.
                itemVM.setAmount(itemRec.getAmount() + "元");
                itemVM.setInterest(itemRec.getInterest() + "元");
                itemVM.setPenaltyAmount(itemRec.getPenaltyAmout() + "元");
                itemList.add(itemVM);
            }
            adapter.get().notifyDataSetChanged();
        }
    }

    public RepayDetailClickHandler clickHandler;

    public class RepayDetailClickHandler extends TaggedClickListener {
        @Override
        public void onClick(View v) {
            // The tag must hold the row's RepayRecord. The dialog title appends 金额明细 to the period
            // label.
            RepayRecord itemVM = (RepayRecord) getTag();
            RepayDetailDialog dialog = new RepayDetailDialog(v.getContext(),
                    itemVM.getPeriodNo() + "金额明细",
                    itemVM.getAmount(), itemVM.getInterest(), itemVM.getPenaltyAmount());
            dialog.show();
        }
    }
}
