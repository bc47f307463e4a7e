/*
 * Copies a fixed text to the system clipboard when a view is clicked, then confirms with a toast.
 */
package com.vincent.loan.ui.mine.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;

public class ClipboardHelper {

    public void copyToClipboard(View view) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) ActivityUtil.getActivity(view).getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip;
        // The text is fixed; the view is used only to reach its activity's clipboard service.
        String text = "example_service_account";
        myClip = ClipData.newPlainText("text", text);
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.show(R.string.mine_copy_success);
    }
}
