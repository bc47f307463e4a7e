/*
 * Offers a confirm text that opens the /zdbmine/realName route through ARouter and closes the
 * dialog, and a cancel text that only closes it. The dialog itself is the listener for both and
 * tells them apart by view id.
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
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.ScreenUtil;

public class RealNameDialog extends Dialog implements View.OnClickListener {

    public RealNameDialog(@NonNull Context context) {
        super(context, R.style.MyCustomDialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.real_name_dialog, null);
        TextView realNameTv = rootView.findViewById(R.id.real_name_tv);
        TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
        realNameTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        Window window = getWindow();
        window.setContentView(rootView);
        int padding = ScreenUtil.getInstance(context).dpToPx(40);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        // Only these two views are registered with this listener, so no default branch is needed;
        // a click from any other view would do nothing.
        switch (view.getId()) {
            case R.id.real_name_tv:
                ARouter.getInstance().build("/zdbmine/realName")
                        .navigation();
                // Navigation is started before dismiss, so the target screen opens in the same
                // click that closes this dialog.
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

}
