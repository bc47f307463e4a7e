/*
 * Shows a given phone number with cancel and call buttons: call opens the system dialer pre-filled
 * with that number and then closes the dialog, while cancel only closes it.
 */
package com.vincent.loan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.rd.zhangdb.R;

public class CallCustomerServiceDialog extends Dialog {

    public CallCustomerServiceDialog(@NonNull Context context, String phoneNumber) {
        super(context, R.style.MyCustomDialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.call_customer_service_dialog, null);
        TextView phoneTv = rootView.findViewById(R.id.phone_number_tv);
        TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
        TextView callTv = rootView.findViewById(R.id.call_tv);
        phoneTv.setText(phoneNumber);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        callTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is appended as given, so a null argument becomes "tel:null".
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                context.startActivity(intent);

                // Closing after the dialer starts means that returning to the app shows the
                // calling screen without this dialog on top.
                dismiss();
            }
        });

        Window window = getWindow();
        window.setContentView(rootView);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }
}
