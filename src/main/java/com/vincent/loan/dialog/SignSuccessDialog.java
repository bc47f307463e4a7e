/*
 * Reports a sign-in reward: the integral value is formatted into a string resource and shown, and
 * both the close icon and the OK text close the dialog through one shared listener instance.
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

public class SignSuccessDialog extends Dialog {

    private View.OnClickListener dismissListener;

    public SignSuccessDialog(@NonNull Context context, int integral) {
        super(context, R.style.MyCustomDialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        ImageView deleteIv = rootView.findViewById(R.id.close_iv);
        TextView okTv = rootView.findViewById(R.id.ok_tv);
        TextView signResultTv = rootView.findViewById(R.id.sign_success_result_tv);

        dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        deleteIv.setOnClickListener(dismissListener);
        okTv.setOnClickListener(dismissListener);

        // The resource needs a specifier that accepts an int, such as %d; String.format ignores
        // surplus arguments, so a resource without one shows no number, and formatting follows the
        // default locale.
        signResultTv.setText(String.format(context.getString(R.string.sign_success_result), integral));

        Window window = getWindow();
        window.setContentView(rootView);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Outside taps are ignored; the back key still closes it.
        setCanceledOnTouchOutside(false);
    }
}
