package com.vincent.loan.update;

import android.app.Dialog;

/**
 * 版本更新对话框的确认回调
 */
public interface ConfirmCallback {

    /**
     * 选择结果的回调
     * @param position  0取消  1确认
     */
    void onChoice(Dialog dialog, int position);
}
