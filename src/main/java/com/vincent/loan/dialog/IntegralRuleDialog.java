/*
 * Displays the static dialog_integral_rule layout centered at its natural size, with no data
 * passed in, closed by the close icon or the back key.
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

import com.rd.zhangdb.R;

/**
 * @Description 积分规则弹窗
 */
public class IntegralRuleDialog extends Dialog {

    public IntegralRuleDialog(@NonNull Context context) {
        super(context, R.style.MyCustomDialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_integral_rule, null);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        window.setContentView(rootView);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Touching outside does nothing, yet the dialog remains cancelable, so back still
        // dismisses it.
        setCanceledOnTouchOutside(false);
    }
}
