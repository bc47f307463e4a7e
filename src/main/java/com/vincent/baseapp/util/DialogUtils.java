/*
 * Builds and shows two AlertDialogs that differ only in their body: a plain message or an
 * EditText. Each dialog wires its negative and positive buttons straight to one DialogCallback.
 * The caller learns the outcome only through onConfirm or onCancel. Dismissing with back or an
 * outside touch calls neither method, because no cancel listener is set.
 */
package com.vincent.baseapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 通用对话框
 */
public class DialogUtils {

    /**
     * Private constructor keeps the class from being instantiated outside itself.
     */
    private DialogUtils() {
    }

    /**
     * 确认对话框：确定回调onConfirm(null)，取消回调onCancel(null)
     */
    public static void showConfirmDialog(Context context, String message, final DialogCallback callback) {
        // Built and shown in one chain, so no dialog handle is returned and the caller cannot
        // dismiss it directly.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel(null);
                    }
                })
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm(null);
                    }
                })
                .create().show();
    }

    /**
     * 输入对话框：输入框预填text，确定回调onConfirm(输入的文字)，取消回调onCancel(null)
     */
    public static void showInputDialog(Activity activity, String text, final DialogCallback callback) {
        // The EditText is the dialog's only content. It is final so the positive listener can read
        // it when tapped.
        final EditText editText = new EditText(activity);
        editText.setText(text);
        // Puts the cursor after the prefilled text. A null text shows as an empty field with the
        // cursor at 0.
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(activity)
                .setView(editText)
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel(null);
                    }
                })
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read at tap time, so the callback gets the user's edited text, not the
                        // original argument.
                        callback.onConfirm(editText.getText().toString());
                    }
                })
                .create().show();
    }

    /**
     * Both methods take Object so one interface serves both dialogs. showConfirmDialog always
     * passes null, and showInputDialog passes a String only on confirm.
     */
    public interface DialogCallback {
        void onConfirm(Object object);

        void onCancel(Object object);
    }
}
