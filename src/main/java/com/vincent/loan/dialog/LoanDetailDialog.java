/*
 * Shows four caller-supplied descriptions (rate, repayment, early repayment and overdue) in a
 * near-full-width dialog that closes from either the OK text or the close icon. The strings go
 * straight into TextViews, so any formatting is the caller's job, and a null shows as empty text.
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

public class LoanDetailDialog extends Dialog {

    public LoanDetailDialog(@NonNull Context context, String rateDesc, String repayDesc,
                            String earlyDesc, String overdueDesc) {
        super(context, R.style.MyCustomDialog);

        View rootView = LayoutInflater.from(context).inflate(R.layout.loan_detail_dialog, null);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);
        TextView rateDescTv = rootView.findViewById(R.id.rate_desc_tv);
        TextView repayDescTv = rootView.findViewById(R.id.repay_desc_tv);
        TextView earlyRepayDescTv = rootView.findViewById(R.id.early_repay_desc_tv);
        TextView overdueDescTv = rootView.findViewById(R.id.overdue_desc_tv);
        TextView okTv = rootView.findViewById(R.id.ok_tv);

        rateDescTv.setText(rateDesc);
        repayDescTv.setText(repayDesc);
        earlyRepayDescTv.setText(earlyDesc);
        overdueDescTv.setText(overdueDesc);

        // Both buttons only dismiss; nothing is reported back, so a caller that must react has to
        // use the dialog's dismiss listener.
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        window.setContentView(rootView);
        int padding = ScreenUtil.getInstance(context).dpToPx(30);
        // Width is the screen minus 30dp on each side, so a 360dp-wide screen leaves 300dp for the
        // content.
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }
}
