/*
 * Hybrid bridge action that copies the inherited text value to the system clipboard when executed.
 * It returns false without touching the clipboard when that text is empty or null.
 */
package com.vincent.loan.bean.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.vincent.loan.hybrid.HybridUrlBean;

/**
 * 复制文字到剪贴板
 */
public class CopyTipJsBean extends HybridUrlBean {

    public CopyTipJsBean(String input) {
        super(input, CopyTipJsBean.class);
    }

    @Override
    public boolean executeDo(Activity currentAct) {
        if (TextUtils.isEmpty(getText()))
            return false;
        ClipboardManager clipboard = (ClipboardManager) currentAct.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip is current. The "text" label only describes the clip and is not
        // part of the copied content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", getText()));
        return true;
    }
}
