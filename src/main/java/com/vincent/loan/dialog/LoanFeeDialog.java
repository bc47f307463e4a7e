/*
 * Lists interest, other fees and a total, each passed in as ready-made text, and closes from the
 * close icon or the acknowledge text. The total is shown as given and is not computed from the
 * other two, so keeping the three consistent is up to the caller.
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
import com.vincent.baseapp.util.ScreenUtil;

public class LoanFeeDialog extends Dialog {

    public LoanFeeDialog(@NonNull Context context, String interest, String otherFee, String totalFee) {
        super(context, R.style.MyCustomDialog);

        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_loan_fee, null);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);
        TextView knowTv = rootView.findViewById(R.id.know_tv);
        TextView interestTv = rootView.findViewById(R.id.interest_tv);
        TextView otherFeeTv = rootView.findViewById(R.id.other_fee_tv);
        TextView totalFeeTv = rootView.findViewById(R.id.total_fee_tv);

        interestTv.setText(interest);
        otherFeeTv.setText(otherFee);
        totalFeeTv.setText(totalFee);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Same effect as the close icon; no result is reported, so dismissal is the only outcome.
        knowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        window.setContentView(rootView);
        int padding = ScreenUtil.getInstance(context).dpToPx(40);
        // The 40dp inset narrows the panel more than a 30dp one would: a 360dp-wide screen leaves
        // 280dp.
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Only outside taps are disabled, so the back key still cancels it.
        setCanceledOnTouchOutside(false);
    }
}
