/*
 * A dialog listing up to eight update notes, with a confirm button and, unless the update is
 * forced, a cancel button; the buttons report 1 and 0 to the ConfirmCallback.
 */
package com.vincent.loan.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;

import java.util.List;

public class UpdateDialog extends Dialog {

    private List<String> updateContent;

    private ConfirmCallback callback; /*点击事件回调*/

    private boolean isFocus; /*是否要求更新安装包*/

    public UpdateDialog(Context context, boolean isFocus, List<String> updateContent,
                        ConfirmCallback callback) {
        super(context, R.style.CustomDialog);
        this.isFocus = isFocus;
        this.updateContent = updateContent;
        this.callback = callback;

        // The fields are assigned before initView because it reads the list and isFocus while
        // building the view.
        initView();
    }

    private void initView() {

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update,null);

        TextView sureBtn = (TextView) mView.findViewById(R.id.dialog_confirm_sure);
        TextView cancelBtn = (TextView) mView.findViewById(R.id.dialog_confirm_cancle);

        LinearLayout content = (LinearLayout) mView.findViewById(R.id.update_content);
        if (null != updateContent) {
            int size = updateContent.size();
            // Lists longer than 8 show only their first 8 entries.
            if (size > 8) {
                size = 8;
            }
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_txt, null);
                    TextView txt = (TextView) view.findViewById(R.id.update_txt);
                    // Inserting at index 0 while walking backwards keeps list order. For [a, b, c]
                    // the layout becomes [c], then [b, c], then [a, b, c], ahead of any children
                    // already in update_content.
                    txt.setText(updateContent.get(size - i - 1));
                    content.addView(view, 0);
                }
            }
        }

        if (isFocus) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
        }

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onChoice(UpdateDialog.this, 1);

                // A forced dialog stays open after confirm; otherwise it closes after the callback
                // runs.
                if (!isFocus) {
                    cancel();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onChoice(UpdateDialog.this, 0);
                // Cancel always closes the dialog, after the callback has received 0.
                cancel();
            }
        });

        super.setContentView(mView);
    }

}
