/*
 * Shows one repayment period's title, amount, interest and overdue fee as given strings, closing
 * from either the close icon or the acknowledge text, with the dialog itself as the click listener
 * for both.
 */
package com.vincent.loan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zhangdb.R;

public class RepayDetailDialog extends Dialog implements View.OnClickListener {

    public RepayDetailDialog(@NonNull Context context, String period, String amount, String interest, String overdueFee) {
        super(context, R.style.MyCustomDialog);

        View rootView = LayoutInflater.from(context).inflate(R.layout.repay_detail_dialog, null);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);
        TextView periodTv = rootView.findViewById(R.id.period_title_tv);
        TextView amountTv = rootView.findViewById(R.id.amount_tv);
        TextView interestTv = rootView.findViewById(R.id.interest_tv);
        TextView overdueFeeTv = rootView.findViewById(R.id.overdue_fee_tv);
        TextView knowTv = rootView.findViewById(R.id.know_tv);

        closeIv.setOnClickListener(this);
        knowTv.setOnClickListener(this);

        periodTv.setText(period);
        amountTv.setText(amount);
        interestTv.setText(interest);
        overdueFeeTv.setText(overdueFee);

        Window window = getWindow();
        window.setContentView(rootView);
        // Sized to its content rather than padded to full width, and centered.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // The id is not checked because only the two close controls are registered; any view later
        // given this listener would also close the dialog unless the id check is added.
        dismiss();
    }
}
